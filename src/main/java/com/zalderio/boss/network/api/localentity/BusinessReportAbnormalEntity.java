/*
 * Holds one time bucket of abnormal-order figures: part refunds, goods refunds, full refunds,
 * gifts and overall new orders, each as an amount with a count. The full constructor fills
 * everything except the overall order pair, which must be set through its setters; the no-arg
 * constructor leaves every number 0 and time null.
 */
package com.zalderio.boss.network.api.localentity;

public class BusinessReportAbnormalEntity {
   //部分退款金额
    private float part_refund_amount;
    //部分退款订单数
    private int part_refund_count;
    //退货退款金额
    private float refund_goods_amount;
    //退货退款订单数
    private int refund_goods_count;
    //全额退款
    private float refund_order_amount;
    /**
     * Count for the full refunds above; an int like the other counts, except the gift count.
     */
    private int refund_order_count;

    //新增订单数
    private int all_order_count;
    /**
     * Amount beside all_order_count; the nine-argument constructor sets neither, so both stay 0
     * unless setAll_order_amount and setAll_order_count are called.
     */
    private float all_order_amount;

    //赠品
    private float gift_goods_amount;
    /**
     * A float, unlike the other counts, so a count of 3 reads back as 3.0 and needs a cast to int
     * for integer use.
     */
    private float gift_goods_count;

    //时间
    private String time;

    public BusinessReportAbnormalEntity() {

    }

    /**
     * Takes amounts and counts pair by pair, then time; the amount arguments are all floats, so
     * their order must be kept or values land in the wrong field.
     */
    public BusinessReportAbnormalEntity(float part_refund_amount, int part_refund_count, float refund_goods_amount, int refund_goods_count, float refund_order_amount, int refund_order_count, float gift_goods_amount, float gift_goods_count, String time) {
        this.part_refund_amount = part_refund_amount;
        this.part_refund_count = part_refund_count;
        this.refund_goods_amount = refund_goods_amount;
        this.refund_goods_count = refund_goods_count;
        this.refund_order_amount = refund_order_amount;
        this.refund_order_count = refund_order_count;
        this.gift_goods_amount = gift_goods_amount;
        this.gift_goods_count = gift_goods_count;
        this.time = time;

    }

    public float getGift_goods_amount() {
        return gift_goods_amount;
    }

    public void setGift_goods_amount(float gift_goods_amount) {
        this.gift_goods_amount = gift_goods_amount;
    }
    /**
     * Returns a float; casting with (int) truncates, so 2.9 becomes 2.
     */
    public float getGift_goods_count() {
        return gift_goods_count;
    }

    public void setGift_goods_count(float gift_goods_count) {
        this.gift_goods_count = gift_goods_count;
    }
    public float getAll_order_amount() {
        return all_order_amount;
    }

    public void setAll_order_amount(float all_order_amount) {
        this.all_order_amount = all_order_amount;
    }

    public int getAll_order_count() {
        return all_order_count;
    }

    public void setAll_order_count(int all_order_count) {
        this.all_order_count = all_order_count;
    }

    public float getPart_refund_amount() {
        return part_refund_amount;
    }

    public void setPart_refund_amount(float part_refund_amount) {
        this.part_refund_amount = part_refund_amount;
    }

    public int getPart_refund_count() {
        return part_refund_count;
    }

    public void setPart_refund_count(int part_refund_count) {
        this.part_refund_count = part_refund_count;
    }

    public float getRefund_goods_amount() {
        return refund_goods_amount;
    }

    public void setRefund_goods_amount(float refund_goods_amount) {
        this.refund_goods_amount = refund_goods_amount;
    }

    public int getRefund_goods_count() {
        return refund_goods_count;
    }

    public void setRefund_goods_count(int refund_goods_count) {
        this.refund_goods_count = refund_goods_count;
    }

    public float getRefund_order_amount() {
        return refund_order_amount;
    }

    public void setRefund_order_amount(float refund_order_amount) {
        this.refund_order_amount = refund_order_amount;
    }

    public int getRefund_order_count() {
        return refund_order_count;
    }

    public void setRefund_order_count(int refund_order_count) {
        this.refund_order_count = refund_order_count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
