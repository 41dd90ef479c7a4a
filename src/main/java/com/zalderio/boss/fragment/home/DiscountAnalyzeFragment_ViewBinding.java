/*
 * Links DiscountAnalyzeFragment's three annotated view fields to views looked up by id in the
 * given layout, and sets them to null on unbind so the fragment holds no views afterwards.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.NumberTextView;

public class DiscountAnalyzeFragment_ViewBinding implements Unbinder {
  private DiscountAnalyzeFragment target;

  @UiThread
  public DiscountAnalyzeFragment_ViewBinding(DiscountAnalyzeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the error
    // message names the field.
    target.tvCouponAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_coupon_all_income, "field 'tvCouponAllIncome'", NumberTextView.class);
    target.tvReceiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_receiveAmount, "field 'tvReceiveAmount'", TextView.class);
    target.mlvCouponAllAmount = Utils.findRequiredViewAsType(source, R.id.mlv_coupon_allAmount, "field 'mlvCouponAllAmount'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAnalyzeFragment target = this.target;
    // Calling unbind twice throws; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponAllIncome = null;
    target.tvReceiveAmount = null;
    target.mlvCouponAllAmount = null;
  }
}
