/*
 * Butter Knife view binding for CheckSubmitAccountActivity. The two-argument constructor looks up
 * the action bar, the store RecyclerView and the empty-state layout by id under the source view
 * and writes them into the activity's fields. unbind later clears those same fields.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class CheckSubmitAccountActivity_ViewBinding implements Unbinder {
  private CheckSubmitAccountActivity target;

  @UiThread
  public CheckSubmitAccountActivity_ViewBinding(CheckSubmitAccountActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the activity's
    // content view must already be set for them to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSubmitAccountActivity_ViewBinding(CheckSubmitAccountActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.mCheckSubmitStore = Utils.findRequiredViewAsType(source, R.id.recycler_check_submit_store, "field 'mCheckSubmitStore'", RecyclerView.class);
    target.mRlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'mRlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSubmitAccountActivity target = this.target;
    // Keeping the target until the first unbind makes a second call fail fast here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mCheckSubmitStore = null;
    target.mRlNoEmpty = null;
  }
}
