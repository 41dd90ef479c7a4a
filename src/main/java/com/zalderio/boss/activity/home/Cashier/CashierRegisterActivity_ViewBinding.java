/*
 * Binds 24 views of CashierRegisterActivity out of a view tree: layouts, an action bar with back
 * and add buttons, a search view, a pull-to-refresh layout with a member list, a coupon list, a
 * custom keyboard, an amount input and several texts. No listener is attached by this binding, so
 * click handling for these views is not set up here. unbind() sets the same 24 fields to null and
 * throws if it is called a second time.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.common.PullToRefreshLayout;
import com.zalderio.boss.customview.KeyboardView;
import com.zalderio.boss.customview.RegionNumberEditText;
import com.zalderio.boss.customview.SimpleSearchView;

public class CashierRegisterActivity_ViewBinding implements Unbinder {
  private CashierRegisterActivity target;

  @UiThread
  public CashierRegisterActivity_ViewBinding(CashierRegisterActivity target) {
    // Defaults the root to the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierRegisterActivity_ViewBinding(final CashierRegisterActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong class throws at bind time with the field
    // named in the message, such as "field 'ibtnBack'".
    target.activityCashierGister = Utils.findRequiredViewAsType(source, R.id.activity_cashier_gister, "field 'activityCashierGister'", RelativeLayout.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mRlActionBar'", RelativeLayout.class);
    // ibtnBack is bound only as a field; unlike the member pay binding, no click listener is
    // attached to the back button here.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    target.mRlDiscountRegister = Utils.findRequiredViewAsType(source, R.id.rl_discount_register, "field 'mRlDiscountRegister'", RelativeLayout.class);
    target.ibtnAdd = Utils.findRequiredViewAsType(source, R.id.ibtn_add, "field 'ibtnAdd'", ImageView.class);
    target.registerSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.register_simple_search_view, "field 'registerSimpleSearchView'", SimpleSearchView.class);
    target.mRlRemindInputMember = Utils.findRequiredViewAsType(source, R.id.rl_remind_input_member, "field 'mRlRemindInputMember'", RelativeLayout.class);
    target.mTvMemberCancel = Utils.findRequiredViewAsType(source, R.id.tv_member_cancel, "field 'mTvMemberCancel'", TextView.class);
    // The custom classes from com.zalderio.boss are checked by type like the platform widgets, so
    // the layout must declare these exact classes or subclasses of them.
    target.ptr_refresh_layout = Utils.findRequiredViewAsType(source, R.id.ptr_refresh_layout, "field 'ptr_refresh_layout'", PullToRefreshLayout.class);
    // This binding only assigns the member list and coupon list RecyclerViews; it sets neither an
    // adapter nor a layout manager on them.
    target.mLvMemberData = Utils.findRequiredViewAsType(source, R.id.lv_member_data, "field 'mLvMemberData'", RecyclerView.class);
    target.mLlMemberList = Utils.findRequiredViewAsType(source, R.id.ll_member_list, "field 'mLlMemberList'", LinearLayout.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    target.tvPayAmountInput = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_input, "field 'tvPayAmountInput'", RegionNumberEditText.class);
    target.recyclerRegisterCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_register_coupon, "field 'recyclerRegisterCoupon'", RecyclerView.class);
    target.tvRegisterComment = Utils.findRequiredViewAsType(source, R.id.tv_register_comment, "field 'tvRegisterComment'", TextView.class);
    target.mLlRegisterComment = Utils.findRequiredViewAsType(source, R.id.ll_register_comment, "field 'mLlRegisterComment'", LinearLayout.class);
    target.rlRegisterLineContent = Utils.findRequiredViewAsType(source, R.id.rl_register_line_content, "field 'rlRegisterLineContent'", RelativeLayout.class);
    target.tvRegisterPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_register_pay_amount, "field 'tvRegisterPayAmount'", TextView.class);
    target.tvRegisterBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_register_bill_amount, "field 'tvRegisterBillAmount'", TextView.class);
    target.ll_no_member = Utils.findRequiredViewAsType(source, R.id.ll_no_member, "field 'll_no_member'", LinearLayout.class);
    target.ll_no_search_member = Utils.findRequiredViewAsType(source, R.id.ll_no_search_member, "field 'll_no_search_member'", LinearLayout.class);
    // Typed as plain View, so any view carrying this id passes the type check.
    target.viewRecyclerLine = Utils.findRequiredViewAsType(source, R.id.view_recycler_line, "field 'viewRecyclerLine'", View.class);
    target.visibility_pull_load = Utils.findRequiredViewAsType(source, R.id.visibility_pull_load, "field 'visibility_pull_load'", RelativeLayout.class);
    target.tv_show_total_member_message = Utils.findRequiredViewAsType(source, R.id.tv_show_total_member_message, "field 'tv_show_total_member_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind() stops at the check above.
    this.target = null;

    // With no listeners to detach, unbinding only sets the fields to null.
    target.activityCashierGister = null;
    target.mRlActionBar = null;
    target.ibtnBack = null;
    target.mRlDiscountRegister = null;
    target.ibtnAdd = null;
    target.registerSimpleSearchView = null;
    target.mRlRemindInputMember = null;
    target.mTvMemberCancel = null;
    target.ptr_refresh_layout = null;
    target.mLvMemberData = null;
    target.mLlMemberList = null;
    target.mKeyboardView = null;
    target.tvPayAmountInput = null;
    target.recyclerRegisterCoupon = null;
    target.tvRegisterComment = null;
    target.mLlRegisterComment = null;
    target.rlRegisterLineContent = null;
    target.tvRegisterPayAmount = null;
    target.tvRegisterBillAmount = null;
    target.ll_no_member = null;
    target.ll_no_search_member = null;
    target.viewRecyclerLine = null;
    target.visibility_pull_load = null;
    target.tv_show_total_member_message = null;
  }
}
