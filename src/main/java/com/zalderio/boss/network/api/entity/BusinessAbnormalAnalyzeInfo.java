/*
 * Holds amounts and counts for order reverts, goods refunds, gifted goods and partial refunds,
 * each kept as an amount plus a count.
 */
package com.zalderio.boss.network.api.entity;

public class BusinessAbnormalAnalyzeInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : {"order_revert_amount":9000,"order_revert_num":10,"goods_refund_amount":10500,"goods_refund_num":10,"goods_gift_amount":13000,"goods_gift_num":10,"part_refund_amount":10500,"part_refund_num":10}
     */
    public int error_code;
    public String error_msg;
    public ResultBean result;

    public static class ResultBean {
        public float order_revert_amount;
        public int order_revert_num;
        public float goods_refund_amount;
        public int goods_refund_num;
        public float goods_gift_amount;
        public int goods_gift_num;
        public float part_refund_amount;
        public int part_refund_num;

        /**
         * The parameter order differs from the field order, and the last pair flips:
         * part_refund_num comes before part_refund_amount. For example, new ResultBean(13000, 10,
         * 10500, 10, 9000, 10, 10, 10500) matches the sample. Because an int argument widens
         * silently to a float parameter, swapping a count and an amount still compiles.
         */
        public ResultBean(float goods_gift_amount,int goods_gift_num,
                          float goods_refund_amount,int goods_refund_num,
                          float order_revert_amount,int order_revert_num,
                          int part_refund_num,float part_refund_amount) {
            this.goods_gift_amount = goods_gift_amount;
            this.goods_gift_num = goods_gift_num;
            this.goods_refund_amount = goods_refund_amount;
            this.goods_refund_num = goods_refund_num;
            this.order_revert_amount = order_revert_amount;
            this.order_revert_num = order_revert_num;
            this.part_refund_num = part_refund_num;
            this.part_refund_amount = part_refund_amount;
        }
    }
}
