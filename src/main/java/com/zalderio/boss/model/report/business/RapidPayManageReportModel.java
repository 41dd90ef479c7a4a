/*
 * Fetches three business reports for a store and time range: the quick-pay index, the quick-pay
 * chart and the takeaway report. Each method creates a fresh RequestApi proxy, runs its request on
 * the io scheduler and handles the result on the Android main thread. Each reshapes the response
 * into display beans (BusinessChartEntity rows and QuickpayBusinessIndexInfo beans), formatting
 * amounts to two decimals. It passes these to the caller's listener, then calls succeed() last.
 * The methods keep no fields and share no state, so they can be called in any order. Stream errors
 * go through an RxExceptionHandle subclass that ends in listener.failed().
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.business.QuickPayBusinessIndexListener;
import com.zalderio.boss.contract.report.business.QuickpayIndexCheatListener;
import com.zalderio.boss.contract.report.business.RaidPayManageReportContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;
import com.zalderio.boss.network.api.entity.TakeAwayBusinessReportIndexInfo;
import com.zalderio.boss.network.api.localentity.BusinessChartEntity;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RapidPayManageReportModel implements RaidPayManageReportContract.RapidPayManageReportModel{

    @Override
    public void quickPayBusienssIndex(String startTime, String endTime, int store_id, final QuickPayBusinessIndexListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        Observable<QuickpayBusinessIndexInfo> observable = requestApi.quickPayBusinessReportIndex(startTime,endTime,store_id);
        // The network call runs on the io scheduler, and the consumer and error handler both run
        // on the main thread, so every listener callback can touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickpayBusinessIndexInfo>() {
                    @Override
                    public void accept(QuickpayBusinessIndexInfo quickpayBusinessIndexInfo) throws Exception {
                       // The response sections are passed through unchanged, and succeed() comes
                       // only after all four setters, so the listener can treat it as the signal
                       // that every section is filled.
                       listener.setBusinessAnalysis(quickpayBusinessIndexInfo.business_analysis);
                       listener.setBillAnalyze(quickpayBusinessIndexInfo.pay_way,quickpayBusinessIndexInfo.preferential_analysis);
                       listener.setPeopleAnalysisList(quickpayBusinessIndexInfo.people_analysis);
                       listener.setOperateAnalyzeFieldData(quickpayBusinessIndexInfo.operation_analysis);
                        listener.succeed();
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String errorMessage) {
                        super.BusinessProcess(errorMessage);
                        listener.failed(errorMessage);
                    }
                });



    }

    @Override
    public  void quickPayBusinessChartIndex(String startTime, String endTime, int store_id, final QuickpayIndexCheatListener listener){
            RequestApi requestApi = ApiService.createService(RequestApi.class);
            // The chart endpoint is typed as Object, so Gson returns nested LinkedTreeMap
            // instances and the structure is walked by hand below.
            Observable<Object> object =  requestApi.quickPayIndexCheat(startTime,endTime,store_id);
            object.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {

                            // The top-level JSON object should map each time label to an object of
                            // amounts. LinkedTreeMap keeps insertion order, so the list follows
                            // the order the keys arrived in. A body that is not an object makes
                            // this cast throw, and the error handler reports it.
                            LinkedTreeMap  map = (LinkedTreeMap)o;
                            Iterator  it = map.keySet().iterator();
                            List<BusinessChartEntity> list = new ArrayList<>();

                            while (it.hasNext()){
                                // There is one entity per time key. Any amount key missing from
                                // the inner object leaves that field at the entity's default.
                                BusinessChartEntity chartEntity = new BusinessChartEntity();
                                String time = (String) it.next();
                               chartEntity.setTime(time);

                                // The value for each time must itself be a JSON object, or this
                                // cast throws into the error handler.
                                LinkedTreeMap  map1 = (LinkedTreeMap) map.get(time);
                                Iterator it1 = map1.keySet().iterator();
                                while (it1.hasNext()){
                                    String  name = (String )it1.next();
                                    // Only the three known keys are copied, and any other key is
                                    // skipped. Gson reads JSON numbers as Double, which is why the
                                    // cast holds. A null or string value would throw instead.
                                    // Values are formatted in the default locale, e.g. 3.5 becomes
                                    // "3.50".
                                    if (name.equals("bill_amount")){
                                        chartEntity.setBill_amount(String.format("%.2f",(Double)map1.get(name)));
                                    }else if(name.equals("dis_amount")){
                                        chartEntity.setDis_amount(String.format("%.2f",(Double)map1.get(name)));
                                    }else if(name.equals("pay_amount")){
                                        chartEntity.setPay_amount(String.format("%.2f",(Double)map1.get(name)));
                                    }
                                }
                                list.add(chartEntity);
                            }
                            // An empty top-level object still gets here, delivering an empty list
                            // followed by succeed().
                            listener.quickOperateData(list);
                            listener.succeed();

                        }
                    }, new RxExceptionHandle(0) {
                        @Override
                        public void BusinessProcess(String errorMessage) {
                            super.BusinessProcess(errorMessage);
                            listener.failed(errorMessage);
                        }
                    });


    }

    /**
     * Builds the takeaway report from one typed response and spreads it over four listener
     * callbacks, reusing the quick-pay bean types for the operation, people and bill sections.
     */
    @Override
    public  void  takepayBusinessReport(String startTime, String endTime, int store_id, final RaidPayManageReportContract.TakeawayBusinessReportListener listener){
            RequestApi requestApi = ApiService.createService(RequestApi.class);
            Observable<TakeAwayBusinessReportIndexInfo>  observable = requestApi.takeAwayBusinessReportIndex(startTime,endTime,store_id);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TakeAwayBusinessReportIndexInfo>() {
                        @Override
                        public void accept(TakeAwayBusinessReportIndexInfo takeAwayBusinessReportIndexInfo) throws Exception {
                            List<BusinessChartEntity> list = new ArrayList<>();
                            // Running totals across all rows, kept as double; each row is added
                            // after its own formatting, so a total can differ from the sum of the
                            // printed row values by rounding.
                            double pay_amount  = 0.00;
                            double bill_amount = 0.00;
                            double dis_amount = 0.00;
                            // This response carries its own status. Any non-zero error_code skips
                            // every section callback and sends only the server's error_msg to
                            // failed().
                            if (takeAwayBusinessReportIndexInfo.error_code == 0){

                                // Each row becomes one chart entity with two-decimal strings,
                                // while the raw doubles feed the totals. For example, pay_amount
                                // rows of 10.25 and 2.5 give a total of 12.75, passed on as
                                // "12.75".
                                for (int i = 0; i < takeAwayBusinessReportIndexInfo.data.business_analysis.size(); i++) {
                                    BusinessChartEntity entity = new BusinessChartEntity();
                                    entity.setTime(takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).time);
                                    entity.setBill_amount(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).bill_amount));
                                    entity.setDis_amount(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).dis_amount));
                                    entity.setPay_amount(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).pay_amount));
                                    list.add(entity);
                                    pay_amount += takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).pay_amount;
                                    bill_amount += takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).bill_amount;
                                    dis_amount += takeAwayBusinessReportIndexInfo.data.business_analysis.get(i).dis_amount;
                                }

                                // The totals are passed in pay, bill, discount order, unlike the
                                // bill, discount, pay order used on each entity, so the listener's
                                // parameters must follow this order.
                                listener.businessAnalyze(list,String.format("%.2f",pay_amount),String.format("%.2f",bill_amount),String.format("%.2f",dis_amount));

