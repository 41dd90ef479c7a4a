/*
 * Holds one turnover chart point: a time label with three float amounts, a generic val and two
 * totals.
 */
package com.zalderio.boss.network.api.localentity;

public class BusinessReportTurnoverEntity {
    private String time;
    private float val;
    private float pay_total_amount;
    private float tpc_total_amount;

    /**
     * Leaves the amounts at 0 and time null.
     */
    public BusinessReportTurnoverEntity() {

    }

    /**
     * Order is time, val, pay total, tpc total; the three floats can be swapped without a compile
     * error.
     */
    public BusinessReportTurnoverEntity(String time, float val, float pay_total_amount, float tpc_total_amount) {
        this.time = time;
        this.val = val;
        this.pay_total_amount = pay_total_amount;
        this.tpc_total_amount = tpc_total_amount;

    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * val is kept separate from the two totals; nothing here derives it from them.
     */
    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }
    public float getPay_total_amount() {
        return pay_total_amount;
    }

    public void setPay_total_amount(float pay_total_amount) {
        this.pay_total_amount = pay_total_amount;
    }
    public float getTpc_total_amount() {
        return tpc_total_amount;
    }

    public void setTpc_total_amount(float tpc_total_amount) {
        this.tpc_total_amount = tpc_total_amount;
    }

}
