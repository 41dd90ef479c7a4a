/*
 * Declares the MVP contract for the member reports: consumption, level distribution and growth.
 * The presenter takes an Activity plus store id and dates. The model drops the Activity and
 * reports to the matching listener (MVPMemberConsumeListener, MVPMemberLevelDistributeListener or
 * MVPMemberGrowthListener). The view gets per-report data and failure callbacks but a single
 * succeed.
 */
package com.zalderio.boss.contract.report.member;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.contract.report.MVPMemberGrowthListener;
import com.zalderio.boss.network.api.entity.MemberConsumRecodeInfo;
import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;

import java.util.List;

public interface MemberContract {
    /**
     * Only the consumption query takes a type argument. Level and growth take just the store id
     * and a date range.
     */
    abstract class MemberPresenter extends BasePresenter<MemberModel, MemberView> {
        public abstract void getMemberConsumeData(Activity context, int storeId,int type,String startDate,String endDate);
        public abstract void getMemberLevelDistributeData(Activity context, int storeId,String startDate,String endDate);
        public abstract void getMemberGrowthData(Activity context, int storeId,String startDate,String endDate);
    }
    /**
     * The Activity is not passed down. The dates are named day for consumption and month for level
     * and growth.
     */
    interface MemberModel extends BaseModel {
        void getMemberConsumeData(int storeId, int type , String day_satart, String day_end , MVPMemberConsumeListener listener);
        void getMemberLevelDistributeData(int storeId, String monthStart, String monthEnd , MVPMemberLevelDistributeListener listener);
        void getMemberGrowthData(int storeId, String monthStart, String monthEnd , MVPMemberGrowthListener listener);
    }
    /**
     * Each report has its own failure callback, so one report can fail while the others still show
     * data; succeed is shared by all three.
     */
    interface MemberView extends BaseView {
        void setMemberConsumeMoneyAndRatio(String consumeAmount,String consumeFrequency);
        void setNoMemberConsumeMoneyAndRatio(String noMemberConsumeMoney,String noMemberConsumeRatio);
        void memberConsumeList(List<MemberConsumRecodeInfo> list);
        void memberConsumeFailed(String message);
        void memberLevelDistributeList(List<MemberLevelDistributeInfo> list);
        void memberLevelFailed(String message);
        /**
         * Growth totals arrive as ints, unlike the consumption figures, which are Strings.
         */
        void totalMember(int temporary);
        void newIncomeMember(int newMember);
        void memberIncomeList(List<ReportMemberGrowth.GrowthChartBean> list);
        void memberGrowthfailed(String message);
        void succeed();
    }
}
