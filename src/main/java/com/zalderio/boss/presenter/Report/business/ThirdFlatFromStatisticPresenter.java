/*
 * Loads third-platform order totals for a date range and store: it shows loading, asks
 * ThirdFlatFromStatisticModel for the totals and forwards the amount and count beans to the view
 * as the listener delivers them, then hides loading when the request ends.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.ThirdFlatfromStatisticContract;
import com.zalderio.boss.model.report.business.ThirdFlatFromStatisticModel;
import com.zalderio.boss.network.api.localentity.ThirdFlatFromEntity;

public class ThirdFlatFromStatisticPresenter extends ThirdFlatfromStatisticContract.ThirdFlatfromStatisticPresenter {

    @Override
    public void thirdFlatFromTotalStatistic(String beginDate, String endDate, int storeId) {
        final ThirdFlatfromStatisticContract.ThirdFlatfromStatisticView mThridView = getView();
        if (mThridView == null) return;
        mThridView.showLoading();
        // Assumes mModel is a ThirdFlatFromStatisticModel; otherwise the cast throws
        // ClassCastException.
        ThirdFlatFromStatisticModel mThirdModel = (ThirdFlatFromStatisticModel) mModel;
        mThirdModel.thirdFlatFromTotalStatistic(beginDate, endDate, storeId, new ThirdFlatfromStatisticContract.ThirdTotalStatisticListener() {
            @Override
            public void OrderStatisticAmount(ThirdFlatFromEntity.OrderTotalBean orderTotal) {
                mThridView.orderStatisticAmount(orderTotal);
            }

            @Override
            public void orderStatisticCount(ThirdFlatFromEntity.OrderTotalNumBean orderTotalNum) {
                mThridView.orderStatisticNum(orderTotalNum);
            }

            // Success only ends loading; unlike failure, no success callback reaches the view.
            @Override
            public void succeed() {
                mThridView.hideLoading();
            }

            @Override
            public void failed(String failedStr) {
                mThridView.failed(failedStr);
                mThridView.hideLoading();
            }
        });

    }
}
