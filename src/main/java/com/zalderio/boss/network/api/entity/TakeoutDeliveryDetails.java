/*
 * Holds takeout delivery report sections at the top level, with no error_code or data wrapper: one
 * business totals bean, operation figures, and lists of discounts and pay ways.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class TakeoutDeliveryDetails {

    public BusinessAnalysisBean business_analysis;
    public OperationAnalysisBean operation_analysis;
    public List<PreferentialAnalysisBean> preferential_analysis;
    public List<PayWayBean> pay_way;

    /**
     * A single object here, unlike the per-time list of BusinessAnalysisBean in the takeaway
     * report index reply.
     */
    public static class BusinessAnalysisBean {
        public float pay_amount;
        public float bill_amount;
        public float dis_amount;

    }

    public static class OperationAnalysisBean {
        public int order_count;
        public float order_avg_price;
        public int refund_count;
        public float refund_amount;

    }

    public static class PreferentialAnalysisBean {
        public String name;
        public float amount;
        public int count;

    }

    public static class PayWayBean {
        public String way;
        public String name;
        public float amount;
        public int count;

    }
}
