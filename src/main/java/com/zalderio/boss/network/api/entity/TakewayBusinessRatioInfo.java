/*
 * Holds a reply whose data is an untyped String-to-Object map, so values need casting, and HashMap
 * keeps no key order.
 */
package com.zalderio.boss.network.api.entity;

import java.util.HashMap;

public class TakewayBusinessRatioInfo {

    public int error_code;
    public String error_msg;
    public HashMap<String, Object> data;

    public static class DataBean {

        public String time;
        public float amount;

    }
}
