/*
 * Connects the coupon detail screen's action bar and seven text views to its layout by id, under
 * the root given or the window's decor view, and nulls the same eight fields on unbind. No click
 * listeners are set, so unbind has nothing else to detach; calling it twice throws.
 */
package com.zalderio.boss.activity.home.Verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds CheckCouponDetailsActivity's views.
 */
public class CheckCouponDetailsActivity_ViewBinding implements Unbinder {
  private CheckCouponDetailsActivity target;

  @UiThread
  public CheckCouponDetailsActivity_ViewBinding(CheckCouponDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCouponDetailsActivity_ViewBinding(final CheckCouponDetailsActivity target, View source) {
    // Held so unbind can find the target again; it is set to null there.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws with the field name
    // in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponSn = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sn, "field 'tvCouponSn'", TextView.class);
    target.tvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tvUseName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseModule = Utils.findRequiredViewAsType(source, R.id.tv_use_module, "field 'tvUseModule'", TextView.class);
    target.tvUseStore = Utils.findRequiredViewAsType(source, R.id.tv_use_store, "field 'tvUseStore'", TextView.class);
    target.tvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tvAuthName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCouponDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.actionBar = null;
    target.tvCouponName = null;
    target.tvCouponSn = null;
    target.tvUseName = null;
    target.tvUseTime = null;
    target.tvUseModule = null;
    target.tvUseStore = null;
    target.tvAuthName = null;
  }
}
