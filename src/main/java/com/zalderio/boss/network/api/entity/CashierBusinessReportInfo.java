/*
 * Holds a cashier business report. It has totals for payments, third-party coupons and discounts,
 * a list of per-method payment stats, and a BusinessAnalysisBean of rates, counts and averages.
 * Only PayStatsBean has code beyond fields: a constructor that reads from a Parcel.
 */
package com.zalderio.boss.network.api.entity;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class CashierBusinessReportInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : {"pay_total_amount":12300,"tpc_total_amount":0,"discount_total_amount":-2100,"pay_stats":[{"name":"现金","count":2,"amount":1300},{"name":"微信","count":1,"amount":10000},{"name":"会员卡","count":1,"amount":1000}],"business_analysis":{"table_turnover_rate":100,"seat_occupancy_rate":50,"average_time":1.5,"open_rate":1.3,"order_count":5,"customer_avg_amount":666.2,"order_avg_amount":2460,"customer_flow":10000,"member_rate":100}}
     */

    public int error_code;
    public String error_msg;
    public ResultBean result;

    public static class ResultBean {
        /**
         * pay_total_amount : 12300.0
         * tpc_total_amount : 0.0
         * discount_total_amount : -2100.0
         * pay_stats : [{"name":"现金","count":2,"amount":1300},{"name":"微信","count":1,"amount":10000},{"name":"会员卡","count":1,"amount":1000}]
         * business_analysis : {"table_turnover_rate":100,"seat_occupancy_rate":50,"average_time":1.5,"open_rate":1.3,"order_count":5,"customer_avg_amount":666.2,"order_avg_amount":2460,"customer_flow":10000,"member_rate":100}
         */

        public double pay_total_amount;
        public double tpc_total_amount;
        /**
         * The sample value is negative (-2100), so this total can fall below zero.
         */
        public double discount_total_amount;
        public BusinessAnalysisBean business_analysis;
        public List<PayStatsBean> pay_stats;

        public static class BusinessAnalysisBean implements Serializable {
             /**
              * These are doubles, so the sample values 100, 50, 1.5, 1.3 and 666.2 all fit. This
              * class does not fix whether a rate such as 100 is a fraction or a percentage.
              */
             public double table_turnover_rate;
             public double seat_occupancy_rate;
             /**
              * customer_flow and order_count are ints, and every other analysis value is a double.
              */
             public int customer_flow;
             public double customer_avg_amount;
             public int order_count;
             public double order_avg_amount;
             public double open_rate;
             public double average_time;
             public double member_rate;
        }

        public static class PayStatsBean implements Serializable{
            /**
             * name : 现金
             * count : 2
             * amount : 1300
             */

            protected PayStatsBean(Parcel in) {
                name = in.readString();
                count = in.readInt();
                amount = in.readFloat();
            }
            public String name;
            public int count;
            /**
             * This is a float, while the outer totals are doubles.
             */
            public float amount;
        }
    }
}
