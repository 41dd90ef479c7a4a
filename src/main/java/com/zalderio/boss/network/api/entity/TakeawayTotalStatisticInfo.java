/*
 * Holds a takeaway total statistics reply: a total order count and pay amount, plus per-channel
 * beans with a count and an amount.
 */
package com.zalderio.boss.network.api.entity;

public class TakeawayTotalStatisticInfo {

    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        public WechatBean wechat;
        public ElemeBean eleme;
        public MeituanBean meituan;
        public int total_count;
        public double pay_amount;

        public static class WechatBean {
            public int count;
            public double amount;

        }

        /**
         * This bean and the next also carry auth_status and store their amount as float, unlike
         * the double amount in WechatBean.
         */
        public static class ElemeBean {
            public int auth_status;
            public int count;
            public float amount;

        }

        public static class MeituanBean {
            public int auth_status;
            public int count;
            public float amount;

        }
    }
}
