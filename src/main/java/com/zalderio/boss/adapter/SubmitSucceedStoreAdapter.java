/*
 * Binds each successful-withdrawal entry to one list row, showing the store id and its amount
 * formatted to two decimals.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubmitSucceedStoreAdapter extends BaseQuickAdapter<PaymentBankWithdrawInfo.DataBean.SuccessBean,BaseViewHolder>{


    public SubmitSucceedStoreAdapter() {
        super(R.layout.item_submit_succeed_store_and_amount);


    }
    @Override
    protected void convert(BaseViewHolder helper, PaymentBankWithdrawInfo.DataBean.SuccessBean item) {
        helper.setText(R.id.tv_submit_succeed_store_name,item.store_id+"");
        // The amount is rounded to two decimals, so 12.345 shows as "12.35".
        helper.setText(R.id.tv_submit_succeed_store_amount,String.format("%.2f",item.amount));
    }



}
