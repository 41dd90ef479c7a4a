/*
 * Loads abnormal-commodity analysis for a store and period. One method fetches a sorted, paged
 * list and the other fetches the reason breakdown. Both read the attached view, call
 * NotNetWorkRemind, show loading, and pass the request to the CommodityErrorAnalysisModel in
 * mModel with the same listener type. Each listener fills only the data callback for its own
 * request and leaves the other empty. Both succeed and failed hide loading, so the indicator shown
 * beforehand is cleared on either outcome.
 */
package com.zalderio.boss.presenter.Report.analysis;

import android.app.Activity;

import com.zalderio.boss.contract.report.analysis.CommodityErrorAnalysisContract;
import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeErrorListener;
import com.zalderio.boss.model.report.analysis.CommodityErrorAnalysisModel;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

public class CommodityErrorAnalysisPresenter extends CommodityErrorAnalysisContract.CommodityErrorAnalysisPresenter {
    @Override
    public void ErrorCommodityAnalysis(Activity context, int store_id, String begin_time, String end_time, int sort_type, int page) {
        final CommodityErrorAnalysisContract.CommodityErrorAnalysisView commodityErrorAnalysisView = getView();
        if (commodityErrorAnalysisView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        // The request below is sent even after the reminder, because nothing here checks its
        // result or returns early.
        errorRemindDialog.NotNetWorkRemind();
        commodityErrorAnalysisView.showLoading();
        ((CommodityErrorAnalysisModel)mModel).ErrorCommodityAnalysis(store_id, begin_time, end_time, sort_type, page,
                new MVPSalesVolumeErrorListener() {
                    @Override
                    public void getErrorCommodityAnalysis(AbnormalAnalysisInfo myCommodityErrorAnalysis) {
                        // The list result is forwarded unchanged; this listener ignores the reason
                        // callback below.
                        commodityErrorAnalysisView.returnErrorCommodityAnalysis(myCommodityErrorAnalysis);
                    }

                    @Override
                    public void getErrorCommodityAnalysisReason(AbnormalAnalysisReasonInfo myCommodityErrorAnalysisReason) {

                    }

                    @Override
                    public void succeed() {
                        commodityErrorAnalysisView.succeed();
                        commodityErrorAnalysisView.hideLoading();
                    }

                    @Override
                    public void failed(String message) {
                        commodityErrorAnalysisView.failed(message);
                        commodityErrorAnalysisView.hideLoading();
                    }
                });
    }

    @Override
    public void ErrorCommodityAnalysisReason(Activity context, int store_id, String begin_time, String end_time) {
        final CommodityErrorAnalysisContract.CommodityErrorAnalysisView commodityErrorAnalysisView = getView();
        if (commodityErrorAnalysisView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        commodityErrorAnalysisView.showLoading();
        ((CommodityErrorAnalysisModel)mModel).ErrorCommodityAnalysisReason(store_id, begin_time, end_time,
                new MVPSalesVolumeErrorListener() {
                    @Override
                    public void getErrorCommodityAnalysis(AbnormalAnalysisInfo myCommodityErrorAnalysis) {

                    }

                    @Override
                    public void getErrorCommodityAnalysisReason(AbnormalAnalysisReasonInfo myCommodityErrorAnalysisReason) {
                        commodityErrorAnalysisView.returnErrorCommodityAnalysisReason(myCommodityErrorAnalysisReason);
                    }

                    @Override
                    public void succeed() {
                        commodityErrorAnalysisView.succeed();
                        commodityErrorAnalysisView.hideLoading();
                    }

                    @Override
                    public void failed(String message) {
                        // The message reaches the view before loading is hidden, the same order
                        // succeed uses.
                        commodityErrorAnalysisView.failed(message);
                        commodityErrorAnalysisView.hideLoading();
                    }
                });
    }
}
