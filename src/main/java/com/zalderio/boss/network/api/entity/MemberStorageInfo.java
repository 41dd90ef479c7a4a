/*
 * Maps a storage-settings response: error fields, then data with limit_money, limit_time and a
 * list of templates. Each template pairs an amount with a gift amount, gift points, a coupon count
 * and a coupon_detail list. It also carries a local isSelected flag kept only on the client side.
 * Callers reach the templates through data.template and read or mark each one through its
 * accessors.
 */
package com.zalderio.boss.network.api.entity;

import java.io.Serializable;
import java.util.List;

public class MemberStorageInfo {


    /**
     * error_code : 0
     * error_msg :
     * data : {"limit_money":0,"limit_time":0,"template":[{"id":11,"amount":1000,"gift_amount":1000,"gift_points":1,"gift_coupons":0,"coupon_detail":[]},{"id":10,"amount":500,"gift_amount":600,"gift_points":2,"gift_coupons":0,"coupon_detail":[]},{"id":12,"amount":100,"gift_amount":20,"gift_points":0,"gift_coupons":0,"coupon_detail":[]},{"id":13,"amount":5.26,"gift_amount":2.63,"gift_points":0,"gift_coupons":0,"coupon_detail":[{"coupon_id":111,"coupon_num":1},{"coupon_id":222,"coupon_num":2}]}]}
     */

    public int error_code;
    public String error_msg;
    /**
     * limit_money : 0
     * limit_time : 0
     * template : [{"id":11,"amount":1000,"gift_amount":1000,"gift_points":1,"gift_coupons":0,"coupon_detail":[]},{"id":10,"amount":500,"gift_amount":600,"gift_points":2,"gift_coupons":0,"coupon_detail":[]},{"id":12,"amount":100,"gift_amount":20,"gift_points":0,"gift_coupons":0,"coupon_detail":[]},{"id":13,"amount":5.26,"gift_amount":2.63,"gift_points":0,"gift_coupons":0,"coupon_detail":[{"coupon_id":111,"coupon_num":1},{"coupon_id":222,"coupon_num":2}]}]
     */

    public DataBean data;

    /**
     * limit_money and limit_time are both doubles and are 0 in the sample.
     */
    public static class DataBean {
        public double limit_money;
        public double limit_time;
        /**
         * id : 11
         * amount : 1000
         * gift_amount : 1000
         * gift_points : 1
         * gift_coupons : 0
         * coupon_detail : []
         */

        public List<TemplateBean> template;

        /**
         * In the sample, gift_coupons is 0 even where coupon_detail has two entries, so nothing
         * here keeps the count in step with the list.
         */
        public static class TemplateBean {
            public int id;
            public double amount;
            public double gift_amount;
            public int gift_points;
            public int gift_coupons;
            public List<CouponDetailBean> coupon_detail;
            //该属性为本地数据添加
            public boolean isSelected;

            /**
             * Reads the client-side flag, which starts false for every new template.
             */
            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Changes only this template's flag. Keeping one selection across the list is up to
             * the caller.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getAmount() {
                return amount;
            }

            /**
             * The int parameter widens to double, so this setter can only store whole amounts. A
             * fractional value such as the sample's 5.26 reaches the field only by direct
             * assignment.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public double getGift_amount() {
                return gift_amount;
            }

            /**
             * Same int parameter as setAmount, so a gift_amount like the sample's 2.63 cannot be
             * set through it.
             */
            public void setGift_amount(int gift_amount) {
                this.gift_amount = gift_amount;
            }

            public int getGift_points() {
                return gift_points;
            }

            public void setGift_points(int gift_points) {
                this.gift_points = gift_points;
            }

            public int getGift_coupons() {
                return gift_coupons;
            }

            public void setGift_coupons(int gift_coupons) {
                this.gift_coupons = gift_coupons;
            }

            /**
             * Returns the stored list itself, so changes the caller makes show up in this
             * template.
             */
            public List<CouponDetailBean> getCoupon_detail() {
                return coupon_detail;
            }

            /**
             * Keeps the list reference passed in, without copying it.
             */
            public void setCoupon_detail(List<CouponDetailBean> coupon_detail) {
                this.coupon_detail = coupon_detail;
            }

            /**
             * Serializable, unlike its enclosing classes, so a single coupon line can be written
             * by Java serialization on its own.
             */
            public static class CouponDetailBean implements Serializable {
                /**
                 * coupon_id : 111
                 * coupon_num : 1
                 */


                public int coupon_id;
                /**
                 * Not in the sample payload, which has only coupon_id and coupon_num, so it stays
                 * null unless set.
                 */
                public String coupon_name;
                public int coupon_num;
            }
        }
    }
}
