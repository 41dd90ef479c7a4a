/*
 * Parses a reply with Gson into error_code and a result holding is_ok and ratio; each factory call
 * builds a fresh Gson.
 */
package com.zalderio.boss.network.api.entity;

import com.google.gson.Gson;

public class SyncDisResultConfigInfo {
    public int error_code;
    public ResultBean result;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, and keys missing from the JSON leave
     * fields at 0 or false.
     */
    public static SyncDisResultConfigInfo objectFromData(String str) {
        return new Gson().fromJson(str, SyncDisResultConfigInfo.class);
    }


    public static class ResultBean {
        public boolean is_ok;
        public int ratio;

        public static ResultBean objectFromData(String str) {
            return new Gson().fromJson(str, ResultBean.class);
        }

    }
}
