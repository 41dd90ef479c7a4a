/*
 * Connects the seven annotated view fields of PayFinishActivity to the views with matching ids in
 * its layout, and clears them again in unbind.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class PayFinishActivity_ViewBinding implements Unbinder {
  private PayFinishActivity target;

  @UiThread
  public PayFinishActivity_ViewBinding(PayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFinishActivity_ViewBinding(PayFinishActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type makes Utils raise an
    // error naming the field given in the description string.
    target.tvPayFinish = Utils.findRequiredViewAsType(source, R.id.tv_pay_finish, "field 'tvPayFinish'", TextView.class);
    target.tvPayFinishAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_finish_amount, "field 'tvPayFinishAmount'", TextView.class);
    target.rlRecyclerSubmitSucceedStoreName = Utils.findRequiredViewAsType(source, R.id.rl_recycler_submit_succeed_store_name, "field 'rlRecyclerSubmitSucceedStoreName'", RecyclerView.class);
    target.rlPayFinish = Utils.findRequiredViewAsType(source, R.id.rl_pay_finish, "field 'rlPayFinish'", RelativeLayout.class);
    target.btnPayFinish = Utils.findRequiredViewAsType(source, R.id.btn_pay_finish, "field 'btnPayFinish'", Button.class);
    target.btnContinuePay = Utils.findRequiredViewAsType(source, R.id.btn_continue_pay, "field 'btnContinuePay'", Button.class);
    target.activityPayFinish = Utils.findRequiredViewAsType(source, R.id.activity_pay_finish, "field 'activityPayFinish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because target is cleared before the fields are nulled.
    PayFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayFinish = null;
    target.tvPayFinishAmount = null;
    target.rlRecyclerSubmitSucceedStoreName = null;
    target.rlPayFinish = null;
    target.btnPayFinish = null;
    target.btnContinuePay = null;
    target.activityPayFinish = null;
  }
}
