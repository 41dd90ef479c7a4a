/*
 * Fills the two view fields of a GoodsTypeAdapter.ViewHolder from its item view and clears them
 * again in unbind. The binding keeps the holder until unbind, and a second unbind throws
 * IllegalStateException.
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

public class GoodsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTypeAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeAdapter$ViewHolder_ViewBinding(GoodsTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the view is absent or has
    // another type.
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.iv_show_checkedStore = Utils.findRequiredViewAsType(source, R.id.iv_show_checkedStore, "field 'iv_show_checkedStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_store = null;
    target.iv_show_checkedStore = null;
  }
}
