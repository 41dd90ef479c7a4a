/*
 * Binds the four view fields of a RapidPayPayWayAdapter.ViewHolder through ButterKnife. The
 * constructor looks them up by id in source, and unbind sets them to null. target keeps the holder
 * in between.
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

public class RapidPayPayWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RapidPayPayWayAdapter.ViewHolder target;

  @UiThread
  public RapidPayPayWayAdapter$ViewHolder_ViewBinding(RapidPayPayWayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups throw when an id is absent or its view has another class, so the row layout must
    // contain all four.
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.tv_discount_amount_count = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count, "field 'tv_discount_amount_count'", TextView.class);
    target.tv_discount_amount_count_percent = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count_percent, "field 'tv_discount_amount_count_percent'", TextView.class);
    target.prb_payWay = Utils.findRequiredViewAsType(source, R.id.prb_payWay, "field 'prb_payWay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RapidPayPayWayAdapter.ViewHolder target = this.target;
    // Because target is set to null right after, this check makes any second call to unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discount_amount = null;
    target.tv_discount_amount_count = null;
    target.tv_discount_amount_count_percent = null;
    target.prb_payWay = null;
  }
}
