/*
 * Wires the five views declared on PayAuthCodeScanActivity after the base binding has wired
 * QRCodeScanActivity's views. unbind clears them in the reverse order: this class's fields first,
 * then the base fields.
 */
package com.zalderio.boss.activity.qrcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class PayAuthCodeScanActivity_ViewBinding extends QRCodeScanActivity_ViewBinding {
  private PayAuthCodeScanActivity target;

  @UiThread
  public PayAuthCodeScanActivity_ViewBinding(PayAuthCodeScanActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAuthCodeScanActivity_ViewBinding(PayAuthCodeScanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type makes the lookup throw
    // instead of leaving the field null.
    target.mTvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'mTvScanPay'", TextView.class);
    target.mTvPayScanAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_scan_amount, "field 'mTvPayScanAmount'", TextView.class);
    target.mTvRemindCustomerScanPay = Utils.findRequiredViewAsType(source, R.id.tv_remind_customer_scan_pay, "field 'mTvRemindCustomerScanPay'", TextView.class);
    target.mIvScanAlipay = Utils.findRequiredViewAsType(source, R.id.iv_scan_alipay, "field 'mIvScanAlipay'", ImageView.class);
    target.mIvScanWechat = Utils.findRequiredViewAsType(source, R.id.iv_scan_wechat, "field 'mIvScanWechat'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayAuthCodeScanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScanPay = null;
    target.mTvPayScanAmount = null;
    target.mTvRemindCustomerScanPay = null;
    target.mIvScanAlipay = null;
    target.mIvScanWechat = null;

    super.unbind();
  }
}
