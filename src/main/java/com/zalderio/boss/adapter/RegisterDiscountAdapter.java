package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.RegisterDiscountModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the register's discount menu: icon, name and, for an entry that has one, its remark in
 * grey (such as that a custom discount is not shared with the member discount).
 */
public class RegisterDiscountAdapter extends BaseQuickAdapter<RegisterDiscountModule, BaseViewHolder> {

    public RegisterDiscountAdapter(Context context) {
        super(R.layout.item_register_discount_pop);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterDiscountModule item) {
        helper.setImageResource(R.id.iv_register_discount_icon, item.imageDrawable);
        helper.setText(R.id.tv_register_discount_name, item.discountMethod);
        TextView remind = helper.getView(R.id.tv_register_discount_remind);
        // A null remark and an empty one both count as none.
        boolean hasRemind = item.discountRemind != null && !item.discountRemind.equals("");
        // Text and visibility are set on every bind, so a recycled row never keeps the previous
        // entry's remark.
        remind.setText(hasRemind ? item.discountRemind : "");
        // GONE, not INVISIBLE, so a row without a remark leaves no space for it.
        remind.setVisibility(hasRemind ? View.VISIBLE : View.GONE);
    }
}
