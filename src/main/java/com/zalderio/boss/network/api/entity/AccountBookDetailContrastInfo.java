/*
 * Holds a month-by-month series of amounts. Both classes are Serializable so that Java
 * serialization can write them, which also needs the concrete list in result to be serializable.
 */
package com.zalderio.boss.network.api.entity;

import java.io.Serializable;
import java.util.List;

public class AccountBookDetailContrastInfo implements Serializable{
    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : [{"amount":500000,"time":"2019-01"},{"amount":0,"time":"2019-02"}]
     */

    public int error_code;
    public String error_msg;
    public List<ResultBean> result;

    public static class ResultBean implements Serializable{
        /**
         * amount : 500000.0
         * time : 2019-01
         */

        public float amount;
        public String time;
    }
}
