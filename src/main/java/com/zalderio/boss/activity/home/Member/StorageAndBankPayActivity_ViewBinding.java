/*
 * Fills and clears the six view fields of StorageAndBankPayActivity through ButterKnife's Unbinder
 * contract. The constructor must run after the layout is set, and unbind may be called only once.
 */
package com.zalderio.boss.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class StorageAndBankPayActivity_ViewBinding implements Unbinder {
  private StorageAndBankPayActivity target;

  @UiThread
  public StorageAndBankPayActivity_ViewBinding(StorageAndBankPayActivity target) {
    // Searches under the window's decor view, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageAndBankPayActivity_ViewBinding(StorageAndBankPayActivity target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, if an id is missing under source or the view has
    // the wrong class.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.tvStorageAmountPay = Utils.findRequiredViewAsType(source, R.id.tv_storage_amount_pay, "field 'tvStorageAmountPay'", TextView.class);
    target.tvPayWayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_text, "field 'tvPayWayText'", TextView.class);
    target.btnStorageAmountSure = Utils.findRequiredViewAsType(source, R.id.btn_storage_amount_sure, "field 'btnStorageAmountSure'", Button.class);
    target.ivCashPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_cash_pay_way_logo, "field 'ivCashPayWayLogo'", ImageView.class);
    target.activityStorageAndBankPay = Utils.findRequiredViewAsType(source, R.id.activity_storage_and_bank_pay, "field 'activityStorageAndBankPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageAndBankPayActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding references to its views after
    // unbinding.
    target.actionBarView = null;
    target.tvStorageAmountPay = null;
    target.tvPayWayText = null;
    target.btnStorageAmountSure = null;
    target.ivCashPayWayLogo = null;
    target.activityStorageAndBankPay = null;
  }
}
