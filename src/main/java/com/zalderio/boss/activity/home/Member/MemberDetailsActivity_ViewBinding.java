/*
 * Wires a member-details screen to its layout: the constructor looks up each required view by id
 * under the given root and stores it in the matching field of the target, and unbind nulls those
 * same fields so the views can be let go. The one-argument constructor uses the activity's window
 * decor view as the root, so it must run after the content view is set. No listeners are attached
 * here, so clearing the fields is all unbind has to undo, and it may run only once per binding.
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
import com.zalderio.boss.customview.MyListView;

/**
 * Binds the views of a MemberDetailsActivity to its fields and clears them again on unbind.
 */
public class MemberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which target to clear; it is null after unbind, which is how a
   * second call is detected.
   */
  private MemberDetailsActivity target;

  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    // The decor view contains the whole window, so every id below is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that message, so a renamed layout id fails at bind time
    // naming the field.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.ivMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'ivMemberHead'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    target.tvMemberCardNo = Utils.findRequiredViewAsType(source, R.id.tv_member_card_no, "field 'tvMemberCardNo'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvMemberRegTime = Utils.findRequiredViewAsType(source, R.id.tv_member_reg_time, "field 'tvMemberRegTime'", TextView.class);
    target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'tvMemberBalance'", TextView.class);
    target.tvMemberPoints = Utils.findRequiredViewAsType(source, R.id.tv_member_points, "field 'tvMemberPoints'", TextView.class);
    target.tvMemberCoupons = Utils.findRequiredViewAsType(source, R.id.tv_member_coupons, "field 'tvMemberCoupons'", TextView.class);
    target.rlConsumptionRecode = Utils.findRequiredViewAsType(source, R.id.rl_consumption_recode, "field 'rlConsumptionRecode'", RelativeLayout.class);
    target.tvConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumption_amount, "field 'tvConsumptionAmount'", TextView.class);
    target.tvConsumptionNum = Utils.findRequiredViewAsType(source, R.id.tv_consumption_num, "field 'tvConsumptionNum'", TextView.class);
    target.rlStorageRecode = Utils.findRequiredViewAsType(source, R.id.rl_storage_recode, "field 'rlStorageRecode'", RelativeLayout.class);
    target.tvFundAmount = Utils.findRequiredViewAsType(source, R.id.tv_fund_amount, "field 'tvFundAmount'", TextView.class);
    target.tvFundGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_fund_gift_amount, "field 'tvFundGiftAmount'", TextView.class);
    target.tvFundNum = Utils.findRequiredViewAsType(source, R.id.tv_fund_num, "field 'tvFundNum'", TextView.class);
    // Bound by its own class, so the view with this id must be a MyListView or binding fails.
    target.lvMemberFields = Utils.findRequiredViewAsType(source, R.id.lv_member_fields, "field 'lvMemberFields'", MyListView.class);
    target.btnMemberStorage = Utils.findRequiredViewAsType(source, R.id.btn_member_storage, "field 'btnMemberStorage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; this list must match the
    // constructor's, one line per bound view.
    target.actionBarView = null;
    target.ivMemberHead = null;
    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.tvMemberCardNo = null;
    target.tvMemberLevel = null;
    target.tvMemberRegTime = null;
    target.tvMemberBalance = null;
    target.tvMemberPoints = null;
    target.tvMemberCoupons = null;
    target.rlConsumptionRecode = null;
    target.tvConsumptionAmount = null;
    target.tvConsumptionNum = null;
    target.rlStorageRecode = null;
    target.tvFundAmount = null;
    target.tvFundGiftAmount = null;
    target.tvFundNum = null;
    target.lvMemberFields = null;
    target.btnMemberStorage = null;
  }
}
