/*
 * Binds the four view fields of a RapidDiscountAdapter.ViewHolder with ButterKnife. The
 * constructor looks each one up by id in source and casts it, and unbind drops those references
 * again. Between the two calls the holder is kept in target.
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

public class RapidDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RapidDiscountAdapter.ViewHolder target;

  @UiThread
  public RapidDiscountAdapter$ViewHolder_ViewBinding(RapidDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so every one of these ids
    // must exist in the row layout.
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.tv_discount_amount_count = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count, "field 'tv_discount_amount_count'", TextView.class);
    target.tv_discount_amount_count_percent = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count_percent, "field 'tv_discount_amount_count_percent'", TextView.class);
    target.prb_payWay = Utils.findRequiredViewAsType(source, R.id.prb_payWay, "field 'prb_payWay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RapidDiscountAdapter.ViewHolder target = this.target;
    // unbind works only once: target is cleared right after this check, so calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discount_amount = null;
    target.tv_discount_amount_count = null;
    target.tv_discount_amount_count_percent = null;
    target.prb_payWay = null;
  }
}
