/*
 * Serves a sales trend view with two requests: a keyword search for goods in a store, and the
 * sales trend of one good over a time range. Both calls create a RequestApi, run on an IO thread
 * and deliver results on the main thread to a MVPSalesVolumeTendencyListener. On success the data
 * callback runs first and succeed() follows. Thrown errors reach failed() with the Throwable's
 * message.
 */
package com.zalderio.boss.model.report.analysis;

import com.zalderio.boss.contract.report.analysis.CommodityTendencySalesReportContract;
import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeTendencyListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CommodityTendencyInfo;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommodityTendencySalesReportModel implements CommodityTendencySalesReportContract.CommodityTendencySalesReportModel {
    @Override
    public void keyWordSearchGoods(String keywords, int store_id, final MVPSalesVolumeTendencyListener mvpSalesVolumeTendencyListener) {
        RequestApi requestApi= ApiService.createService(RequestApi.class);
        // Search results are passed on as received, since no error_code is checked for this
        // request.
        requestApi.keyWordSearchGoods(keywords,store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchedCommodityInfo>() {
                    @Override
                    public void accept(SearchedCommodityInfo searchedCommodityInfo) throws Exception {
                        mvpSalesVolumeTendencyListener.getSearchedCommodityList(searchedCommodityInfo);
                        mvpSalesVolumeTendencyListener.succeed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage may return null, so failed() can receive null here.
                        mvpSalesVolumeTendencyListener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void CommoditySalesTendency(int store_id, int goods_id, String begin_time, String end_time, final MVPSalesVolumeTendencyListener mvpSalesVolumeTendencyListener) {

        RequestApi requestApi= ApiService.createService(RequestApi.class);
        // goods_id selects the single good whose trend is fetched for the begin_time to end_time
        // range.
        requestApi.CommoditySalesTendency(store_id,goods_id,begin_time,end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommodityTendencyInfo>() {
                    @Override
                    public void accept(CommodityTendencyInfo commodityTendencyInfo) throws Exception {
                        // Only the trend request checks error_code; a nonzero code is
                        // passed to failed().
                        if(commodityTendencyInfo.getError_code()==0) {
                            mvpSalesVolumeTendencyListener.getCommodityTendencyInfo(commodityTendencyInfo);
                            mvpSalesVolumeTendencyListener.succeed();
                        } else {
                            // A nonzero code such as 5 arrives as the string "5"; in that case
                            // neither the data callback nor succeed() is called.
                            mvpSalesVolumeTendencyListener.failed(String.valueOf(commodityTendencyInfo.getError_code()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with the search, the message passed to failed() can be null.
                        mvpSalesVolumeTendencyListener.failed(throwable.getMessage());
                    }
                });



    }
}
