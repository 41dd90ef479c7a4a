/*
 * Holds a takeaway business report reply: error_code, error_msg and a data object split into
 * consumer, operation, preferential, business-by-time and pay-way sections. The consumer section
 * has a total order count beside separate member and normal order beans, each with its own count
 * and amount.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class TakeAwayBusinessReportIndexInfo {

    public int error_code;
    public String error_msg;
    public DataBean data;


    public static class DataBean {
        public ConsumerAnalysisBean consumer_analysis;
        public OperationAnalysisBean operation_analysis;
        /**
         * Lists of named discounts and of pay ways, each entry with an amount and a count.
         */
        public List<PreferentialAnalysisBean> preferential_analysis;
        public List<BusinessAnalysisBean> business_analysis;
        public List<PayWayBean> pay_way;

        public static class ConsumerAnalysisBean {
            public int order_count;
            public MemberOrderBean member_order;
            public NormalOrderBean normal_order;

            public static class MemberOrderBean {
                public int count;
                public float amount;

            }

            public static class NormalOrderBean {
                public int count;
                public float amount;

            }
        }

        public static class OperationAnalysisBean {
            public int order_count;
            public float order_avg_price;
            public int refund_count;
            public float refund_amount;

        }

        public static class PreferentialAnalysisBean {
            public String title;
            public String name;
            public float amount;
            public int count;

        }

        /**
         * Uses double for its amounts while the other beans here use float; a float keeps about
         * seven significant digits, so 16777217 stored in a float reads back as 16777216.
         */
        public static class BusinessAnalysisBean {
            public String time;
            public double dis_amount;
            public double pay_amount;
            public double bill_amount;

        }

        public static class PayWayBean {
            public String way;
            public String name;
            public float amount;
            public int count;

        }
    }
}
