/*
 * Loads the member report sections (growth, level distribution and consumption) for a store and
 * date range. Each method takes the view once, runs the ErrorRemindDialog network reminder built
 * on the passed Activity, then asks MemberModel for data through a listener that forwards results
 * to the view. Failures go to a section-specific view method, so the view can tell which section
 * failed, while success always goes to the shared succeed followed by hideLoading.
 */
package com.zalderio.boss.presenter.Report.member;

import android.app.Activity;

import com.zalderio.boss.contract.report.MVPMemberGrowthListener;
import com.zalderio.boss.contract.report.member.MVPMemberConsumeListener;
import com.zalderio.boss.contract.report.member.MVPMemberLevelDistributeListener;
import com.zalderio.boss.contract.report.member.MemberContract;
import com.zalderio.boss.model.report.member.MemberModel;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.MemberConsumRecodeInfo;
import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;
import com.zalderio.boss.popup.ErrorRemindDialog;

import java.util.List;

public class MemberPresenter extends MemberContract.MemberPresenter {

    @Override
    public void getMemberGrowthData(Activity context,int storeId,String beginDate, String endDate) {
        final MemberContract.MemberView mView = getView();
        // getView 为 null 直接返回
        if (mView == null) return;

        // A fresh dialog is built per call from the given Activity, and the request below follows
        // its reminder unconditionally.
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();

        mView.showLoading();
        MemberModel reportModel = (MemberModel) mModel;
        reportModel.getMemberGrowthData(storeId, beginDate, endDate, new MVPMemberGrowthListener() {
            // Result and storeNewAddMember are left empty, so config lists and new-member counts
            // delivered through them are dropped.
            @Override
            public void Result(ConfigList configList) {
            }

            @Override
            public void memberGrowthData(ReportMemberGrowth reportMemberGrowth) {
                // Assumes a non-null reportMemberGrowth, since a null one throws
                // NullPointerException inside the callback; its three fields go to the chart,
                // new-member and total views respectively.
                mView.memberIncomeList(reportMemberGrowth.growth_chart);
                mView.newIncomeMember(reportMemberGrowth.now_growth);
                mView.totalMember(reportMemberGrowth.sum_member);
            }

            @Override
            public void storeNewAddMember(int newMember) {}

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String failedStr) {
                mView.memberGrowthfailed(failedStr);
                mView.hideLoading();
            }
        });

    }

    @Override
    public void getMemberLevelDistributeData(Activity context,int storeId, String beginDate, String endDate) {
        final MemberContract.MemberView mView = getView();
        if (mView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();

        // Unlike the other two requests this one does not call showLoading, though its callbacks
        // still call hideLoading.
        MemberModel memberModel = (MemberModel) mModel;

        memberModel.getMemberLevelDistributeData(storeId, beginDate, endDate, new MVPMemberLevelDistributeListener() {
            @Override
            public void memberLevelDistributeList(List<MemberLevelDistributeInfo> list) {
                mView.memberLevelDistributeList(list);
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String failedStr) {
                mView.memberLevelFailed(failedStr);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getMemberConsumeData(Activity context, int type, int storeId, String beginDate, String endDate) {
        final MemberContract.MemberView mView = getView();
        if (mView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();

        mView.showLoading();
        MemberModel memberModel = (MemberModel) mModel;
        // type is passed to the model unchanged as its first argument; the presenter does not read
        // it.
        memberModel.getMemberConsumeData(type,storeId, beginDate, endDate, new MVPMemberConsumeListener() {
            @Override
            public void memberConsumeList(List<MemberConsumRecodeInfo> list) {
                mView.memberConsumeList(list);
            }

            @Override
            public void memberConsumeMoneyAndRatio(String money, String ratio) {
                // Member and non-member consumption figures arrive as separate money and ratio
                // string pairs and go to separate setters.
                mView.setMemberConsumeMoneyAndRatio(money,ratio);

            }

            @Override
            public void noMemberConsumeMoneyAndRatio(String money, String ratio) {
                mView.setNoMemberConsumeMoneyAndRatio(money,ratio);
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String failedStr) {
                mView.memberConsumeFailed(failedStr);
                mView.hideLoading();
            }
        });
    }

}
