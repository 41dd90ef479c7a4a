/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one accepts any root view. unbind nulls every bound field and can run only once per binding
 * object.
 */
package com.zalderio.boss.activity.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AlertPasswordVerifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind.
   */
  private AlertPasswordVerifyActivity target;

  @UiThread
  public AlertPasswordVerifyActivity_ViewBinding(AlertPasswordVerifyActivity target) {
    // Delegates with the whole window as the search root, so the activity's layout must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPasswordVerifyActivity_ViewBinding(AlertPasswordVerifyActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type; ButterKnife throws
    // when a required view is missing, naming the quoted field in its message, so all sixteen ids
    // must exist in the layout.
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.mEditTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEditTextPhoneNumber'", EditText.class);
    target.mButtonGetCode = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code, "field 'mButtonGetCode'", Button.class);
    target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.et_input_verify_code, "field 'mEditTextCode'", EditText.class);
    target.btn_verify_next = Utils.findRequiredViewAsType(source, R.id.btn_verify_next, "field 'btn_verify_next'", Button.class);
    target.tvTextPassword = Utils.findRequiredViewAsType(source, R.id.tv_text_password, "field 'tvTextPassword'", TextView.class);
    target.etInputNewPassword = Utils.findRequiredViewAsType(source, R.id.et_input_new_password, "field 'etInputNewPassword'", EditText.class);
    target.mRlAccountName = Utils.findRequiredViewAsType(source, R.id.rl_account_name, "field 'mRlAccountName'", RelativeLayout.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etn_account_name, "field 'etAccountName'", EditText.class);
    target.mRlInvitationCode = Utils.findRequiredViewAsType(source, R.id.rl_invitation_code, "field 'mRlInvitationCode'", RelativeLayout.class);
    target.mEtnInvitationCode = Utils.findRequiredViewAsType(source, R.id.etn_invitation_code, "field 'mEtnInvitationCode'", EditText.class);
    target.mLlPhoneNumberPassword = Utils.findRequiredViewAsType(source, R.id.ll_phone_number_password_content, "field 'mLlPhoneNumberPassword'", LinearLayout.class);
    target.mAlertPsdVeryfy = Utils.findRequiredViewAsType(source, R.id.activity_alert_password_veryfy, "field 'mAlertPsdVeryfy'", RelativeLayout.class);
    target.cbCheckProtocol = Utils.findRequiredViewAsType(source, R.id.cb_CheckProtocol, "field 'cbCheckProtocol'", CheckBox.class);
    target.tvProtocolText = Utils.findRequiredViewAsType(source, R.id.tv_ProtocolText, "field 'tvProtocolText'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPasswordVerifyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields, and the local copy is then used to null
    // all sixteen view references so the activity stops holding them.
    this.target = null;

    target.action_bar = null;
    target.mEditTextPhoneNumber = null;
    target.mButtonGetCode = null;
    target.mEditTextCode = null;
    target.btn_verify_next = null;
    target.tvTextPassword = null;
    target.etInputNewPassword = null;
    target.mRlAccountName = null;
    target.etAccountName = null;
    target.mRlInvitationCode = null;
    target.mEtnInvitationCode = null;
    target.mLlPhoneNumberPassword = null;
    target.mAlertPsdVeryfy = null;
    target.cbCheckProtocol = null;
    target.tvProtocolText = null;
    target.llProtocol = null;
  }
}
