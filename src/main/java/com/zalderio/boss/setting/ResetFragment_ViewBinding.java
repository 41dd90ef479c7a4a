/*
 * ButterKnife view binding for ResetFragment. The only constructor takes the fragment and the root
 * view to search, and it assigns 25 view fields from that root. unbind sets the same 25 fields
 * back to null.
 */
package com.zalderio.boss.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.common.PullToOnlyfreshLayout;
import com.zalderio.boss.customview.CustomActionBarView;

public class ResetFragment_ViewBinding implements Unbinder {
  private ResetFragment target;

  @UiThread
  public ResetFragment_ViewBinding(ResetFragment target, View source) {
    this.target = target;

    // Every findRequiredViewAsType call throws if its id is missing from source or the view is not
    // of the given class. The thrown message names the field.
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.tvMemberRegister = Utils.findRequiredViewAsType(source, R.id.tv_member_register, "field 'tvMemberRegister'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvMemberStorage = Utils.findRequiredViewAsType(source, R.id.tv_member_storage, "field 'tvMemberStorage'", TextView.class);
    target.tvStoreManage = Utils.findRequiredViewAsType(source, R.id.tv_store_manage, "field 'tvStoreManage'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    // Ids here mix naming styles, such as tv_PrintSet and tv_setting_account_manage. Each one must
    // match the layout exactly.
    target.tvPrintSet = Utils.findRequiredViewAsType(source, R.id.tv_PrintSet, "field 'tvPrintSet'", TextView.class);
    target.tvBusinessCityInvitation = Utils.findRequiredViewAsType(source, R.id.tv_BusinessCityInvitation, "field 'tvBusinessCityInvitation'", TextView.class);
    target.mTvCashierSetting = Utils.findRequiredViewAsType(source, R.id.tv_cashier_setting, "field 'mTvCashierSetting'", TextView.class);
    target.tvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_CashOut, "field 'tvCashOut'", TextView.class);
    // The field tvAccountManage is bound to id tv_setting_account_manage, so field names and id
    // names do not match one-for-one. The same holds for mTvYesterdayIncomeMoney below.
    target.tvAccountManage = Utils.findRequiredViewAsType(source, R.id.tv_setting_account_manage, "field 'tvAccountManage'", TextView.class);
    target.tvCanCashOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_CanCashOutMoney, "field 'tvCanCashOutMoney'", TextView.class);
    target.mRlCanCashOut = Utils.findRequiredViewAsType(source, R.id.rl_CanCashOut, "field 'mRlCanCashOut'", RelativeLayout.class);
    target.mLlCanCashOut = Utils.findRequiredViewAsType(source, R.id.ll_CanCashOut, "field 'mLlCanCashOut'", LinearLayout.class);
    target.tvInComePayDetails = Utils.findRequiredViewAsType(source, R.id.tv_IncomePayDetails, "field 'tvInComePayDetails'", TextView.class);
    target.mTvYesterdayIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_CanCashOutYesterdayMoney, "field 'mTvYesterdayIncomeMoney'", TextView.class);
    target.mTvSettingRegisterMaterial = Utils.findRequiredViewAsType(source, R.id.tv_setting_register_material, "field 'mTvSettingRegisterMaterial'", TextView.class);
    // The pull-to-refresh container is bound as PullToOnlyfreshLayout, so the layout must use that
    // class or a subclass of it.
    target.mProHeadFreshSetting = Utils.findRequiredViewAsType(source, R.id.pto_head_fresh_setting, "field 'mProHeadFreshSetting'", PullToOnlyfreshLayout.class);
    target.mTodayAccountRemind = Utils.findRequiredViewAsType(source, R.id.iv_today_account_remind, "field 'mTodayAccountRemind'", ImageView.class);
    target.mRlCountAfterRemind = Utils.findRequiredViewAsType(source, R.id.rl_count_after_remind, "field 'mRlCountAfterRemind'", RelativeLayout.class);
    target.mMemberCardStorageContent = Utils.findRequiredViewAsType(source, R.id.ll_member_card_storage_content, "field 'mMemberCardStorageContent'", LinearLayout.class);
    // Both divider views use findRequiredView with no type, so any View class is accepted and only
    // a missing id fails.
    target.mViewStoreManageLine = Utils.findRequiredView(source, R.id.view_store_manage_line, "field 'mViewStoreManageLine'");
    target.mViewResetLine = Utils.findRequiredView(source, R.id.view_reset_line, "field 'mViewResetLine'");
    target.mLlSystemSetting = Utils.findRequiredViewAsType(source, R.id.ll_system_setting, "field 'mLlSystemSetting'", LinearLayout.class);
    target.ll_SettingFragmentTitle = Utils.findRequiredViewAsType(source, R.id.ll_SettingFragmentTitle, "field 'll_SettingFragmentTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is cleared here. Adding a bound field means adding a line in both the
    // constructor and unbind.
    target.mActionBarView = null;
    target.tvMemberRegister = null;
    target.tvMemberLevel = null;
    target.tvMemberStorage = null;
    target.tvStoreManage = null;
    target.tvAboutUs = null;
    target.tvPrintSet = null;
    target.tvBusinessCityInvitation = null;
    target.mTvCashierSetting = null;
    target.tvCashOut = null;
    target.tvAccountManage = null;
    target.tvCanCashOutMoney = null;
    target.mRlCanCashOut = null;
    target.mLlCanCashOut = null;
    target.tvInComePayDetails = null;
    target.mTvYesterdayIncomeMoney = null;
    target.mTvSettingRegisterMaterial = null;
    target.mProHeadFreshSetting = null;
    target.mTodayAccountRemind = null;
    target.mRlCountAfterRemind = null;
    target.mMemberCardStorageContent = null;
    target.mViewStoreManageLine = null;
    target.mViewResetLine = null;
    target.mLlSystemSetting = null;
    target.ll_SettingFragmentTitle = null;
  }
}
