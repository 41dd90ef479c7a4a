package com.zalderio.boss.network.api.entity;

/**
 * @packageName com.zalderio.boss.network.api.entity
 * @describe 操作用户account返回自定义对象
 */

public class OperateResponseInfo {

}
