/*
 * Sales trend response. It holds an error code and a result with totals of units and money for the
 * whole period, plus a list of per-time points.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class CommodityTendencyInfo {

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
         * Totals for the whole period; the points in data carry the per-time values.
         */
        private int sales_num;
        private double sales_amount;
        private List<DataBean> data;

        public int getSales_num() {
            return sales_num;
        }

        public double getSales_amount() {
            return sales_amount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String time;
            // A number in text form; the chart parses it with Float.parseFloat.
            private String num;
            /**
             * Unlike num, amount arrives as a number and needs no parsing.
             */
            private double amount;

            public String getTime() {
                return time;
            }

            public String getNum() {
                return num;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
