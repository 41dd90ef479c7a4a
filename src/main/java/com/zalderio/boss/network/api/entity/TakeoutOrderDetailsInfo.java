/*
 * Holds one page of takeout orders: paging counters and a map from a group key to that group's
 * list of orders.
 */
package com.zalderio.boss.network.api.entity;

import java.util.LinkedHashMap;
import java.util.List;

public class TakeoutOrderDetailsInfo {

    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Paging counters: with current_page 2 and last_page 5, three more pages remain to
         * request.
         */
        public int last_page;
        public int current_page;
        public int total_count;
        public int per_page;
        // orders grouped by date key
        public LinkedHashMap<String, List<OrderDetailBean>> order_list;

        /**
         * One order; order_list iterates its keys in insertion order because it is a
         * LinkedHashMap.
         */
        public static class OrderDetailBean {
            public String no;
            public float pay_amount;
            public String create_time;
            public int seq;
            public int delivery_type;
            public String pay_way;

        }
    }
}
