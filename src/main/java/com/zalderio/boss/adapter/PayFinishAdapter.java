/*
 * Lists store-and-amount lines after a payment finishes: BaseQuickAdapter inflates
 * item_submit_succeed_store_and_amount for each row, and convert copies each PayFinishModule's
 * payDiscountStr and amount into the row's two text views.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.PayFinishModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayFinishAdapter extends BaseQuickAdapter<PayFinishModule,BaseViewHolder> {
    public PayFinishAdapter() {
        super(R.layout.item_submit_succeed_store_and_amount);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayFinishModule item) {
        helper.setText(R.id.tv_submit_succeed_store_name,item.payDiscountStr);
        helper.setText(R.id.tv_submit_succeed_store_amount,item.amount);
    }
}
