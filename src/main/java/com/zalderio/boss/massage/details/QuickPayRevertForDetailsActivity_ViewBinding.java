/*
 * Finds each view of a quick-pay revert details layout under a root view and stores it in the
 * matching field of the activity, then sets those fields back to null on unbind. The one-argument
 * constructor takes the activity window's decor view as the root and hands over to the
 * two-argument one, which does every lookup. The target field is the only state: it is set in the
 * constructor and cleared in unbind, so each binding object can be unbound once. A view that is
 * missing from the root, or is of the wrong class, makes construction throw instead of leaving a
 * field null.
 */
package com.zalderio.boss.massage.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.NumberTextView;
import com.dd.ShadowLayout;

/**
 * Keeps the activity between construction and unbind, and implements Unbinder so the owner can
 * drop every view reference with a single call.
 */
public class QuickPayRevertForDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  private QuickPayRevertForDetailsActivity target;

  /**
   * The decor view holds the activity's whole content, so the content view must already be set
   * when this runs, or the required lookups throw.
   */
  @UiThread
  public QuickPayRevertForDetailsActivity_ViewBinding(QuickPayRevertForDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread; source is the root searched for every id, so any view that
   * contains the full layout can be passed, not only the decor view.
   */
  @UiThread
  public QuickPayRevertForDetailsActivity_ViewBinding(QuickPayRevertForDetailsActivity target,
      View source) {
    // Stored before the lookups so that unbind can later clear exactly this activity's fields.
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class. It throws IllegalStateException naming the quoted field if the view is absent,
    // and the quoted text is used only in that message.
    target.tvQuickPayAllMoneyValuesRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_all_moneyValues_revert, "field 'tvQuickPayAllMoneyValuesRevert'", NumberTextView.class);
    target.totalAmountContentRevert = Utils.findRequiredViewAsType(source, R.id.total_amount_content_revert, "field 'totalAmountContentRevert'", RelativeLayout.class);
    target.tvCollectionAllPaymentMethodQuickPayRevert = Utils.findRequiredViewAsType(source, R.id.tv_collection_all_paymentMethod_quick_pay_revert, "field 'tvCollectionAllPaymentMethodQuickPayRevert'", TextView.class);
    // findRequiredView returns a plain View with no cast, so the layout may declare any view class
    // under this id.
    target.ivSplitLineRevert = Utils.findRequiredView(source, R.id.iv_split_line_revert, "field 'ivSplitLineRevert'");
    target.tvQuickPayGatheringStoresRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_gathering_stores_revert, "field 'tvQuickPayGatheringStoresRevert'", TextView.class);
    target.tvQuickPayGatheringStoresIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_gathering_storesId_revert, "field 'tvQuickPayGatheringStoresIdRevert'", TextView.class);
    target.tvMealReceiptCheckOutTimeRevert = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_check_out_time_revert, "field 'tvMealReceiptCheckOutTimeRevert'", TextView.class);
    target.tvQuickPayCheckOutTimeIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_check_out_timeId_revert, "field 'tvQuickPayCheckOutTimeIdRevert'", TextView.class);
    target.tvMealReceiptOrderNumberRevert = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_order_number_revert, "field 'tvMealReceiptOrderNumberRevert'", TextView.class);
    target.tvQuickPayOrderNumberIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_order_numberId_revert, "field 'tvQuickPayOrderNumberIdRevert'", TextView.class);
    target.tvMealReceiptOrderCommentRevert = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_order_comment_revert, "field 'tvMealReceiptOrderCommentRevert'", TextView.class);
    target.tvQuickPayOrderCommentIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_order_commentId_revert, "field 'tvQuickPayOrderCommentIdRevert'", TextView.class);
    target.rlMealReceiptLineRevert = Utils.findRequiredViewAsType(source, R.id.rl_meal_receipt_line_revert, "field 'rlMealReceiptLineRevert'", RelativeLayout.class);
    target.tvMealReceiptMemberNameRevert = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_member_name_revert, "field 'tvMealReceiptMemberNameRevert'", TextView.class);
    target.tvQuickPayMemberNameIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_member_nameId_revert, "field 'tvQuickPayMemberNameIdRevert'", TextView.class);
    target.tvMealReceiptPaySumRevert = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_pay_sum_revert, "field 'tvMealReceiptPaySumRevert'", TextView.class);
    target.tvQuickPaySumIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_sumId_revert, "field 'tvQuickPaySumIdRevert'", TextView.class);
    target.tvMealReceiptBillSumRevert = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_bill_sum_revert, "field 'tvMealReceiptBillSumRevert'", TextView.class);
    target.tvQuickPayBillSumIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_bill_sumId_revert, "field 'tvQuickPayBillSumIdRevert'", TextView.class);
    target.tvRetailBankingFavorableSumRevert = Utils.findRequiredViewAsType(source, R.id.tv_retail_banking_favorable_sum_revert, "field 'tvRetailBankingFavorableSumRevert'", TextView.class);
    target.tvRetailBankingFavorableSumIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_retail_banking_favorable_sumId_revert, "field 'tvRetailBankingFavorableSumIdRevert'", TextView.class);
    // The cast to ShadowLayout fails at bind time if the layout declares a different class under
    // this id.
    target.shadow1 = Utils.findRequiredViewAsType(source, R.id.shadow1, "field 'shadow1'", ShadowLayout.class);
    target.tvRevertDetails = Utils.findRequiredViewAsType(source, R.id.tv_revert_details, "field 'tvRevertDetails'", TextView.class);
    // Bound as a plain View like ivSplitLineRevert, so its declared class in the layout does not
    // matter here.
    target.vRevertLine = Utils.findRequiredView(source, R.id.v_revert_line, "field 'vRevertLine'");
    target.tvRevertAmount = Utils.findRequiredViewAsType(source, R.id.tv_revert_amount, "field 'tvRevertAmount'", TextView.class);
    target.tvRevertAmountId = Utils.findRequiredViewAsType(source, R.id.tv_revert_amount_id, "field 'tvRevertAmountId'", TextView.class);
    // The field name and the id differ here; the binding goes by the id, so whatever view the
    // layout has under tv_revert_time ends up in tvRevertPonits, and its label pair comes from
    // tv_revert_timeId.
    target.tvRevertPonits = Utils.findRequiredViewAsType(source, R.id.tv_revert_time, "field 'tvRevertPonits'", TextView.class);
    target.tvRevertPonitsId = Utils.findRequiredViewAsType(source, R.id.tv_revert_timeId, "field 'tvRevertPonitsId'", TextView.class);
    target.tvRevertOptionAccount = Utils.findRequiredViewAsType(source, R.id.tv_RevertOptionAccount, "field 'tvRevertOptionAccount'", TextView.class);
    target.tvRevertOptionAccountId = Utils.findRequiredViewAsType(source, R.id.tv_RevertOptionAccountId, "field 'tvRevertOptionAccountId'", TextView.class);
    target.shadow2 = Utils.findRequiredViewAsType(source, R.id.shadow2, "field 'shadow2'", ShadowLayout.class);
    target.btnReceiptRevert = Utils.findRequiredViewAsType(source, R.id.btn_ReceiptRevert, "field 'btnReceiptRevert'", Button.class);
    target.rlReceiptRevert = Utils.findRequiredViewAsType(source, R.id.rl_ReceiptRevert, "field 'rlReceiptRevert'", RelativeLayout.class);
    target.llNoWifiContent = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_content, "field 'llNoWifiContent'", LinearLayout.class);
    // The screen's root layout is bound as well. The lookup also checks the source view itself, so
    // this id is found whether source is this root or one of its ancestors.
    target.activityQuickPayForDetails = Utils.findRequiredViewAsType(source, R.id.activity_quick_pay_for_details, "field 'activityQuickPayForDetails'", RelativeLayout.class);
    target.tvMemeberDiscountRevert = Utils.findRequiredViewAsType(source, R.id.tv_memeber_discount_revert, "field 'tvMemeberDiscountRevert'", TextView.class);
    target.tvMemeberDiscountIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_memeber_discountId_revert, "field 'tvMemeberDiscountIdRevert'", TextView.class);
    target.tvCouponRevert = Utils.findRequiredViewAsType(source, R.id.tv_coupon_revert, "field 'tvCouponRevert'", TextView.class);
    target.tvCouponIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_couponId_revert, "field 'tvCouponIdRevert'", TextView.class);
    target.tvIntegraldeductionRevert = Utils.findRequiredViewAsType(source, R.id.tv_integraldeduction_revert, "field 'tvIntegraldeductionRevert'", TextView.class);
    target.tvIntegraldeductionIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_integraldeductionId_revert, "field 'tvIntegraldeductionIdRevert'", TextView.class);
    target.tvSpecialDiscountRevert = Utils.findRequiredViewAsType(source, R.id.tv_SpecialDiscountRevert, "field 'tvSpecialDiscountRevert'", TextView.class);
    target.tvSpecialDiscountIdRevert = Utils.findRequiredViewAsType(source, R.id.tv_SpecialDiscountIdRevert, "field 'tvSpecialDiscountIdRevert'", TextView.class);
    target.rlMealReceiptLine2Revert = Utils.findRequiredViewAsType(source, R.id.rl_meal_receipt_line2_revert, "field 'rlMealReceiptLine2Revert'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // reached through the local.
    QuickPayRevertForDetailsActivity target = this.target;
    // A second unbind on the same object finds null here and throws, so teardown code must call
    // unbind only once per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that this object keeps no reference back to the activity after
    // unbind.
    this.target = null;

    // Nulling each bound field drops the activity's links into the view tree, so the views can be
    // freed even if the activity object lives on. Any code that reads these fields after unbind
    // gets null.
    target.tvQuickPayAllMoneyValuesRevert = null;
    target.totalAmountContentRevert = null;
    target.tvCollectionAllPaymentMethodQuickPayRevert = null;
    target.ivSplitLineRevert = null;
    target.tvQuickPayGatheringStoresRevert = null;
    target.tvQuickPayGatheringStoresIdRevert = null;
    target.tvMealReceiptCheckOutTimeRevert = null;
    target.tvQuickPayCheckOutTimeIdRevert = null;
    target.tvMealReceiptOrderNumberRevert = null;
    target.tvQuickPayOrderNumberIdRevert = null;
    target.tvMealReceiptOrderCommentRevert = null;
    target.tvQuickPayOrderCommentIdRevert = null;
    target.rlMealReceiptLineRevert = null;
    target.tvMealReceiptMemberNameRevert = null;
    target.tvQuickPayMemberNameIdRevert = null;
    target.tvMealReceiptPaySumRevert = null;
    target.tvQuickPaySumIdRevert = null;
    target.tvMealReceiptBillSumRevert = null;
    target.tvQuickPayBillSumIdRevert = null;
    target.tvRetailBankingFavorableSumRevert = null;
    target.tvRetailBankingFavorableSumIdRevert = null;
    target.shadow1 = null;
    target.tvRevertDetails = null;
    target.vRevertLine = null;
    target.tvRevertAmount = null;
    target.tvRevertAmountId = null;
    target.tvRevertPonits = null;
    target.tvRevertPonitsId = null;
    target.tvRevertOptionAccount = null;
    target.tvRevertOptionAccountId = null;
    target.shadow2 = null;
    target.btnReceiptRevert = null;
    target.rlReceiptRevert = null;
    target.llNoWifiContent = null;
    target.activityQuickPayForDetails = null;
    target.tvMemeberDiscountRevert = null;
    target.tvMemeberDiscountIdRevert = null;
    target.tvCouponRevert = null;
    target.tvCouponIdRevert = null;
    target.tvIntegraldeductionRevert = null;
    target.tvIntegraldeductionIdRevert = null;
    target.tvSpecialDiscountRevert = null;
    target.tvSpecialDiscountIdRevert = null;
    target.rlMealReceiptLine2Revert = null;
  }
}
