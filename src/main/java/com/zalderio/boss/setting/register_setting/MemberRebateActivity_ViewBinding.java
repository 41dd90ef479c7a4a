/*
 * Connects MemberRebateActivity's annotated fields to views found under a root view, and sends the
 * confirm button's clicks to the activity's onClick. The constructor must run on the UI thread
 * after the layout is set. Every lookup is required, so a missing id fails at once instead of
 * leaving a null field. unbind reverses this work exactly once: it nulls the fields and detaches
 * the click listener so neither keeps the activity reachable.
 */
package com.zalderio.boss.setting.register_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class MemberRebateActivity_ViewBinding implements Unbinder {
  private MemberRebateActivity target;

  /**
   * Kept so that unbind can still reach the button and remove its listener after the activity's
   * own field has been nulled.
   */
  private View btnMemberDiscountSureView;

  @UiThread
  public MemberRebateActivity_ViewBinding(MemberRebateActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRebateActivity_ViewBinding(final MemberRebateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.switchMemberRebate = Utils.findRequiredViewAsType(source, R.id.switch_member_rebate, "field 'switchMemberRebate'", Switch.class);
    target.mRecyclerLevelDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_level_discount, "field 'mRecyclerLevelDiscount'", RecyclerView.class);
    // The view is fetched as a plain View first because it serves both the field and the click
    // binding. The quoted text only labels the error raised if the id is absent.
    View view = Utils.findRequiredView(source, R.id.btn_member_discount_sure, "field 'mBtnMemberDiscountSure' and method 'onClick'");
    target.mBtnMemberDiscountSure = Utils.castView(view, R.id.btn_member_discount_sure, "field 'mBtnMemberDiscountSure'", Button.class);
    btnMemberDiscountSureView = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlListContent = Utils.findRequiredViewAsType(source, R.id.rl_member_discontent_list_parent, "field 'mRlListContent'", RelativeLayout.class);
    target.mViewLien = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'mViewLien'", TextView.class);
    target.mMemberRebate = Utils.findRequiredViewAsType(source, R.id.activity_member_rebate, "field 'mMemberRebate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRebateActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.switchMemberRebate = null;
    target.mRecyclerLevelDiscount = null;
    target.mBtnMemberDiscountSure = null;
    target.mRlListContent = null;
    target.mViewLien = null;
    target.mMemberRebate = null;

    // The anonymous listener holds the final target, so it must be cleared or the button would
    // keep the activity alive.
    btnMemberDiscountSureView.setOnClickListener(null);
    btnMemberDiscountSureView = null;
  }
}
