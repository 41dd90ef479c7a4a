/*
 * Wraps a StoreConsumeDetailEntity list item with a beanType integer and time and amount strings,
 * all set by one constructor; it has the same shape as LocalContentBean, but for a different list
 * item type.
 */
package com.zalderio.boss.network.api.localentity;

import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;

public class StoreConsumeContentBean {
        public String time;
        public String amount;
        public int beanType;
        public StoreConsumeDetailEntity.ResultBean.ContentBean.ListsBean listsBean;


    public StoreConsumeContentBean(int beanType, String time, String amount, StoreConsumeDetailEntity.ResultBean.ContentBean.ListsBean listsBean) {
        this.beanType = beanType;
        this.time = time;
        this.amount = amount;
        this.listsBean = listsBean;
    }
}
