/*
 * Quick-pay business report in four parts. They are: bill, discount and paid totals; order count
 * and average price; and per-pay-way and per-discount lists of count, name and amount.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class RapidPayDetails {

    /**
     * business_analysis : {"bill_amount":0,"dis_amount":0,"pay_amount":0}
     * operation_analysis : {"order_count":0,"order_avg_price":0}
     * pay_way : [{"count":0,"name":"现金","amount":0},{"count":0,"name":"微信","amount":0},{"count":0,"name":"支付宝","amount":0}]
     * preferential_analysis : [{"count":0,"name":"整单打折","amount":0},{"count":0,"name":"会员折扣","amount":0},{"count":0,"name":"机器抹零","amount":0}]
     */

    public BusinessAnalysisBean business_analysis;
    public OperationAnalysisBean operation_analysis;
    /**
     * Each entry is one payment method. way is absent from the sample and stays null when the key
     * is missing.
     */
    public List<PayWayBean> pay_way;
    public List<PreferentialAnalysisBean> preferential_analysis;

    /**
     * All three amounts are floats sent ready-made. dis_amount is not derived here from the other
     * two.
     */
    public static class BusinessAnalysisBean {
        /**
         * bill_amount : 0
         * dis_amount : 0
         * pay_amount : 0
         */

        public float bill_amount;
        public float dis_amount;
        public float pay_amount;
    }

    public static class OperationAnalysisBean {
        /**
         * order_count : 0
         * order_avg_price : 0
         */

        public int order_count;
        /**
         * Sent by the server rather than computed here from order_count and the amounts.
         */
        public float order_avg_price;
    }

    public static class PayWayBean {
        /**
         * count : 0
         * name : 现金
         * amount : 0
         */

        public int count;
        public String name;
        public float amount;
        public String way;

    }

    public static class PreferentialAnalysisBean {
        /**
         * count : 0
         * name : 整单打折
         * amount : 0
         */

        public int count;
        public String name;
        public float amount;
    }
}
