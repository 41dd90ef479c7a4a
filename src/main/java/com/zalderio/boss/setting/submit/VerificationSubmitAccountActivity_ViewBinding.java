/*
 * Uses ButterKnife helpers to connect the activity's layout views to its fields and wire the two
 * click handlers. Each required view is found by id and cast to the field's type, failing with a
 * message naming the field if it is absent. unbind reverses this: it nulls every bound field and
 * detaches the click listeners, and it may run only once per binding.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class VerificationSubmitAccountActivity_ViewBinding implements Unbinder {
  private VerificationSubmitAccountActivity target;

  private View butFinishVerificationView;
  private View mButtonGetCodeView;

  @UiThread
  public VerificationSubmitAccountActivity_ViewBinding(VerificationSubmitAccountActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationSubmitAccountActivity_ViewBinding(final VerificationSubmitAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_VerificationMoney, "field 'editText'", EditText.class);
    // The description string names the field and method and appears in the error thrown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.but_FinishVerification, "field 'butFinishVerification' and method 'Verification'");
    target.butFinishVerification = Utils.castView(view, R.id.but_FinishVerification, "field 'butFinishVerification'", Button.class);
    butFinishVerificationView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling Verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Verification();
      }
    });
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mRlVerificationMoney = Utils.findRequiredViewAsType(source, R.id.rl_VerificationMoney, "field 'mRlVerificationMoney'", RelativeLayout.class);
    target.mVerificationSubmitAccountActivity = Utils.findRequiredViewAsType(source, R.id.verificationSubmitAccountActivity, "field 'mVerificationSubmitAccountActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verify_code, "field 'mButtonGetCode' and method 'onClick'");
    target.mButtonGetCode = Utils.castView(view, R.id.btn_send_verify_code, "field 'mButtonGetCode'", Button.class);
    mButtonGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_VerificationMoney = Utils.findRequiredViewAsType(source, R.id.tv_VerificationMoney, "field 'tv_VerificationMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationSubmitAccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarView = null;
    target.editText = null;
    target.butFinishVerification = null;
    target.mTvRemind = null;
    target.mRlVerificationMoney = null;
    target.mVerificationSubmitAccountActivity = null;
    target.mButtonGetCode = null;
    target.tv_VerificationMoney = null;

    // Listeners are removed so the views no longer call back into the released activity.
    butFinishVerificationView.setOnClickListener(null);
    butFinishVerificationView = null;
    mButtonGetCodeView.setOnClickListener(null);
    mButtonGetCodeView = null;
  }
}
