/*
 * Fills MemberReserveDetailsActivity's view fields from its layout and hooks the revoke button to
 * the activity's onClick. The activity has no field for the button, so the button is kept only
 * here, and unbind can detach its listener after clearing the activity's fields. Binding must come
 * after the content view is set, and unbind may run only once.
 */
package com.zalderio.boss.massage.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Binds MemberReserveDetailsActivity's views and routes a tap on the revoke button to onClick.
 */
public class MemberReserveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings were already cleared.
   */
  private MemberReserveDetailsActivity target;

  /**
   * The only reference to the revoke button, because the activity does not store it.
   */
  private View view_btn_ReceiptRevert;

  @UiThread
  public MemberReserveDetailsActivity_ViewBinding(MemberReserveDetailsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReserveDetailsActivity_ViewBinding(final MemberReserveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or the wrong view class throws IllegalStateException
    // naming the quoted field.
    target.reserve_amount = Utils.findRequiredViewAsType(source, R.id.reserve_amount, "field 'reserve_amount'", TextView.class);
    target.tv_reserve_payWay = Utils.findRequiredViewAsType(source, R.id.tv_reserve_payWay, "field 'tv_reserve_payWay'", TextView.class);
    target.reserve_store = Utils.findRequiredViewAsType(source, R.id.reserve_store, "field 'reserve_store'", TextView.class);
    target.reserve_time = Utils.findRequiredViewAsType(source, R.id.reserve_time, "field 'reserve_time'", TextView.class);
    target.operation_account = Utils.findRequiredViewAsType(source, R.id.operation_account, "field 'operation_account'", TextView.class);
    target.order_serial_number = Utils.findRequiredViewAsType(source, R.id.order_serial_number, "field 'order_serial_number'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.rl_reserve_gift_content = Utils.findRequiredViewAsType(source, R.id.rl_reserve_gift_content, "field 'rl_reserve_gift_content'", RelativeLayout.class);
    target.tv_gift_amount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tv_gift_amount'", TextView.class);
    target.gift_amount = Utils.findRequiredViewAsType(source, R.id.gift_amount, "field 'gift_amount'", TextView.class);
    target.tv_gift_integral = Utils.findRequiredViewAsType(source, R.id.tv_gift_integral, "field 'tv_gift_integral'", TextView.class);
    target.gift_integral = Utils.findRequiredViewAsType(source, R.id.gift_integral, "field 'gift_integral'", TextView.class);
    target.tv_gift_coupon = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon, "field 'tv_gift_coupon'", TextView.class);
    target.gift_coupon = Utils.findRequiredViewAsType(source, R.id.gift_coupon, "field 'gift_coupon'", TextView.class);
    target.rlReceiptRevert = Utils.findRequiredViewAsType(source, R.id.rl_ReceiptRevert, "field 'rlReceiptRevert'", RelativeLayout.class);
    // Looked up only for its click. Since no field receives the view, the error text names the
    // method onClick.
    view = Utils.findRequiredView(source, R.id.btn_ReceiptRevert, "method 'onClick'");
    view_btn_ReceiptRevert = view;
    // The debouncing listener lets one tap through and ignores the rest until the main thread
    // re-enables it, so a double tap opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReserveDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reserve_amount = null;
    target.tv_reserve_payWay = null;
    target.reserve_store = null;
    target.reserve_time = null;
    target.operation_account = null;
    target.order_serial_number = null;
    target.tv_member_name = null;
    target.member_name = null;
    target.rl_reserve_gift_content = null;
    target.tv_gift_amount = null;
    target.gift_amount = null;
    target.tv_gift_integral = null;
    target.gift_integral = null;
    target.tv_gift_coupon = null;
    target.gift_coupon = null;
    target.rlReceiptRevert = null;

    // Detaching the listener removes the listener's reference to the activity from the button.
    view_btn_ReceiptRevert.setOnClickListener(null);
    view_btn_ReceiptRevert = null;
  }
}
