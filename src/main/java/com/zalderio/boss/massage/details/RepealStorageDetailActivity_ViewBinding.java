/*
 * Finds the sixteen views of the refund details activity under a root view, writes them into the
 * activity's fields, and sets those fields back to null on unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one, which does the lookups. The target field
 * is the only state, and it allows one unbind per binding object.
 */
package com.zalderio.boss.massage.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Implements Unbinder so the activity can release all sixteen view references with one call.
 */
public class RepealStorageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings that were already cleared.
   */
  private RepealStorageDetailActivity target;

  /**
   * Searches the decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public RepealStorageDetailActivity_ViewBinding(RepealStorageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread; source can be any view that contains the whole layout.
   */
  @UiThread
  public RepealStorageDetailActivity_ViewBinding(RepealStorageDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts to the given class and throws IllegalStateException naming the quoted
    // field if the id is absent under source.
    target.repeal_refund_amount = Utils.findRequiredViewAsType(source, R.id.repeal_refund_amount, "field 'repeal_refund_amount'", TextView.class);
    target.tv_storage_repeal_payWay = Utils.findRequiredViewAsType(source, R.id.tv_storage_repeal_payWay, "field 'tv_storage_repeal_payWay'", TextView.class);
    target.repeal_refund_store = Utils.findRequiredViewAsType(source, R.id.repeal_refund_store, "field 'repeal_refund_store'", TextView.class);
    target.repeal_refund_time = Utils.findRequiredViewAsType(source, R.id.repeal_refund_time, "field 'repeal_refund_time'", TextView.class);
    target.operation_account = Utils.findRequiredViewAsType(source, R.id.operation_account, "field 'operation_account'", TextView.class);
    target.order_serial_number = Utils.findRequiredViewAsType(source, R.id.order_serial_number, "field 'order_serial_number'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.refund_amount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refund_amount'", TextView.class);
    target.discount_amount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discount_amount'", TextView.class);
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.tv_discount_integral = Utils.findRequiredViewAsType(source, R.id.tv_discount_integral, "field 'tv_discount_integral'", TextView.class);
    target.discount_integral = Utils.findRequiredViewAsType(source, R.id.discount_integral, "field 'discount_integral'", TextView.class);
    target.tv_discount_coupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tv_discount_coupon'", TextView.class);
    target.discount_coupon = Utils.findRequiredViewAsType(source, R.id.discount_coupon, "field 'discount_coupon'", TextView.class);
    // The gift container is bound as a RelativeLayout, so the layout must declare that class or a
    // subclass under this id.
    target.rl_refund_reBack_content = Utils.findRequiredViewAsType(source, R.id.rl_refund_reBack_content, "field 'rl_refund_reBack_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepealStorageDetailActivity target = this.target;
    // Calling unbind a second time on the same object throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so this object keeps no reference to the activity.
    this.target = null;

    // After this point, addData would find null in every field it sets, so it must not run once
    // unbind has been called.
    target.repeal_refund_amount = null;
    target.tv_storage_repeal_payWay = null;
    target.repeal_refund_store = null;
    target.repeal_refund_time = null;
    target.operation_account = null;
    target.order_serial_number = null;
    target.tv_member_name = null;
    target.member_name = null;
    target.refund_amount = null;
    target.discount_amount = null;
    target.tv_discount_amount = null;
    target.tv_discount_integral = null;
    target.discount_integral = null;
    target.tv_discount_coupon = null;
    target.discount_coupon = null;
    target.rl_refund_reBack_content = null;
  }
}
