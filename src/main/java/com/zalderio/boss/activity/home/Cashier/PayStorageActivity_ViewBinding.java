/*
 * Connects the ten annotated view fields of PayStorageActivity, from the action bar to the SMS
 * checkbox and its row, to the views with matching ids, and clears them again in unbind.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class PayStorageActivity_ViewBinding implements Unbinder {
  private PayStorageActivity target;

  @UiThread
  public PayStorageActivity_ViewBinding(PayStorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStorageActivity_ViewBinding(PayStorageActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id raises an error naming the field from the description
    // string, and the typed lookups also check the view class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.tvPayAmountText = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_text, "field 'tvPayAmountText'", TextView.class);
    target.tvStoragePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_storage_pay_amount, "field 'tvStoragePayAmount'", TextView.class);
    // viewRegisterStorageLine is a plain View field, so the untyped required lookup is used and no
    // class is checked.
    target.viewRegisterStorageLine = Utils.findRequiredView(source, R.id.view_register_storage_line, "field 'viewRegisterStorageLine'");
    target.tvRegisterStorageAmount = Utils.findRequiredViewAsType(source, R.id.tv_register_storage_amount, "field 'tvRegisterStorageAmount'", TextView.class);
    target.rlPayAmountContent = Utils.findRequiredViewAsType(source, R.id.rl_pay_amount_content, "field 'rlPayAmountContent'", RelativeLayout.class);
    target.activityPayRegister = Utils.findRequiredViewAsType(source, R.id.activity_pay_register, "field 'activityPayRegister'", RelativeLayout.class);
    target.mBtnPaySure = Utils.findRequiredViewAsType(source, R.id.btn_pay_sure, "field 'mBtnPaySure'", Button.class);
    target.cbSmsVerification = Utils.findRequiredViewAsType(source, R.id.cb_SmsVerification, "field 'cbSmsVerification'", CheckBox.class);
    target.llSmsVerification = Utils.findRequiredViewAsType(source, R.id.ll_SmsVerification, "field 'llSmsVerification'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is cleared first; then all ten fields are nulled, so
    // the activity no longer refers to those views.
    PayStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvPayAmountText = null;
    target.tvStoragePayAmount = null;
    target.viewRegisterStorageLine = null;
    target.tvRegisterStorageAmount = null;
    target.rlPayAmountContent = null;
    target.activityPayRegister = null;
    target.mBtnPaySure = null;
    target.cbSmsVerification = null;
    target.llSmsVerification = null;
  }
}
