/*
 * Holds an unbind reply: an error code, a message and a result string.
 */
package com.zalderio.boss.network.api.entity;

public class UnBindMaterialInfo {
    public int error_code;
    public String error_msg;
    public String result;
}
