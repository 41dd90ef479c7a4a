/*
 * Holds the channel list, with one DataBean per store carrying audit and status codes, a bank card
 * and bank name, an amount, and a selectItem flag.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class ChannelListInfo {



    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * data : [{"store_id":86,"audit_status":1,"name":"测试门店","bank_card":"654321111111","bank_name":"中国银行","status":0,"amount":0},{"store_id":87,"audit_status":2,"name":"测试门店","bank_card":"","bank_name":"","status":2,"amount":0},{"store_id":88,"audit_status":2,"name":"测试门店","bank_card":"","bank_name":"","status":2,"amount":0},{"store_id":89,"audit_status":2,"name":"测试门店","bank_card":"","bank_name":"","status":2,"amount":0},{"store_id":90,"audit_status":2,"name":"测试门店","bank_card":"","bank_name":"","status":2,"amount":0},{"store_id":91,"audit_status":2,"name":"测试门店","bank_card":"","bank_name":"","status":2,"amount":0},{"store_id":92,"audit_status":0,"name":"测试门店","bank_card":"","bank_name":"","status":2,"amount":0}]
     */

    public int error_code;
    public String error_msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * store_id : 86
         * audit_status : 1
         * name : 测试门店
         * bank_card : 654321111111
         * bank_name : 中国银行
         * status : 0
         * amount : 0
         */

        public int store_id;
        /**
         * audit_status and status are separate int codes. In the sample, audit_status takes 0, 1
         * and 2, and status takes 0 and 2.
         */
        public int audit_status;
        public String name;
        public String bank_card;
        public String bank_name;
        public int status;
        /**
         * This is a double, so fractional amounts fit. The sample gives 0 for every store.
         */
        public double amount;
        /**
         * This key is not in the response sample, so it starts false after decoding and changes
         * only through setSelectItem.
         */
        public boolean selectItem;

        public boolean isSelectItem() {
            return selectItem;
        }

        public void setSelectItem(boolean selectItem) {
            this.selectItem = selectItem;
        }

    }
}
