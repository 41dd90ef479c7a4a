/*
 * Loads the summary data for a store's sales report home page and hands it to a
 * MVPSalesVolumeHomePageListener. The request runs on an IO thread and results arrive on the
 * Android main thread. On success the data is passed before succeed() is called; any thrown error
 * instead calls failed() with its message.
 */
package com.zalderio.boss.model.report.analysis;

import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeHomePageListener;
import com.zalderio.boss.contract.report.analysis.SalesValueReportContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.SalesVolumeHomePageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SalesValueReportModel implements SalesValueReportContract.SalesValueReportModel {
    @Override
    public void getData(int store_id, final MVPSalesVolumeHomePageListener mvpSalesVolumeHomePageListener) {
        //数据接口
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Only store_id is sent, with no date range or paging, and the response is not checked for
        // an error code.
        requestApi.salesVolumeReportHomePage(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SalesVolumeHomePageInfo>() {
                    @Override
                    public void accept(SalesVolumeHomePageInfo salesVolumeHomePageInfo) throws Exception {
                        mvpSalesVolumeHomePageListener.SalesVolumeHomePageData(salesVolumeHomePageInfo);
                        mvpSalesVolumeHomePageListener.succeed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The Throwable's message may be null, so failed() can receive null.
                        mvpSalesVolumeHomePageListener.failed(throwable.getMessage());
                    }
                });

    }
}
