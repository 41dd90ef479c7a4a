package com.zalderio.boss.network.api.entity;

import java.util.List;

public class PayWayDetailsMessageInfo {

    /**
     * id : 2
     * module : finance
     * type : wallet
     * boss_client_notice : 0
     * content : {"order_type":2,"bill_amount":"24.00","no":"190702WA5GHF","seq":463,"fund_amount":"1.0000","pay_amount":"1.0000","amount":"23.00","refund_amount":"0.00","action":"消费"}
     * store_name : 门店名字
     * created_at : 2020-02-28
     */

    public int id;
    public String module;
    public String type;
    public int boss_client_notice;
    public ContentBean content;
    public String store_name;
    public String created_at;

    /**
     * The JSON sends amounts as strings such as "24.00", and Gson turns them into float. In the
     * sample, bill_amount 24.00 minus amount 23.00 equals pay_amount 1.0000.
     */
    public static class ContentBean {
        /**
         * order_type : 2
         * bill_amount : 24.00
         * no : 190702WA5GHF
         * seq : 463
         * fund_amount : 1.0000
         * pay_amount : 1.0000
         * amount : 23.00
         * refund_amount : 0.00
         * action : 消费
         */
        public float amount;
        public String action;
        /**
         * 消费金额
         */
        public float bill_amount;
        public String no;//订单号
        public int seq;//充值单号
        /**
         * 实收金额
         */
        public float pay_amount;
        public float refund_amount;
        public float fund_amount;
        public String member_no;
        public String member_name;
        public List<String> tags;
    }
}
