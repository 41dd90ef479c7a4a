package com.zalderio.boss.setting.income_detail;

/**
 * 收入支出明细选择的月份：开始和结束时间，形如 "2024-3-1 00:00:00"
 */
public class RecodeDateEvent {
    /**
     * Public and mutable; every subscriber gets the same instance.
     */
    public String beginTime;
    public String endTime;

    public RecodeDateEvent(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
