/*
 * Binds the four annotated fields of CouponsAdapter.ViewHolder to row views by id.
 * Utils.findRequiredViewAsType fails when an id is missing or has another type; unbind sets the
 * fields back to null.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsAdapter$ViewHolder_ViewBinding(CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent.
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.tv_discount_amount_count = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count, "field 'tv_discount_amount_count'", TextView.class);
    target.tv_discount_amount_count_percent = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count_percent, "field 'tv_discount_amount_count_percent'", TextView.class);
    target.prb_payWay = Utils.findRequiredViewAsType(source, R.id.prb_payWay, "field 'prb_payWay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discount_amount = null;
    target.tv_discount_amount_count = null;
    target.tv_discount_amount_count_percent = null;
    target.prb_payWay = null;
  }
}
