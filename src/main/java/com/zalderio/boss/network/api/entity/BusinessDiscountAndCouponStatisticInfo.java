/*
 * Holds discount and third-party coupon statistics, and objectFromData builds an instance from a
 * JSON string.
 */
package com.zalderio.boss.network.api.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class BusinessDiscountAndCouponStatisticInfo {


    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : {"discount_stats":[],"tpc_stats":[{"name":"test_tpc","amount":100,"count":1}]}
     */

    public int error_code;
    public String error_msg;
    public ResultBean result;



    /**
     * A new Gson is made on each call. fromJson returns null for a null string and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static BusinessDiscountAndCouponStatisticInfo objectFromData(String str) {
        Gson gson = new Gson();
        BusinessDiscountAndCouponStatisticInfo bean = gson.fromJson(str, BusinessDiscountAndCouponStatisticInfo.class);
        return bean;
    }
    public static class ResultBean {
        public List<DiscountStatsBean> discount_stats;
        public List<TpcStatsBean> tpc_stats;
        public static class DiscountStatsBean implements Serializable {
            /**
             * name : test_tpc
             * amount : 100.0
             * count : 1
             */
//          优惠组合
            public String name;
            /**
             * title is not in the sample and stays null when the JSON lacks it.
             */
            public String title;
            /**
             * This is a double here, while TpcStatsBean declares its amount as a float.
             */
            public double amount;
            public int count;
        }

        public static class TpcStatsBean implements Serializable{
            /**
             * name : test_tpc
             * amount : 100.0
             * count : 1
             */
//          第三方优惠券
            public String name;
            public float amount;
            public int count;
        }
    }
}
