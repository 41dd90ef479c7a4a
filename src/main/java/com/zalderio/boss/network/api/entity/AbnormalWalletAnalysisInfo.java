/*
 * Holds a wallet analysis result with one FundAnalysisBean of totals and a list of PayWayBean
 * rows, one per way and name. There is no logic here, and any field the decoder never assigns
 * stays 0, 0.0 or null.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AbnormalWalletAnalysisInfo {

    /**
     * fund_analysis : {"all_amount":230,"fund_count":0,"fund_amount":0,"consumption_amount":0,"gift_count":0,"gift_amount":0,"refund_count":0,"refund_amount":0,"refund_count2":0,"refund_amount2":0}
     * pay_way : [{"way":"微信","name":"会员余额","count":0,"amount":0,"refund_amount":0,"refund_count":0}]
     */

    public FundAnalysisBean fund_analysis;
    /**
     * This can be null when the response has no pay_way key, so callers that loop over it need a
     * null check.
     */
    public List<PayWayBean> pay_way;

    public static class FundAnalysisBean {
        /**
         * all_amount : 230.0
         * fund_count : 0
         * fund_amount : 0.0
         * consumption_amount : 0.0
         * gift_count : 0
         * gift_amount : 0.0
         * refund_count : 0
         * refund_amount : 0.0
         * refund_count2 : 0
         * refund_amount2 : 0.0
         */

        public double all_amount;
        public int fund_count;
        public double fund_amount;
        public double consumption_amount;
        public int gift_count;
        public double gift_amount;
        public int refund_count;
        public double refund_amount;
        /**
         * refund_count2 and refund_amount2 form a second refund pair kept apart from refund_count
         * and refund_amount. Nothing in this class relates the two pairs.
         */
        public int refund_count2;
        public double refund_amount2;
    }

    public static class PayWayBean {
        /**
         * way : 微信
         * name : 会员余额
         * count : 0
         * amount : 0.0
         * refund_amount : 0.0
         * refund_count : 0
         */

        public String way;
        public String name;
        public int count;
        public double amount;
        public double refund_amount;
        /**
         * Like the amounts, the counts are per row, so totals across payment ways must be summed
         * by the caller.
         */
        public int refund_count;
    }
}
