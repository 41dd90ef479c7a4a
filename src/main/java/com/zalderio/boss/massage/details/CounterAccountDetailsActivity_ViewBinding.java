/*
 * Finds every view the counter-account details screen shows and stores each one in a field of the
 * activity: the header text views, the goods, discount and partial-refund expandable lists, the
 * abnormal list and the no-network panel. unbind later sets the same fields back to null. One
 * constructor takes only the activity and searches its window's decor view, and the other searches
 * any root view it is given. Every lookup is required, so binding must happen after the layout is
 * in place. No click listeners are set here, so unbind only clears fields.
 */
package com.zalderio.boss.massage.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds CounterAccountDetailsActivity's views.
 */
public class CounterAccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private CounterAccountDetailsActivity target;

  @UiThread
  public CounterAccountDetailsActivity_ViewBinding(CounterAccountDetailsActivity target) {
    // Searching the decor view reaches every view in the window. The content view must already be
    // set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search, so binding can run against a view other than the window. Every
   * id below must exist under that root.
   */
  @UiThread
  public CounterAccountDetailsActivity_ViewBinding(final CounterAccountDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException if the id is missing under
    // source or the view is not of the given class, and the quoted string names the field in that
    // message. Lookups run top to bottom, so the first failure stops binding and leaves the later
    // fields unset.
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.tv_meal_receipt_member_name = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_member_name, "field 'tv_meal_receipt_member_name'", TextView.class);
    target.tv_meal_receipt_funding_time = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_funding_time, "field 'tv_meal_receipt_funding_time'", TextView.class);
    target.tv_meal_receipt_table_number = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_table_number, "field 'tv_meal_receipt_table_number'", TextView.class);
    target.rl_meal_receipt_abnormal = Utils.findRequiredViewAsType(source, R.id.rl_meal_receipt_abnormal, "field 'rl_meal_receipt_abnormal'", RelativeLayout.class);
    target.tv_counter_account_gathering_storesId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_gathering_storesId, "field 'tv_counter_account_gathering_storesId'", TextView.class);
    target.tv_counter_account_check_out_timeId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_check_out_timeId, "field 'tv_counter_account_check_out_timeId'", TextView.class);
    target.tv_counter_account_single_numberId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_single_numberId, "field 'tv_counter_account_single_numberId'", TextView.class);
    target.tv_counter_account_order_numberId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_order_numberId, "field 'tv_counter_account_order_numberId'", TextView.class);
    target.tv_counter_account_order_commentId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_order_commentId, "field 'tv_counter_account_order_commentId'", TextView.class);
    target.tv_counter_account_member_nameId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_member_nameId, "field 'tv_counter_account_member_nameId'", TextView.class);
    target.tv_counter_account_funding_timeId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_funding_timeId, "field 'tv_counter_account_funding_timeId'", TextView.class);
    target.tv_counter_account_table_numberId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_table_numberId, "field 'tv_counter_account_table_numberId'", TextView.class);
    target.tv_counter_account_pay_sumId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_pay_sumId, "field 'tv_counter_account_pay_sumId'", TextView.class);
    target.tv_counter_account_bill_sumId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_bill_sumId, "field 'tv_counter_account_bill_sumId'", TextView.class);
    target.tv_counter_account_favorable_sumId = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_favorable_sumId, "field 'tv_counter_account_favorable_sumId'", TextView.class);
    target.tv_counter_account_favorable_sum = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_favorable_sum, "field 'tv_counter_account_favorable_sum'", TextView.class);
    target.tv_counter_account_collection_all_paymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_collection_all_paymentMethod, "field 'tv_counter_account_collection_all_paymentMethod'", TextView.class);
    target.tv_counter_account_all_moneyValues = Utils.findRequiredViewAsType(source, R.id.tv_counter_account_all_moneyValues, "field 'tv_counter_account_all_moneyValues'", TextView.class);
    target.elv_goods_account = Utils.findRequiredViewAsType(source, R.id.elv_goods_account, "field 'elv_goods_account'", ExpandableListView.class);
    target.ll_no_wifi_content = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_content, "field 'll_no_wifi_content'", LinearLayout.class);
    target.elv_favorable_account = Utils.findRequiredViewAsType(source, R.id.elv_favorable_account, "field 'elv_favorable_account'", ExpandableListView.class);
    target.lv_abnormal = Utils.findRequiredViewAsType(source, R.id.lv_abnormal, "field 'lv_abnormal'", ListView.class);
    // From here the field name and the layout id differ, for example mTvPartRefundTextMoney comes
    // from tv_part_refund_text_money. Renaming either side must keep this pairing.
    target.mTvPartRefundTextMoney = Utils.findRequiredViewAsType(source, R.id.tv_part_refund_text_money, "field 'mTvPartRefundTextMoney'", TextView.class);
    target.mTvCounterPartRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_counter_part_refund_money, "field 'mTvCounterPartRefundMoney'", TextView.class);
    target.elvCounterApartRefund = Utils.findRequiredViewAsType(source, R.id.elv_counter_apart_refund, "field 'elvCounterApartRefund'", ExpandableListView.class);
    target.tv_the_operating_account = Utils.findRequiredViewAsType(source, R.id.tv_the_operating_account, "field 'tv_the_operating_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared first while the rest of the method still
    // reaches the activity.
    CounterAccountDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity object no longer holds these views. This
    // list must match the constructor's, or a field keeps holding a view after unbind.
    target.action_bar = null;
    target.tv_meal_receipt_member_name = null;
    target.tv_meal_receipt_funding_time = null;
    target.tv_meal_receipt_table_number = null;
    target.rl_meal_receipt_abnormal = null;
    target.tv_counter_account_gathering_storesId = null;
    target.tv_counter_account_check_out_timeId = null;
    target.tv_counter_account_single_numberId = null;
    target.tv_counter_account_order_numberId = null;
    target.tv_counter_account_order_commentId = null;
    target.tv_counter_account_member_nameId = null;
    target.tv_counter_account_funding_timeId = null;
    target.tv_counter_account_table_numberId = null;
    target.tv_counter_account_pay_sumId = null;
    target.tv_counter_account_bill_sumId = null;
    target.tv_counter_account_favorable_sumId = null;
    target.tv_counter_account_favorable_sum = null;
    target.tv_counter_account_collection_all_paymentMethod = null;
    target.tv_counter_account_all_moneyValues = null;
    target.elv_goods_account = null;
    target.ll_no_wifi_content = null;
    target.elv_favorable_account = null;
    target.lv_abnormal = null;
    target.mTvPartRefundTextMoney = null;
    target.mTvCounterPartRefundMoney = null;
    target.elvCounterApartRefund = null;
    target.tv_the_operating_account = null;
  }
}
