/*
 * Binds the views of a MessageFragment's layout to that fragment's fields and clears them again.
 * The constructor looks up each view by id under source and casts it to the field's type. unbind
 * sets those fields back to null, so the fragment stops holding the views. The constructor is
 * marked to run on the UI thread, and unbind can succeed only once for each binding.
 */
package com.zalderio.boss.massage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the binding as cleared.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.message_cashier_pay = Utils.findRequiredViewAsType(source, R.id.message_cashier_pay, "field 'message_cashier_pay'", TextView.class);
    target.messageAllStores = Utils.findRequiredViewAsType(source, R.id.message_allStores, "field 'messageAllStores'", TextView.class);
    target.messageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'messageDate'", TextView.class);
    target.llMessageCashStoreDateTitle = Utils.findRequiredViewAsType(source, R.id.ll_message_cash_store_date_title, "field 'llMessageCashStoreDateTitle'", LinearLayout.class);
    target.cbnMessageCashierPayTag = Utils.findRequiredViewAsType(source, R.id.cbn_message_cashier_pay_tag, "field 'cbnMessageCashierPayTag'", ImageView.class);
    target.cbnMessageAllStoresTag = Utils.findRequiredViewAsType(source, R.id.cbn_message_allStores_tag, "field 'cbnMessageAllStoresTag'", ImageView.class);
    target.cbnMessageDateTag = Utils.findRequiredViewAsType(source, R.id.cbn_message_date_tag, "field 'cbnMessageDateTag'", ImageView.class);
    target.click_message_cashier_pay = Utils.findRequiredViewAsType(source, R.id.click_message_cashier_pay, "field 'click_message_cashier_pay'", RelativeLayout.class);
    target.click_message_all_stores = Utils.findRequiredViewAsType(source, R.id.click_message_all_stores, "field 'click_message_all_stores'", RelativeLayout.class);
    target.click_message_date = Utils.findRequiredViewAsType(source, R.id.click_message_date, "field 'click_message_date'", RelativeLayout.class);
    target.message_list_view = Utils.findRequiredViewAsType(source, R.id.message_list_view, "field 'message_list_view'", ListView.class);
    // The refresh layout's id differs from the field name, so this lookup uses
    // standard_refresh_layout.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.standard_refresh_layout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    // This is bound as a TextView despite the iv prefix, so the view with this id in the layout
    // must be a TextView.
    target.iv_no_message = Utils.findRequiredViewAsType(source, R.id.iv_no_message, "field 'iv_no_message'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
  }

  /**
   * Any subclass that overrides unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local first, so the null check and the clearing below act on the same
    // reference.
    MessageFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null releases the fragment's references to its views.
    target.message_cashier_pay = null;
    target.messageAllStores = null;
    target.messageDate = null;
    target.llMessageCashStoreDateTitle = null;
    target.cbnMessageCashierPayTag = null;
    target.cbnMessageAllStoresTag = null;
    target.cbnMessageDateTag = null;
    target.click_message_cashier_pay = null;
    target.click_message_all_stores = null;
    target.click_message_date = null;
    target.message_list_view = null;
    target.mPtrFrame = null;
    target.iv_no_message = null;
    target.ll_tab = null;
    target.rlMessage = null;
    target.ll_dialog = null;
  }
}
