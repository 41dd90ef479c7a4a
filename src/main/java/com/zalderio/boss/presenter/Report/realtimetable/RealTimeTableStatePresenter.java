/*
 * Loads the live table-state report: an order summary, a table summary and a paged order list,
 * each for a store and date range. The three requests share one init flag, so only the first
 * request after construction or setInit(true) shows the loading indicator, while every request's
 * completion hides it. Each listener implements all three data callbacks but forwards only the one
 * matching its request; completion always calls that request's Finish method, then hideLoading,
 * then succ or failed.
 */
package com.zalderio.boss.presenter.Report.realtimetable;

import android.app.Activity;

import com.zalderio.boss.contract.report.realtimetable.MVPRealTimeTableStateListener;
import com.zalderio.boss.contract.report.realtimetable.RealTimeTableState;
import com.zalderio.boss.model.report.realtimetable.RealTimeTableStateModel;
import com.zalderio.boss.network.api.entity.OrderInfoList;
import com.zalderio.boss.network.api.entity.OrderProfileInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

public class RealTimeTableStatePresenter extends RealTimeTableState.RealTimeTableStatePresenter {
    /**
     * Public and mutable, and true until any of the three requests runs. Example: with init true,
     * getOrderProfileInfo shows loading and sets it false, so a following getTableProfileInfo
     * starts without showing it; calling setInit(true) first restores the indicator.
     */
    public boolean init = true;
    public void setInit(boolean init){this.init = init;}

    @Override
    public void getOrderProfileInfo(Activity context, int storeId, String beginDate, String endDate) {
        final RealTimeTableState.RealTimeTableView realTimeTableView = getView();
        if (realTimeTableView == null) return;

        // Runs the network reminder on a new dialog for each request, before the loading check and
        // regardless of init.
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();

        // The flag is cleared at request start, not on completion, so a failed first request still
        // stops later requests from showing loading.
        if (init){
            realTimeTableView.showLoading();
            init = false;
        }
        RealTimeTableStateModel realTimeTableStateModel = (RealTimeTableStateModel) mModel;
        realTimeTableStateModel.getOrderProfileInfo(storeId, beginDate, endDate, new MVPRealTimeTableStateListener() {
            @Override
            public void getOrderProfileInfo(OrderProfileInfo orderProfileInfo) {
                realTimeTableView.returnOrderProfileInfo(orderProfileInfo);
            }

            // Only order profile data is forwarded; the table and order list callbacks are empty
            // here.
            @Override
            public void getTableProfileInfo(TableProfileInfo tableProfileInfo) {

            }

            @Override
            public void getOrderInfoList(OrderInfoList orderInfoList) {

            }

            @Override
            public void succeed() {
                // Finish is called before hideLoading and succ, and again on failure, so the view
                // learns this section ended either way.
                realTimeTableView.OrderProfileInfoFinish();
                realTimeTableView.hideLoading();
                realTimeTableView.succ();

            }

            @Override
            public void failed(String failedStr) {
                realTimeTableView.OrderProfileInfoFinish();
                realTimeTableView.hideLoading();
                realTimeTableView.failed(failedStr);

            }
        });

    }

    @Override
    public void getTableProfileInfo(Activity context,int storeId, String beginDate, String endDate) {
        final RealTimeTableState.RealTimeTableView realTimeTableView = getView();
        if (realTimeTableView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();

        if (init){
            realTimeTableView.showLoading();
            init = false;
        }
        RealTimeTableStateModel realTimeTableStateModel = (RealTimeTableStateModel) mModel;
        // Same flow as the order profile request; only returnTableProfileInfo receives data.
        realTimeTableStateModel.getTableProfileInfo(storeId, beginDate, endDate, new MVPRealTimeTableStateListener() {
            @Override
            public void getOrderProfileInfo(OrderProfileInfo orderProfileInfo) {

            }

            @Override
            public void getTableProfileInfo(TableProfileInfo tableProfileInfo) {
                realTimeTableView.returnTableProfileInfo(tableProfileInfo);
            }

            @Override
            public void getOrderInfoList(OrderInfoList orderInfoList) {

            }

            @Override
            public void succeed() {
                realTimeTableView.TableProfileInfoFinish();
                realTimeTableView.hideLoading();
                realTimeTableView.succ();

            }

            @Override
            public void failed(String failedStr) {
                realTimeTableView.TableProfileInfoFinish();
                realTimeTableView.hideLoading();
                realTimeTableView.failed(failedStr);

            }
        });
    }

    @Override
    public void getOrderInfoList(Activity context,int storeId, String beginDate, String endDate, int type, int page) {
        final RealTimeTableState.RealTimeTableView realTimeTableView = getView();
        if (realTimeTableView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();

        if (init){
            realTimeTableView.showLoading();
            init = false;
        }
        RealTimeTableStateModel realTimeTableStateModel = (RealTimeTableStateModel) mModel;
        // type and page pass straight to the model; the presenter keeps no page state, so the view
        // decides what to do with each page's list.
        realTimeTableStateModel.getOrderInfoList(storeId, beginDate, endDate, type, page, new MVPRealTimeTableStateListener() {
            @Override
            public void getOrderProfileInfo(OrderProfileInfo orderProfileInfo) {

            }

            @Override
            public void getTableProfileInfo(TableProfileInfo tableProfileInfo) {

            }

            @Override
            public void getOrderInfoList(OrderInfoList orderInfoList) {
                realTimeTableView.returnOrderInfoList(orderInfoList);
            }

            @Override
            public void succeed() {
                // As with the other requests, OrderInfoListFinish precedes hideLoading, so it runs
                // whether or not init showed loading.
                realTimeTableView.OrderInfoListFinish();
                realTimeTableView.hideLoading();
                realTimeTableView.succ();

            }

            @Override
            public void failed(String failedStr) {
                realTimeTableView.OrderInfoListFinish();
                realTimeTableView.hideLoading();
                realTimeTableView.failed(failedStr);

            }
        });

    }

}
