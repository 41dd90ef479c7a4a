/*
 * Binds the store-name TextView and the check ImageView of a store row to the holder's fields, and
 * throws if either view is missing or of the wrong type. Unbind sets both fields to null; a second
 * unbind throws IllegalStateException.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class AllStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllStoreAdapter.ViewHolder target;

  @UiThread
  public AllStoreAdapter$ViewHolder_ViewBinding(AllStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.iv_show_checkedStore = Utils.findRequiredViewAsType(source, R.id.iv_show_checkedStore, "field 'iv_show_checkedStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_store = null;
    target.iv_show_checkedStore = null;
  }
}
