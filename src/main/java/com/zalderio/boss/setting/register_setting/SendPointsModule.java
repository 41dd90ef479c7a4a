package com.zalderio.boss.setting.register_setting;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for the points-send configuration.
 */
public class SendPointsModule implements Serializable {
    /**
     * Primitives are always sent, 0 when not set; detail and stores are left out by Gson while
     * null.
     */
    private int store_id;
    // 1 open, 0 closed.
    private int is_open;
    private int give_limit;
    private List<DetailBean> detail;
    // Ids of the stores the configuration is copied to.
    private List<Integer> stores;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setGive_limit(int give_limit) {
        this.give_limit = give_limit;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public void setStores(List<Integer> stores) {
        this.stores = stores;
    }
}
