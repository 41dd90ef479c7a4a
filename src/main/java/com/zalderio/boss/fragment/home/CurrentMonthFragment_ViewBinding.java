/*
 * Connects CurrentMonthFragment's two annotated view fields to views found by id in the given
 * layout, and clears them again on unbind.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.PinnedSectionListView;

public class CurrentMonthFragment_ViewBinding implements Unbinder {
  private CurrentMonthFragment target;

  @UiThread
  public CurrentMonthFragment_ViewBinding(CurrentMonthFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.mLlvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.llv_currentMonth, "field 'mLlvCurrentMonth'", PinnedSectionListView.class);
    target.mBtnRecodePaint = Utils.findRequiredViewAsType(source, R.id.btn_recode_paint, "field 'mBtnRecodePaint'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentMonthFragment target = this.target;
    // A second unbind throws; the target reference is dropped before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlvCurrentMonth = null;
    target.mBtnRecodePaint = null;
  }
}
