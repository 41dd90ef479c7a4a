/*
 * Connects the store manager screen to its layout: it finds five views by resource id, stores each
 * in the matching activity field, and unbind nulls them again.
 */
package com.zalderio.boss.setting.storemanager;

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
import com.zalderio.boss.customview.CustomActionBarView;

public class StoreManagerActivity_ViewBinding implements Unbinder {
  private StoreManagerActivity target;

  @UiThread
  public StoreManagerActivity_ViewBinding(StoreManagerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagerActivity_ViewBinding(StoreManagerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is of another class.
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.mRlManageStore = Utils.findRequiredViewAsType(source, R.id.rl_manage_store, "field 'mRlManageStore'", RecyclerView.class);
    target.mBtnAddStore = Utils.findRequiredViewAsType(source, R.id.btn_add_store, "field 'mBtnAddStore'", Button.class);
    target.mTvRemindStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_remind_store_num, "field 'mTvRemindStoreNum'", TextView.class);
    target.mRlAddStore = Utils.findRequiredViewAsType(source, R.id.rl_add_store, "field 'mRlAddStore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagerActivity target = this.target;
    // A second unbind is rejected, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarView = null;
    target.mRlManageStore = null;
    target.mBtnAddStore = null;
    target.mTvRemindStoreNum = null;
    target.mRlAddStore = null;
  }
}
