package com.zalderio.boss.setting.register_setting;

import com.zalderio.boss.network.api.entity.RegisterSettingInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for the points-deduction configuration and, with detail, for the member-level
 * discount configuration.
 */
public class MemberLevelDiscount implements Serializable {
    /**
     * Primitives are always serialized, so floats that are never set go out as 0.
     */
    private int store_id;
    // 1 open, 0 closed.
    private int is_open;
    private float one_points_deductible;
    private float deductible_ratio;
    private float deductible_limit_money;
    // Ids of the stores the configuration is copied to.
    private List<Integer> stores;
    // Member-level discount: one entry per level (level_id, level_discount).
    private List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detail;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setOne_points_deductible(float one_points_deductible) {
        this.one_points_deductible = one_points_deductible;
    }

    public void setDeductible_ratio(float deductible_ratio) {
        this.deductible_ratio = deductible_ratio;
    }

    public void setDeductible_limit_money(float deductible_limit_money) {
        this.deductible_limit_money = deductible_limit_money;
    }

    public void setStores(List<Integer> stores) {
        this.stores = stores;
    }

    /**
     * Keeps the caller's list, not a copy, so edits made to it later still show in the request.
     */
    public void setDetail(List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detail) {
        this.detail = detail;
    }
}
