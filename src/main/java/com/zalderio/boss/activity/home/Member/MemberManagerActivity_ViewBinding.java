/*
 * Looks up each view that MemberManagerActivity uses from a root view and stores it in the
 * matching field, then clears those fields again on unbind. The one-argument constructor takes the
 * window's decor view as the root, so it has to run after the activity's content view is set.
 * Every lookup is required and typed, so a missing id or the wrong view class fails with the field
 * name in the message. unbind nulls target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.zalderio.boss.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.common.PullToRefreshLayout;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.SimpleSearchView;

public class MemberManagerActivity_ViewBinding implements Unbinder {
  private MemberManagerActivity target;

  @UiThread
  public MemberManagerActivity_ViewBinding(MemberManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagerActivity_ViewBinding(MemberManagerActivity target, View source) {
    this.target = target;

    // The fields are assigned directly from this class, so in the activity they cannot be private.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.lv_member_data = Utils.findRequiredViewAsType(source, R.id.lv_member_data, "field 'lv_member_data'", RecyclerView.class);
    target.btn_manage_member = Utils.findRequiredViewAsType(source, R.id.btn_manage_member, "field 'btn_manage_member'", Button.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SimpleSearchView.class);
    target.view_no_content = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'view_no_content'", RelativeLayout.class);
    target.ll_no_member = Utils.findRequiredViewAsType(source, R.id.ll_no_member, "field 'll_no_member'", LinearLayout.class);
    target.ll_no_search_member = Utils.findRequiredViewAsType(source, R.id.ll_no_search_member, "field 'll_no_search_member'", LinearLayout.class);
    target.tv_show_total_member_message = Utils.findRequiredViewAsType(source, R.id.tv_show_total_member_message, "field 'tv_show_total_member_message'", TextView.class);
    target.ptr_refresh_layout = Utils.findRequiredViewAsType(source, R.id.ptr_refresh_layout, "field 'ptr_refresh_layout'", PullToRefreshLayout.class);
    target.visibility_pull_load = Utils.findRequiredViewAsType(source, R.id.visibility_pull_load, "field 'visibility_pull_load'", RelativeLayout.class);
    target.pullScrollView = Utils.findRequiredViewAsType(source, R.id.pull_scrollView, "field 'pullScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eleven fields the constructor assigned, so the binding no longer holds the
    // activity's views.
    target.actionBarView = null;
    target.lv_member_data = null;
    target.btn_manage_member = null;
    target.mSearchView = null;
    target.view_no_content = null;
    target.ll_no_member = null;
    target.ll_no_search_member = null;
    target.tv_show_total_member_message = null;
    target.ptr_refresh_layout = null;
    target.visibility_pull_load = null;
    target.pullScrollView = null;
  }
}
