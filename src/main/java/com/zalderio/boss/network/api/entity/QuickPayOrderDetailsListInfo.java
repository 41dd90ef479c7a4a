/*
 * Quick-pay orders keyed by date, with a single ResultBean for each key.
 */
package com.zalderio.boss.network.api.entity;

import java.util.HashMap;

public class QuickPayOrderDetailsListInfo {

    /**
     * error_code : 0
     * result : {"2019-08-19":{"no":"10000000","pay_way":"其他","pay_amount":"2.00","create_time":"10:11:18"}}
     */

    public int error_code;
    /**
     * A HashMap gives no iteration order, so sort the keys to show days in sequence. pay_amount
     * stays as text, such as "2.00".
     */
    public HashMap<String, ResultBean> result;

    public static class ResultBean {
        /**
         * no : 10000000
         * pay_way : 其他
         * pay_amount : 2.00
         * create_time : 10:11:18
         */

        public String no;
        public String pay_way;
        public String pay_amount;
        public String create_time;
    }
}
