package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Quick-pay summary response. After the error code and message, the result gives the overall
 * amount, member and coupon discount totals with their counts, and a breakdown per payment way.
 * Only getters are present.
 */
public class QuickPayWayInfo {

    private int error_code;
    private String error_msg;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Overall figure; the member and coupon pairs below each give a discount sum next to its
         * count.
         */
        private double all_amount;
        private double member_dis_amount;
        private int member_dis_count;
        private double coupon_dis_amount;
        private int coupon_dis_count;
        private List<DetailBean> detail;

        public double getAll_amount() {
            return all_amount;
        }

        public double getMember_dis_amount() {
            return member_dis_amount;
        }

        public int getMember_dis_count() {
            return member_dis_count;
        }

        public double getCoupon_dis_amount() {
            return coupon_dis_amount;
        }

        public int getCoupon_dis_count() {
            return coupon_dis_count;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * One row per payment way, with trade and refund figures each given as an amount and a
         * count.
         */
        public static class DetailBean {
            private String pay_way_ch;
            private double trade_amount;
            private int trade_num;
            private double refund_amount;
            private int refund_num;

            public String getPay_way_ch() {
                return pay_way_ch;
            }

            public double getTrade_amount() {
                return trade_amount;
            }

            public int getTrade_num() {
                return trade_num;
            }

            public double getRefund_amount() {
                return refund_amount;
            }

            public int getRefund_num() {
                return refund_num;
            }
        }
    }
}
