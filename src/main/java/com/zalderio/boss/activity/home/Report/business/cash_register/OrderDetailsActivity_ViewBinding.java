/*
 * Connects the order list screen to its layout, storing the action bar, the paged list, the
 * empty-data text and a bottom marker view in the target, and nulls them all on unbind. Every
 * lookup is required, so a missing id fails at bind time.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;

/**
 * Binds the order list screen's annotated views: the action bar, the paged list, the empty text
 * and the anchor the calendar popup opens at.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the root searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mLlvOrderDetails = Utils.findRequiredViewAsType(source, R.id.llv_order_details, "field 'mLlvOrderDetails'", LoadListView.class);
    target.mTvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'mTvEmptyData'", TextView.class);
    // Bound as a plain View with no type check, so any kind of view may carry this id.
    target.mViewBottomTag = Utils.findRequiredView(source, R.id.view_bottom_consumedetails, "field 'mViewBottomTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws at the check above.
    this.target = null;

    target.mActionBar = null;
    target.mLlvOrderDetails = null;
    target.mTvEmptyData = null;
    target.mViewBottomTag = null;
  }
}
