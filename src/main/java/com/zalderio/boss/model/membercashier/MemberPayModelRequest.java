/*
 * Fetches member details by a member number and quick-pay discount data from RequestApi, running
 * each request on the RxJava io scheduler and delivering the reply on the Android main thread.
 * Both methods follow one pattern. A reply whose error_code is not 0 goes to listener.failed with
 * its error_msg. A zero code first hands the payload to the listener and then calls succeed, so
 * callers have the data before the completion signal. Transport or parsing errors reach the error
 * consumer, which prints the stack trace and forwards the throwable's message to failed.
 */
package com.zalderio.boss.model.membercashier;

import com.zalderio.boss.contract.report.membercashier.MemberPayContract;
import com.zalderio.boss.contract.report.membercashier.MemberPayListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;
import com.zalderio.boss.network.api.localentity.PreparePayWayModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员收银结算
 */
public class MemberPayModelRequest implements MemberPayContract.MemberPayModel {
    @Override
    public void SearchMemberInfo(String no, final MemberPayListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getMemberDetailsWithNo(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberDetails>() {
                    @Override
                    public void accept(MemberDetails memberDetails) throws Exception {
                        // With a null listener a reply is consumed without any callback, and the
                        // data is dropped.
                        if (listener != null) {
                            if (memberDetails.error_code != 0) {
                                listener.failed(memberDetails.error_msg);
                            } else {
                                // SearchMember runs before succeed, so the listener already holds
                                // the details when it is told the search finished.
                                listener.SearchMember(memberDetails);
                                listener.succeed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getPrepareQuickPayData(PreparePayWayModule preparePayWayModule, final MemberPayListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.prepareQuickPayWay(preparePayWayModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PreparePayWayDiscountInfo>() {
                    @Override
                    public void accept(PreparePayWayDiscountInfo preparePayWayDiscountInfo) throws Exception {
                        if (listener != null) {
                            // error_code 0 is the only success value. For example, a reply with
                            // code 1 calls failed(error_msg) and never reaches PrepareQuickPayData
                            // or succeed.
                            if (preparePayWayDiscountInfo.error_code != 0) {
                                listener.failed(preparePayWayDiscountInfo.error_msg);
                            } else {
                                listener.PrepareQuickPayData(preparePayWayDiscountInfo);
                                listener.succeed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }
}
