/*
 * Holds a config response whose Result carries a single type code.
 */
package com.zalderio.boss.network.api.entity;

public class ConfigList {
    public int error_code;
    public String error_msg;
    public Result result;
    /**
     * Result is an inner, non-static class, so creating one needs an outer ConfigList, for example
     * list.new Result(0).
     */
    public class Result {
        /**
         * 0 本地模式
         * 1 阿里云
         */
        public int type;

        public Result(int type) {
            this.type = type;
        }
    }

    public ConfigList(int error_code, String error_msg, Result result) {
        this.error_code = error_code;
        this.error_msg = error_msg;
        this.result = result;
    }
}
