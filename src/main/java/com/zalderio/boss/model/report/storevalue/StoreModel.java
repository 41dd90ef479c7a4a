/*
 * Fetches paged stored-value records for a merchant (value details and consumption details),
 * filtered by a search string and a time range. Both requests run on the io scheduler and deliver
 * on the main thread. On success, each passes the entity to the listener before calling succeed.
 * Errors go to an RxExceptionHandle made with argument 0. Its BusinessProcess override first runs
 * the base handling and then forwards the message to failed.
 */
package com.zalderio.boss.model.report.storevalue;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.store.MVPStoreValueConsumeListener;
import com.zalderio.boss.contract.report.store.MVPStoreValueListener;
import com.zalderio.boss.contract.report.store.StoreValueContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;
import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StoreModel implements StoreValueContract.StoreValueModel {
    @Override
    public void getDetails(String search, String begin_time,
                           String end_time, int merchant_id,
                           int page,final MVPStoreValueListener mvpStoreValueListener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The API takes the arguments in a different order from this method: merchant, search,
        // page, begin, end.
        requestApi.getStoreValueReportRecord(merchant_id, search, page, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreValueDetailEntity>() {
                    @Override
                    public void accept(StoreValueDetailEntity storeValueDetailEntity) throws Exception {
                        // No error code is checked here, so any parsed entity is delivered,
                        // followed by succeed.
                        mvpStoreValueListener.getStoreValueConsumeDetail(storeValueDetailEntity);
                        mvpStoreValueListener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        // The base handling runs before the listener hears of the failure.
                        super.BusinessProcess(error);
                        mvpStoreValueListener.failed(error);
                    }
                });
    }


    @Override
    public void storeConsumeDetails(String search, String beginTime, String endTime, int mechantIid, int page, final MVPStoreValueConsumeListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Same argument order as getDetails: merchant id, search, page, begin time, end time.
        requestApi.getStoreValueConsumeDetailRecode(mechantIid,search,page,beginTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreConsumeDetailEntity>() {
                    @Override
                    public void accept(StoreConsumeDetailEntity storeConsumeDetailEntity) throws Exception {
                        // The entity is delivered before succeed, as in getDetails.
                        listener.getStoreConsumeRecodeData(storeConsumeDetailEntity);
                        listener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        // failed receives the same error text that the base BusinessProcess was
                        // given.
                        listener.failed(error);
                    }
                });
    }
}
