/*
 * Connects each view field of IncomeAccountActivity to the view with the matching id. When no
 * source view is given, it searches the window's decor view. unbind clears the fields again.
 * Utils.findRequiredViewAsType throws if an id is missing or the view is of another class, so the
 * layout must contain all eight views.
 */
package com.zalderio.boss.setting.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class IncomeAccountActivity_ViewBinding implements Unbinder {
  private IncomeAccountActivity target;

  @UiThread
  public IncomeAccountActivity_ViewBinding(IncomeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAccountActivity_ViewBinding(IncomeAccountActivity target, View source) {
    this.target = target;

    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.rvIncomeAccountStore = Utils.findRequiredViewAsType(source, R.id.rv_income_account_store, "field 'rvIncomeAccountStore'", RecyclerView.class);
    target.tvOperateStep = Utils.findRequiredViewAsType(source, R.id.tv_operate_step, "field 'tvOperateStep'", TextView.class);
    target.tvLookOperateMethod = Utils.findRequiredViewAsType(source, R.id.tv_look_operate_method, "field 'tvLookOperateMethod'", TextView.class);
    target.mRlBusinessMessage = Utils.findRequiredViewAsType(source, R.id.rl_business_message, "field 'mRlBusinessMessage'", RelativeLayout.class);
    target.mLlBusinessMessageContent = Utils.findRequiredViewAsType(source, R.id.ll_pay_way_business_message, "field 'mLlBusinessMessageContent'", LinearLayout.class);
    target.mLlChainBusinessContent = Utils.findRequiredViewAsType(source, R.id.ll_chain_business_content, "field 'mLlChainBusinessContent'", RelativeLayout.class);
    target.mTvBusinessMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_message_status, "field 'mTvBusinessMessageStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAccountActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws, because target is
    // cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields hold null, so any later use of them after unbind
    // would fail.
    target.actionBarView = null;
    target.rvIncomeAccountStore = null;
    target.tvOperateStep = null;
    target.tvLookOperateMethod = null;
    target.mRlBusinessMessage = null;
    target.mLlBusinessMessageContent = null;
    target.mLlChainBusinessContent = null;
    target.mTvBusinessMessageStatus = null;
  }
}
