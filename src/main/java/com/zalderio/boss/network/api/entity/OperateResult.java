package com.zalderio.boss.network.api.entity;

/**
 * @packageName com.zalderio.boss.network.api.entity
 * @describe 操作类接口的返回结果（如 增、删、改）
 */

public class OperateResult {
    /**
     * In the samples, 0 is shown on successful responses.
     */
    public int error_code;
    public String error_msg;
}
