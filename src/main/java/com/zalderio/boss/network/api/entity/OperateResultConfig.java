/*
 * Result of a call: its status code and message, plus a Data block holding three settings values.
 */
package com.zalderio.boss.network.api.entity;

public class OperateResultConfig {
    public int error_code;
    public String error_msg;
    public Data data;

    public class Data {
        public String send_object;
        public String is_wallet_consumption_sms_code;
        public int new_quick_pay;
    }

}
