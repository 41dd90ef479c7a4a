/*
 * Fills each store row with its name and a settlement-account line whose text and colour follow
 * the channel's status code.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckSubmitStoreAdapter extends BaseQuickAdapter<ChannelListInfo.DataBean,BaseViewHolder> {
    public CheckSubmitStoreAdapter() {
        super(R.layout.item_submit_store);
    }
    @Override
    protected void convert(BaseViewHolder helper, ChannelListInfo.DataBean item) {
        helper.setText(R.id.tv_check_account_store_name, item.name);
        // Status 3 shows the bank name plus the last four characters of bank_card in #9CB5CB.
        // bank_card must have at least four characters, or substring throws.
        if (item.status == 3) {
            helper.setText(R.id.tv_check_submit_bank_name, item.bank_name + " 尾号 " + item.bank_card.substring(item.bank_card.length() - 4));
            helper.setTextColor(R.id.tv_check_submit_bank_name, Color.parseColor("#9CB5CB"));

        } else if (item.status == 2) {
            helper.setText(R.id.tv_check_submit_bank_name, "待验证");
            helper.setTextColor(R.id.tv_check_submit_bank_name, Color.parseColor("#DD2726"));
        } else {
            helper.setText(R.id.tv_check_submit_bank_name, "点击添加结算账户");
            helper.setTextColor(R.id.tv_check_submit_bank_name, Color.parseColor("#DD2726"));
        }
    }
}
