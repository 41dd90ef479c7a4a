/*
 * Requests report data on a store's tables for a time range (order profile, table profile and a
 * paged order list) and passes each response to a listener of one shared type. One RequestApi
 * proxy is made when the model is built and is used by all three calls. Each call runs on the io
 * scheduler and delivers on the main thread, then checks error_code. Zero sends the entity and
 * then succeed. Any other value sends a fixed failure message. A stream error passes the
 * throwable's message to failed.
 */
package com.zalderio.boss.model.report.realtimetable;

import com.zalderio.boss.contract.report.realtimetable.MVPRealTimeTableStateListener;
import com.zalderio.boss.contract.report.realtimetable.RealTimeTableState;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.OrderInfoList;
import com.zalderio.boss.network.api.entity.OrderProfileInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RealTimeTableStateModel implements RealTimeTableState.RealTimeTableModel {

    /**
     * The field is public and set at construction, so every request from this instance goes
     * through the same proxy unless outside code reassigns it.
     */
    public RequestApi requestApi = ApiService.createService(RequestApi.class);

    @Override
    public void getOrderProfileInfo(int store_id, String begin_time, String end_time, final MVPRealTimeTableStateListener mvpRealTimeTableStateListener) {
        requestApi.getOrderProfileInfo(store_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderProfileInfo>() {
                    @Override
                    public void accept(OrderProfileInfo orderProfileInfo) throws Exception {
                        // A response that parses can still carry a non-zero error_code. Only zero
                        // counts as success, and the entity is then delivered before succeed.
                        if (orderProfileInfo.getError_code() == 0) {
                            mvpRealTimeTableStateListener.getOrderProfileInfo(orderProfileInfo);
                            mvpRealTimeTableStateListener.succeed();
                        } else {
                            // The failure text is fixed, so the server's error_code does not reach
                            // the listener.
                            mvpRealTimeTableStateListener.failed("账单状况请求有误");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Nothing is printed here. Only the message reaches the listener, and it
                        // can be null.
                        mvpRealTimeTableStateListener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getTableProfileInfo(int store_id, String begin_time, String end_time, final MVPRealTimeTableStateListener mvpRealTimeTableStateListener) {
        requestApi.getTableProfileInfo(store_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TableProfileInfo>() {
                    @Override
                    public void accept(TableProfileInfo tableProfileInfo) throws Exception {
                        if (tableProfileInfo.getError_code() == 0) {
                            mvpRealTimeTableStateListener.getTableProfileInfo(tableProfileInfo);
                            mvpRealTimeTableStateListener.succeed();
                        } else {
                            mvpRealTimeTableStateListener.failed("桌台概况请求有误");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mvpRealTimeTableStateListener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getOrderInfoList(int store_id, String begin_time, String end_time, int type, int page, final MVPRealTimeTableStateListener mvpRealTimeTableStateListener) {
        // type and page go to the API unchanged; this method does not check their range.
        requestApi.getOrderInfoList(store_id, begin_time, end_time, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderInfoList>() {
                    @Override
                    public void accept(OrderInfoList orderInfoList) throws Exception {
                        // The check is the same as in the other two calls: the entity and then
                        // succeed on zero, otherwise a fixed message.
                        if (orderInfoList.getError_code() == 0) {
                            mvpRealTimeTableStateListener.getOrderInfoList(orderInfoList);
                            mvpRealTimeTableStateListener.succeed();
                        } else {
                            mvpRealTimeTableStateListener.failed("桌台概况请求有误");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mvpRealTimeTableStateListener.failed(throwable.getMessage());
                    }
                });

    }
}
