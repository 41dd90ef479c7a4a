/*
 * Lists settlement channels, showing each one's name, a bank-number line that depends on its
 * status, and its amount. Status 3 shows the bank name with the card's last four characters and a
 * check mark that follows selectItem. Statuses 1 and 2 show a prompt or a pending note in a
 * warning colour and hide the mark.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubmitAccountAdapter extends BaseQuickAdapter<ChannelListInfo.DataBean, BaseViewHolder> {

    private Context context;
    public SubmitAccountAdapter(Context context) {
        super(R.layout.submit_account_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelListInfo.DataBean item) {
        helper.setText(R.id.tv_store_name, item.name);
        // bank_card must have at least four characters here, or substring gets a negative start
        // and throws. A card ending in 1234 shows as the bank name followed by 尾号 1234.
        if (item.status == 3) {
            helper.setText(R.id.tv_store_bank_number, item.bank_name + " 尾号 " + item.bank_card.substring(item.bank_card.length() - 4));
            helper.setTextColor(R.id.tv_store_bank_number, Color.parseColor("#9CB5CB"));
            helper.setVisible(R.id.iv_submit_account_tag, true);
            if (item.selectItem) {
                helper.setImageDrawable(R.id.iv_submit_account_tag, context.getResources().getDrawable(R.drawable.check_pay_way));
            } else {
                helper.setImageDrawable(R.id.iv_submit_account_tag, context.getResources().getDrawable(R.drawable.uncheck_pay_way));
            }
        } else if (item.status == 2 || item.status == 1) {
            if (item.status == 1) {
                helper.setText(R.id.tv_store_bank_number, "点击添加结算账户");
            } else {
                helper.setText(R.id.tv_store_bank_number, "待验证");
            }
            helper.setTextColor(R.id.tv_store_bank_number, Color.parseColor("#DD2726"));
            helper.setVisible(R.id.iv_submit_account_tag, false);
        }
        // The amount is always shown with two decimals, so 12.5 becomes 12.50, formatted with the
        // device's default locale.
        helper.setText(R.id.tv_submit_account_amount, String.format("%.2f", item.amount));
    }
}
