/*
 * ButterKnife view binding for AccountManageActivity. The constructors look up the action bar, the
 * recycler view and the add button by id and assign them to the activity's fields. unbind clears
 * those fields again.
 */
package com.zalderio.boss.setting.Account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name goes into that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.mRecyclerAccountManage = Utils.findRequiredViewAsType(source, R.id.recycler_account_manage, "field 'mRecyclerAccountManage'", RecyclerView.class);
    target.btnAddSubAccount = Utils.findRequiredViewAsType(source, R.id.btn_add_sub_account, "field 'btnAddSubAccount'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mRecyclerAccountManage = null;
    target.btnAddSubAccount = null;
  }
}
