/*
 * Looks up the views of a ReportFormFragment layout, assigns them to the fragment's fields, and
 * later clears them again. The constructor resolves each view by resource id under the given root
 * and casts it to the field's declared type, so the fragment can only use these fields once this
 * binding exists. unbind sets the fields back to null and detaches the binding from the fragment,
 * and it may run only once. Every field the constructor assigns is nulled there. No listeners are
 * attached, so this binding only holds references.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.MyNestedScrollView;
import com.zalderio.boss.customview.RaiseNumberAnimTextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ReportFormFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It stays set from construction until unbind, which
     * uses its null value to detect a second call.
     */
    private ReportFormFragment target;

    @UiThread
    public ReportFormFragment_ViewBinding(ReportFormFragment target, View source) {
        this.target = target;

        // Each lookup searches the subtree of source by id and casts the result to the given
        // class, so the layout must declare a view of that class (or a subclass) at the id.
        target.cbnFormTitleTag = Utils.findRequiredViewAsType(source, R.id.cbn_form_title_tag, "field 'cbnFormTitleTag'", ImageView.class);
        target.rlFormStore = Utils.findRequiredViewAsType(source, R.id.rl_form_store, "field 'rlFormStore'", RelativeLayout.class);
        target.rlClickCashier = Utils.findRequiredViewAsType(source, R.id.rl_click_cashier, "field 'rlClickCashier'", RelativeLayout.class);
        target.rlClickWriteOff = Utils.findRequiredViewAsType(source, R.id.rl_click_WriteOff, "field 'rlClickWriteOff'", RelativeLayout.class);
        target.rlClickMember = Utils.findRequiredViewAsType(source, R.id.rl_click_member, "field 'rlClickMember'", RelativeLayout.class);
        target.tvHomeTurnoverSum = Utils.findRequiredViewAsType(source, R.id.tv_home_turnover_sum, "field 'tvHomeTurnoverSum'", RaiseNumberAnimTextView.class);
        target.tvCompareBalanceTeamSum = Utils.findRequiredViewAsType(source, R.id.tv_compare_balance_team_sum, "field 'tvCompareBalanceTeamSum'", TextView.class);
        // Field name and id differ here; the lookup goes only by R.id.recycler_cashier_type, and
        // the view there must be a ListView.
        target.LvCashierType = Utils.findRequiredViewAsType(source, R.id.recycler_cashier_type, "field 'LvCashierType'", ListView.class);
        target.tvStoreNewMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_new_member_number, "field 'tvStoreNewMemberNumber'", TextView.class);
        target.rlStoreNewAddMember = Utils.findRequiredViewAsType(source, R.id.rl_store_new_add_member, "field 'rlStoreNewAddMember'", RelativeLayout.class);
        target.tvTextMemberStorage = Utils.findRequiredViewAsType(source, R.id.tv_text_member_storage, "field 'tvTextMemberStorage'", TextView.class);
        target.tvMemberStorageNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_storage_number, "field 'tvMemberStorageNumber'", TextView.class);
        target.tvMemberStorageSum = Utils.findRequiredViewAsType(source, R.id.tv_member_storage_sum, "field 'tvMemberStorageSum'", TextView.class);
        target.tvStorageCancelAndCharge = Utils.findRequiredViewAsType(source, R.id.tv_storage_cancel_and_charge, "field 'tvStorageCancelAndCharge'", TextView.class);
        target.rlMemberStorage = Utils.findRequiredViewAsType(source, R.id.rl_member_storage, "field 'rlMemberStorage'", RelativeLayout.class);
        target.tvPortCenter = Utils.findRequiredViewAsType(source, R.id.tv_port_center, "field 'tvPortCenter'", TextView.class);
        target.ptoHeadFresh = Utils.findRequiredViewAsType(source, R.id.pto_TwinklingRefresh, "field 'ptoHeadFresh'", TwinklingRefreshLayout.class);
        target.rlFormContainToolbar = Utils.findRequiredViewAsType(source, R.id.rl_form_contain_toolbar, "field 'rlFormContainToolbar'", RelativeLayout.class);
        target.mTvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'mTvFormTitle'", TextView.class);
        target.mLlReportCenter = Utils.findRequiredViewAsType(source, R.id.ll_report_center, "field 'mLlReportCenter'", LinearLayout.class);
        target.ll_operate_statement = Utils.findRequiredViewAsType(source, R.id.ll_operate_statement, "field 'll_operate_statement'", LinearLayout.class);
        target.ll_store_report = Utils.findRequiredViewAsType(source, R.id.ll_store_report, "field 'll_store_report'", LinearLayout.class);
        target.ll_sale_report = Utils.findRequiredViewAsType(source, R.id.ll_sale_report, "field 'll_sale_report'", LinearLayout.class);
        target.ll_real_table_state = Utils.findRequiredViewAsType(source, R.id.ll_real_table_state, "field 'll_real_table_state'", LinearLayout.class);
        // HomeTimeFilter is a custom view class, so the layout element under R.id.ll_calendar must
        // be that class for the cast to succeed.
        target.mHomeTimeFilter = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'mHomeTimeFilter'", HomeTimeFilter.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.ab_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rlClickAccountBook = Utils.findRequiredViewAsType(source, R.id.rl_click_accountBook, "field 'rlClickAccountBook'", RelativeLayout.class);
        target.rlHasNoPermission = Utils.findRequiredViewAsType(source, R.id.rl_hasNoPermission, "field 'rlHasNoPermission'", RelativeLayout.class);
        target.reportPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.report_pull_refresh_scroll_view, "field 'reportPullRefreshScrollView'", MyNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the instance field be cleared before the fragment's fields
        // are touched.
        ReportFormFragment target = this.target;
        // A second call finds target already null and fails here, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree, so a destroyed
        // layout is not kept reachable through the fragment. Any fragment code that runs after
        // this must expect these fields to be null.
        target.cbnFormTitleTag = null;
        target.rlFormStore = null;
        target.rlClickCashier = null;
        target.rlClickWriteOff = null;
        target.rlClickMember = null;
        target.tvHomeTurnoverSum = null;
        target.tvCompareBalanceTeamSum = null;
        target.LvCashierType = null;
        target.tvStoreNewMemberNumber = null;
        target.rlStoreNewAddMember = null;
        target.tvTextMemberStorage = null;
        target.tvMemberStorageNumber = null;
        target.tvMemberStorageSum = null;
        target.tvStorageCancelAndCharge = null;
        target.rlMemberStorage = null;
        target.tvPortCenter = null;
        target.ptoHeadFresh = null;
        target.rlFormContainToolbar = null;
        target.mTvFormTitle = null;
        target.mLlReportCenter = null;
        target.ll_operate_statement = null;
        target.ll_store_report = null;
        target.ll_sale_report = null;
        target.ll_real_table_state = null;
        target.mHomeTimeFilter = null;
        target.appBarLayout = null;
        target.rlClickAccountBook = null;
        target.rlHasNoPermission = null;
        target.reportPullRefreshScrollView = null;
    }
}
