/*
 * Connects a CouponAnalyzeViewHolder to the views of its row: the constructor looks up four views
 * by id in the given source view and stores them in the holder's fields, and unbind sets those
 * fields back to null. unbind works once per binding, since it drops the holder reference and a
 * second call throws.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class BusinessCouponAnalyzeAdapter$CouponAnalyzeViewHolder_ViewBinding implements Unbinder {
    private BusinessCouponAnalyzeAdapter.CouponAnalyzeViewHolder target;

    @UiThread
    public BusinessCouponAnalyzeAdapter$CouponAnalyzeViewHolder_ViewBinding(BusinessCouponAnalyzeAdapter.CouponAnalyzeViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field in the quoted text when the id is
        // absent or the view has another type.
        target.mManageCouponIncome = Utils.findRequiredViewAsType(source, R.id.item_manage_coupon_income, "field 'mManageCouponIncome'", LinearLayout.class);
        target.mTvCouponIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_income_name, "field 'mTvCouponIncomeName'", TextView.class);
        target.mTvCouponAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_all_amount, "field 'mTvCouponAllAmount'", TextView.class);
        target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'mTvCouponNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCouponAnalyzeAdapter.CouponAnalyzeViewHolder target = this.target;
        // Copying target to a local first lets its fields be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mManageCouponIncome = null;
        target.mTvCouponIncomeName = null;
        target.mTvCouponAllAmount = null;
        target.mTvCouponNum = null;
    }
}
