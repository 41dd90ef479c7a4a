/*
 * Holds a pay discount label and an amount, both strings, set together in the constructor and
 * changeable through setters; no value is checked or parsed.
 */
package com.zalderio.boss.network.api.localentity;

public class PayFinishModule {

    public String payDiscountStr;
    public String amount;

    public PayFinishModule(String payDiscountStr, String amount) {
        this.payDiscountStr = payDiscountStr;
        this.amount = amount;
    }

    public String getPayDiscountStr() {
        return payDiscountStr;
    }

    public void setPayDiscountStr(String payDiscountStr) {
        this.payDiscountStr = payDiscountStr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
