/*
 * Looks up a member by number and fetches discount data for quick payment, passing results from
 * MemberPayModelRequest to the view. Both methods share the MemberPayListener interface, and each
 * request forwards only the data callback that matches it. Each method reads the view once,
 * returns if it is null, and casts mModel to MemberPayModelRequest.
 */
package com.zalderio.boss.presenter.memberpay;

import com.zalderio.boss.contract.report.membercashier.MemberPayContract;
import com.zalderio.boss.contract.report.membercashier.MemberPayListener;
import com.zalderio.boss.model.membercashier.MemberPayModelRequest;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;
import com.zalderio.boss.network.api.localentity.PreparePayWayModule;

public class MemberPayPresenter extends MemberPayContract.PayoutDetailPresenter {

    @Override
    public void SearchMemberInfo(String no) {
        MemberPayContract.MemberPayView mView = getView();
        if (mView == null) {
            return;
        }
        // Loading is shown for the member search only; succeed and failed both hide it after
        // notifying the view.
        mView.showLoading();

        ((MemberPayModelRequest) mModel).SearchMemberInfo(no, new MemberPayListener() {
            @Override
            public void SearchMember(MemberDetails memberDetails) {
                // Member details come through their own callback, separate from the succeed signal
                // that ends loading.
                mView.RetrunMemberInfo(memberDetails);
            }

            @Override
            public void PrepareQuickPayData(PreparePayWayDiscountInfo preparePayWayDiscountInfo) {
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getPrepareQuickPayData(PreparePayWayModule preparePayWayModule) {
        MemberPayContract.MemberPayView mView = getView();
        if (mView == null) {
            return;
        }

        ((MemberPayModelRequest) mModel).getPrepareQuickPayData(preparePayWayModule, new MemberPayListener() {
            @Override
            public void SearchMember(MemberDetails memberDetails) {

            }

            @Override
            public void PrepareQuickPayData(PreparePayWayDiscountInfo preparePayWayDiscountInfo) {
                mView.RetrunPrepareQuickPayData(preparePayWayDiscountInfo);
            }

            @Override
            public void succeed() {
                mView.succeed();
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
            }
        });
    }
}
