/*
 * Holds the list of account-book categories, where each ResultBean is one category with an id, a
 * label number, a name and a system flag.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AccountBookCategoryListInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : [{"id":6,"label":1,"name":"工资","is_system":1},{"id":9,"label":1,"name":"差旅","is_system":1},{"id":12,"label":2,"name":"转账","is_system":1},{"id":13,"label":1,"name":"资产","is_system":1}]
     */

    public int error_code;
    public String error_msg;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * id : 6
         * label : 1
         * name : 工资
         * is_system : 1
         */

        public int id;
        public int label;
        public String name;
        /**
         * This is an int, not a boolean, and every sample row gives 1.
         */
        public int is_system;
    }
}
