/*
 * Result of a card registration call, holding only an error code and message.
 */
package com.zalderio.boss.network.api.entity;

public class RegistCardDetail {

    private int error_code;
    private String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
