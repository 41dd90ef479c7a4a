/*
 * Fetches three kinds of paged order lists for a store and time range (cashier, quick-pay and
 * takeout) and reshapes each reply into the same list of CashierOrderDetailsEntity groups for one
 * CashierOrderDetailsListener. Each method builds a RequestApi, runs the request on the RxJava io
 * scheduler and handles the reply on the Android main thread. A reply with error_code 0 turns each
 * key of its grouped map into one entity whose time is that key and whose order_detail holds the
 * converted rows. Any other code, or any error in the stream, ends in listener.failed, and no
 * state is kept between calls.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.business.CashierOrderDetailsListener;
import com.zalderio.boss.contract.report.business.OrderDetailsContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CashierOrderListInfo;
import com.zalderio.boss.network.api.entity.QuickPayOrderDetailInfo;
import com.zalderio.boss.network.api.entity.TakeoutOrderDetailsInfo;
import com.zalderio.boss.network.api.localentity.CashierOrderDetailsEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsModel implements OrderDetailsContract.OrderDetailsModel {

    /**
     * Loads the cashier order page chosen by index for storeId, orderType and the mBeginTime to
     * mEndTime range; results reach the caller only through listener, on the main thread.
     */
    @Override
    public void getOrderDetailsData(String mBeginTime, String mEndTime, int storeId, int orderType, int index, final CashierOrderDetailsListener listener) {
        // A fresh service proxy is created on each call; this model caches nothing.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.cashierOrderList(mBeginTime, mEndTime, storeId, orderType,index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CashierOrderListInfo>() {
                    @Override
                    public void accept(CashierOrderListInfo cashierOrderListInfo) throws Exception {
                        // Only error_code 0 counts as success; otherwise the server's error_msg
                        // goes to failed and no data callback runs.
                        if (cashierOrderListInfo.error_code == 0) {
                            List<CashierOrderDetailsEntity> detailsEntities = new ArrayList<>();
                            // An empty result map skips the loop but still delivers an empty list
                            // followed by succeed(); a null result throws, which RxJava routes to
                            // the error handler below.
                            if (cashierOrderListInfo.result.size() > 0) {
                                // Groups come out in whatever order the result map's keySet
                                // iterates, one group per key, with the key used as the group's
                                // time.
                                for (String key : cashierOrderListInfo.result.keySet()) {
                                    CashierOrderDetailsEntity orderDetailsEntity = new CashierOrderDetailsEntity();
                                    orderDetailsEntity.setTime(key);
                                    List<CashierOrderListInfo.ResultBean> resultBeanList = cashierOrderListInfo.result.get(key);
                                    List<CashierOrderDetailsEntity.OrderDetailsBean> orderDetailsBeanList = new ArrayList<>();
                                    for (int i = 0; i < resultBeanList.size(); i++) {
                                        CashierOrderDetailsEntity.OrderDetailsBean orderDetailsBean = new CashierOrderDetailsEntity.OrderDetailsBean();
                                        // Position is wrapped for display, e.g. "A3" becomes "
                                        // (A3)"; a null position becomes " (null)" through string
                                        // concatenation.
                                        orderDetailsBean.setPosition(" (" + resultBeanList.get(i).position + ")");
                                        // Cashier rows pass abnormity_status, time, pay_way_ch and
                                        // seq straight through, unlike the quick-pay path, which
                                        // rebuilds time and parses seq.
                                        orderDetailsBean.setAbnormity_status_ch(resultBeanList.get(i).abnormity_status);
                                        orderDetailsBean.setTime(resultBeanList.get(i).time);
                                        orderDetailsBean.setPay_way_ch(resultBeanList.get(i).pay_way_ch);
                                        orderDetailsBean.setPaid_amount(resultBeanList.get(i).paid_amount);
                                        orderDetailsBean.setNo(resultBeanList.get(i).no);
                                        orderDetailsBean.setSeq(resultBeanList.get(i).seq);
                                        orderDetailsBean.setStatus(resultBeanList.get(i).status);
                                        orderDetailsBeanList.add(orderDetailsBean);
                                    }
                                    orderDetailsEntity.setOrder_detail(orderDetailsBeanList);
                                    detailsEntities.add(orderDetailsEntity);
                                }
                            }
                            // On this path the data callback always comes before succeed(), and
                            // failed() is never called alongside them.
                            listener.OrderDetailsData(detailsEntities);
                            listener.succeed();
                        } else {
                            listener.failed(cashierOrderListInfo.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }

    /**
     * Quick-pay variant: there is no orderType filter, and rows carry pay_amount, pay_way and a
     * full create_time string in place of the cashier fields.
     */
    @Override
    public void getQuickPayOrderDetailsData(String beginTime, String endTime, int storeId, int index, final CashierOrderDetailsListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.quickPayOrderDetailList(beginTime, endTime, storeId,index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickPayOrderDetailInfo>() {
                    @Override
                    public void accept(QuickPayOrderDetailInfo cashierOrderListInfo) throws Exception {
                        if (cashierOrderListInfo.error_code == 0) {
                            List<CashierOrderDetailsEntity> entities = new ArrayList<>();
                            if (cashierOrderListInfo.result.size() > 0) {
                                for (String key : cashierOrderListInfo.result.keySet()) {
                                    CashierOrderDetailsEntity entity = new CashierOrderDetailsEntity();
                                    List<QuickPayOrderDetailInfo.ResultBean> resultBeanList = cashierOrderListInfo.result.get(key);
                                    List<CashierOrderDetailsEntity.OrderDetailsBean> orderDetailsBeanList = new ArrayList<>();
                                    for (int i = 0; i < resultBeanList.size(); i++) {
                                        CashierOrderDetailsEntity.OrderDetailsBean orderDetailsBean = new CashierOrderDetailsEntity.OrderDetailsBean();
                                        orderDetailsBean.setNo(resultBeanList.get(i).no);
                                        // The reply's pay_amount and pay_way fill the same bean
                                        // fields that the cashier path fills from paid_amount and
                                        // pay_way_ch.
                                        orderDetailsBean.setPaid_amount(resultBeanList.get(i).pay_amount);
                                        orderDetailsBean.setAbnormity_status_ch(resultBeanList.get(i).abnormity_status);
                                        orderDetailsBean.setPay_way_ch(resultBeanList.get(i).pay_way);
                                        // Keeps the part of create_time after the second hyphen
                                        // minus its first two characters, e.g. "x-y-12 08:30"
                                        // gives the third segment "12 08:30" and then " 08:30".
                                        // Fewer than three segments, or a third segment shorter
                                        // than two characters, throws, and the call ends in
                                        // failed.
                                        orderDetailsBean.setTime(resultBeanList.get(i).create_time.split("-")[2]
                                                .substring(2, resultBeanList.get(i).create_time.split("-")[2].length()));
                                        // Quick-pay rows have no position, so an empty label is
                                        // set.
                                        orderDetailsBean.setPosition("");
                                        // seq arrives as a string here and must hold an integer; a
                                        // non-numeric value throws NumberFormatException and the
                                        // whole call ends in failed.
                                        orderDetailsBean.setSeq(Integer.parseInt(resultBeanList.get(i).seq));
                                        orderDetailsBeanList.add(orderDetailsBean);

                                    }
                                    entity.setTime(key);
                                    entity.setOrder_detail(orderDetailsBeanList);
                                    entities.add(entity);
                                }
                            }
                            listener.OrderDetailsData(entities);
                            listener.succeed();
                        } else {
                            listener.failed(cashierOrderListInfo.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });

    }

    /**
     * Takeout variant: rows sit under data.order_list instead of result, carry no abnormity
     * status, and take their position label from delivery_type.
     */
    @Override
    public void getTakeoutOrderDetailsData(String beginTime, String endTime, int storeId, int index, final CashierOrderDetailsListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.takewayOrderDetailsList(beginTime, endTime, storeId,index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeoutOrderDetailsInfo>() {
                    @Override
                    public void accept(TakeoutOrderDetailsInfo takeoutOrderDetailsInfo) throws Exception {
                        if (takeoutOrderDetailsInfo.error_code == 0) {
                            List<CashierOrderDetailsEntity> entities = new ArrayList<>();
                            // A null data or order_list throws here and is reported through failed
                            // rather than as an empty list.
                            if (takeoutOrderDetailsInfo.data.order_list.size() > 0){
                                for (String key:takeoutOrderDetailsInfo.data.order_list.keySet()){
                                    CashierOrderDetailsEntity entity = new CashierOrderDetailsEntity();
                                    List<TakeoutOrderDetailsInfo.DataBean.OrderDetailBean> resultBeanList = takeoutOrderDetailsInfo.data.order_list.get(key);
                                    List<CashierOrderDetailsEntity.OrderDetailsBean> orderDetailsBeanList = new ArrayList<>();
                                    for (int i = 0; i < resultBeanList.size(); i++){
                                        CashierOrderDetailsEntity.OrderDetailsBean bean = new CashierOrderDetailsEntity.OrderDetailsBean();
                                        bean.setNo(resultBeanList.get(i).no);
                                        bean.setPaid_amount(resultBeanList.get(i).pay_amount);
                                        bean.setPay_way_ch(resultBeanList.get(i).pay_way);
                                        // Same create_time trimming as the quick-pay path, with
                                        // the same need for at least three hyphen-separated parts.
                                        bean.setTime(resultBeanList.get(i).create_time.split("-")[2]
                                                .substring(2, resultBeanList.get(i).create_time.split("-")[2].length()));
                                        // delivery_type 1 and 2 each select a fixed label; any
                                        // other value leaves position at whatever a new bean holds
                                        // by default.
                                        if (resultBeanList.get(i).delivery_type == 1){
                                            bean.setPosition("- 外卖配送");
                                        } else if (resultBeanList.get(i).delivery_type == 2){
                                            bean.setPosition("- 到店自提");
                                        }
                                        // Unlike quick-pay, seq is copied without parsing.
                                        bean.setSeq(resultBeanList.get(i).seq);
                                        orderDetailsBeanList.add(bean);
                                    }
                                    entity.setTime(key);
                                    entity.setOrder_detail(orderDetailsBeanList);
                                    entities.add(entity);
                                }
                            }
                            listener.OrderDetailsData(entities);
                            listener.succeed();
                        } else {
                            listener.failed(takeoutOrderDetailsInfo.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }



}
