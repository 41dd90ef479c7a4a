/*
 * Connects SalesVolumePopupWindow's two bound fields to views in its content view and clears them
 * again on unbind. The constructor fails if either id is missing or has the wrong type. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class SalesVolumePopupWindow_ViewBinding implements Unbinder {
  private SalesVolumePopupWindow target;

  @UiThread
  public SalesVolumePopupWindow_ViewBinding(SalesVolumePopupWindow target, View source) {
    this.target = target;

    target.lv_all_stores_pop = Utils.findRequiredViewAsType(source, R.id.lv_all_stores_pop, "field 'lv_all_stores_pop'", ListView.class);
    target.rl2_dismiss_pop = Utils.findRequiredViewAsType(source, R.id.rl2_dismiss_pop, "field 'rl2_dismiss_pop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesVolumePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_all_stores_pop = null;
    target.rl2_dismiss_pop = null;
  }
}
