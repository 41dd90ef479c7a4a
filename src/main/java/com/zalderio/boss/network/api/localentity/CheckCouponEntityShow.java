/*
 * Pairs an integer type with a coupon data item, a time string, or both, through three
 * constructors.
 */
package com.zalderio.boss.network.api.localentity;

import com.zalderio.boss.network.api.entity.CheckCouponEntity;

public class CheckCouponEntityShow {

    public CheckCouponEntity.ResultBean.DataBean dataBean;
    public String time;
    public  int type;

    public CheckCouponEntityShow(int type,CheckCouponEntity.ResultBean.DataBean dataBean, String time) {
        this.type=type;
        this.dataBean = dataBean;
        this.time = time;
    }

    /**
     * Each shorter constructor leaves the other field null, so code reading dataBean or time must
     * allow for null.
     */
    public CheckCouponEntityShow(int type,CheckCouponEntity.ResultBean.DataBean dataBean) {
        this.type=type;
        this.dataBean = dataBean;
    }
    public CheckCouponEntityShow(int type,String time) {
        this.type=type;
        this.time = time;
    }
}
