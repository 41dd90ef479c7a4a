/*
 * Binds the fragment's list view from the inflated root when constructed and clears it on unbind;
 * the fragment's initView finds the header labels separately.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class PreferentialAnalysisFragment_ViewBinding implements Unbinder {
  private PreferentialAnalysisFragment target;

  @UiThread
  public PreferentialAnalysisFragment_ViewBinding(PreferentialAnalysisFragment target,
      View source) {
    this.target = target;

    target.lv_preferential_analysis = Utils.findRequiredViewAsType(source, R.id.lv_preferential_analysis, "field 'lv_preferential_analysis'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PreferentialAnalysisFragment target = this.target;
    // Because target is cleared before the field, a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_preferential_analysis = null;
  }
}
