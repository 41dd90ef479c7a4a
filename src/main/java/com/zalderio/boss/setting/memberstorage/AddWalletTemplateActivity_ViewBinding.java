/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root view.
 */
package com.zalderio.boss.setting.memberstorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AddWalletTemplateActivity_ViewBinding implements Unbinder {
  private AddWalletTemplateActivity target;

  @UiThread
  public AddWalletTemplateActivity_ViewBinding(AddWalletTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWalletTemplateActivity_ViewBinding(AddWalletTemplateActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the layout or the view
    // is not of the declared type, so a layout change must keep all seven ids and types.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.etnInputStorageAmount = Utils.findRequiredViewAsType(source, R.id.etn_input_storage_amount, "field 'etnInputStorageAmount'", EditText.class);
    target.etnInputGiftAmount = Utils.findRequiredViewAsType(source, R.id.etn_input_gift_amount, "field 'etnInputGiftAmount'", EditText.class);
    target.etnInputGiftPoint = Utils.findRequiredViewAsType(source, R.id.etn_input_gift_point, "field 'etnInputGiftPoint'", EditText.class);
    target.btnAddWalletTemplate = Utils.findRequiredViewAsType(source, R.id.btn_sure_add_wallet_template, "field 'btnAddWalletTemplate'", Button.class);
    target.mLlInputMoney = Utils.findRequiredViewAsType(source, R.id.ll_input_money_content, "field 'mLlInputMoney'", LinearLayout.class);
    target.mAddWallentTemplate = Utils.findRequiredViewAsType(source, R.id.activity_add_wallet_template, "field 'mAddWallentTemplate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWalletTemplateActivity target = this.target;
    // A second unbind fails at once, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled to release the views, so the activity must not touch them after
    // unbind.
    target.actionBarView = null;
    target.etnInputStorageAmount = null;
    target.etnInputGiftAmount = null;
    target.etnInputGiftPoint = null;
    target.btnAddWalletTemplate = null;
    target.mLlInputMoney = null;
    target.mAddWallentTemplate = null;
  }
}
