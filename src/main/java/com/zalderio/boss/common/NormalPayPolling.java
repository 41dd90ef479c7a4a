package com.zalderio.boss.common;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.QuickPayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 普通订单支付状态查询
 * One query of an order's pay state by pay_id; the answer goes to the screen registered with
 * LooperPollThread (pay_status 1 paid, 2 still paying, 3 failed).
 */
public class NormalPayPolling {

    private static NormalPayPolling instance;

    public static synchronized NormalPayPolling getInstance() {
        if (instance == null) {
            instance = new NormalPayPolling();
        }
        return instance;
    }

    public void payQueryPolling(int pay_id) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Network work runs on the io scheduler and the answer comes back on the main thread, the
        // thread the loop ticks on. The Disposable is not kept, so a sent query always completes,
        // and queries that overlap may answer out of order.
        requestApi.normalOrderQuery(pay_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickPayInfo>() {
                    @Override
                    public void accept(QuickPayInfo quickPayInfo) throws Exception {
                        LooperPollThread loop = LooperPollThread.getInstance();
                        // An answer that arrives after the loop was stopped (order settled or
                        // screen closed) is dropped.
                        if (loop.isRunning() && loop.getPollInterface() != null) {
                            loop.getPollInterface().onPollingResponseBody(quickPayInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query is retried on the next tick.
                        throwable.printStackTrace();
                    }
                });
    }
}
