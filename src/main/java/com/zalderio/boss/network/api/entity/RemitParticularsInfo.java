/*
 * Remittance details: an overall net amount and a list of timed entries, each giving gross,
 * service fee and net.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class RemitParticularsInfo {

    /**
     * error_code : 0
     * error_msg :
     * data : {"net_amount":9.9,"details":[{"time":"2019-06-21 11:37","all_amount":10,"service_amount":0.1,"net_amount":9.9}]}
     */

    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        /**
         * net_amount : 9.9
         * details : [{"time":"2019-06-21 11:37","all_amount":10,"service_amount":0.1,"net_amount":9.9}]
         */

        public double net_amount;
        public List<DetailsBean> details;

        /**
         * In the sample, each entry's net_amount equals all_amount minus service_amount: 10 - 0.1
         * = 9.9. The top-level net_amount 9.9 matches the single entry.
         */
        public static class DetailsBean {
            /**
             * time : 2019-06-21 11:37
             * all_amount : 10.0
             * service_amount : 0.1
             * net_amount : 9.9
             */

            public String time;
            public double all_amount;
            public double service_amount;
            public double net_amount;
        }
    }
}
