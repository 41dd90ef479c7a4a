/*
 * Holds total turnover for the current and the previous period in one ResultBean.
 */
package com.zalderio.boss.network.api.entity;

public class AccountSurveyInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : {"now_turnover":11390000,"last_turnover":500000}
     */

    public int error_code;
    public String error_msg;
    public ResultBean result;

    public static class ResultBean {
        /**
         * now_turnover : 1.139E7
         * last_turnover : 500000.0
         */

        public float now_turnover;
        public float last_turnover;
    }
}
