/*
 * Carries a deal-details response: an error_code and a list of per-store totals, each with all,
 * service and net amounts as doubles.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class DealDetailsDataInfo {

    public int error_code;

    public List<ResultBean> result;

    public static class ResultBean {
        public String store_name;
        public double all_amount;
        public double service_amount;
        public double net_amount;
    }
}
