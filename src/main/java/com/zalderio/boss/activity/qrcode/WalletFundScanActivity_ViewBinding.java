/*
 * Wires the three text views declared on WalletFundScanActivity after the base binding has wired
 * QRCodeScanActivity's views. unbind clears them before the base fields are cleared.
 */
package com.zalderio.boss.activity.qrcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class WalletFundScanActivity_ViewBinding extends QRCodeScanActivity_ViewBinding {
  private WalletFundScanActivity target;

  @UiThread
  public WalletFundScanActivity_ViewBinding(WalletFundScanActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletFundScanActivity_ViewBinding(WalletFundScanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, so the fields are never
    // left null.
    target.mTvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'mTvScanPay'", TextView.class);
    target.mTvPayScanAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_scan_amount, "field 'mTvPayScanAmount'", TextView.class);
    target.mTvRemindCustomerScanPay = Utils.findRequiredViewAsType(source, R.id.tv_remind_customer_scan_pay, "field 'mTvRemindCustomerScanPay'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletFundScanActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScanPay = null;
    target.mTvPayScanAmount = null;
    target.mTvRemindCustomerScanPay = null;

    super.unbind();
  }
}
