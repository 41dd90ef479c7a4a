/*
 * Connects each annotated view field of the analysis fragment to the view with the matching id in
 * the inflated root. This covers the cashier and retail labels and their two container layouts. It
 * sets all fourteen fields back to null on unbind. Every view the fragment's initView writes to is
 * among these fields.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class CashierOperateAnalyzeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the constructor is the only place it is set.
   */
  private CashierOperateAnalyzeFragment target;

  @UiThread
  public CashierOperateAnalyzeFragment_ViewBinding(CashierOperateAnalyzeFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view is of another
    // type, it throws, and the quoted field name appears in the message.
    target.tvOperateAnalyzeDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_operate_analyze_detail_num, "field 'tvOperateAnalyzeDetailNum'", TextView.class);
    target.tvOperateAnalyzeDetailNumRetail = Utils.findRequiredViewAsType(source, R.id.tv_operate_analyze_detail_num_retail, "field 'tvOperateAnalyzeDetailNumRetail'", TextView.class);
    target.tvGuestUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_guest_unit_price, "field 'tvGuestUnitPrice'", TextView.class);
    target.tvTableTurnoverRate = Utils.findRequiredViewAsType(source, R.id.tv_table_turnover_rate, "field 'tvTableTurnoverRate'", TextView.class);
    target.tvOperateAnalyzeDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_operate_analyze_detail_price, "field 'tvOperateAnalyzeDetailPrice'", TextView.class);
    target.tvOperateAnalyzeDetailPriceRetail = Utils.findRequiredViewAsType(source, R.id.tv_operate_analyze_detail_price_retail, "field 'tvOperateAnalyzeDetailPriceRetail'", TextView.class);
    target.tvSeatRate = Utils.findRequiredViewAsType(source, R.id.tv_seat_rate, "field 'tvSeatRate'", TextView.class);
    target.tvMemberPayRatio = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_ratio, "field 'tvMemberPayRatio'", TextView.class);
    target.tvMemberPayRatioRetail = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_ratio_retail, "field 'tvMemberPayRatioRetail'", TextView.class);
    target.tvGuestFlow = Utils.findRequiredViewAsType(source, R.id.tv_guest_flow, "field 'tvGuestFlow'", TextView.class);
    target.tvFoundingRate = Utils.findRequiredViewAsType(source, R.id.tv_founding_rate, "field 'tvFoundingRate'", TextView.class);
    target.tvAverageDinnerTime = Utils.findRequiredViewAsType(source, R.id.tv_average_dinner_time, "field 'tvAverageDinnerTime'", TextView.class);
    // Both containers must exist in the one layout, even though only one is visible for a given
    // report type.
    target.ll_Analyze_Cashier = Utils.findRequiredViewAsType(source, R.id.ll_Analyze_Cashier, "field 'll_Analyze_Cashier'", LinearLayout.class);
    target.ll_Analyze_Retail = Utils.findRequiredViewAsType(source, R.id.ll_Analyze_Retail, "field 'll_Analyze_Retail'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CashierOperateAnalyzeFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail here
    // instead of writing to the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the fragment holds no view references after unbinding.
    target.tvOperateAnalyzeDetailNum = null;
    target.tvOperateAnalyzeDetailNumRetail = null;
    target.tvGuestUnitPrice = null;
    target.tvTableTurnoverRate = null;
    target.tvOperateAnalyzeDetailPrice = null;
    target.tvOperateAnalyzeDetailPriceRetail = null;
    target.tvSeatRate = null;
    target.tvMemberPayRatio = null;
    target.tvMemberPayRatioRetail = null;
    target.tvGuestFlow = null;
    target.tvFoundingRate = null;
    target.tvAverageDinnerTime = null;
    target.ll_Analyze_Cashier = null;
    target.ll_Analyze_Retail = null;
  }
}
