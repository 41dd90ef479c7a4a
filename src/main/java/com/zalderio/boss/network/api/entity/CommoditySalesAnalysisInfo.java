/*
 * Goods sales analysis response: a result wrapping a list of goods rows, each with a name, units
 * sold and a sales amount.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class CommoditySalesAnalysisInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            /**
             * Unit count arrives as an int, while the money figure beside it stays text.
             */
            private int sales_num;
            // Money as a decimal string; the screen parses it with Double.valueOf.
            private String sales_amount;

            public String getName() {
                return name;
            }

            public int getSales_num() {
                return sales_num;
            }

            public String getSales_amount() {
                return sales_amount;
            }
        }
    }
}
