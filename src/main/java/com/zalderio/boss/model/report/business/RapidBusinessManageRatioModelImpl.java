/*
 * Requests quick-pay management figures for a store, period and dateType, and turns the reply into
 * chart points plus a formatted total for a ManageRatioListener. The request runs on the io
 * scheduler, the reply is handled on the Android main thread, and the listener interface at the
 * end of the file is the only channel for results.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.QuickpayManagementDataInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RapidBusinessManageRatioModelImpl {
    public void getManageRatioData(int storeId, String beginTime, String endTime, String dateType,
                                   final ManageRatioListener manageRatioListener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.quickPayManagementData(storeId, beginTime, endTime, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickpayManagementDataInfo>() {
                    // Unlike the order-detail models, no error_code is checked, so any reply that
                    // parses is treated as success.
                    @Override
                    public void accept(QuickpayManagementDataInfo quickpayManagementDataInfo) throws Exception {
                        List<BusinessReportValueEntity> list = new ArrayList<>();

                        // cheat must be a Gson LinkedTreeMap, which iterates in the key order of
                        // the JSON object; anything else throws ClassCastException, which RxJava
                        // routes to the error handler and so to failed.
                        LinkedTreeMap objectMap = (LinkedTreeMap) quickpayManagementDataInfo.cheat;
                        Iterator entries = objectMap.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();

                            // Each key becomes a time label and each value is read through its
                            // text form, e.g. a JSON number 12.5 gives "12.5" and then 12.5f; a
                            // non-numeric value throws and ends in failed.
                            String time = entry.getKey().toString();
                            String val = entry.getValue().toString();

                            BusinessReportValueEntity entity = new BusinessReportValueEntity();
                            entity.setTime(time);
                            entity.setVal(Float.parseFloat(val));
                            list.add(entity);
                        }

                        manageRatioListener.chartDataList(list);
                        // total is formatted to two decimals, e.g. 3.456 becomes "3.46", after the
                        // chart list is delivered and before succeed().
                        manageRatioListener.setLabAmount(String.format("%.2f", Float.valueOf(quickpayManagementDataInfo.total)));
                        manageRatioListener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        manageRatioListener.failed(error);

                    }
                });
    }

    /**
     * The success path fires chartDataList, then setLabAmount, then succeed; failed is the only
     * call made on error.
     */
    public interface ManageRatioListener {

        void chartDataList(List<BusinessReportValueEntity> list);

        void setLabAmount(String format);

        void succeed();

        void failed(String error_msg);
    }
}
