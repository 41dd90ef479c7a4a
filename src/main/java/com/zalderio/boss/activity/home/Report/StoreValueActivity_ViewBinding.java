/*
 * Fills the StoreValueActivity's view fields from its layout and routes clicks on its three report
 * rows to the activity's onClick. Each clicked view is kept in its own field so unbind can take
 * its listener off again. unbind nulls the activity's fields and then removes those three
 * listeners, so it needs the constructor to have completed. A second unbind throws, because the
 * target is already null.
 */
package com.zalderio.boss.activity.home.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class StoreValueActivity_ViewBinding implements Unbinder {
  private StoreValueActivity target;

  /**
   * The analysis-report row, kept so unbind can remove its click listener. The next two fields do
   * the same for the two detail rows.
   */
  private View view2131297743;

  private View view2131297745;

  private View view2131297744;

  @UiThread
  public StoreValueActivity_ViewBinding(StoreValueActivity target) {
    // The decor view is the window's root, so it must already hold the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreValueActivity_ViewBinding(final StoreValueActivity target, View source) {
    this.target = target;

    View view;
    target.customActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'customActionBarView'", CustomActionBarView.class);
    // The view is fetched untyped first so the same reference can be cast into the field, stored
    // for unbind and given the listener. The error text names both the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.rl_storevalueAnalysisreport, "field 'rlStorevalueAnalysisreport' and method 'onClick'");
    target.rlStorevalueAnalysisreport = Utils.castView(view, R.id.rl_storevalueAnalysisreport, "field 'rlStorevalueAnalysisreport'", RelativeLayout.class);
    view2131297743 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_storevalueSubsidiary, "field 'rlStorevalueSubsidiary' and method 'onClick'");
    target.rlStorevalueSubsidiary = Utils.castView(view, R.id.rl_storevalueSubsidiary, "field 'rlStorevalueSubsidiary'", RelativeLayout.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_storevalueConsumeSubsidiary, "field 'rlStorevalueConsumeSubsidiary' and method 'onClick'");
    target.rlStorevalueConsumeSubsidiary = Utils.castView(view, R.id.rl_storevalueConsumeSubsidiary, "field 'rlStorevalueConsumeSubsidiary'", RelativeLayout.class);
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks, so only their typed fields are set.
    target.mRlStoreValueTotalAmount = Utils.findRequiredViewAsType(source, R.id.rl_storevalue_TotalAmount, "field 'mRlStoreValueTotalAmount'", RelativeLayout.class);
    target.mTvStoreValueTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_storevalue_TotalMoney, "field 'mTvStoreValueTotalMoney'", TextView.class);
    target.mTvStoreValueTotalMoneyToday = Utils.findRequiredViewAsType(source, R.id.tv_storevalueTotalMoneyToday, "field 'mTvStoreValueTotalMoneyToday'", TextView.class);
    target.mTvStoreValueConsumeMoneyToday = Utils.findRequiredViewAsType(source, R.id.tv_storevalueConsumeMoneyToday, "field 'mTvStoreValueConsumeMoneyToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreValueActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBarView = null;
    target.rlStorevalueAnalysisreport = null;
    target.rlStorevalueSubsidiary = null;
    target.rlStorevalueConsumeSubsidiary = null;
    target.mRlStoreValueTotalAmount = null;
    target.mTvStoreValueTotalMoney = null;
    target.mTvStoreValueTotalMoneyToday = null;
    target.mTvStoreValueConsumeMoneyToday = null;

    // Removing each listener drops the view's hold on the activity through the anonymous listener.
    // The stored views are then nulled as well.
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
  }
}
