/*
 * Holds the account list, where each DataBean is one account with a status, a master flag and the
 * stores linked to it.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AccountListInfo {

    /**
     * error_code : int
     * error_msg : 成功
     * data : [{"id":1,"status":0,"stores":[{"id":1,"branch_name":"朝阳门店"}],"master":false},{"id":2,"status":1,"stores":[],"master":true}]
     */
    public int error_code;
    public String error_msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * status : 0
         * stores : [{"id":1,"branch_name":"朝阳门店"}]
         * master : false
         */
        public int id;
        /**
         * name and tel are not in the sample, so they stay null when the response omits them.
         */
        public String name;
        public String tel;
        public int status;
        public boolean master;
        /**
         * In the sample, the master account comes with an empty stores list rather than a missing
         * one.
         */
        public List<StoresBean> stores;

        public static class StoresBean {
            /**
             * id : 1
             * branch_name : 朝阳门店
             */
            public int id;
            public String business_name;
            public String branch_name;
        }
    }
}
