/*
 * Butter Knife binding for SubmitActivity. The two-argument constructor finds the store
 * RecyclerView, the submit button, the back row, the look-account link and the empty-state layout
 * under the source view, and writes them into the activity's fields. unbind nulls the same five
 * fields.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // Without an explicit source view, lookups start at the window's decor view, so
    // activity_submit must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // so activity_submit must hold all five ids.
    target.mSubmitAccount = Utils.findRequiredViewAsType(source, R.id.recycler_submit_account, "field 'mSubmitAccount'", RecyclerView.class);
    target.btnSubmitSure = Utils.findRequiredViewAsType(source, R.id.btn_submit_sure, "field 'btnSubmitSure'", Button.class);
    target.mChannelBack = Utils.findRequiredViewAsType(source, R.id.ll_channel_back, "field 'mChannelBack'", LinearLayout.class);
    target.mTvLookChannelAccount = Utils.findRequiredViewAsType(source, R.id.tv_look_channel_account, "field 'mTvLookChannelAccount'", TextView.class);
    target.mRlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'mRlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitActivity target = this.target;
    // Clearing the target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitAccount = null;
    target.btnSubmitSure = null;
    target.mChannelBack = null;
    target.mTvLookChannelAccount = null;
    target.mRlNoEmpty = null;
  }
}
