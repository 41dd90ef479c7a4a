/*
 * Binds the coupon total label, the coupon list and the coupon-name row from the inflated root,
 * and clears all three on unbind.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.NumberTextView;

public class CouponStatisticFragment_ViewBinding implements Unbinder {
  private CouponStatisticFragment target;

  @UiThread
  public CouponStatisticFragment_ViewBinding(CouponStatisticFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ntvCouponIncome = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_income, "field 'ntvCouponIncome'", NumberTextView.class);
    target.mlvCouponIncome = Utils.findRequiredViewAsType(source, R.id.mlv_coupon_income, "field 'mlvCouponIncome'", MyListView.class);
    target.mLlCouponName = Utils.findRequiredViewAsType(source, R.id.ll_coupon_name, "field 'mLlCouponName'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponStatisticFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntvCouponIncome = null;
    target.mlvCouponIncome = null;
    target.mLlCouponName = null;
  }
}
