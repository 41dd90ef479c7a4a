package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Binds the pay-way popup's check marks and sends a tap on any of its six rows to onClick.
 */
public class PayWayMethodPop_ViewBinding implements Unbinder {
  private PayWayMethodPop target;

  private View rlWechatPayWay;

  private View rlAlipayPayWay;

  private View rlCashPayWay;

  private View rlBankPayWay;

  private View rlOtherPayWay;

  private View rlScanPay;

  @UiThread
  public PayWayMethodPop_ViewBinding(final PayWayMethodPop target, View source) {
    this.target = target;

    View view;
    // The six check marks are required ImageViews; a missing id or another view type throws and
    // names the field.
    target.checkBoxBank = Utils.findRequiredViewAsType(source, R.id.check_box_bank, "field 'checkBoxBank'", ImageView.class);
    target.checkBoxWechat = Utils.findRequiredViewAsType(source, R.id.check_box_wechat, "field 'checkBoxWechat'", ImageView.class);
    target.checkBoxAlipay = Utils.findRequiredViewAsType(source, R.id.check_box_alipay, "field 'checkBoxAlipay'", ImageView.class);
    target.checkBoxCash = Utils.findRequiredViewAsType(source, R.id.check_box_cash, "field 'checkBoxCash'", ImageView.class);
    target.checkBoxOther = Utils.findRequiredViewAsType(source, R.id.check_box_other, "field 'checkBoxOther'", ImageView.class);
    target.checkBoxScan = Utils.findRequiredViewAsType(source, R.id.check_box_scan, "field 'checkBoxScan'", ImageView.class);
    // Only the rows take taps, not the check marks, so onClick receives the row view and must
    // switch on the row id.
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay_way, "method 'onClick'");
    rlWechatPayWay = view;
    // Debounced: a repeat tap arriving before the previous one was handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay_pay_way, "method 'onClick'");
    rlAlipayPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash_pay_way, "method 'onClick'");
    rlCashPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_pay_way, "method 'onClick'");
    rlBankPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_pay_way, "method 'onClick'");
    rlOtherPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id starts with a capital R as it is declared; a renamed layout id must match exactly.
    view = Utils.findRequiredView(source, R.id.Rl_scan_pay, "method 'onClick'");
    rlScanPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the popup reachable for clearing its fields after this.target is nulled.
    PayWayMethodPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These check mark fields are null after unbind; popup code running later must not touch them.
    target.checkBoxBank = null;
    target.checkBoxWechat = null;
    target.checkBoxAlipay = null;
    target.checkBoxCash = null;
    target.checkBoxOther = null;
    target.checkBoxScan = null;

    // Removing the listeners drops each row's reference to the popup.
    rlWechatPayWay.setOnClickListener(null);
    rlWechatPayWay = null;
    rlAlipayPayWay.setOnClickListener(null);
    rlAlipayPayWay = null;
    rlCashPayWay.setOnClickListener(null);
    rlCashPayWay = null;
    rlBankPayWay.setOnClickListener(null);
    rlBankPayWay = null;
    rlOtherPayWay.setOnClickListener(null);
    rlOtherPayWay = null;
    rlScanPay.setOnClickListener(null);
    rlScanPay = null;
  }
}
