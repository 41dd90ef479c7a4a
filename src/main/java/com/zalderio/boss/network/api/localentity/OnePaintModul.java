package com.zalderio.boss.network.api.localentity;

/**
 * Request body for saving one account-book entry; id is set only when editing an entry.
 */
public class OnePaintModul {
    /**
     * Stays 0 for a new entry, since only editing sets it.
     */
    private int id;
    private int store_id;
    private int cate_id;
    private String time;
    /**
     * A float, so amounts carry single precision only.
     */
    private float amount;
    private String remark;
    // Comma-separated picture ids.
    private String pics;

    public void setId(int id) {
        this.id = id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Takes the ids already joined; nothing here joins or checks them.
     */
    public void setPics(String pics) {
        this.pics = pics;
    }
}
