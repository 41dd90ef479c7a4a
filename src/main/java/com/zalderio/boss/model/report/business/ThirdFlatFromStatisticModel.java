/*
 * Fetches takeaway totals for a store and time range and splits them into two beans: one for
 * amounts and one for order counts. Each bean holds a total plus entries from the response's
 * wechat, meituan and eleme sections. The request runs on the io scheduler, and results are
 * handled on the Android main thread. On success the listener receives the amount bean, then the
 * count bean, then succeed(). A non-zero error_code or any stream error leads to failed() instead.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.business.ThirdFlatfromStatisticContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.TakeawayTotalStatisticInfo;
import com.zalderio.boss.network.api.localentity.ThirdFlatFromEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ThirdFlatFromStatisticModel implements ThirdFlatfromStatisticContract.ThirdFlatfromStatisticModel{

    @Override
    public  void  thirdFlatFromTotalStatistic(String startTime, String endTime, int store_id, final ThirdFlatfromStatisticContract.ThirdTotalStatisticListener listener){
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        Observable<TakeawayTotalStatisticInfo>  observable = requestApi.takeawayTotalStatisticAnalyzeList(startTime,endTime,store_id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeawayTotalStatisticInfo>() {
                    @Override
                    public void accept(TakeawayTotalStatisticInfo takeawayTotalStatisticInfo) throws Exception {
                        // Only error_code 0 counts as success. Otherwise the server's error_msg is
                        // forwarded and neither bean is built.
                        if (takeawayTotalStatisticInfo.error_code == 0){
                            ThirdFlatFromEntity.OrderTotalBean bean = new ThirdFlatFromEntity.OrderTotalBean();
                            // The amount total comes from data.pay_amount instead of being added
                            // up from the three channels, so nothing here requires the channel
                            // values to sum to it.
                            bean.setTotal(takeawayTotalStatisticInfo.data.pay_amount);
                            bean.setWx(takeawayTotalStatisticInfo.data.wechat.amount);
                            bean.setMt(takeawayTotalStatisticInfo.data.meituan.amount);
                            bean.setElm(takeawayTotalStatisticInfo.data.eleme.amount);

                            ThirdFlatFromEntity.OrderTotalNumBean bean1 = new ThirdFlatFromEntity.OrderTotalNumBean();

                            // The count bean mirrors the amount bean, with data.total_count as its
                            // total.
                            bean1.setTotal(takeawayTotalStatisticInfo.data.total_count);
                            bean1.setWx(takeawayTotalStatisticInfo.data.wechat.count);
                            bean1.setMt(takeawayTotalStatisticInfo.data.meituan.count);
                            bean1.setElm(takeawayTotalStatisticInfo.data.eleme.count);
                            // The callbacks fire in this order, and succeed() comes only after
                            // both beans are delivered.
                            listener.OrderStatisticAmount(bean);
                            listener.orderStatisticCount(bean1);
                            listener.succeed();

                        }else {
                            listener.failed(takeawayTotalStatisticInfo.error_msg);
                        }

                    }
                }, new RxExceptionHandle(0) {
                    // Network errors reach this handler, and so does any exception thrown inside
                    // accept(), such as from a missing channel object. The parent's
                    // BusinessProcess runs first, then failed() receives the message.
                    @Override
                    public void BusinessProcess(String errorMessage) {
                        super.BusinessProcess(errorMessage);
                        listener.failed(errorMessage);
                    }
                });


    }
}
