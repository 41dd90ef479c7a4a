/*
 * Supplies four ratio analyses for the business report to a RapidPayManageRatioListener: two
 * quick-pay ones that delegate to RapidBusinessManageRatioModelImpl, and two takeout ones that
 * call their own endpoints. The delegating pair share one request and only rename chartDataList to
 * ratioDataList, forwarding the other callbacks unchanged. The takeout pair parse a loose data
 * map, pulling points from analysis_list and a label from total. All results reach the listener on
 * the Android main thread, and the model holds no state between calls.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.business.RapidPayManageRatioContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.TakewayBusinessRatioInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RapidPayManageRatioModel implements RapidPayManageRatioContract.RapidPayManageRatioModel {

    /**
     * Quick-pay business analysis; the delegate takes storeId first, so the arguments are
     * reordered when passed on.
     */
    @Override
    public void businessAnalyze(String beginTime, String endTime, int storeId, String dateType, final RapidPayManageRatioContract.RapidPayManageRatioListener listener) {
        // A new delegate is made on each call; it has no fields, so nothing is shared between
        // requests.
        RapidBusinessManageRatioModelImpl rapidBusinessManageRatioModelImpl = new RapidBusinessManageRatioModelImpl();
        rapidBusinessManageRatioModelImpl.getManageRatioData(storeId, beginTime, endTime, dateType, new RapidBusinessManageRatioModelImpl.ManageRatioListener() {
            @Override
            public void chartDataList(List<BusinessReportValueEntity> list) {
                listener.ratioDataList(list);
            }

            @Override
            public void setLabAmount(String format) {
                listener.setLabAmount(format);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }

            @Override
            public void failed(String error_msg) {
                listener.failed(error_msg);
            }
        });
    }

    /**
     * Same delegate, same request and same forwarding as businessAnalyze, so both give the same
     * data for the same arguments.
     */
    @Override
    public void operateAnalyze(String beginTime, String endTime, int storeId, String dateType, final RapidPayManageRatioContract.RapidPayManageRatioListener listener) {
        RapidBusinessManageRatioModelImpl rapidBusinessManageRatioModelImpl = new RapidBusinessManageRatioModelImpl();
        rapidBusinessManageRatioModelImpl.getManageRatioData(storeId, beginTime, endTime, dateType, new RapidBusinessManageRatioModelImpl.ManageRatioListener() {
            @Override
            public void chartDataList(List<BusinessReportValueEntity> list) {
                listener.ratioDataList(list);
            }

            @Override
            public void setLabAmount(String format) {
                listener.setLabAmount(format);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }

            @Override
            public void failed(String error_msg) {
                listener.failed(error_msg);
            }
        });
    }

    //外卖
    @Override
    public void takeawayBusinessAnalyze(String beginTime, String endTime, int storeId, String dateType, final RapidPayManageRatioContract.RapidPayManageRatioListener listener) {
        // Takeout business analysis against its own endpoint; it reports the label before the
        // point list, the reverse of the delegating methods.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.takeWayBusinessRatioAnalyze(beginTime, endTime, storeId, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakewayBusinessRatioInfo>() {
                    @Override
                    public void accept(TakewayBusinessRatioInfo takewayBusinessRatioInfo) throws Exception {
                        if (takewayBusinessRatioInfo.error_code == 0) {
                            // data is an untyped map; a null map throws on the next line and the
                            // call ends in failed.
                            HashMap<String, Object> map = takewayBusinessRatioInfo.data;
                            List<BusinessReportValueEntity> entityList = new ArrayList<>();
                            // A missing analysis_list, or one that is not a List, leaves the point
                            // list empty while the call still succeeds.
                            if (map.containsKey("analysis_list")) {
                                Object object = map.get("analysis_list");
                                if (object instanceof List) {
                                    List<Object> ja = (List) object;

                                    for (int i = 0; i < ja.size(); i++) {
                                        BusinessReportValueEntity businessReportValueEntity = new BusinessReportValueEntity();
                                        // Elements that are not Gson maps are skipped. For the
                                        // rest, time must be a string or the cast throws, and
                                        // amount is parsed from its text, e.g. 12.0 gives "12.0"
                                        // and then 12.0f. A missing amount becomes "null" and
                                        // throws NumberFormatException, which fails the whole
                                        // call.
                                        if (ja.get(i) instanceof LinkedTreeMap) {
                                            businessReportValueEntity.setTime((String) ((LinkedTreeMap) ja.get(i)).get("time"));
                                            businessReportValueEntity.setVal(Float.parseFloat("" + ((LinkedTreeMap) ja.get(i)).get("amount")));
                                            entityList.add(businessReportValueEntity);
                                        }
                                    }
                                }
                            }

                            // A missing or non-numeric total, which concatenates to text such as
                            // "null", falls back to the label "0" rather than "0.00"; a valid one
                            // is formatted to two decimals.
                            Object object = map.get("total");
                            try {
                                listener.setLabAmount(String.format("%.2f", Float.parseFloat("" + object)));
                            } catch (Exception e) {
                                listener.setLabAmount("0");
                            }

                            listener.ratioDataList(entityList);
                            listener.succeed();

                        } else {
                            listener.failed(takewayBusinessRatioInfo.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    // Network and parse errors, including exceptions thrown in accept, run the
                    // base handler and then listener.failed.
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }

    /**
     * Takeout operation analysis, with the same parsing, fallback and callback order as
     * takeawayBusinessAnalyze; only the endpoint differs.
     */
    @Override
    public void takeawayOperateAnalyze(String beginTime, String endTime, int storeId, String dateType, final RapidPayManageRatioContract.RapidPayManageRatioListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.operateAnalyzeList(beginTime, endTime, storeId, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakewayBusinessRatioInfo>() {
                    @Override
                    public void accept(TakewayBusinessRatioInfo takewayBusinessRatioInfo) throws Exception {
                        if (takewayBusinessRatioInfo.error_code == 0) {
                            HashMap<String, Object> map = takewayBusinessRatioInfo.data;
                            List<BusinessReportValueEntity> entityList = new ArrayList<>();
                            if (map.containsKey("analysis_list")) {
                                Object object = map.get("analysis_list");
                                if (object instanceof List) {
                                    List<Object> ja = (List) object;

                                    for (int i = 0; i < ja.size(); i++) {
                                        BusinessReportValueEntity businessReportValueEntity = new BusinessReportValueEntity();
                                        if (ja.get(i) instanceof LinkedTreeMap) {
                                            businessReportValueEntity.setTime((String) ((LinkedTreeMap) ja.get(i)).get("time"));
                                            businessReportValueEntity.setVal(Float.parseFloat("" + ((LinkedTreeMap) ja.get(i)).get("amount")));
                                            entityList.add(businessReportValueEntity);
                                        }
                                    }
                                }
                            }

                            // Same fallback as above: an unparseable or missing total shows as
                            // "0".
                            Object object = map.get("total");
                            try {
                                listener.setLabAmount(String.format("%.2f", Float.parseFloat("" + object)));
                            } catch (Exception e) {
                                listener.setLabAmount("0");
                            }

                            listener.ratioDataList(entityList);
                            listener.succeed();

                        } else {
                            listener.failed(takewayBusinessRatioInfo.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    // Errors here take the same route as in takeawayBusinessAnalyze, ending in
                    // listener.failed.
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }
}
