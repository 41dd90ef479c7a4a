/*
 * Holds two strings, cousumerPay and amount, set together in the constructor and replaceable
 * through setters.
 */
package com.zalderio.boss.network.api.localentity;

public class ConsumerGroupEntity {

    public String cousumerPay;
    public String amount;

    public ConsumerGroupEntity(String cousumerPay, String amount) {
        this.cousumerPay = cousumerPay;
        this.amount = amount;
    }

    /**
     * These accessor names drop a letter from the field name: getCousumePay and setCousumePay read
     * and write cousumerPay.
     */
    public String getCousumePay() {
        return cousumerPay;
    }

    public void setCousumePay(String cousumePay) {
        this.cousumerPay = cousumePay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
