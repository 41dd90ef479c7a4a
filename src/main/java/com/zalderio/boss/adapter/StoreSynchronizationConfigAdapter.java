/*
 * Shows stores as list rows, each with its branch name and a check or uncheck icon taken from the
 * item's permission flag. Toggling that flag and refreshing the row updates the mark.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品同步
 */
public class StoreSynchronizationConfigAdapter extends BaseQuickAdapter<BaseStoreListInfo, BaseViewHolder> {

    public StoreSynchronizationConfigAdapter() {
        super(R.layout.item_sycn_store_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseStoreListInfo item) {
        helper.setText(R.id.tv_config_store_name, item.branch_name);
        // Both branches set the icon, so a recycled row always reflects the current item's state.
        if(item.getIsPermission()){
            helper.setImageResource(R.id.iv_store_sycn_tag, R.drawable.check_pay_way);
        }else {
            helper.setImageResource(R.id.iv_store_sycn_tag, R.drawable.uncheck_pay_way);
        }
    }
}
