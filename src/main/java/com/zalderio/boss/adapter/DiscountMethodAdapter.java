/*
 * Shows each RegisterDiscountMethodModule as one item_register_discount_method row.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.RegisterDiscountMethodModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiscountMethodAdapter extends BaseQuickAdapter<RegisterDiscountMethodModule,BaseViewHolder> {

    public DiscountMethodAdapter() {
        super(R.layout.item_register_discount_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterDiscountMethodModule item) {
        helper.setText(R.id.tv_register_discount_method,item.discountMethod);
        helper.setText(R.id.tv_register_discount_amount,item.discountAmount);
    }
}
