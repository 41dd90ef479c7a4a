package com.zalderio.boss.setting.income_detail;

import android.app.Activity;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.DealRecodeDataInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Single instance that fetches the merchant's daily deal totals for a time range and hands them to
 * one listener.
 */
public class DealRecodeModule {
    private static DealRecodeModule dealRecodeModule;
    private OnDealRecodeDataListener onDealRecodeDataListener;

    /**
     * Lazily created and not synchronized, so calls must come from one thread, in practice the
     * main thread.
     */
    public static DealRecodeModule getInstance() {
        if (dealRecodeModule == null) {
            dealRecodeModule = new DealRecodeModule();
        }
        return dealRecodeModule;
    }

    /**
     * Keeps one listener; a later call replaces it.
     */
    public void setOnDealRecodeDataListener(OnDealRecodeDataListener onDealRecodeDataListener) {
        // The singleton holds this listener, and so its screen, until it is replaced; passing null
        // drops it.
        this.onDealRecodeDataListener = onDealRecodeDataListener;
    }

    /**
     * 商家资金明细：begin_time 到 end_time 之间每天的交易额
     */
    public void setDealRecodeData(Activity activity, String beginTime, String endTime) {
        // The reminder dialog is shown first, and the request below is sent whatever that dialog
        // does.
        new ErrorRemindDialog(activity).NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Runs on the io scheduler; the result is delivered on the main thread.
        requestApi.bankAmountDetail(beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DealRecodeDataInfo>() {
                    @Override
                    public void accept(DealRecodeDataInfo dealRecodeDataInfo) throws Exception {
                        // The listener is read when the answer arrives, so only the one current at
                        // that moment is told.
                        if (onDealRecodeDataListener != null) {
                            onDealRecodeDataListener.succeed(dealRecodeDataInfo);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        // The base handling runs before the listener hears of the error.
                        super.BusinessProcess(error);
                        if (onDealRecodeDataListener != null) {
                            onDealRecodeDataListener.failed(error);
                        }
                    }
                });
    }

    public interface OnDealRecodeDataListener {
        void succeed(DealRecodeDataInfo dealRecodeDataInfo);

        void failed(String reason);
    }
}
