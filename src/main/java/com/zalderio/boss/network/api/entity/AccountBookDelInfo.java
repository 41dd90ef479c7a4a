package com.zalderio.boss.network.api.entity;

/**
 * result carries a text outcome, such as "failed delete" in the sample, rather than an object.
 */
public class AccountBookDelInfo {


    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : failed delete
     */

    public int error_code;
    public String error_msg;
    public String result;
}
