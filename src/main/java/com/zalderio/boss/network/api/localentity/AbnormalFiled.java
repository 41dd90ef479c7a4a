/*
 * Holds four abnormal-report values as Strings, set together by the constructor and read or
 * replaced through private-field accessors.
 */
package com.zalderio.boss.network.api.localentity;

public class AbnormalFiled {
    /**
     * Arguments map in order to refund, dishAmount, goodsGift and otherRefund; swapping two
     * Strings still compiles but stores them under the wrong names.
     */
    public AbnormalFiled(String refund, String dishAmount, String goodsGift, String otherRefund) {
        this.refund = refund;
        this.dishAmount = dishAmount;
        this.goodsGift = goodsGift;
        this.otherRefund = otherRefund;
    }

    /**
     * Kept as text, so callers format or parse any numbers themselves.
     */
    private String refund;
    private String dishAmount;
    private String goodsGift;
    private String otherRefund;

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getDishAmount() {
        return dishAmount;
    }

    public void setDishAmount(String dishAmount) {
        this.dishAmount = dishAmount;
    }

    public String getGoodsGift() {
        return goodsGift;
    }

    public void setGoodsGift(String goodsGift) {
        this.goodsGift = goodsGift;
    }

    public String getOtherRefund() {
        return otherRefund;
    }

    public void setOtherRefund(String otherRefund) {
        this.otherRefund = otherRefund;
    }
}
