/*
 * Looks up the member report screen's views by id and stores them in the activity's fields, then
 * clears those fields again in unbind. The one-argument constructor uses the window's decor view
 * as the root and hands off to the two-argument constructor, which does all the lookups. Each
 * lookup fails at construction time if the id is absent or the view is not of the requested class,
 * so a layout change surfaces at once rather than as a later null. A binding can be cleared only
 * once.
 */
package com.zalderio.boss.activity.home.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.BanScrollView;
import com.zalderio.boss.customview.BrokenMarkViewOneLine;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MemberRatioLineChart;
import com.zalderio.boss.customview.PieChartSecond;

public class ReportMemberActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null means the bindings were already cleared, and unbind
     * checks that to reject a second call.
     */
    private ReportMemberActivity target;

    @UiThread
    public ReportMemberActivity_ViewBinding(ReportMemberActivity target) {
        // The decor view is the root of the whole window, so every id set by the activity's
        // content view can be found under it; this only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportMemberActivity_ViewBinding(ReportMemberActivity target, View source) {
        // The quoted field name in each call goes into the exception message when a view is
        // missing or has the wrong type.
        this.target = target;

        target.mReportMember = Utils.findRequiredViewAsType(source, R.id.activity_report_member, "field 'mReportMember'", LinearLayout.class);
        target.mHtfDateFilter = Utils.findRequiredViewAsType(source, R.id.htf_date_filter, "field 'mHtfDateFilter'", HomeTimeFilter.class);
        target.mTvNewAddMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_add_member_number, "field 'mTvNewAddMemberNumber'", TextView.class);
        target.mTvMemberTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_total_number, "field 'mTvMemberTotalNumber'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pc_member_level_distribute, "field 'mChart'", PieChartSecond.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lc_member_number_statues, "field 'mLineChart'", LineChartSecond.class);
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mIvPreStoreTag = Utils.findRequiredViewAsType(source, R.id.iv_preStoreTag, "field 'mIvPreStoreTag'", ImageView.class);
        target.mTvPreStore = Utils.findRequiredViewAsType(source, R.id.tv_preStore, "field 'mTvPreStore'", TextView.class);
        target.mLlToolBar = Utils.findRequiredViewAsType(source, R.id.ll_toolBar, "field 'mLlToolBar'", LinearLayout.class);
        target.mRlBackPreStore = Utils.findRequiredViewAsType(source, R.id.rl_click_preStore, "field 'mRlBackPreStore'", RelativeLayout.class);
        target.mTvNoMemberRatio = Utils.findRequiredViewAsType(source, R.id.tv_no_member_ratio, "field 'mTvNoMemberRatio'", TextView.class);
        target.bmv_member_in = Utils.findRequiredViewAsType(source, R.id.bmv_member_in, "field 'bmv_member_in'", BrokenMarkViewOneLine.class);
        target.bmv_member_ra = Utils.findRequiredViewAsType(source, R.id.bmv_member_ra, "field 'bmv_member_ra'", BrokenMarkViewTwoLine.class);
        target.lcsMemberRatio = Utils.findRequiredViewAsType(source, R.id.lcs_member_ratio, "field 'lcsMemberRatio'", MemberRatioLineChart.class);
        target.mTvMemberRatio = Utils.findRequiredViewAsType(source, R.id.tv_member_ratio, "field 'mTvMemberRatio'", TextView.class);
        target.mMemberLevelRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView_member_level, "field 'mMemberLevelRecycleView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll_report, "field 'scrollView'", BanScrollView.class);
        target.rlMemberIncome = Utils.findRequiredViewAsType(source, R.id.rl_memberIncome, "field 'rlMemberIncome'", RelativeLayout.class);
        target.rlMemberRatio = Utils.findRequiredViewAsType(source, R.id.rl_member_ratio, "field 'rlMemberRatio'", RelativeLayout.class);
        target.rg_ChooseSingleNumber = Utils.findRequiredViewAsType(source, R.id.rg_ChooseSingleNumber, "field 'rg_ChooseSingleNumber'", RadioGroup.class);
        // The radio buttons are found by ids that differ from their field names, so renaming
        // either id in the layout means changing it here too.
        target.rb_ChooseAmount = Utils.findRequiredViewAsType(source, R.id.ll_click_amount, "field 'rb_ChooseAmount'", RadioButton.class);
        target.rb_ChooseSingelNumber = Utils.findRequiredViewAsType(source, R.id.ll_click_single_number, "field 'rb_ChooseSingelNumber'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The activity is copied to a local and the field is nulled first, so a repeated call
        // finds null and throws instead of clearing twice.
        ReportMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree. Any later use of
        // these fields in the activity will throw a NullPointerException.
        target.mReportMember = null;
        target.mHtfDateFilter = null;
        target.mTvNewAddMemberNumber = null;
        target.mTvMemberTotalNumber = null;
        target.mChart = null;
        target.mLineChart = null;
        target.mLlBack = null;
        target.mIvPreStoreTag = null;
        target.mTvPreStore = null;
        target.mLlToolBar = null;
        target.mRlBackPreStore = null;
        target.mTvNoMemberRatio = null;
        target.bmv_member_in = null;
        target.bmv_member_ra = null;
        target.lcsMemberRatio = null;
        target.mTvMemberRatio = null;
        target.mMemberLevelRecycleView = null;
        target.scrollView = null;
        target.rlMemberIncome = null;
        target.rlMemberRatio = null;
        target.rg_ChooseSingleNumber = null;
        target.rb_ChooseAmount = null;
        target.rb_ChooseSingelNumber = null;
    }
}
