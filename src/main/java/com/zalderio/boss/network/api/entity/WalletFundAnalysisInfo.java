/*
 * Holds a wallet fund analysis reply: overall fund, consume and gift amounts and counts, plus
 * per-time rows with the same six figures.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class WalletFundAnalysisInfo {

    public int error_code;
    public ResultBean result;

    public static class ResultBean {
        public float all_fund_amount;
        public int all_fund_num;
        public float all_consume_amount;
        public int all_consume_num;
        public float all_gift_amount;
        public int all_gift_num;
        public List<ListsBean> lists;

        /**
         * Each row pairs a time label with its counts as int and its amounts as float.
         */
        public static class ListsBean {
            public String time;
            public int fund_num;
            public float fund_amount;
            public int consume_num;
            public float consume_amount;
            public int gift_num;
            public float gift_amount;

        }
    }
}
