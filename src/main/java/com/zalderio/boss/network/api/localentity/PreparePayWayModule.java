/*
 * Carries the inputs of a payment as one Serializable object: pay way, store, amounts, points
 * choice, coupons, member card and auth code. Every field is public and also has a getter and a
 * setter. Nothing is validated or derived, so numeric fields left unset stay zero, and strings and
 * the coupon id list left unset stay null. QuickPaySaveModule holds the same set of field names.
 */
package com.zalderio.boss.network.api.localentity;

import java.io.Serializable;
import java.util.ArrayList;

public class PreparePayWayModule implements Serializable{

    public String pay_way;//支付方式
    public int store_id; //门店id
    /**
     * bill_amount, wipe_amount and manual_discount are floats with about seven significant digits;
     * for example 123456.78f is held as 123456.78125, so an exact equality check on such an amount
     * can fail.
     */
    public float bill_amount; //原总金额
    public String remark;//备注信息
    public boolean is_use_points; //是否使用积分抵扣
    public int coupon_detail_id; // 使用的优惠券id
    public  String card_no; //会员卡号
    public float wipe_amount;//抹零金额
    public int wipe_zero_type;
    /**
     * Kept as a String here, while QuickPaySaveModule holds the same field as a float, so copying
     * a value between the two needs a conversion.
     */
    public String no_dis_amount;//非优惠金额
    /**
     * Held next to the single coupon_detail_id; nothing here keeps the two consistent, so a caller
     * may set either one or both.
     */
    public  ArrayList<Integer> coupon_detail_ids;
    public float manual_discount;
    public  String auth_code;

    public ArrayList<Integer> getCoupon_detail_ids() {
        return coupon_detail_ids;
    }

    public void setCoupon_detail_ids(ArrayList<Integer> coupon_detail_ids) {
        this.coupon_detail_ids = coupon_detail_ids;
    }

    /**
     * isIs_use_points and is_use_points both return the same field, and setIs_use_points is the
     * only setter for it.
     */
    public boolean isIs_use_points() {
        return is_use_points;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getCoupon_detail_id() {
        return coupon_detail_id;
    }

    public void setCoupon_detail_id(int coupon_detail_id) {
        this.coupon_detail_id = coupon_detail_id;
    }

    public boolean is_use_points() {
        return is_use_points;
    }

    public void setIs_use_points(boolean is_use_points) {
        this.is_use_points = is_use_points;
    }

    public float getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(float bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getNo_dis_amount() {
        return no_dis_amount;
    }

    public void setNo_dis_amount(String no_dis_amount) {
        this.no_dis_amount = no_dis_amount;
    }

    public int getWipe_zero_type() {
        return wipe_zero_type;
    }

    public void setWipe_zero_type(int wipe_zero_type) {
        this.wipe_zero_type = wipe_zero_type;
    }

    public float getWipe_amount() {
        return wipe_amount;
    }

    public void setWipe_amount(float wipe_amount) {
        this.wipe_amount = wipe_amount;
    }

    public float getManual_discount() {
        return manual_discount;
    }

    public void setManual_discount(float manual_discount) {
        this.manual_discount = manual_discount;
    }
}
