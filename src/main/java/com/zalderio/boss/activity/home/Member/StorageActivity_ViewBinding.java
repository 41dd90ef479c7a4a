/*
 * Binds the views of StorageActivity's layout to its fields and later clears them, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches under the window's decor
 * view, while the two-argument one searches under any root it is given. Each field is filled once
 * at construction, and unbind may run only once, after which every bound field on the activity is
 * null.
 */
package com.zalderio.boss.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class StorageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private StorageActivity target;

  @UiThread
  public StorageActivity_ViewBinding(StorageActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's layout must already
    // be set when this runs or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageActivity_ViewBinding(StorageActivity target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the given class, and the quoted field name appears in that
    // error message.
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.rlIncomeStores = Utils.findRequiredViewAsType(source, R.id.rl_income_stores, "field 'rlIncomeStores'", RelativeLayout.class);
    target.tvMemberStorageStore = Utils.findRequiredViewAsType(source, R.id.tv_member_storage_store, "field 'tvMemberStorageStore'", TextView.class);
    target.etInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'etInputAmount'", EditText.class);
    target.mBtnClickNext = Utils.findRequiredViewAsType(source, R.id.btn_click_next, "field 'mBtnClickNext'", Button.class);
    target.tvRemindStorage = Utils.findRequiredViewAsType(source, R.id.tv_remind_storage, "field 'tvRemindStorage'", TextView.class);
    target.mlvShowStorageAmount = Utils.findRequiredViewAsType(source, R.id.mlv_show_storage_amount, "field 'mlvShowStorageAmount'", RecyclerView.class);
    target.rechargeLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_up_to_recharge_limit_time, "field 'rechargeLimitTime'", TextView.class);
    target.rlInputAmountContent = Utils.findRequiredViewAsType(source, R.id.rl_input_amount_content, "field 'rlInputAmountContent'", RelativeLayout.class);
    target.rlInputAmountWarn = Utils.findRequiredViewAsType(source, R.id.rl_input_amount_warn, "field 'rlInputAmountWarn'", RelativeLayout.class);
    target.mRlStorageModule = Utils.findRequiredViewAsType(source, R.id.rl_storage_module, "field 'mRlStorageModule'", RelativeLayout.class);
    target.ivUsbGift = Utils.findRequiredViewAsType(source, R.id.iv_UsbGift, "field 'ivUsbGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    // Nulling each bound field releases the activity's references to its view tree once the views
    // are no longer used.
    target.action_bar = null;
    target.rlIncomeStores = null;
    target.tvMemberStorageStore = null;
    target.etInputAmount = null;
    target.mBtnClickNext = null;
    target.tvRemindStorage = null;
    target.mlvShowStorageAmount = null;
    target.rechargeLimitTime = null;
    target.rlInputAmountContent = null;
    target.rlInputAmountWarn = null;
    target.mRlStorageModule = null;
    target.ivUsbGift = null;
  }
}
