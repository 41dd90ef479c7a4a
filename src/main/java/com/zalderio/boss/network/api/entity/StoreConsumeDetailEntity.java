/*
 * Holds a consume-detail reply: error_code plus a list of time buckets, each with a total amount
 * and its itemised records.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class StoreConsumeDetailEntity {
    public int error_code;
    public List<ResultBean> result;

    public static class ResultBean {
        public String time;
        public ContentBean content;

        public static class ContentBean {
            public double amount;
            public List<ListsBean> lists;

            public static class ListsBean {
                public String no;
                public int type;
                public String pay_way;
                /**
                 * The record amount is a String while the bucket total is a double, so adding
                 * records up means parsing each one first.
                 */
                public String amount;
                public int card_member_id;
                public String created_at;
                public String member_name;
                public String module;
                public String pay_way_ch;
            }
        }
    }
}
