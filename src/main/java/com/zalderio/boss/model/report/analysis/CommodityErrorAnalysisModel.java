/*
 * Fetches abnormal-commodity analysis data for a store and time range, either as a paged, sorted
 * list or as a breakdown by reason, and reports each result to a MVPSalesVolumeErrorListener. Both
 * methods share one RequestApi built in the constructor. Each request runs on an IO thread and
 * delivers its callbacks on the Android main thread. A response with error_code 0 goes first to
 * the matching data callback and then to succeed(); any other code, or a thrown error, ends in
 * failed() instead.
 */
package com.zalderio.boss.model.report.analysis;

import com.zalderio.boss.contract.report.analysis.CommodityErrorAnalysisContract;
import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeErrorListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommodityErrorAnalysisModel implements CommodityErrorAnalysisContract.CommodityErrorAnalysisModel {
    /**
     * Built once per model instance and reused by both requests; because the field is public,
     * other code can replace it after construction.
     */
    public RequestApi requestApi;

    public CommodityErrorAnalysisModel() {
        requestApi=ApiService.createService(RequestApi.class);
    }
    @Override
    public void ErrorCommodityAnalysis(int store_id, String begin_time, String end_time, int sort_type, int page, final MVPSalesVolumeErrorListener mvpSalesVolumeErrorListener) {

        // subscribeOn moves the network call onto an IO scheduler, and observeOn hands results
        // back on the main thread, so the listener may update views directly.
        requestApi.ErrorCommodityAnalysis(store_id,begin_time,end_time,sort_type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AbnormalAnalysisInfo>() {
                    @Override
                    public void accept(AbnormalAnalysisInfo abnormalAnalysisInfo) throws Exception {
                        // A nonzero error_code is reported through failed(), with the code as
                        // its message, so a caller always gets a result.
                        if(abnormalAnalysisInfo.getError_code()==0) {
                            // The data is handed over before succeed(), so the listener already
                            // holds the list when it is told the request finished.
                            mvpSalesVolumeErrorListener.getErrorCommodityAnalysis(abnormalAnalysisInfo);
                            mvpSalesVolumeErrorListener.succeed();
                        } else {
                            // For example, an error_code of 3 reaches failed as the string "3", so
                            // callers get the numeric code as text rather than a description.
                            mvpSalesVolumeErrorListener.failed(String.valueOf(abnormalAnalysisInfo.getError_code()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures arrive here; the message is whatever the
                        // Throwable carries, and Java allows that to be null.
                        mvpSalesVolumeErrorListener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void ErrorCommodityAnalysisReason(int store_id, String begin_time, String end_time, final MVPSalesVolumeErrorListener mvpSalesVolumeErrorListener) {
        requestApi.ErrorReasonAnalysis(store_id,begin_time,end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AbnormalAnalysisReasonInfo>() {
                    @Override
                    public void accept(AbnormalAnalysisReasonInfo abnormalAnalysisReasonInfo) throws Exception {
                        // Same rule as the list request: a nonzero error_code goes to failed().
                        if(abnormalAnalysisReasonInfo.getError_code()==0) {
                            // As with the list, the reason breakdown is delivered before succeed()
                            // is called.
                            mvpSalesVolumeErrorListener.getErrorCommodityAnalysisReason(abnormalAnalysisReasonInfo);
                            mvpSalesVolumeErrorListener.succeed();
                        } else {
                            mvpSalesVolumeErrorListener.failed(String.valueOf(abnormalAnalysisReasonInfo.getError_code()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mvpSalesVolumeErrorListener.failed(throwable.getMessage());
                    }
                });
    }
}
