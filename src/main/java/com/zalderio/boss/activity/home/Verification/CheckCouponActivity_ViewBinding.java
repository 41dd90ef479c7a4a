/*
 * Connects the coupon check screen to its layout and sends taps on both the scan row and the input
 * row to the target's single onViewClicked, which is passed the tapped view to tell them apart.
 * The two row views are also held here so unbind can detach their listeners as well as null the
 * target's fields.
 */
package com.zalderio.boss.activity.home.Verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.LoadListView;

/**
 * Binds CheckCouponActivity's views and routes taps on the scan and input rows to onViewClicked.
 */
public class CheckCouponActivity_ViewBinding implements Unbinder {
  private CheckCouponActivity target;

  /**
   * Kept only to remove the click listener on unbind; the target's own field is nulled separately.
   */
  private View view_rl_scan;

  private View view_rl_input;

  @UiThread
  public CheckCouponActivity_ViewBinding(CheckCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCouponActivity_ViewBinding(final CheckCouponActivity target, View source) {
    this.target = target;

    View view;
    target.listCheckCoupon = Utils.findRequiredViewAsType(source, R.id.list_CheckCoupon, "field 'listCheckCoupon'", LoadListView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    // The row is found once as a plain View and then cast, so the same object gets both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    view_rl_scan = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on one another, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_input, "field 'rlInput' and method 'onViewClicked'");
    target.rlInput = Utils.castView(view, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view_rl_input = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoRecode = Utils.findRequiredViewAsType(source, R.id.tv_no_recode, "field 'tvNoRecode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCheckCoupon = null;
    target.tvTarget = null;
    target.rlScan = null;
    target.rlInput = null;
    target.tvNoRecode = null;

    // Removing the listeners breaks the rows' link back to the activity through the anonymous
    // listeners.
    view_rl_scan.setOnClickListener(null);
    view_rl_scan = null;
    view_rl_input.setOnClickListener(null);
    view_rl_input = null;
  }
}
