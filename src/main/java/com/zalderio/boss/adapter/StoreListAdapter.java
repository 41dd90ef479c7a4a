/*
 * Lists branch stores as plain rows, each showing only the item's branch_name in the row's name
 * text view. The base adapter handles the data list, inflation and view recycling.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.StoreListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选择分店列表
 */
public class StoreListAdapter extends BaseQuickAdapter<StoreListInfo.DataBean.StoreListsBean, BaseViewHolder> {
    public StoreListAdapter() {
        super(R.layout.item_member_branch_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListInfo.DataBean.StoreListsBean item) {
        helper.setText(R.id.tv_branch_store_name, item.branch_name);
    }
}
