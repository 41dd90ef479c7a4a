/*
 * Holds a cashier order list grouped by date, where result maps each date string to that day's
 * orders.
 */
package com.zalderio.boss.network.api.entity;

import java.util.LinkedHashMap;
import java.util.List;

public class CashierOrderListInfo {


    /**
     * error_code : 0
     * error_msg : ""
     * result : {"2018-11-12":[{"no":"123123","pay_way_ch":"微信","status":1,"paid_amount":2300,"time":"18:21:12"}],"2018-11-13":[{"no":"456456","pay_way_ch":"微信","status":1,"paid_amount":6700,"time":"18:21:12"}],"2018-11-14":[{"no":"678678","pay_way_ch":"微信","status":1,"paid_amount":3400,"time":"18:21:12"}]}
     */
    public int error_code;
    public String error_msg;

    /**
     * A LinkedHashMap keeps keys in insertion order, so the dates come out in the order they were
     * read. In the sample that is 2018-11-12, then 2018-11-13, then 2018-11-14.
     */
    public LinkedHashMap<String, List<ResultBean>> result;

    public static class ResultBean {
        /**
         * no : 123123
         * pay_way_ch : 微信
         * status : 1
         * paid_amount : 2300
         * time : 18:21:12
         */

        public String no;
        public String pay_way_ch;
        public String position;
        public float paid_amount;
        public String time;
        public int seq;

        public int status;
        /**
         * This list of status strings is not in the sample and stays null when the response omits
         * it.
         */
        public List<String> abnormity_status;

    }
}
