package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * A shift report for one staff member between begin_time and end_time. It covers sales by goods
 * category, wallet activity, abnormal events, business ratios, and lists of pay, discount and tpc
 * figures, each list with its total. Every total arrives from the server next to its list; nothing
 * here sums the lists. device_sn is not in the sample and stays null when absent.
 */
public class RegisterReportDetails {

    /**
     * staff_name : qqq
     * begin_time : 2019-08-07 14:34:15
     * end_time : 2019-08-07 15:44:06
     * goods_cate_analysis : [{"num":2,"amount":0.01,"name":"水果"}]
     * wallet_analysis : {"all_amount":0,"all_count":0,"analysis":[]}
     * abnormal_analysis : {"goods_refund_num":0,"goods_refund_amount":0,"goods_gift_num":1,"goods_gift_amount":0.02,"order_revert_num":5,"order_revert_amount":0.06}
     * business_analysis : {"order_count":6,"customer_flow":0,"order_avg_amount":0.1,"customer_avg_amount":0,"table_turnover_rate":0,"seat_occupancy_rate":0,"open_rate":50}
     * pay_stats : []
     * pay_total_amount : 0
     * discount_stats : [{"amount":0.03,"count":2,"name":"商品优惠"},{"amount":0,"count":0,"name":"定向优惠"},{"amount":0,"count":0,"name":"分类优惠"},{"amount":0,"count":0,"name":"会员折扣"},{"amount":0,"count":0,"name":"卡等优惠券"},{"amount":0,"count":0,"name":"满减优惠"},{"amount":0,"count":0,"name":"积分抵扣"},{"amount":0,"count":0,"name":"组合优惠"},{"amount":0,"count":0,"name":"手动优惠"},{"amount":0.01,"count":2,"name":"第三方抵扣卷"},{"amount":0,"count":0,"name":"抹零金额"}]
     * discount_total_amount : 0.04
     * tpc_stats : []
     * tpc_total_amount : 0
     * refund_amount : 0
     */

    public String device_sn;
    public String staff_name;
    public String begin_time;
    public String end_time;
    public WalletAnalysisBean wallet_analysis;
    public AbnormalAnalysisBean abnormal_analysis;
    public BusinessAnalysisBean business_analysis;
    public float pay_total_amount;
    /**
     * In the sample, discount_total_amount 0.04 matches the two non-zero discount_stats entries,
     * 0.03 + 0.01. pay_stats is empty and pay_total_amount is 0.
     */
    public float discount_total_amount;
    public float tpc_total_amount;
    public float refund_amount;
    public List<GoodsCateAnalysisBean> goods_cate_analysis;
    public List<PayStatsBean> pay_stats;
    public List<DiscountStatsBean> discount_stats;
    public List<TpcStatsBean> tpc_stats;


    /**
     * The sample amount "0.00" is quoted in the JSON. Gson reads a numeric string into a float
     * field.
     */
    public static class TpcStatsBean {
        /**
         * amount : 0.00
         * count : 1
         * name : 打包费
         */

        public float amount;
        public int count;
        public String name;
    }

    /**
     * all_amount and all_count head the analysis list, which holds one count-and-amount entry per
     * named wallet action. The list is empty in the sample.
     */
    public static class WalletAnalysisBean {
        /**
         * all_amount : 0
         * all_count : 0
         * analysis : []
         */

        public float all_amount;
        public int all_count;
        public List<AnalysisBean> analysis;

        public static class AnalysisBean {
            /**
             * amount : 0
             * count : 0
             * name : 记账
             */

            public float amount;
            public int count;
            public String name;
        }
    }

    /**
     * The only bean in this report with a constructor, so pay rows can also be built in code.
     */
    public static class PayStatsBean {
        public float amount;
        public int count;
        public String name;

        public PayStatsBean(float amount, int count, String name) {
            this.amount = amount;
            this.count = count;
            this.name = name;
        }
    }

    /**
     * Three count-and-amount pairs. In the sample, 5 reverted orders total 0.06 and 1 gifted item
     * totals 0.02.
     */
    public static class AbnormalAnalysisBean {
        /**
         * goods_refund_num : 0
         * goods_refund_amount : 0
         * goods_gift_num : 1
         * goods_gift_amount : 0.02
         * order_revert_num : 5
         * order_revert_amount : 0.06
         */

        public int goods_refund_num;
        public float goods_refund_amount;
        public int goods_gift_num;
        public float goods_gift_amount;
        public int order_revert_num;
        public float order_revert_amount;
    }

    public static class DiscountStatsBean {
        /**
         * amount : 0.03
         * count : 2
         * name : 商品优惠
         */

        public float amount;
        public int count;
        public String name;
    }

    /**
     * Counts are int and rates are float. The sample gives order_count 6 with order_avg_amount
     * 0.1.
     */
    public static class BusinessAnalysisBean {
        /**
         * order_count : 6
         * customer_flow : 0
         * order_avg_amount : 0.1
         * customer_avg_amount : 0
         * table_turnover_rate : 0
         * seat_occupancy_rate : 0
         * open_rate : 50
         */

        public int order_count;
        public int customer_flow;
        public float order_avg_amount;
        public float customer_avg_amount;
        public float table_turnover_rate;
        public float seat_occupancy_rate;
        public float open_rate;
    }

    /**
     * num is a float, so a category can report fractional quantities.
     */
    public static class GoodsCateAnalysisBean {
        /**
         * num : 2
         * amount : 0.01
         * name : 水果
         */

        public float num;
        public float amount;
        public String name;
    }
}
