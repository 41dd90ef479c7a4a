/*
 * Response with an error code and groups of stored-value records. Each group names its month in
 * time, and its content pairs a total with the records. Record amounts stay text while group
 * totals are doubles.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Stored-value records grouped by month. Each group has a total and its own list of records.
 */
public class StoreValueDetailEntity {

    private int error_code;
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String time;
        private ContentBean content;

        public String getTime() {
            return time;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * Group total as a number; the record amounts below are text and need parsing before
             * any sum.
             */
            private double amount;
            private List<ListsBean> lists;

            public double getAmount() {
                return amount;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {
                /**
                 * Record number, kept as text rather than an int.
                 */
                private String no;
                // 1 recharge, 2 reversal of a recharge, 3 deduction.
                private int type;
                private String member_name;
                private String pay_way_ch;
                /**
                 * Text amount; read it together with type to tell a recharge from a reversal or a
                 * deduction.
                 */
                private String amount;
                /**
                 * Creation time as text, in whatever format the response gives it.
                 */
                private String created_at;

                public String getNo() {
                    return no;
                }

                public int getType() {
                    return type;
                }

                public String getMember_name() {
                    return member_name;
                }

                public String getPay_way_ch() {
                    return pay_way_ch;
                }

                public String getAmount() {
                    return amount;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
