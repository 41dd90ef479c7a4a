/*
 * ButterKnife view binding for AddSubAccountActivity. It looks up the activity's action bar, the
 * name prefix, the name and password fields, the finish button and both layouts by id, and writes
 * them into the activity's fields. unbind sets each of those fields back to null.
 */
package com.zalderio.boss.setting.Account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AddSubAccountActivity_ViewBinding implements Unbinder {
  private AddSubAccountActivity target;

  @UiThread
  public AddSubAccountActivity_ViewBinding(AddSubAccountActivity target) {
    // Binds against the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubAccountActivity_ViewBinding(AddSubAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // name appears in that message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mTvAccountNamePrefix = Utils.findRequiredViewAsType(source, R.id.tv_account_name_prefix, "field 'mTvAccountNamePrefix'", TextView.class);
    target.mEtnAccountName = Utils.findRequiredViewAsType(source, R.id.etn_account_name, "field 'mEtnAccountName'", EditText.class);
    target.mEtnAccountPwd = Utils.findRequiredViewAsType(source, R.id.etn_account_pwd, "field 'mEtnAccountPwd'", EditText.class);
    target.mbtnAccountFinish = Utils.findRequiredViewAsType(source, R.id.btn_account_finish, "field 'mbtnAccountFinish'", Button.class);
    target.mLlAccountAndPwd = Utils.findRequiredViewAsType(source, R.id.ll_account_and_pwd_content, "field 'mLlAccountAndPwd'", LinearLayout.class);
    // The activity attaches its touch listener to this root RelativeLayout, which is what closes
    // the keyboard.
    target.mAddSubAccount = Utils.findRequiredViewAsType(source, R.id.activity_add_sub_account, "field 'mAddSubAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubAccountActivity target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views. A newly bound field needs
    // a matching line here.
    target.mActionBar = null;
    target.mTvAccountNamePrefix = null;
    target.mEtnAccountName = null;
    target.mEtnAccountPwd = null;
    target.mbtnAccountFinish = null;
    target.mLlAccountAndPwd = null;
    target.mAddSubAccount = null;
  }
}
