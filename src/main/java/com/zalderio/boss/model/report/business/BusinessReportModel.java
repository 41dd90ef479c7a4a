/*
 * Fetches the store's "report_type" configuration from the server and hands it to a
 * BusinessReportListener on the Android main thread.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.contract.report.business.BusinessReportContract;
import com.zalderio.boss.contract.report.business.BusinessReportListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.ConfigList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BusinessReportModel implements BusinessReportContract.BusinessReportModel {

    @Override
    public void getConfig(int store_id, final BusinessReportListener businessReportListener) {
        RequestApi requestApi= ApiService.createService(RequestApi.class);
        // The request runs on the IO scheduler and its callbacks run on the main thread.
        requestApi.configList(store_id,"report_type").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ConfigList>() {
                    @Override
                    public void accept(ConfigList configList) throws Exception {
                        // error_code is not checked here: any parsed response goes to Result,
                        // followed by Succ and then Complete.
                        businessReportListener.Result(configList);
                        businessReportListener.Succ();
                        businessReportListener.Complete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both the success path and the error path end with Complete; getMessage
                        // can be null.
                        businessReportListener.Failed(throwable.getMessage());
                        businessReportListener.Complete();
                    }
                });
    }
}
