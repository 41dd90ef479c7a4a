/*
 * Links the activity's view fields to views found by id under a root view, and clears them again.
 * The one-argument constructor uses the window's decor view as that root; the two-argument one
 * looks up each id with findRequiredViewAsType, which fails if a view is missing or has the wrong
 * type. After unbind every bound field is null, and the activity null-checks some of those fields
 * for exactly that reason.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AccountBookActivity_ViewBinding implements Unbinder {
  private AccountBookActivity target;

  @UiThread
  public AccountBookActivity_ViewBinding(AccountBookActivity target) {
    // Delegates so that both constructors share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBookActivity_ViewBinding(AccountBookActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionbar'", CustomActionBarView.class);
    target.mRgMonthPayOutAndRatio = Utils.findRequiredViewAsType(source, R.id.rg_monthPayOutAndRatio, "field 'mRgMonthPayOutAndRatio'", RadioGroup.class);
    target.mRbCurrentMonthPayout = Utils.findRequiredViewAsType(source, R.id.rb_currentMonthPayout, "field 'mRbCurrentMonthPayout'", RadioButton.class);
    target.mRbPayoutRatio = Utils.findRequiredViewAsType(source, R.id.rb_payoutRatio, "field 'mRbPayoutRatio'", RadioButton.class);
    target.mIvPayoutMark = Utils.findRequiredViewAsType(source, R.id.iv_payoutMark, "field 'mIvPayoutMark'", ImageView.class);
    target.mPayoutAmount = Utils.findRequiredViewAsType(source, R.id.tv_payOutAmount, "field 'mPayoutAmount'", TextView.class);
    target.mCompareBalanceBeforeAmount = Utils.findRequiredViewAsType(source, R.id.tv_compare_balance_before_amount, "field 'mCompareBalanceBeforeAmount'", TextView.class);
    target.mLlPayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_payoutContent, "field 'mLlPayoutContent'", LinearLayout.class);
    target.mRlNoRecode = Utils.findRequiredViewAsType(source, R.id.rl_no_recode, "field 'mRlNoRecode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBookActivity target = this.target;
    // Only the first unbind is allowed; because target is cleared below, a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes this binding unusable from this point
    // on.
    this.target = null;

    target.mActionbar = null;
    target.mRgMonthPayOutAndRatio = null;
    target.mRbCurrentMonthPayout = null;
    target.mRbPayoutRatio = null;
    target.mIvPayoutMark = null;
    target.mPayoutAmount = null;
    target.mCompareBalanceBeforeAmount = null;
    target.mLlPayoutContent = null;
    target.mRlNoRecode = null;
  }
}
