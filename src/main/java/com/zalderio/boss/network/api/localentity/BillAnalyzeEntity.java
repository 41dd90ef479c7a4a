/*
 * Pairs a bill name with its count; both fields are public.
 */
package com.zalderio.boss.network.api.localentity;

public class BillAnalyzeEntity {
    public BillAnalyzeEntity(String billName, int billNum) {
        this.billName = billName;
        this.billNum = billNum;
    }

    public String billName;
    public int billNum;
}
