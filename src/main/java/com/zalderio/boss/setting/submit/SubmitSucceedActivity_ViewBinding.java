/*
 * Fills the withdrawal result screen's fields from its layout by id and clears them again on
 * unbind. It keeps no view references of its own because it attaches no click listeners; the
 * confirm button's listener is set by the activity itself. unbind therefore only nulls the ten
 * fields, and it may run once.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SubmitSucceedActivity_ViewBinding implements Unbinder {
  private SubmitSucceedActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public SubmitSucceedActivity_ViewBinding(SubmitSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSucceedActivity_ViewBinding(SubmitSucceedActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.ivSubmitSucceed = Utils.findRequiredViewAsType(source, R.id.iv_submit_succeed, "field 'ivSubmitSucceed'", ImageView.class);
    target.tvSubmitSucceed = Utils.findRequiredViewAsType(source, R.id.tv_submit_succeed, "field 'tvSubmitSucceed'", TextView.class);
    target.tvSubmitAmount = Utils.findRequiredViewAsType(source, R.id.tv_submit_amount, "field 'tvSubmitAmount'", TextView.class);
    target.rlRecyclerSubmitSucceedStoreName = Utils.findRequiredViewAsType(source, R.id.rl_recycler_submit_succeed_store_name, "field 'rlRecyclerSubmitSucceedStoreName'", RecyclerView.class);
    target.rlRecyclerSubmitFailedStoreName = Utils.findRequiredViewAsType(source, R.id.rl_recycler_submit_failed_store_name, "field 'rlRecyclerSubmitFailedStoreName'", RecyclerView.class);
    target.rlSubmitSucceed = Utils.findRequiredViewAsType(source, R.id.rl_submit_succeed, "field 'rlSubmitSucceed'", RelativeLayout.class);
    target.rlSubmitFailed = Utils.findRequiredViewAsType(source, R.id.rl_submit_failed, "field 'rlSubmitFailed'", RelativeLayout.class);
    target.btnSubmitAmountSure = Utils.findRequiredViewAsType(source, R.id.btn_submit_amount_sure, "field 'btnSubmitAmountSure'", Button.class);
  }

  /**
   * Nulling target first makes a second call throw; subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.actionBar = null;
    target.ivSubmitSucceed = null;
    target.tvSubmitSucceed = null;
    target.tvSubmitAmount = null;
    target.rlRecyclerSubmitSucceedStoreName = null;
    target.rlRecyclerSubmitFailedStoreName = null;
    target.rlSubmitSucceed = null;
    target.rlSubmitFailed = null;
    target.btnSubmitAmountSure = null;
  }
}
