/*
 * Business report made of three sections plus two lists: business amounts, operation order
 * figures, a member versus non-member split, discount rows and payment-way rows. Fields are
 * public, and every nested bean except BusinessAnalysisBean also has setters, so a caller can
 * build the report field by field. BusinessAnalysisBean can be filled only through its public
 * fields.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Quick-pay business report. The takeaway report copies its figures into these beans as text,
 * so every value here is a String.
 */
public class QuickpayBusinessIndexInfo {

    public BusinessAnalysisBean business_analysis;
    public OperationAnalysisBean operation_analysis;
    public PeopleAnalysisBean people_analysis;
    public List<PreferentialAnalysisBean> preferential_analysis;
    public List<PayWayBean> pay_way;

    /**
     * Paid, billed and discount totals, set directly since this bean has no setters.
     */
    public static class BusinessAnalysisBean {
        public String pay_amount;
        public String bill_amount;
        public String dis_amount;
    }

    /**
     * Order count and average price, plus the count and sum of error orders.
     */
    public static class OperationAnalysisBean {
        public String order_count;
        public String order_avg_price;
        public String error_order_count;
        public String error_order_price;

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public void setOrder_avg_price(String order_avg_price) {
            this.order_avg_price = order_avg_price;
        }

        public void setError_order_count(String error_order_count) {
            this.error_order_count = error_order_count;
        }

        public void setError_order_price(String error_order_price) {
            this.error_order_price = error_order_price;
        }
    }

    /**
     * Splits orders into member and non-member groups, each with a count and a price next to the
     * overall order count.
     */
    public static class PeopleAnalysisBean {
        public String order_count;
        public String member_order_count;
        public String member_order_price;
        public String not_member_order_count;
        public String not_member_order_price;

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public void setMember_order_count(String member_order_count) {
            this.member_order_count = member_order_count;
        }

        public void setMember_order_price(String member_order_price) {
            this.member_order_price = member_order_price;
        }

        public void setNot_member_order_count(String not_member_order_count) {
            this.not_member_order_count = not_member_order_count;
        }

        public void setNot_member_order_price(String not_member_order_price) {
            this.not_member_order_price = not_member_order_price;
        }
    }

    /**
     * One discount row: title and name label it, and amount and count give its figures.
     */
    public static class PreferentialAnalysisBean {
        public String title;
        public String name;
        public String amount;
        public String count;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * One payment-way row: way and name identify it, and amount and count give its figures.
     */
    public static class PayWayBean {
        public String way;
        public String name;
        public String amount;
        public String count;

        public void setWay(String way) {
            this.way = way;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
