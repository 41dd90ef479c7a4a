/*
 * Carries a deal-record response whose result list holds one entry per time value, each with all,
 * service and net amounts.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class DealRecodeDataInfo {

    /**
     * result : [{"time":"2017-03-11","all_amount":35.38,"service_amount":0.07,"net_amount":35.31},{"time":"2017-03-10","all_amount":394.82,
     * "service_amount":0.13,"net_amount":394.69},{"time":"2017-03-09","all_amount":681.11,"service_amount":0.23,"net_amount":680.88},{"time":"2017-03-08",
     * "all_amount":612.36,"service_amount":0.2,"net_amount":612.16},{"time":"2017-03-07","all_amount":283.97,"service_amount":0.09,"net_amount":283.88}]
     * error_code : 0
     */

    public int error_code;
    /**
     * time : 2017-03-11
     * all_amount : 35.38
     * service_amount : 0.07
     * net_amount : 35.31
     */

    public List<ResultBean> result;

    /**
     * In every sample row, net_amount equals all_amount minus service_amount (for example 35.38 −
     * 0.07 = 35.31). The class computes nothing, so the three values only agree if the source
     * sends them that way.
     */
    public static class ResultBean {
        public String time;
        public double all_amount;
        public double service_amount;
        public double net_amount;
    }
}
