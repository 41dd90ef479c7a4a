package com.zalderio.boss.network.api.entity;

/**
 * @packageName com.zalderio.boss.network.api.entity.
 * @describe 发送设备token,账户ID给服务器请求体
 */

public class SendUserDeviceToken {
    /**
     * error_code
     */
    public int error_code;
    /**
     * error_msg
     */
    public String error_msg;
}
