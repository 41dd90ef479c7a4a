/*
 * Holds a business analysis result. The result field is a DataBean with totals over the whole
 * range and a lists field of ResultBean rows, one per date with the same measures. The outer
 * getters and setters only wrap error_code, error_msg and result. The outer sample shows lists
 * beside result, but the only lists field is inside DataBean, so a top-level lists key has nothing
 * to fill.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class BusinessAnalyzeRatioInfo {

    /**
     * error_code : 200
     * error_msg : OK
     * result : {"total":10500,"total_pay_amount":10500,"total_tpc_amount":10500,"total_refund_order_amount":10500,"total_refund_order_count":10,"total_refund_goods_amount":10500,"total_refund_goods_count":10000,"total_gift_goods_amount":10500,"total_gift_goods_count":10,"total_part_refund_amount":10500,"total_part_refund_count":10,"total_num_desktop":10,"total_num_handheld":10,"total_num_mobile":10,"total_bill_amount":10500,"total_avg_price":1000}
     * lists : [{"time":"2018-11-21","val":25345.32,"pay_total_amount":10500,"tpc_total_amount":10500,"refund_order_amount":10500,"refund_order_count":10,"refund_goods_amount":10500,"refund_goods_count":10000,"gift_goods_amount":10500,"gift_goods_count":10,"part_refund_amount":10500,"part_refund_count":10,"num_desktop":10,"num_handheld":10,"num_mobile":10,"avg_price":1000,"all_order_amount":10000,"all_order_count":1000        }]
     */

    public int error_code;
    public String error_msg;
    /**
     * Go by type here: result holds the DataBean totals, while the class named ResultBean is the
     * per-date row.
     */
    public DataBean result;
    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * getData and setData read and write the result field, since there is no field named data.
     */
    public DataBean getData() {
        return result;
    }

    public void setData(DataBean result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * total : 10500
         * total_pay_amount : 10500
         * total_tpc_amount : 10500
         * total_refund_order_amount : 10500
         * total_refund_order_count : 10
         * total_refund_goods_amount : 10500
         * total_refund_goods_count : 10000
         * total_gift_goods_amount : 10500
         * total_gift_goods_count : 10
         * total_part_refund_amount : 10500
         * total_part_refund_count : 10
         * total_num_desktop : 10
         * total_num_handheld : 10
         * total_num_mobile : 10
         * total_bill_amount : 10500
         * total_avg_price : 1000
         * lists : [{"time":"2018-11-21","val":25345.32,"pay_total_amount":10500,"tpc_total_amount":10500,"refund_order_amount":10500,"refund_order_count":10,"refund_goods_amount":10500,"refund_goods_count":10000,"gift_goods_amount":10500,"gift_goods_count":10,"part_refund_amount":10500,"part_refund_count":10,"num_desktop":10,"num_handheld":10,"num_mobile":10,"avg_price":1000,"all_order_amount":10000,"all_order_count":1000}]
         */
        public float total;
        public float total_pay_amount;
        public float total_tpc_amount;
        public float total_refund_order_amount;
        public int total_refund_order_count;
        public float total_refund_goods_amount;
        public int total_refund_goods_count;
        public float total_gift_goods_amount;
        public int total_gift_goods_count;
        public float total_part_refund_amount;
        public int total_part_refund_count;
        public int total_num_desktop;
        public int total_num_handheld;
        public int total_num_mobile;
        public float total_bill_amount;
        /**
         * This is an int, while the amounts around it are floats.
         */
        public int total_avg_price;
        /**
         * There is one row per date, kept in the order the response lists them.
         */
        public List<ResultBean> lists;
    }

    /**
     * This is the per-date row with the same measures as DataBean, minus the total_ prefixes. It
     * adds val, all_order_amount and all_order_count. It has no avg_price field, although the
     * sample row includes one, so that value is not kept.
     */
    public static class ResultBean {
        /**
         * time : 2018-11-21
         * val : 25345.32
         * pay_total_amount : 10500
         * tpc_total_amount : 10500
         * refund_order_amount : 10500
         * refund_order_count : 10
         * refund_goods_amount : 10500
         * refund_goods_count : 10000
         * gift_goods_amount : 10500
         * gift_goods_count : 10
         * part_refund_amount : 10500
         * part_refund_count : 10
         * num_desktop : 10
         * num_handheld : 10
         * num_mobile : 10
         * avg_price : 1000
         * all_order_amount : 10000
         * all_order_count : 1000
         */
        public String time;
        /**
         * Near 25345 the spacing between floats is about 0.002, so the sample value 25345.32 is
         * stored only approximately.
         */
        public float val;
        public float pay_total_amount;
        public float tpc_total_amount;
        public float refund_order_amount;
        public int refund_order_count;
        public float refund_goods_amount;
        public int refund_goods_count;
        public float gift_goods_amount;
        public int gift_goods_count;
        public float part_refund_amount;
        public int part_refund_count;
        public int num_desktop;
        public int num_handheld;
        public int num_mobile;
        public float all_order_amount;
        public int all_order_count;
    }
}
