/*
 * Fetches home-page sales-volume data for store_id. It returns if no view is attached, calls
 * NotNetWorkRemind without stopping, shows loading, and then asks the SalesValueReportModel
 * through getData.
 */
package com.zalderio.boss.presenter.Report.analysis;

import android.app.Activity;

import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeHomePageListener;
import com.zalderio.boss.contract.report.analysis.SalesValueReportContract;
import com.zalderio.boss.model.report.analysis.SalesValueReportModel;
import com.zalderio.boss.network.api.entity.SalesVolumeHomePageInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

public class SalesValueReportPresenter extends SalesValueReportContract.SalesValueReportPresenter {
    @Override
    public void getHomePageData(Activity context, int store_id) {
        final SalesValueReportContract.SalesValueReportView salesValueReportView = getView();
        if (salesValueReportView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        salesValueReportView.showLoading();
        SalesValueReportModel model = (SalesValueReportModel) mModel;
        model.getData(store_id, new MVPSalesVolumeHomePageListener() {
            @Override
            public void succeed() {
                salesValueReportView.succeed();
                salesValueReportView.hideLoading();
            }

            @Override
            public void failed(String message) {
                salesValueReportView.failed(message);
                salesValueReportView.hideLoading();
            }

            @Override
            public void SalesVolumeHomePageData(SalesVolumeHomePageInfo salesVolumeHomePageInfo) {
                // The data goes straight to HomePageData; hiding loading is left to succeed or
                // failed, each of which calls hideLoading.
                salesValueReportView.HomePageData(salesVolumeHomePageInfo);
            }
        });

    }

}
