/*
 * Member records grouped by time. Each group carries a total amount and its list of individual
 * records, all in public fields.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class MemberRecodeModule {

    public int error_code;
    public List<DataBean> data;

    public static class DataBean {

        public String time;
        public ContentBean content;

        public static class ContentBean {

            // Total of the group, shown in its header row.
            public double amount;
            public List<ListsBean> lists;

            public static class ListsBean {

                public int type;
                /**
                 * Per-record amount is text, while the group total above is a double.
                 */
                public String amount;
                public String no;
                public String module;
                public String created_at;
                public String pay_way;
                public String pay_way_ch;
                public String status;
            }
        }
    }
}
