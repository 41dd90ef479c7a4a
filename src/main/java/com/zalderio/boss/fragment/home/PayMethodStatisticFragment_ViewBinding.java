/*
 * ButterKnife binding that assigns the fragment's bill amount view and payment list view from the
 * inflated layout, and sets both back to null on unbind.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.NumberTextView;

public class PayMethodStatisticFragment_ViewBinding implements Unbinder {
  private PayMethodStatisticFragment target;

  @UiThread
  public PayMethodStatisticFragment_ViewBinding(PayMethodStatisticFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", NumberTextView.class);
    target.lvPayMethodStatistics = Utils.findRequiredViewAsType(source, R.id.lv_payMethodStatistics, "field 'lvPayMethodStatistics'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodStatisticFragment target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillAmount = null;
    target.lvPayMethodStatistics = null;
  }
}
