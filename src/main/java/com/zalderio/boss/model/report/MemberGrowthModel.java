/*
 * Fetches member-growth figures for one store and a begin/end range from RequestApi on the io
 * scheduler, then calls the MemberGrowthListener on the main thread. There is no error_code check,
 * so any parsed reply goes to memberGrowthData and then to succeed. Only a thrown error reaches
 * failed, which gets the message before the stack trace is printed. ReportModel.memberGrowth wraps
 * this class to adapt its callbacks to a contract listener.
 */
package com.zalderio.boss.model.report;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员增长model
 */

public class MemberGrowthModel implements BaseModel{
    public MemberGrowthModel() {
    }
    public void memberGrowth(int store_id, String begin,String end, final  MemberGrowthListener listener) {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.memberGrowth(store_id, begin, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportMemberGrowth>() {
                    @Override
                    public void accept(ReportMemberGrowth reportMemberGrowth) throws Exception {
                        listener.memberGrowthData(reportMemberGrowth);
                        listener.succeed();
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.failed(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }
}
