/*
 * Maps a member-storage analysis. fund_analysis holds totals and counts for funds, gifts,
 * consumption and two refund series. pay_way breaks the funded amount down by payment method.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class MemberStorageDetails {

    /**
     * fund_analysis : {"fund_amount":777000,"gift_amount":696666,"fund_count":5,"consumption_amount":0,"refund_amount":0,"refund_count":0,
     * "refund_amount2":0,"refund_count2":0}
     * pay_way : [{"way":"cash","name":"现金","amount":666666,"count":4},{"way":"wepay","name":"微信刷卡","amount":111111,"count":1}]
     */

    public FundAnalysisBean fund_analysis;
    /**
     * way : cash
     * name : 现金
     * amount : 666666
     * count : 4
     */

    public List<PayWayBean> pay_way;

    public static class FundAnalysisBean {
        /**
         * fund_amount : 777000
         * gift_amount : 696666
         * fund_count : 5
         * consumption_amount : 0
         * refund_amount : 0
         * refund_count : 0
         * refund_amount2 : 0
         * refund_count2 : 0
         */

        public float fund_amount;
        /**
         * Every amount here is a float. Near 777000 a float steps by 0.0625, so cents are not kept
         * exactly.
         */
        public float gift_amount;
        public int fund_count;
        public float consumption_amount;
        public float refund_amount;
        public int refund_count;
        public float refund_amount2;
        public int refund_count2;
    }

    /**
     * In the sample, the pay_way amounts and counts add up to fund_amount and fund_count: 666666 +
     * 111111 = 777000 and 4 + 1 = 5. Nothing here checks this.
     */
    public static class PayWayBean {
        public String way;
        public String name;
        public float amount;
        public int count;
    }
}
