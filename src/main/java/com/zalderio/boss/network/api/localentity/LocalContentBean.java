/*
 * Wraps a StoreValueDetailEntity list item together with a bean_type integer and time and amount
 * strings, all set by one constructor and read through public fields.
 */
package com.zalderio.boss.network.api.localentity;

import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;

public class LocalContentBean {
    public String time;
    public String amount;
    public int bean_type;
    public StoreValueDetailEntity.ResultBean.ContentBean.ListsBean listsBean;

    public LocalContentBean(int bean_type, String time, String amount, StoreValueDetailEntity.ResultBean.ContentBean.ListsBean listsBean) {
        this.bean_type = bean_type;
        this.time = time;
        this.amount = amount;
        this.listsBean = listsBean;
    }

}
