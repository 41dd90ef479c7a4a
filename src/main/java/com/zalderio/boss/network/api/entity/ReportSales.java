package com.zalderio.boss.network.api.entity;

import java.util.LinkedHashMap;

/**
 * Sales report: turnover per key, comparing now and last values, plus wallet fund and refund
 * counts and amounts. turnover is a LinkedHashMap that keeps keys in reply order. The sample runs
 * "1" to "6" and then "0", so sorting by key would move "0" to the front.
 */
public class ReportSales {

    /**
     * turnover : {"1":{"now_turnover":0,"last_turnover":16.05},"2":{"now_turnover":1921.29,"last_turnover":0},"3":{"now_turnover":0,"last_turnover":0},"4":{"now_turnover":0,"last_turnover":0},"5":{"now_turnover":0,"last_turnover":0},"6":{"now_turnover":0,"last_turnover":0},"0":{"now_turnover":0,"last_turnover":0}}
     * wallet : {"fund_count":0,"fund_amount":0,"refund_count2":0,"refund_amount2":0,"refund_count":0,"refund_amount":0}
     */

    public LinkedHashMap<String,value_bean> turnover;
    public WalletBean wallet;


    /**
     * An inner class holding the current and previous turnover for one key of the map.
     */
    public class value_bean{

        public double now_turnover;

        public double last_turnover;

    }

    public class WalletBean {
        /**
         * fund_count : 0
         * fund_amount : 0
         * refund_count2 : 0
         * refund_amount2 : 0
         * refund_count : 0
         * refund_amount : 0
         */

        public int fund_count;
        public double fund_amount;
        public int refund_count2;
        public double refund_amount2;
        public int refund_count;
        public double refund_amount;
    }
}
