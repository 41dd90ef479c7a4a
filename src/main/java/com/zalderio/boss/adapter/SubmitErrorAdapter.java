/*
 * Binds each failed-withdrawal entry to one list row, showing the store id as text and the error
 * message in the same amount field that the success list uses.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubmitErrorAdapter extends BaseQuickAdapter<PaymentBankWithdrawInfo.DataBean.ErrorBean ,BaseViewHolder>{

   public SubmitErrorAdapter() {
        super(R.layout.item_submit_succeed_store_and_amount);
    }
    @Override
    protected void convert(BaseViewHolder helper, PaymentBankWithdrawInfo.DataBean.ErrorBean item) {
        helper.setText(R.id.tv_submit_succeed_store_name,item.store_id+"");
        helper.setText(R.id.tv_submit_succeed_store_amount,item.error_msg);
        // Colouring the message red is what distinguishes this row from the success rows, since
        // both lists share the same item layout.
        helper.setTextColor(R.id.tv_submit_succeed_store_amount, Color.parseColor("#DD2726"));
    }
}