//                                经营分析
                                QuickpayBusinessIndexInfo.OperationAnalysisBean bean = new QuickpayBusinessIndexInfo.OperationAnalysisBean();
                                // Counts become strings by concatenation with "". The refund count
                                // and amount fill the bean's error-order fields.
                                bean.setOrder_count(takeAwayBusinessReportIndexInfo.data.operation_analysis.order_count+"");
                                bean.setOrder_avg_price(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.operation_analysis.order_avg_price));
                                bean.setError_order_count(takeAwayBusinessReportIndexInfo.data.operation_analysis.refund_count+"");
                                bean.setError_order_price(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.operation_analysis.refund_amount));
                                listener.operateAnalyze(bean);

//                                获取外卖人群统计图
                                QuickpayBusinessIndexInfo.PeopleAnalysisBean model = new QuickpayBusinessIndexInfo.PeopleAnalysisBean();
                                // Member orders fill the member fields and normal orders fill the
                                // not-member fields. Counts are turned into strings and amounts
                                // are formatted to two decimals.
                                model.setOrder_count(takeAwayBusinessReportIndexInfo.data.consumer_analysis.order_count+"");
                                model.setMember_order_count(takeAwayBusinessReportIndexInfo.data.consumer_analysis.member_order.count+"");
                                model.setMember_order_price(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.consumer_analysis.member_order.amount));
                                model.setNot_member_order_count(takeAwayBusinessReportIndexInfo.data.consumer_analysis.normal_order.count+"");
                                model.setNot_member_order_price(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.consumer_analysis.normal_order.amount));
                                listener.takeawayConsumerGroupStatistic(model);

