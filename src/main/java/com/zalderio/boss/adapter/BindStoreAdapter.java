/*
 * Binds store list entries to rows of the sub-account item layout, showing each branch name with a
 * tag icon: the checked drawable when getIsPermission() is true and the unchecked one otherwise.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BindStoreAdapter extends BaseQuickAdapter<BaseStoreListInfo, BaseViewHolder> {

    public BindStoreAdapter() {
        super(R.layout.item_sub_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseStoreListInfo item) {
        helper.setText(R.id.tv_sub_store_name,item.branch_name);
        // Both branches set the drawable, so a recycled row never keeps the icon of the store it
        // showed before.
        if (item.getIsPermission()) {
            helper.setImageDrawable(R.id.iv_sub_store_tag,mContext.getResources().getDrawable(R.drawable.check_pay_way));
        }else {
            helper.setImageDrawable(R.id.iv_sub_store_tag,mContext.getResources().getDrawable(R.drawable.uncheck_pay_way));
        }

    }
}
