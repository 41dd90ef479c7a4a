/*
 * Discount preview for a pending payment. result splits the bill into the discounts applied and
 * the amount still to be paid.
 */
package com.zalderio.boss.network.api.entity;

public class PreparePayWayDiscountInfo {


    /**
     * error_code : 0
     * error_msg :
     * result : {"no_dis_amount":0,"bill_amount":1,"pay_amount":0.98,"all_dis_amount":0.02,"card_no":"1120","wipe_type":1,
     * "common_preferential":0.02,"manual_discount":1,"manual_dis":1,"manual_dis_amount":0,"member_discount":0.98,"member_dis":0.98,"member_dis_amount":0.02,"coupon_dis_amount":0,"order_coupon_least_cost":0,"points_dis_amount":0,"wipe_amount":0,"use_points":0,"order_coupon_least_cost_no_dis":0,"send_points":0}
     */

    public int error_code;
    public String error_msg;
    public ResultBean result;

    /**
     * In the sample, bill_amount 1 minus all_dis_amount 0.02 gives pay_amount 0.98. The whole 0.02
     * comes from member_dis_amount, with member_dis at 0.98. The keys common_preferential,
     * manual_discount and member_discount have no field here and are dropped.
     */
    public static class ResultBean {
        public double no_dis_amount;
        public double bill_amount;
        public double pay_amount;
        public double all_dis_amount;
        public String card_no;
        public double manual_dis;
        public double manual_dis_amount;
        public double member_dis;
        public double member_dis_amount;
        public double coupon_dis_amount;
        public double order_coupon_least_cost;
        public double order_coupon_least_cost_no_dis;
        public double points_dis_amount;
        public double wipe_amount;
        public int send_points;
        public int wipe_type;
        public int use_points;
    }
}
