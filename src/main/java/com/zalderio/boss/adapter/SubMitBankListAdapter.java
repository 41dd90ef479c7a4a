/*
 * Shows a list of plain strings, one per row, each written unchanged into the row's bank-name text
 * view.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 账号信息
 */
public class SubMitBankListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SubMitBankListAdapter() {
        super(R.layout.submititem_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String str) {
        baseViewHolder.setText(R.id.tv_BankName,str);
    }
}
