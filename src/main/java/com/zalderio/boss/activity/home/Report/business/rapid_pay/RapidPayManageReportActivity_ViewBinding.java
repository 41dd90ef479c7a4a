/*
 * Connects the rapid-pay report screen's view fields to views in its layout, and clears those
 * fields again, as a ButterKnife Unbinder. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType and writes it straight into the target activity's package-visible
 * fields. unbind sets the same fields to null. The binding must be created after the activity's
 * layout is in place, and unbind may run only once for each instance.
 */
package com.zalderio.boss.activity.home.Report.business.rapid_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.PieChartSecond;

public class RapidPayManageReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also works as the bound flag: it is non-null until
   * unbind runs.
   */
  private RapidPayManageReportActivity target;

  @UiThread
  public RapidPayManageReportActivity_ViewBinding(RapidPayManageReportActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // layout. setContentView must already have run, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RapidPayManageReportActivity_ViewBinding(RapidPayManageReportActivity target,
      View source) {
    // The target is stored before the lookups so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class. A layout edit that drops or retypes one of these views
    // therefore fails here at bind time, not later as a null field. The quoted string only feeds
    // that error message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mHomeTimeFiler = Utils.findRequiredViewAsType(source, R.id.homeTimeFiler, "field 'mHomeTimeFiler'", HomeTimeFilter.class);
    target.mTvTurnAmount = Utils.findRequiredViewAsType(source, R.id.tv_turnover_amount, "field 'mTvTurnAmount'", TextView.class);
    target.mTvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'mTvBillAmount'", TextView.class);
    target.mTvCouponIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_income_amount, "field 'mTvCouponIncomeAmount'", TextView.class);
    target.mLineChartBusinessAnalyzel = Utils.findRequiredViewAsType(source, R.id.LineChartBusinessAnalyze, "field 'mLineChartBusinessAnalyzel'", LineChartSecond.class);
    target.mTvBillCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_count, "field 'mTvBillCount'", TextView.class);
    target.mTvBillValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_value, "field 'mTvBillValue'", TextView.class);
    target.mTvTextRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_text_refund_amount, "field 'mTvTextRefundAmount'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
    target.mTvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'mTvRefundNumber'", TextView.class);
    target.mLlDateTag = Utils.findRequiredViewAsType(source, R.id.ll_date_tag, "field 'mLlDateTag'", LinearLayout.class);
    // Field names and ids do not match here: the pie chart and its recycler are found under the
    // abnormal-analyze ids. Renaming either id means changing this lookup, not the field.
    target.mComsumerPeopleChart = Utils.findRequiredViewAsType(source, R.id.acv_abnormal_analyze, "field 'mComsumerPeopleChart'", PieChartSecond.class);
    target.mComsumerLabRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_abnormal_analyze, "field 'mComsumerLabRecyclerView'", RecyclerView.class);
    target.mTvRapidAnalyzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_manage_abnormal_analyze_title, "field 'mTvRapidAnalyzeTitle'", TextView.class);
    target.mTvPaymentMethodStatisic = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodStatistics, "field 'mTvPaymentMethodStatisic'", TextView.class);
    target.mTvPreferentialAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_preferentialAnalysis, "field 'mTvPreferentialAnalysis'", TextView.class);
    target.mTvTextBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_text_bill_amount, "field 'mTvTextBillAmount'", TextView.class);
    target.mTvCouponBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_bill_amount, "field 'mTvCouponBillAmount'", TextView.class);
    target.mLvPayMethodStatistic = Utils.findRequiredViewAsType(source, R.id.lv_payMethodStatistics, "field 'mLvPayMethodStatistic'", MyListView.class);
    target.mAnalyzeValueLine = Utils.findRequiredViewAsType(source, R.id.bmv_twoline_AnalyzeBusinessValue, "field 'mAnalyzeValueLine'", BrokenMarkViewTwoLine.class);
    target.mTvTurnAmountField = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'mTvTurnAmountField'", TextView.class);
    target.mTvFilterBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_filter_bill_amount, "field 'mTvFilterBillAmount'", TextView.class);
    target.mTvTextCouponIncome = Utils.findRequiredViewAsType(source, R.id.tv_text_coupon_income, "field 'mTvTextCouponIncome'", TextView.class);
    target.mBusinessAnalyze = Utils.findRequiredViewAsType(source, R.id.business_analyze, "field 'mBusinessAnalyze'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared. A
    // second unbind therefore sees null and throws instead of running again.
    RapidPayManageReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any code that touches these
    // fields after unbind gets a NullPointerException.
    target.mActionBar = null;
    target.mHomeTimeFiler = null;
    target.mTvTurnAmount = null;
    target.mTvBillAmount = null;
    target.mTvCouponIncomeAmount = null;
    target.mLineChartBusinessAnalyzel = null;
    target.mTvBillCount = null;
    target.mTvBillValue = null;
    target.mTvTextRefundAmount = null;
    target.mTvRefundAmount = null;
    target.mTvRefundNumber = null;
    target.mLlDateTag = null;
    target.mComsumerPeopleChart = null;
    target.mComsumerLabRecyclerView = null;
    target.mTvRapidAnalyzeTitle = null;
    target.mTvPaymentMethodStatisic = null;
    target.mTvPreferentialAnalysis = null;
    target.mTvTextBillAmount = null;
    target.mTvCouponBillAmount = null;
    target.mLvPayMethodStatistic = null;
    target.mAnalyzeValueLine = null;
    target.mTvTurnAmountField = null;
    target.mTvFilterBillAmount = null;
    target.mTvTextCouponIncome = null;
    target.mBusinessAnalyze = null;
  }
}
