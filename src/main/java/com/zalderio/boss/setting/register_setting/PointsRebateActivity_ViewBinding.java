/*
 * Ties PointsRebateActivity's three input fields, switch, layouts and button to views under a root
 * view, and routes button clicks to the activity's onClick through a debouncing listener. Every
 * lookup is required, so a missing id or a view of the wrong class fails the constructor at once.
 * unbind may be called only once: it nulls each bound field and detaches the click listener, which
 * would otherwise keep the activity reachable from the view.
 */
package com.zalderio.boss.setting.register_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LightMarkLastEditText;

public class PointsRebateActivity_ViewBinding implements Unbinder {
  private PointsRebateActivity target;

  /**
   * Held only so that unbind can detach the listener from the button after the activity's field is
   * cleared.
   */
  private View btnPointsDeductionView;

  @UiThread
  public PointsRebateActivity_ViewBinding(PointsRebateActivity target) {
    // Delegates with the decor view as root, so every id is looked up across the activity's full
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsRebateActivity_ViewBinding(final PointsRebateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.etnPerUserOnePointsDeduction = Utils.findRequiredViewAsType(source, R.id.etn_per_user_one_points_deduction, "field 'etnPerUserOnePointsDeduction'", LightMarkLastEditText.class);
    target.etnSingleMostDeduction = Utils.findRequiredViewAsType(source, R.id.etn_single_most_deduction, "field 'etnSingleMostDeduction'", LightMarkLastEditText.class);
    target.singleMostDeductionAmount = Utils.findRequiredViewAsType(source, R.id.single_most_deduction_amount, "field 'singleMostDeductionAmount'", LightMarkLastEditText.class);
    target.mSwitchPointsDiscount = Utils.findRequiredViewAsType(source, R.id.switch_points_discount, "field 'mSwitchPointsDiscount'", Switch.class);
    // One lookup serves both the field and the click wiring. The description string appears only
    // in the error raised when the id is absent.
    View view = Utils.findRequiredView(source, R.id.btn_points_deduction, "field 'btnPointsDeduction' and method 'onClick'");
    target.btnPointsDeduction = Utils.castView(view, R.id.btn_points_deduction, "field 'btnPointsDeduction'", Button.class);
    btnPointsDeductionView = view;
    // Rapid repeat taps are filtered before onClick, so one press leads to one config request or
    // one store page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPointsRebateContent = Utils.findRequiredViewAsType(source, R.id.ll_points_rebate_content, "field 'mLlPointsRebateContent'", LinearLayout.class);
    target.mLlPointsRebate = Utils.findRequiredViewAsType(source, R.id.ll_points_rebate, "field 'mLlPointsRebate'", LinearLayout.class);
    target.mMemberRebate = Utils.findRequiredViewAsType(source, R.id.activity_points_rebate, "field 'mMemberRebate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsRebateActivity target = this.target;
    // Calling unbind again finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.etnPerUserOnePointsDeduction = null;
    target.etnSingleMostDeduction = null;
    target.singleMostDeductionAmount = null;
    target.mSwitchPointsDiscount = null;
    target.btnPointsDeduction = null;
    target.mLlPointsRebateContent = null;
    target.mLlPointsRebate = null;
    target.mMemberRebate = null;

    // The listener captures target, so clearing it removes the last link from the button back to
    // the activity.
    btnPointsDeductionView.setOnClickListener(null);
    btnPointsDeductionView = null;
  }
}
