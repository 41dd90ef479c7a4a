package com.zalderio.boss.network.api.localentity;

/**
 * One point of a report line chart: a time label and its value.
 */
public class BusinessReportValueEntity {
    private String time;
    /**
     * A float, so values keep single precision only; large amounts lose their last digits.
     */
    private float val;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }
}
