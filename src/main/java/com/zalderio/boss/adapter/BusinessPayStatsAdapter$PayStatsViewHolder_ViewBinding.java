/*
 * Wires the four views of a pay-statistics row into its holder's fields and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks each view up by id under the
 * given root and casts it. unbind nulls the same fields so the holder stops referring to the
 * views.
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

public class BusinessPayStatsAdapter$PayStatsViewHolder_ViewBinding implements Unbinder {
  private BusinessPayStatsAdapter.PayStatsViewHolder target;

  @UiThread
  public BusinessPayStatsAdapter$PayStatsViewHolder_ViewBinding(
      BusinessPayStatsAdapter.PayStatsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // field name goes into that error message.
    target.mPayStatsNameAndAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'mPayStatsNameAndAmount'", TextView.class);
    target.mPayStatsPercent = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count, "field 'mPayStatsPercent'", TextView.class);
    target.mPayStatsNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count_percent, "field 'mPayStatsNum'", TextView.class);
    target.mPrbPayWay = Utils.findRequiredViewAsType(source, R.id.prb_payWay, "field 'mPrbPayWay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPayStatsAdapter.PayStatsViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayStatsNameAndAmount = null;
    target.mPayStatsPercent = null;
    target.mPayStatsNum = null;
    target.mPrbPayWay = null;
  }
}
