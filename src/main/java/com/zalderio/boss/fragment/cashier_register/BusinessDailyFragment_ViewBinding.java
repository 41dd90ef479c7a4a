/*
 * Links BusinessDailyFragment's view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor looks up every id and casts the view to the field's
 * declared type. unbind sets the same 21 fields to null and drops its reference to the fragment,
 * so it may run only once per binding.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CircleScaleView;
import com.zalderio.boss.customview.CircleScaleView1;

/**
 * Holds the fragment between construction and unbind; a null target marks a binding that was
 * already cleared.
 */
public class BusinessDailyFragment_ViewBinding implements Unbinder {
  private BusinessDailyFragment target;

  @UiThread
  public BusinessDailyFragment_ViewBinding(BusinessDailyFragment target, View source) {
    this.target = target;

    target.tv_business_volume_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_business_volume_numberValues, "field 'tv_business_volume_numberValues'", TextView.class);
    target.tv_text_bill_moneyValues = Utils.findRequiredViewAsType(source, R.id.tv_text_bill_moneyValues, "field 'tv_text_bill_moneyValues'", TextView.class);
    target.tv_action_couponsIncome_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_action_couponsIncome_numberValues, "field 'tv_action_couponsIncome_numberValues'", TextView.class);
    // The bill and pay rings are CircleScaleView1 while csv_circle_error is CircleScaleView, so
    // the layout must use the matching class for each id.
    target.csv_circle_bill = Utils.findRequiredViewAsType(source, R.id.csv_circle_bill, "field 'csv_circle_bill'", CircleScaleView1.class);
    target.tv_business_receivable_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_business_receivable_numberValues, "field 'tv_business_receivable_numberValues'", TextView.class);
    target.tv_text_pay_moneyValues = Utils.findRequiredViewAsType(source, R.id.tv_text_pay_moneyValues, "field 'tv_text_pay_moneyValues'", TextView.class);
    target.tv_favorable_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_favorable_numberValues, "field 'tv_favorable_numberValues'", TextView.class);
    target.csv_circle_pay = Utils.findRequiredViewAsType(source, R.id.csv_circle_pay, "field 'csv_circle_pay'", CircleScaleView1.class);
    target.tv_business_error_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_business_error_numberValues, "field 'tv_business_error_numberValues'", TextView.class);
    target.tv_text_counterbill_moneyValues = Utils.findRequiredViewAsType(source, R.id.tv_text_counterbill_moneyValues, "field 'tv_text_counterbill_moneyValues'", TextView.class);
    target.tv_goods_presented_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_goods_presented_numberValues, "field 'tv_goods_presented_numberValues'", TextView.class);
    target.tv_refund_amount_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_numberValues, "field 'tv_refund_amount_numberValues'", TextView.class);
    target.csv_circle_error = Utils.findRequiredViewAsType(source, R.id.csv_circle_error, "field 'csv_circle_error'", CircleScaleView.class);
    target.tv_bill_number = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tv_bill_number'", TextView.class);
    target.tv_bill_price_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_bill_price_numberValues, "field 'tv_bill_price_numberValues'", TextView.class);
    target.tv_passenger_flow_volume_number = Utils.findRequiredViewAsType(source, R.id.tv_passenger_flow_volume_number, "field 'tv_passenger_flow_volume_number'", TextView.class);
    target.tv_single_customer_price_numberValues = Utils.findRequiredViewAsType(source, R.id.tv_single_customer_price_numberValues, "field 'tv_single_customer_price_numberValues'", TextView.class);
    target.tv_sit_on_the_rate_percent = Utils.findRequiredViewAsType(source, R.id.tv_sit_on_the_rate_percent, "field 'tv_sit_on_the_rate_percent'", TextView.class);
    target.tv_founding_rate_percent = Utils.findRequiredViewAsType(source, R.id.tv_founding_rate_percent, "field 'tv_founding_rate_percent'", TextView.class);
    target.tv_table_turnover_rate_percent = Utils.findRequiredViewAsType(source, R.id.tv_table_turnover_rate_percent, "field 'tv_table_turnover_rate_percent'", TextView.class);
    // Here the field name and id differ: mTvApartRefundAmount is bound to tv_apart_refund_amount.
    target.mTvApartRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_apart_refund_amount, "field 'mTvApartRefundAmount'", TextView.class);
  }

  /**
   * Reads and clears target before nulling the fields, so a second call sees null and throws
   * IllegalStateException instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null until a new binding is made.
    target.tv_business_volume_numberValues = null;
    target.tv_text_bill_moneyValues = null;
    target.tv_action_couponsIncome_numberValues = null;
    target.csv_circle_bill = null;
    target.tv_business_receivable_numberValues = null;
    target.tv_text_pay_moneyValues = null;
    target.tv_favorable_numberValues = null;
    target.csv_circle_pay = null;
    target.tv_business_error_numberValues = null;
    target.tv_text_counterbill_moneyValues = null;
    target.tv_goods_presented_numberValues = null;
    target.tv_refund_amount_numberValues = null;
    target.csv_circle_error = null;
    target.tv_bill_number = null;
    target.tv_bill_price_numberValues = null;
    target.tv_passenger_flow_volume_number = null;
    target.tv_single_customer_price_numberValues = null;
    target.tv_sit_on_the_rate_percent = null;
    target.tv_founding_rate_percent = null;
    target.tv_table_turnover_rate_percent = null;
    target.mTvApartRefundAmount = null;
  }
}
