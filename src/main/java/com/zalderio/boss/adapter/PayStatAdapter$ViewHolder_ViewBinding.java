/*
 * Binds the four annotated views of PayStatAdapter.ViewHolder to a row view and later clears them.
 * The constructor runs on the UI thread with the row's root view; each lookup checks both presence
 * and type and fails with the field's name if the view is missing or of another kind. unbind nulls
 * the fields and the held target, so a second call throws IllegalStateException.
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

public class PayStatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayStatAdapter.ViewHolder target;

  @UiThread
  public PayStatAdapter$ViewHolder_ViewBinding(PayStatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.tv_discount_amount_count = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count, "field 'tv_discount_amount_count'", TextView.class);
    target.tv_discount_amount_count_percent = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count_percent, "field 'tv_discount_amount_count_percent'", TextView.class);
    target.prb_payWay = Utils.findRequiredViewAsType(source, R.id.prb_payWay, "field 'prb_payWay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discount_amount = null;
    target.tv_discount_amount_count = null;
    target.tv_discount_amount_count_percent = null;
    target.prb_payWay = null;
  }
}
