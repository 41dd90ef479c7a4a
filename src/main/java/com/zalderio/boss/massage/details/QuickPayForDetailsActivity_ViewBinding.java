/*
 * Puts the detail screen's views into the activity's fields by resource id and sends taps on the
 * refund button to the activity's onClick. Unbind undoes both. The one-argument constructor
 * searches the whole window and hands off to the two-argument one, which does every lookup. Each
 * lookup throws if its id is missing or the view has the wrong type. Unbind may run only once per
 * binding, because a second call throws.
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
 * Binds QuickPayForDetailsActivity's views and routes a tap on the refund button to onClick.
 */
public class QuickPayForDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private QuickPayForDetailsActivity target;

  /**
   * The refund button is not stored on the activity, so it is kept here only so that unbind can
   * detach its listener.
   */
  private View view_btn_ReceiptRevert;

  @UiThread
  public QuickPayForDetailsActivity_ViewBinding(QuickPayForDetailsActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickPayForDetailsActivity_ViewBinding(final QuickPayForDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message when the id is missing or the view
    // is not a TextView.
    target.tvQuickPayAllMoneyValues = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_all_moneyValues, "field 'tvQuickPayAllMoneyValues'", TextView.class);
    target.tvCollectionAllPaymentMethodQuickPay = Utils.findRequiredViewAsType(source, R.id.tv_collection_all_paymentMethod_quick_pay, "field 'tvCollectionAllPaymentMethodQuickPay'", TextView.class);
    target.tvQuickPayGatheringStoresId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_gathering_storesId, "field 'tvQuickPayGatheringStoresId'", TextView.class);
    target.tvQuickPayCheckOutTimeId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_check_out_timeId, "field 'tvQuickPayCheckOutTimeId'", TextView.class);
    target.tvQuickPayOrderNumberId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_order_numberId, "field 'tvQuickPayOrderNumberId'", TextView.class);
    target.tvQuickPayOrderCommentId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_order_commentId, "field 'tvQuickPayOrderCommentId'", TextView.class);
    target.tvQuickPayMemberName = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_member_name, "field 'tvQuickPayMemberName'", TextView.class);
    target.tvQuickPayMemberNameId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_member_nameId, "field 'tvQuickPayMemberNameId'", TextView.class);
    target.tvQuickPaySumId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_sumId, "field 'tvQuickPaySumId'", TextView.class);
    target.tvQuickPayBillSumId = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_bill_sumId, "field 'tvQuickPayBillSumId'", TextView.class);
    target.tvRetailBankingFavorableSumId = Utils.findRequiredViewAsType(source, R.id.tv_retail_banking_favorable_sumId, "field 'tvRetailBankingFavorableSumId'", TextView.class);
    target.tvMemeberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_memeber_discount, "field 'tvMemeberDiscount'", TextView.class);
    target.tvMemeberDiscountId = Utils.findRequiredViewAsType(source, R.id.tv_memeber_discountId, "field 'tvMemeberDiscountId'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponId = Utils.findRequiredViewAsType(source, R.id.tv_couponId, "field 'tvCouponId'", TextView.class);
    target.tvIntegraldeduction = Utils.findRequiredViewAsType(source, R.id.tv_integraldeduction, "field 'tvIntegraldeduction'", TextView.class);
    target.tvIntegraldeductionId = Utils.findRequiredViewAsType(source, R.id.tv_integraldeductionId, "field 'tvIntegraldeductionId'", TextView.class);
    target.tvSpecialDiscount = Utils.findRequiredViewAsType(source, R.id.tv_SpecialDiscount, "field 'tvSpecialDiscount'", TextView.class);
    target.tvSpecialDiscountId = Utils.findRequiredViewAsType(source, R.id.tv_SpecialDiscountId, "field 'tvSpecialDiscountId'", TextView.class);
    // The only non-text view bound here, looked up as a RelativeLayout, so the layout must use
    // that class for this id.
    target.rlReceiptRevert = Utils.findRequiredViewAsType(source, R.id.rl_ReceiptRevert, "field 'rlReceiptRevert'", RelativeLayout.class);
    // Only the click is bound. The description names the handler method, so a missing button is
    // reported against onClick.
    view = Utils.findRequiredView(source, R.id.btn_ReceiptRevert, "method 'onClick'");
    view_btn_ReceiptRevert = view;
    // Butter Knife's debouncing listener drops a tap that arrives before its previous click has
    // been cleared on the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the activity's onClick can tell which view was
        // pressed.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the view fields are nulled.
    QuickPayForDetailsActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so activity code that still touches these views
    // after unbind gets a NullPointerException.
    target.tvQuickPayAllMoneyValues = null;
    target.tvCollectionAllPaymentMethodQuickPay = null;
    target.tvQuickPayGatheringStoresId = null;
    target.tvQuickPayCheckOutTimeId = null;
    target.tvQuickPayOrderNumberId = null;
    target.tvQuickPayOrderCommentId = null;
    target.tvQuickPayMemberName = null;
    target.tvQuickPayMemberNameId = null;
    target.tvQuickPaySumId = null;
    target.tvQuickPayBillSumId = null;
    target.tvRetailBankingFavorableSumId = null;
    target.tvMemeberDiscount = null;
    target.tvMemeberDiscountId = null;
    target.tvCoupon = null;
    target.tvCouponId = null;
    target.tvIntegraldeduction = null;
    target.tvIntegraldeductionId = null;
    target.tvSpecialDiscount = null;
    target.tvSpecialDiscountId = null;
    target.rlReceiptRevert = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view_btn_ReceiptRevert.setOnClickListener(null);
    view_btn_ReceiptRevert = null;
  }
}
