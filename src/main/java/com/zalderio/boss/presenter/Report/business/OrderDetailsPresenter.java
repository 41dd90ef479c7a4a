/*
 * Fetches one page of order details for the report screen, for regular, quick-pay or takeout
 * orders, and hands the resulting list to the view. Each method shows loading and calls the
 * matching model query with the page number. On completion it calls the view's succeed or failed
 * before hiding loading. The three methods differ only in which model query runs and whether an
 * order type filter is sent.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.CashierOrderDetailsListener;
import com.zalderio.boss.contract.report.business.OrderDetailsContract;
import com.zalderio.boss.model.report.business.OrderDetailsModel;
import com.zalderio.boss.network.api.localentity.CashierOrderDetailsEntity;

import java.util.List;

public class OrderDetailsPresenter extends OrderDetailsContract.OrderDetailsPresenter {


    /**
     * This presenter neither counts pages nor merges lists. Each call passes on whatever list the
     * model returns for the requested page.
     */
    @Override
    public void getOrderDetailsData(String mBeginTime,  String mEndTime,  int storeId,  int orderType,   int page) {
        final  OrderDetailsContract.OrderDetailsView mView=getView();
        if(mView==null){
            return;
        }
       final OrderDetailsModel orderDetailsModel = (OrderDetailsModel) mModel;
        // Loading is shown only after the view check and the model cast, so a missing view leaves
        // the indicator untouched.
        mView.showLoading();
        orderDetailsModel.getOrderDetailsData(mBeginTime, mEndTime, storeId, orderType, page, new CashierOrderDetailsListener() {
            @Override
            public void OrderDetailsData(List<CashierOrderDetailsEntity> orderDetailList) {
                mView.orderDetailList(orderDetailList);
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }

            @Override
            public void succeed() {
                // succeed is sent before hideLoading, so the view sees the success while the
                // indicator is still up.
                mView.succeed();
                mView.hideLoading();
            }
        });

    }

    /**
     * Same flow as getOrderDetailsData, without an order type and backed by the quick-pay query.
     */
    @Override
    public void getQuickPayOrderDetailsData(String beginTime, String endTime, int storeId, int page) {
        final  OrderDetailsContract.OrderDetailsView mView=getView();
        if(mView==null){
            return;
        }
        final OrderDetailsModel orderDetailsModel = (OrderDetailsModel) mModel;
        mView.showLoading();
        orderDetailsModel.getQuickPayOrderDetailsData(beginTime, endTime, storeId, page, new CashierOrderDetailsListener() {
            @Override
            public void OrderDetailsData(List<CashierOrderDetailsEntity> orderDetailList) {
                mView.orderDetailList(orderDetailList);
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }
        });

    }

    /**
     * Same flow again, backed by the takeout query.
     */
    @Override
    public void getTakeoutOrderDetailsData(String beginTime, String endTime, int storeId, int page) {
        final  OrderDetailsContract.OrderDetailsView mView=getView();
        if(mView==null){
            return;
        }
        final OrderDetailsModel orderDetailsModel = (OrderDetailsModel) mModel;
        mView.showLoading();
        orderDetailsModel.getTakeoutOrderDetailsData(beginTime, endTime, storeId, page, new CashierOrderDetailsListener() {
            @Override
            public void OrderDetailsData(List<CashierOrderDetailsEntity> orderDetailList) {
                mView.orderDetailList(orderDetailList);
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }
        });
    }
}
