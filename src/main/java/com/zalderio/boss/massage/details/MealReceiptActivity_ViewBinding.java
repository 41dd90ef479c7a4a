/*
 * Connects the meal-receipt screen's layout to the activity. It finds the header text views, the
 * receipt, goods and partial-refund expandable lists, the abnormal list, the layout rows and the
 * scroll view, and stores each in the activity's fields. Two of the views are buttons that also
 * get click listeners. Both listeners call the activity's bottomOnclick with the tapped view, so
 * that method must tell the buttons apart by the view it receives. The button views are also kept
 * in this object, so unbind can clear the activity's fields first and still detach both listeners
 * afterwards. Binding must run after the content layout is set, and unbind may run only once.
 */
package com.zalderio.boss.massage.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds MealReceiptActivity's views and routes taps on the revert and pickup-reminder buttons to bottomOnclick.
 */
public class MealReceiptActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is also the bound flag: unbind sets it to null, and a later call then
   * throws.
   */
  private MealReceiptActivity target;

  /**
   * Kept apart from target.btnCashierReminderDining so unbind can still reach the button after the
   * activity's field has been nulled.
   */
  private View view_btn_CashierReminderDining;

  /**
   * Plays the same role for the revert button.
   */
  private View view_btn_ReceiptRevert;

  @UiThread
  public MealReceiptActivity_ViewBinding(MealReceiptActivity target) {
    // Binds against the whole window. The activity's content view must already be set, because
    // every id below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealReceiptActivity_ViewBinding(final MealReceiptActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each button. It holds the raw view that gets the listener, and
    // then it is cast into the activity's field.
    View view;
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.text_operate_number = Utils.findRequiredViewAsType(source, R.id.text_operate_number, "field 'text_operate_number'", TextView.class);
    target.elv_meal_receipt = Utils.findRequiredViewAsType(source, R.id.elv_meal_receipt, "field 'elv_meal_receipt'", ExpandableListView.class);
    target.elv_meal_goods_details = Utils.findRequiredViewAsType(source, R.id.elv_meal_goods_details, "field 'elv_meal_goods_details'", ExpandableListView.class);
    target.lv_abnormal = Utils.findRequiredViewAsType(source, R.id.lv_abnormal, "field 'lv_abnormal'", ListView.class);
    target.tv_collection_all_paymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_collection_all_paymentMethod, "field 'tv_collection_all_paymentMethod'", TextView.class);
    target.tv_meal_receipt_gathering_storesId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_gathering_storesId, "field 'tv_meal_receipt_gathering_storesId'", TextView.class);
    target.tv_meal_receipt_order_numberId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_order_numberId, "field 'tv_meal_receipt_order_numberId'", TextView.class);
    target.tv_meal_receipt_order_commentId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_order_commentId, "field 'tv_meal_receipt_order_commentId'", TextView.class);
    target.tv_meal_receipt_member_nameId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_member_nameId, "field 'tv_meal_receipt_member_nameId'", TextView.class);
    target.tv_meal_receipt_favorable_sumId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_favorable_sumId, "field 'tv_meal_receipt_favorable_sumId'", TextView.class);
    target.tv_meal_receipt_bill_sumId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_bill_sumId, "field 'tv_meal_receipt_bill_sumId'", TextView.class);
    target.tv_meal_receipt_pay_sumId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_pay_sumId, "field 'tv_meal_receipt_pay_sumId'", TextView.class);
    target.tv_meal_receipt_funding_timeId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_funding_timeId, "field 'tv_meal_receipt_funding_timeId'", TextView.class);
    target.tv_meal_receipt_funding_time = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_funding_time, "field 'tv_meal_receipt_funding_time'", TextView.class);
    target.tv_meal_receipt_table_numberId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_table_numberId, "field 'tv_meal_receipt_table_numberId'", TextView.class);
    target.tv_meal_receipt_table_number = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_table_number, "field 'tv_meal_receipt_table_number'", TextView.class);
    target.tv_the_operating_account = Utils.findRequiredViewAsType(source, R.id.tv_the_operating_account, "field 'tv_the_operating_account'", TextView.class);
    target.tv_meal_receipt_check_out_timeId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_check_out_timeId, "field 'tv_meal_receipt_check_out_timeId'", TextView.class);
    target.tv_meal_receipt_single_numberId = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_single_numberId, "field 'tv_meal_receipt_single_numberId'", TextView.class);
    target.tv_meal_receipt_member_name = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_member_name, "field 'tv_meal_receipt_member_name'", TextView.class);
    target.tv_meal_receipt_all_moneyValues = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_all_moneyValues, "field 'tv_meal_receipt_all_moneyValues'", TextView.class);
    target.tv_meal_receipt_favorable_sum = Utils.findRequiredViewAsType(source, R.id.tv_meal_receipt_favorable_sum, "field 'tv_meal_receipt_favorable_sum'", TextView.class);
    target.rlReceiptRevert = Utils.findRequiredViewAsType(source, R.id.rl_ReceiptRevert, "field 'rlReceiptRevert'", RelativeLayout.class);
    // findRequiredView returns a plain View. Its error text names both the field and
    // bottomOnclick, because a missing id breaks both of them.
    view = Utils.findRequiredView(source, R.id.btn_ReceiptRevert, "field 'btnReceiptRevert' and method 'bottomOnclick'");
    // castView checks that the found view is a Button and throws IllegalStateException otherwise,
    // using the same id in the message.
    target.btnReceiptRevert = Utils.castView(view, R.id.btn_ReceiptRevert, "field 'btnReceiptRevert'", Button.class);
    // The raw view is saved here so that unbind can remove its listener.
    view_btn_ReceiptRevert = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap reaches bottomOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped button itself, which lets bottomOnclick tell this button from the other
        // one.
        target.bottomOnclick(p0);
      }
    });
    target.rlCashierReminderDining = Utils.findRequiredViewAsType(source, R.id.rl_CashierReminderDining, "field 'rlCashierReminderDining'", RelativeLayout.class);
    // Follows the same steps as the revert button: find the view, cast it into the field, keep the
    // raw view, then attach the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_CashierReminderDining, "field 'btnCashierReminderDining' and method 'bottomOnclick'");
    target.btnCashierReminderDining = Utils.castView(view, R.id.btn_CashierReminderDining, "field 'btnCashierReminderDining'", Button.class);
    view_btn_CashierReminderDining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomOnclick(p0);
      }
    });
    // Field and id names differ here: cashier_apart_refund_list_view feeds
    // mCashierApartRefundListView, and ll_margin further down feeds llmargin. Keep both sides in
    // step when renaming.
    target.mCashierApartRefundListView = Utils.findRequiredViewAsType(source, R.id.cashier_apart_refund_list_view, "field 'mCashierApartRefundListView'", ExpandableListView.class);
    target.mTvPartRefundTextMoney = Utils.findRequiredViewAsType(source, R.id.tv_part_refund_text_money, "field 'mTvPartRefundTextMoney'", TextView.class);
    target.mTvPartRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_part_refund_money, "field 'mTvPartRefundMoney'", TextView.class);
    target.rl_meal_receipt_abnormal = Utils.findRequiredViewAsType(source, R.id.rl_meal_receipt_abnormal, "field 'rl_meal_receipt_abnormal'", RelativeLayout.class);
    target.llmargin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'llmargin'", LinearLayout.class);
    target.rl_meal_receipt_line3 = Utils.findRequiredViewAsType(source, R.id.rl_meal_receipt_line3, "field 'rl_meal_receipt_line3'", RelativeLayout.class);
    // The last lookup. A failure anywhere above leaves this field and any later ones unset.
    target.cashier_scrollView = Utils.findRequiredViewAsType(source, R.id.cashier_scrollView, "field 'cashier_scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealReceiptActivity target = this.target;
    // A null target means a previous unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the two button fields, so the
    // activity holds no bound views after this.
    target.action_bar = null;
    target.text_operate_number = null;
    target.elv_meal_receipt = null;
    target.elv_meal_goods_details = null;
    target.lv_abnormal = null;
    target.tv_collection_all_paymentMethod = null;
    target.tv_meal_receipt_gathering_storesId = null;
    target.tv_meal_receipt_order_numberId = null;
    target.tv_meal_receipt_order_commentId = null;
    target.tv_meal_receipt_member_nameId = null;
    target.tv_meal_receipt_favorable_sumId = null;
    target.tv_meal_receipt_bill_sumId = null;
    target.tv_meal_receipt_pay_sumId = null;
    target.tv_meal_receipt_funding_timeId = null;
    target.tv_meal_receipt_funding_time = null;
    target.tv_meal_receipt_table_numberId = null;
    target.tv_meal_receipt_table_number = null;
    target.tv_the_operating_account = null;
    target.tv_meal_receipt_check_out_timeId = null;
    target.tv_meal_receipt_single_numberId = null;
    target.tv_meal_receipt_member_name = null;
    target.tv_meal_receipt_all_moneyValues = null;
    target.tv_meal_receipt_favorable_sum = null;
    target.rlReceiptRevert = null;
    target.btnReceiptRevert = null;
    target.rlCashierReminderDining = null;
    target.btnCashierReminderDining = null;
    target.mCashierApartRefundListView = null;
    target.mTvPartRefundTextMoney = null;
    target.mTvPartRefundMoney = null;
    target.rl_meal_receipt_abnormal = null;
    target.llmargin = null;
    target.rl_meal_receipt_line3 = null;
    target.cashier_scrollView = null;

    // Listeners are detached through the saved views, because the activity's button fields are
    // already null at this point. Clearing them removes the anonymous listeners, which hold the
    // activity, from the buttons.
    view_btn_CashierReminderDining.setOnClickListener(null);
    view_btn_CashierReminderDining = null;
    view_btn_ReceiptRevert.setOnClickListener(null);
    view_btn_ReceiptRevert = null;
  }
}
