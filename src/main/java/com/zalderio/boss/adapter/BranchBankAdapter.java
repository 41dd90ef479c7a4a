/*
 * Lists branch banks in rows of the branch bank layout, each row showing only the bank name
 * returned by getName().
 */
package com.zalderio.boss.adapter;

import android.content.Context;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BranchBank;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Package: com.zalderio.boss.adapter
 * @ClassName: BranchBankAdapter
 */
public class BranchBankAdapter extends BaseQuickAdapter<BranchBank, BaseViewHolder> {

    public BranchBankAdapter(Context context) {
        super(R.layout.branchbanklayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBank item) {
          // This is the row's only binding, so other views in the layout are never set here.
          helper.setText(R.id.tv_openbankName,item.getName());
    }
}
