/*
 * Holds one chart point: a time label with bill, pay and discount amounts kept as Strings.
 */
package com.zalderio.boss.network.api.localentity;

public class BusinessChartEntity {
    private String time;
    private String bill_amount;
    private String pay_amount;
    private String dis_amount;

    /**
     * Leaves all four fields null until the setters run.
     */
    public BusinessChartEntity() {
    }

    /**
     * Argument order is time, bill, pay, discount; all four are Strings, so a swap compiles
     * unnoticed.
     */
    public BusinessChartEntity(String time, String bill_amount, String pay_amount, String dis_amount) {

        this.time = time;
        this.bill_amount = bill_amount;
        this.pay_amount = pay_amount;
        this.dis_amount = dis_amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the text unparsed; any numeric use needs parsing by the caller.
     */
    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }


    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getDis_amount() {
        return dis_amount;
    }

    public void setDis_amount(String dis_amount) {
        this.dis_amount = dis_amount;
    }
}
