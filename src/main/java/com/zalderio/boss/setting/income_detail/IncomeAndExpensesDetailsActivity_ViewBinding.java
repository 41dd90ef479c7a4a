package com.zalderio.boss.setting.income_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds the action bar and the frame that holds the withdrawal records.
 */
public class IncomeAndExpensesDetailsActivity_ViewBinding implements Unbinder {
  private IncomeAndExpensesDetailsActivity target;

  @UiThread
  public IncomeAndExpensesDetailsActivity_ViewBinding(IncomeAndExpensesDetailsActivity target) {
    // The window's decor view is the root, so both ids must lie in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAndExpensesDetailsActivity_ViewBinding(IncomeAndExpensesDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view type differs.
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.mFlIncomeDetails = Utils.findRequiredViewAsType(source, R.id.fl_income_details, "field 'mFlIncomeDetails'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    IncomeAndExpensesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null after unbind; activity code running later must not use them.
    target.mActionBarView = null;
    target.mFlIncomeDetails = null;
  }
}
