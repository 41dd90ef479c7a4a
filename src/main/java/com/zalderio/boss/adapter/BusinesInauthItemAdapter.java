/*
 * Shows invite list entries as store rows, each with the store name and one of two authorization
 * labels, and hides the separator line under the last row. convert fills the text, and
 * onBindViewHolder runs the base binding first, then sets the line's visibility from the row
 * position.
 */
package com.zalderio.boss.adapter;

import android.view.View;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Package: com.zalderio.boss.adapter
 * @ClassName: BusinesInauthItemAdapter
 */
public class BusinesInauthItemAdapter extends BaseQuickAdapter<InviteListEntity.DataBean, BaseViewHolder> {

    public BusinesInauthItemAdapter() {
        super(R.layout.activity_businesscity_item_line);
    }
    @Override
    protected void convert(BaseViewHolder helper, InviteListEntity.DataBean item) {
            helper.setText(R.id.tv_StoreName,item.getName());
            // Status 1 selects the first label; any other status, including 0, selects the second.
            if (item.getStatus()==1){
                helper.setText(R.id.tv_StoreIsAuth,"已授权");
            }else {
                helper.setText(R.id.tv_StoreIsAuth,"未授权");
            }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With four entries, row 3 hides the line and rows 0 to 2 show it; setting both states
        // keeps recycled rows right.
        if (position==getData().size()-1){
            holder.getView(R.id.rl_Storeline).setVisibility(View.GONE);;
        }else {
            holder.getView(R.id.rl_Storeline).setVisibility(View.VISIBLE);;
        }
    }
}
