/*
 * Binds nineteen views of a ManageReportActivity layout to its fields by resource id and clears
 * them all on unbind. The views are the date filter, amount texts, line and pie charts, recycler
 * lists and the bill source radio group. Both constructors end in the two-argument one, which
 * performs every lookup. Afterwards unbind may be called exactly once, because nulling the target
 * reference marks the binding as spent. Each field assigned in the constructor has a matching null
 * assignment in unbind, so adding or removing a bound view means editing both places.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MyRecyclerView;
import com.zalderio.boss.customview.PieChartSecond;

public class ManageReportActivity_ViewBinding implements Unbinder {
  private ManageReportActivity target;

  @UiThread
  public ManageReportActivity_ViewBinding(ManageReportActivity target) {
    // Searching from the window's decor view only finds the content views once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageReportActivity_ViewBinding(ManageReportActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException whose
    // message includes the quoted field description, so a layout change breaks here at bind time
    // rather than later.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mHTFDateFilter = Utils.findRequiredViewAsType(source, R.id.htf_date_filter, "field 'mHTFDateFilter'", HomeTimeFilter.class);
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'mTvPayAmount'", TextView.class);
    target.mTvCouponIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_income_amount, "field 'mTvCouponIncomeAmount'", TextView.class);
    target.mLineChartBusinessAnalyze = Utils.findRequiredViewAsType(source, R.id.LineChartBusinessAnalyze, "field 'mLineChartBusinessAnalyze'", LineChartSecond.class);
    target.mTvTurnoverAmount = Utils.findRequiredViewAsType(source, R.id.tv_turnover_amount, "field 'mTvTurnoverAmount'", TextView.class);
    target.mRecyclerOperateFlowTab = Utils.findRequiredViewAsType(source, R.id.recycler_operate_flow_tab, "field 'mRecyclerOperateFlowTab'", RecyclerView.class);
    target.mPieChartAbnormalAnalyze = Utils.findRequiredViewAsType(source, R.id.acv_abnormal_analyze, "field 'mPieChartAbnormalAnalyze'", PieChartSecond.class);
    // The layout must hold a MyRecyclerView under this id, while the other two lists only need to
    // be RecyclerView instances.
    target.mRecyclerAbnormalAnalyze = Utils.findRequiredViewAsType(source, R.id.recycler_abnormal_analyze, "field 'mRecyclerAbnormalAnalyze'", MyRecyclerView.class);
    target.mPieChartBillAnalyze = Utils.findRequiredViewAsType(source, R.id.pieChartBillCount, "field 'mPieChartBillAnalyze'", PieChartSecond.class);
    target.mRecyclerBillAnalyze = Utils.findRequiredViewAsType(source, R.id.recycler_billAnalyze, "field 'mRecyclerBillAnalyze'", RecyclerView.class);
    target.mTvBillAnalyzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_analyze_title, "field 'mTvBillAnalyzeTitle'", TextView.class);
    // The group and its two buttons are looked up separately; nothing here checks that the buttons
    // sit inside this group.
    target.mRgBillAnalyze = Utils.findRequiredViewAsType(source, R.id.rg_BillAnalyze, "field 'mRgBillAnalyze'", RadioGroup.class);
    target.llBillAnalyze = Utils.findRequiredViewAsType(source, R.id.ll_billAnalyze, "field 'llBillAnalyze'", LinearLayout.class);
    target.mRbBillSource = Utils.findRequiredViewAsType(source, R.id.rb_billSource, "field 'mRbBillSource'", RadioButton.class);
    target.mRbInvoiceSource = Utils.findRequiredViewAsType(source, R.id.rb_invoiceSource, "field 'mRbInvoiceSource'", RadioButton.class);
    target.mLlTurnoverContainer = Utils.findRequiredViewAsType(source, R.id.ll_turnover_container, "field 'mLlTurnoverContainer'", LinearLayout.class);
    target.mTwoLineBusinessValue = Utils.findRequiredViewAsType(source, R.id.bmv_twoline_AnalyzeBusinessValue, "field 'mTwoLineBusinessValue'", BrokenMarkViewTwoLine.class);
  }

  /**
   * A subclass overriding unbind must call this version, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageReportActivity target = this.target;
    // Throws on a repeated call rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects every later call.
    this.target = null;

    // Nulling each field drops the activity's references to views it no longer shows.
    target.mActionBar = null;
    target.mHTFDateFilter = null;
    target.mLlBottomBar = null;
    target.mTvPayAmount = null;
    target.mTvCouponIncomeAmount = null;
    target.mLineChartBusinessAnalyze = null;
    target.mTvTurnoverAmount = null;
    target.mRecyclerOperateFlowTab = null;
    target.mPieChartAbnormalAnalyze = null;
    target.mRecyclerAbnormalAnalyze = null;
    target.mPieChartBillAnalyze = null;
    target.mRecyclerBillAnalyze = null;
    target.mTvBillAnalyzeTitle = null;
    target.mRgBillAnalyze = null;
    target.llBillAnalyze = null;
    target.mRbBillSource = null;
    target.mRbInvoiceSource = null;
    target.mLlTurnoverContainer = null;
    target.mTwoLineBusinessValue = null;
  }
}
