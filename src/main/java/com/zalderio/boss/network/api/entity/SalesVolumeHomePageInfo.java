/*
 * Home page sales volume: refunded and gifted quantities plus a list of goods, each with its sold
 * quantity.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class SalesVolumeHomePageInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        // Quantities may be fractional (weighed goods), so they are kept as text.
        private String refund_num;
        private String gift_num;
        private List<GoodsBean> goods;

        public String getRefund_num() {
            return refund_num;
        }

        public String getGift_num() {
            return gift_num;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String name;
            /**
             * Text like the totals above, so parse it as a decimal, not an int.
             */
            private String sales_num;

            public String getName() {
                return name;
            }

            public String getSales_num() {
                return sales_num;
            }
        }
    }
}
