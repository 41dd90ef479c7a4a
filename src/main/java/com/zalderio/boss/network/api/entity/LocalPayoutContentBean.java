/*
 * Holds one row of a local payout list, where beanType tells which kind of row it is. The first
 * constructor fills only beanType, time and expend_amount. The second fills beanType, id, cateId,
 * cateName, amount, time and isDiliver, and leaves expend_amount null. Amounts are Strings, so any
 * arithmetic on them needs parsing first.
 */
package com.zalderio.boss.network.api.entity;

public class LocalPayoutContentBean {

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

    /*记录类型0：item详情,1:item期初总支出,2:item期初消费*/
    public int beanType;
    public int id;
    public int cateId;
    public String time;
    public String cateName;
    /**
     * A String, unlike the numeric ids, so totals built from it must parse each row first.
     */
    public String amount;
    public boolean isDiliver;
    public String expend_amount;

    /**
     * Stores number in expend_amount, not in amount. id and cateId stay 0, cateName and amount
     * stay null, and isDiliver stays false.
     */
    public LocalPayoutContentBean(int beanType, String time, String number) {
        this.beanType = beanType;
        this.time = time;
        this.expend_amount = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpend_amount() {
        return expend_amount;
    }

    public void setExpend_amount(String expend_amount) {
        this.expend_amount = expend_amount;
    }

    /**
     * isCheck is stored in isDiliver. Note that amount comes before time in the parameter order.
     */
    public LocalPayoutContentBean(int beanType, int id, int cateId, String cateName, String amount,String time, boolean isCheck) {
        this.beanType = beanType;
        this.id = id;
        this.cateId = cateId;
        this.cateName = cateName;
        this.amount = amount;
        this.time = time;
        this.isDiliver = isCheck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
