/*
 * Binds each pay-way entry to a row the base adapter inflates from the given layout. It uses
 * imageDrawable as a drawable resource id and discountMethod as the label, reusing the discount
 * menu's model.
 */
package com.zalderio.boss.adapter;

import android.content.Context;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.RegisterDiscountModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the register's pay-way menu: the pay way's icon and name.
 */
public class RegisterPayWayMethodAdapter extends BaseQuickAdapter<RegisterDiscountModule, BaseViewHolder> {

    public RegisterPayWayMethodAdapter(Context context) {
        super(R.layout.item_register_pay_way_method);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterDiscountModule item) {
        helper.setImageResource(R.id.iv_pay_way_method_icon, item.imageDrawable);
        helper.setText(R.id.tv_pay_way_method_name, item.discountMethod);
    }
}
