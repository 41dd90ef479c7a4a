/*
 * Loads sales-analysis data for a store: the child categories under a given category, and paged,
 * ordered sales rankings by commodity, by package and by type. Each method builds its own
 * RequestApi, runs the call on an IO thread and receives results on the Android main thread. On
 * success it passes the response to the listener's matching callback and then calls succeed().
 * Errors go to an RxExceptionHandle created with 0, whose BusinessProcess override runs the base
 * handling first and then forwards the error text to failed(). No error_code field is inspected
 * here, so any response that arrives is treated as success.
 */
package com.zalderio.boss.model.report.analysis;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.analysis.CommoditySalesAnalysisContract;
import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CommoditySalesAnalysisInfo;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommoditySalesAnalysisModel implements CommoditySalesAnalysisContract.CommoditySalesAnalysisModel {

    @Override
    public void getLastCategories(int store_id,int last_category, final MVPSalesVolumeListener mvpSalesVolumeListener) {
        // A fresh service object is created on every call rather than held in a field, unlike the
        // error-analysis model.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getCategories(store_id,last_category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GoodsCateInfo>>() {
                    @Override
                    public void accept(List<GoodsCateInfo> goodsCateInfos) throws Exception {
                        // The list is passed through as received; an empty list still counts as
                        // success and is followed by succeed().
                        mvpSalesVolumeListener.getLastCategories(goodsCateInfos);
                        mvpSalesVolumeListener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        // The base handling runs before failed(), so whatever it does is complete
                        // before the listener reacts to the error.
                        super.BusinessProcess(error);
                        mvpSalesVolumeListener.failed(error);
                    }
                });
    }

    @Override
    public void commoditySalesVolumeAnalysis(int store_id, int category_id, String begin_time, String end_time, int order_by, int page, final MVPSalesVolumeListener mvpSalesVolumeListener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Only the commodity ranking takes a category_id; the package and type rankings take just
        // store, time range, ordering and page.
        requestApi.commoditySalesVolumeAnalysis(store_id,category_id,begin_time,end_time,order_by,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommoditySalesAnalysisInfo>() {
                    @Override
                    public void accept(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo) throws Exception {
                        mvpSalesVolumeListener.getCommoditySalesAnalysisModel(commoditySalesAnalysisInfo);
                        mvpSalesVolumeListener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        mvpSalesVolumeListener.failed(error);
                    }
                });
    }

    @Override
    public void packageSalesVolumeAnalysis(int store_id, String begin_time, String end_time, int order_by, int page, final MVPSalesVolumeListener mvpSalesVolumeListener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.packageSalesVolumeAnalysis(store_id,begin_time,end_time,order_by,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommoditySalesAnalysisInfo>() {
                    @Override
                    public void accept(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo) throws Exception {
                        // Package results use the same CommoditySalesAnalysisInfo type as
                        // commodity and type results, so only the callback chosen tells the
                        // listener which ranking it holds.
                        mvpSalesVolumeListener.getPackageSalesAnalysisModel(commoditySalesAnalysisInfo);
                        mvpSalesVolumeListener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        mvpSalesVolumeListener.failed(error);
                    }
                });

    }

    @Override
    public void typeSalesVolumeAnalysis(int store_id, String begin_time, String end_time, int order_by, int page, final MVPSalesVolumeListener mvpSalesVolumeListener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.typeSalesVolumeAnalysis(store_id,begin_time,end_time,order_by,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommoditySalesAnalysisInfo>() {
                    @Override
                    public void accept(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo) throws Exception {
                        // Same flow as the package ranking, but the data is delivered to the type
                        // callback.
                        mvpSalesVolumeListener.getTypeSalesAnalysisModel(commoditySalesAnalysisInfo);
                        mvpSalesVolumeListener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        mvpSalesVolumeListener.failed(error);
                    }
                });

    }
}
