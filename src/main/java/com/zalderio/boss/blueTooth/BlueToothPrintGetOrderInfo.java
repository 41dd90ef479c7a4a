/*
 * Fetches a CashierOrderInfo for a barcode through RequestApi and reports the result to a
 * listener. The request runs on an I/O thread, and both the success and the failure callback are
 * delivered on the Android main thread. setOrderInfo must be called before getData, because both
 * callbacks dereference orderInfo without a null check.
 */
package com.zalderio.boss.blueTooth;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CashierOrderInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BlueToothPrintGetOrderInfo {
    public InterfeceOrderInfoListener orderInfo;
    public RequestApi requestApi;

    public InterfeceOrderInfoListener getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(InterfeceOrderInfoListener orderInfo) {
        this.orderInfo = orderInfo;
    }
    public interface InterfeceOrderInfoListener{
        void OrderInfoFailed(String bs);
        void OrderInfoSucc(CashierOrderInfo cashierOrderInfo);
    }
    public void  getData(final String barcode){
        // A new service proxy is created on every call and kept in requestApi.
        requestApi = ApiService.createService(RequestApi.class);
        requestApi.getOrderInfo(barcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CashierOrderInfo>() {
                    @Override
                    public void accept(CashierOrderInfo cashierOrderInfo) throws Exception {
                        // Runs on the main thread, so listeners may touch views directly.
                        orderInfo.OrderInfoSucc(cashierOrderInfo);
                    }
                }, new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String code) {
                        // The base handling in RxExceptionHandle runs first; then the same code
                        // string is passed to the listener's failure callback.
                        super.BusinessProcess(code);
                        orderInfo.OrderInfoFailed(code);
                    }
                });
    }
}