//                                获取外卖账单分析列表
                                List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferential_analysisbeanlist = new ArrayList<>();
                                List<QuickpayBusinessIndexInfo.PayWayBean> paywaybeanlist = new ArrayList<>();

                                // Discount rows are copied in server order, with the amount
                                // formatted, the count turned into a string, and name and title
                                // passed through unchanged.
                                for (int i = 0; i < takeAwayBusinessReportIndexInfo.data.preferential_analysis.size(); i++) {
                                    QuickpayBusinessIndexInfo.PreferentialAnalysisBean bean1 = new QuickpayBusinessIndexInfo.PreferentialAnalysisBean();
                                    bean1.setAmount(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.preferential_analysis.get(i).amount));
                                    bean1.setCount(takeAwayBusinessReportIndexInfo.data.preferential_analysis.get(i).count+"");
                                    bean1.setName(takeAwayBusinessReportIndexInfo.data.preferential_analysis.get(i).name);
                                    bean1.setTitle(takeAwayBusinessReportIndexInfo.data.preferential_analysis.get(i).title);
                                    preferential_analysisbeanlist.add(bean1);
                                }

                                // Payment-way rows are copied the same way. Either list may be
                                // empty and is still delivered, together with the other, in one
                                // call.
                                for (int i = 0; i < takeAwayBusinessReportIndexInfo.data.pay_way.size(); i++) {
                                    QuickpayBusinessIndexInfo.PayWayBean paywaybean = new QuickpayBusinessIndexInfo.PayWayBean();
                                    paywaybean.setCount(takeAwayBusinessReportIndexInfo.data.pay_way.get(i).count+"");
                                    paywaybean.setAmount(String.format("%.2f",takeAwayBusinessReportIndexInfo.data.pay_way.get(i).amount));
                                    paywaybean.setWay(takeAwayBusinessReportIndexInfo.data.pay_way.get(i).way);
                                    paywaybean.setName(takeAwayBusinessReportIndexInfo.data.pay_way.get(i).name);

                                    paywaybeanlist.add(paywaybean);
                                }
                                listener.takeawayBillAnalyze(preferential_analysisbeanlist,paywaybeanlist);
                                // succeed() fires only after all four section callbacks.
                                listener.succeed();
                            }else {
                                listener.failed(takeAwayBusinessReportIndexInfo.error_msg);
                            }



                        }
                    }, new RxExceptionHandle(0) {
                        // A throw anywhere in accept(), such as from a null data section, also
                        // ends here through the parent handler and failed().
                        @Override
                        public void BusinessProcess(String errorMessage) {
                            super.BusinessProcess(errorMessage);
                            listener.failed(errorMessage);
                        }
                    });

    }


}
