/*
 * Connects BusinessReportActivity's @BindView fields to views in its layout and later releases
 * them. The constructor resolves each field by id under a root view and casts it with
 * ButterKnife's Utils. A missing view or a view of the wrong type fails at bind time with a
 * message naming the field. unbind nulls those same fields and its own target reference, so it may
 * be called only once per binding.
 */
package com.zalderio.boss.activity.home.Report.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Covers only the annotated fields, not the row child views the activity finds itself with
 * findViewById.
 */
public class BusinessReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the binding as already cleared.
   */
  private BusinessReportActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this is constructed.
   */
  @UiThread
  public BusinessReportActivity_ViewBinding(BusinessReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment fails immediately if its id is missing from source or the view is not of the
   * field's declared class, so the layout and field types must stay in step.
   */
  @UiThread
  public BusinessReportActivity_ViewBinding(BusinessReportActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mCashRegisterOperateReport = Utils.findRequiredViewAsType(source, R.id.RegisterBusinessOperateReport, "field 'mCashRegisterOperateReport'", LinearLayout.class);
    target.mCashierRegisterOperateRatio = Utils.findRequiredViewAsType(source, R.id.RegisterBusinessOperateDataRatio, "field 'mCashierRegisterOperateRatio'", LinearLayout.class);
    target.mCashierRegisterOrderDetails = Utils.findRequiredViewAsType(source, R.id.RegisterBusinessOrderDetails, "field 'mCashierRegisterOrderDetails'", LinearLayout.class);
    target.mRapidOperateReport = Utils.findRequiredViewAsType(source, R.id.RapidPayBusinessOperateReport, "field 'mRapidOperateReport'", LinearLayout.class);
    target.mRapidPayOperateRatio = Utils.findRequiredViewAsType(source, R.id.RapidPayBusinessOperateDataRatio, "field 'mRapidPayOperateRatio'", LinearLayout.class);
    target.mRapidPayOrderDetails = Utils.findRequiredViewAsType(source, R.id.RapidPayBusinessOrderDetails, "field 'mRapidPayOrderDetails'", LinearLayout.class);
    target.mTakeoutOperateReport = Utils.findRequiredViewAsType(source, R.id.TakeoutBusinessOperateReport, "field 'mTakeoutOperateReport'", LinearLayout.class);
    target.mTakeoutOperateRatio = Utils.findRequiredViewAsType(source, R.id.TakeoutBusinessOperateDataRatio, "field 'mTakeoutOperateRatio'", LinearLayout.class);
    target.mTakeoutThirtFlatAnalyze = Utils.findRequiredViewAsType(source, R.id.TakeoutThirtFlatAnalyze, "field 'mTakeoutThirtFlatAnalyze'", LinearLayout.class);
    target.mTakeoutOrderDetails = Utils.findRequiredViewAsType(source, R.id.TakeoutBusinessOrderDetails, "field 'mTakeoutOrderDetails'", LinearLayout.class);
    target.mCashRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_cash_register_name, "field 'mCashRegisterName'", TextView.class);
    target.mRapidPayName = Utils.findRequiredViewAsType(source, R.id.tv_rapidPay_name, "field 'mRapidPayName'", TextView.class);
    target.mTakeoutName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_name, "field 'mTakeoutName'", TextView.class);
    target.ll_TakeAwayReport = Utils.findRequiredViewAsType(source, R.id.ll_TakeAwayReport, "field 'll_TakeAwayReport'", LinearLayout.class);
    target.ll_CashierReport = Utils.findRequiredViewAsType(source, R.id.ll_CashierReport, "field 'll_CashierReport'", LinearLayout.class);
    // These two separators are declared as plain View, so they are found without a type cast.
    target.view_CashierReport = Utils.findRequiredView(source, R.id.view_CashierReport, "field 'view_CashierReport'");
    target.view_TakeAwayReport = Utils.findRequiredView(source, R.id.view_TakeAwayReport, "field 'view_TakeAwayReport'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessReportActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and then every bound field is nulled, so the activity holds no
    // references to these views after unbinding.
    this.target = null;

    target.mActionBar = null;
    target.mCashRegisterOperateReport = null;
    target.mCashierRegisterOperateRatio = null;
    target.mCashierRegisterOrderDetails = null;
    target.mRapidOperateReport = null;
    target.mRapidPayOperateRatio = null;
    target.mRapidPayOrderDetails = null;
    target.mTakeoutOperateReport = null;
    target.mTakeoutOperateRatio = null;
    target.mTakeoutThirtFlatAnalyze = null;
    target.mTakeoutOrderDetails = null;
    target.mCashRegisterName = null;
    target.mRapidPayName = null;
    target.mTakeoutName = null;
    target.ll_TakeAwayReport = null;
    target.ll_CashierReport = null;
    target.view_CashierReport = null;
    target.view_TakeAwayReport = null;
  }
}
