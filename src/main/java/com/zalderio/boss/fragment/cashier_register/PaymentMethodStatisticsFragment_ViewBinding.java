/*
 * Looks up the fragment's required ListView in its inflated root view and stores it in the
 * fragment's field, then on unbind clears that field so the fragment no longer points at the view.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class PaymentMethodStatisticsFragment_ViewBinding implements Unbinder {
  private PaymentMethodStatisticsFragment target;

  @UiThread
  public PaymentMethodStatisticsFragment_ViewBinding(PaymentMethodStatisticsFragment target,
      View source) {
    this.target = target;

    target.lv_funds_received = Utils.findRequiredViewAsType(source, R.id.lv_funds_received, "field 'lv_funds_received'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaymentMethodStatisticsFragment target = this.target;
    // Reading target into a local and nulling it first makes a second unbind throw here instead of
    // clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_funds_received = null;
  }
}
