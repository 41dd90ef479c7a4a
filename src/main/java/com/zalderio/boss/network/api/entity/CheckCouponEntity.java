/*
 * Response of a coupon check query. It carries an error code and message, then coupon use records
 * grouped under a time string, each group with its own list of used coupons. Only getters are
 * present, so callers can read the records but not change them.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class CheckCouponEntity {

    private int error_code;
    private String error_msg;
    // One entry per date group.
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Label shared by every record in this group's data list.
         */
        private String time;
        private List<DataBean> data;

        public String getTime() {
            return time;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One used coupon: its name, when and by whom it was used, its sn text and a numeric
         * detail id.
         */
        public static class DataBean {

            private String coupon_name;
            private String use_time;
            private String use_name;
            private String sn;
            private int coupon_detail_id;

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getUse_time() {
                return use_time;
            }

            public String getUse_name() {
                return use_name;
            }

            public String getSn() {
                return sn;
            }

            public int getCoupon_detail_id() {
                return coupon_detail_id;
            }
        }
    }
}
