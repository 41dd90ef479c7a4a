/*
 * Response shape for the reasons behind abnormal orders: an error code and three lists grouping
 * counts by refund reason, gift reason and order remark. No setters exist, so an absent list stays
 * null and callers must check before iterating.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AbnormalAnalysisReasonInfo {

    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Each list is independent, so one can be null or empty while the others have rows.
         */
        private List<RefundBean> refund;
        private List<GiftBean> gift;
        private List<OrderRemarksBean> order_remarks;

        public List<RefundBean> getRefund() {
            return refund;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public List<OrderRemarksBean> getOrder_remarks() {
            return order_remarks;
        }

        /**
         * A refund reason paired with the number of orders that gave it.
         */
        public static class RefundBean {

            private String reason;
            private int num;

            public String getReason() {
                return reason;
            }

            public int getNum() {
                return num;
            }
        }

        /**
         * Has the same shape as RefundBean but is a separate type, so the two lists cannot be
         * mixed.
         */
        public static class GiftBean {

            private String reason;
            private int num;

            public String getReason() {
                return reason;
            }

            public int getNum() {
                return num;
            }
        }

        /**
         * Keyed by the remark text instead of a reason, with a count per remark.
         */
        public static class OrderRemarksBean {

            private String remarks;
            private int num;

            public String getRemarks() {
                return remarks;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
