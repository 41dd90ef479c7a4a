/*
 * Butter Knife binding for SubmitAccountActivity. The two-argument constructor finds the action
 * bar, the six account-detail TextViews, the opening-name row and the root layout under the source
 * view, and stores each one in the matching activity field. unbind drops the target and nulls
 * those same fields. The ids and field names here must stay in step with the activity's @BindView
 * annotations.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SubmitAccountActivity_ViewBinding implements Unbinder {
  private SubmitAccountActivity target;

  @UiThread
  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field text appears in that error, so a layout mismatch surfaces at
    // bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvTellNumber = Utils.findRequiredViewAsType(source, R.id.tv_tell_number, "field 'tvTellNumber'", TextView.class);
    target.llOpenName = Utils.findRequiredViewAsType(source, R.id.ll_open_name, "field 'llOpenName'", LinearLayout.class);
    target.tvBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_of_deposit, "field 'tvBankOfDeposit'", TextView.class);
    target.tvTheNameOfTheBranch = Utils.findRequiredViewAsType(source, R.id.tv_the_name_of_the_branch, "field 'tvTheNameOfTheBranch'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.activitySubmitAccount = Utils.findRequiredViewAsType(source, R.id.activity_submit_account, "field 'activitySubmitAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitAccountActivity target = this.target;
    // Once the target is cleared, any further unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvIdNumber = null;
    target.tvAccountName = null;
    target.tvTellNumber = null;
    target.llOpenName = null;
    target.tvBankOfDeposit = null;
    target.tvTheNameOfTheBranch = null;
    target.tvCardNumber = null;
    target.activitySubmitAccount = null;
  }
}
