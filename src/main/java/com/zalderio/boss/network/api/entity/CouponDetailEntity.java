/*
 * Models a coupon-detail response: an int error_code next to one ResultBean with the coupon's
 * name, sn and the details of its use, all as Strings. Every field is private and is reached only
 * through its getter and setter. A caller reads getResult() and then the ResultBean getters.
 */
package com.zalderio.boss.network.api.entity;

public class CouponDetailEntity {

    /**
     * Defaults to 0 until it is set. Because it is a primitive, it cannot show that the value was
     * never supplied.
     */
    private int error_code;
    /**
     * Stays null until setResult is called or the field is otherwise filled, so check getResult()
     * for null before reading the bean.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without a CouponDetailEntity instance. Every field is a
     * String, including use_time, which is kept as text and never parsed here.
     */
    public static class ResultBean {

        private String coupon_name;
        private String coupon_sn;
        private String use_name;
        private String use_time;
        private String use_module;
        private String use_store;
        private String auth_name;

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getCoupon_sn() {
            return coupon_sn;
        }

        public void setCoupon_sn(String coupon_sn) {
            this.coupon_sn = coupon_sn;
        }

        public String getUse_name() {
            return use_name;
        }

        public void setUse_name(String use_name) {
            this.use_name = use_name;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getUse_module() {
            return use_module;
        }

        public void setUse_module(String use_module) {
            this.use_module = use_module;
        }

        public String getUse_store() {
            return use_store;
        }

        public void setUse_store(String use_store) {
            this.use_store = use_store;
        }

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }
    }
}
