/*
 * Forwards report-ratio queries from the data ratio screen to its model and relays each model
 * callback to the matching view method. Every public method follows the same path: fetch the
 * attached view, stop if there is none, cast the inherited model, start one or two model requests,
 * then map each listener callback onto the view. None of the methods shows a loading indicator.
 * Each ends by calling the view's succeed or failed and then hideLoading, so showing the indicator
 * is left to whoever calls these methods.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.BusinessManageDataRatioContract;
import com.zalderio.boss.contract.report.business.CashierAbnormalListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioAbnormalAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioBillAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioBusinessAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioOperateListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioTableAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageOrderAnalyzeListener;
import com.zalderio.boss.model.report.business.BusinessManageDataRatioModel;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportAbnormalEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportIncomeEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportTurnoverEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.List;

/**
 * Holds no state of its own beyond the view and model inherited from the contract base. Requests
 * may overlap, and each listener keeps the view reference fetched when its request started.
 */
public class BusinessManageDataRatioPresenter extends BusinessManageDataRatioContract.BusinessManageDataRatioPresenter {


    /**
     * Starts the abnormal analysis and the bill analysis as two independent requests with the same
     * filters. Each listener hides loading when its own request completes, so the indicator can
     * disappear as soon as the first request finishes. The view may also receive succeed or failed
     * twice, once per request, in whatever order the model reports them.
     */
    @Override
    public void abnormalAndBillAnalyze(String beginTime, String endTime, int storeId, int orderType) {
        BusinessManageDataRatioContract.BusinessManageDataRatioView mView=getView();
        // A null view means nothing is requested and no callback will fire for this call; the same
        // guard opens every method here.
        if(mView==null){
            return;
        }
        // The local cast shadows the inherited field. It throws ClassCastException if the contract
        // was bound to a model of a different type.
        BusinessManageDataRatioModel mModel= (BusinessManageDataRatioModel) this.mModel;
        mModel.abnormalAnalyzeField(beginTime, endTime, storeId, orderType, new CashierAbnormalListener() {
            @Override
            public void abnormalAnalyzeData(BusinessAbnormalAnalyzeInfo.ResultBean esultBearnData) {
                // In this combined request the abnormal result goes to abnormalAnalyzeFeild,
                // whereas abnormalAnalyze below routes the same result type to abnormalErrorData.
                mView.abnormalAnalyzeFeild(esultBearnData);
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
        mModel.billAnalyzeField(beginTime, endTime, storeId, orderType, new CashierManageOrderAnalyzeListener() {
            @Override
            public void orderAnalyze(BusinessOrderAnalyzeInfo.ResultBean resultBean) {
                mView.billAnalyzeFeild(resultBean);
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
     * type is final so the listener can hand the requested type back to the view together with the
     * turnover list. The tab amount is passed on without it.
     */
    @Override
    public void businessAnalyze(String beginTime, String endTime, int storeId, int orderType, final int type) {
        BusinessManageDataRatioContract.BusinessManageDataRatioView mView=getView();
        if(mView==null){
            return;
        }
        BusinessManageDataRatioModel mModel= (BusinessManageDataRatioModel) this.mModel;
        mModel.businessAnalyze(beginTime, endTime, storeId, orderType, type, new CashierManageDataRatioBusinessAnalyzeListener() {
            @Override
            public void businessTabAmount(String amount) {
                mView.businessTabAmount(amount);
            }

            @Override
            public void businessAnalyzeListData(List<BusinessReportTurnoverEntity> resultBeanList) {
                mView.businessAnalyzeListData(resultBeanList,type);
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
     * Unlike the other tab queries, type goes to the model but is not passed back to the view. The
     * view receives the abnormal entity list and, separately, an abnormal summary bean.
     */
    @Override
    public void abnormalAnalyze(String beginTime, String endTime, int storeId, int orderType, int type) {
        BusinessManageDataRatioContract.BusinessManageDataRatioView mView=getView();
        if(mView==null){
            return;
        }
        BusinessManageDataRatioModel mModel= (BusinessManageDataRatioModel) this.mModel;
        mModel.abnormalAnalyze(beginTime, endTime, storeId, orderType, type, new CashierManageDataRatioAbnormalAnalyzeListener() {
            @Override
            public void abnormalAnalyzeDataList(List<BusinessReportAbnormalEntity> resultBeanList) {
                mView.abnormalAnalyzeDataList(resultBeanList);
            }

            @Override
            public void abnormalAnalyzeData(BusinessAbnormalAnalyzeInfo.ResultBean esultBearnData) {
                mView.abnormalErrorData(esultBearnData);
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
     * Here type travels with the tab amount rather than with the list, the reverse of
     * businessAnalyze.
     */
    @Override
    public void operateAnalyze(String beginTime, String endTime, int storeId, int orderType, final int type) {
        BusinessManageDataRatioContract.BusinessManageDataRatioView mView=getView();
        if(mView==null){
            return;
        }
        BusinessManageDataRatioModel mModel= (BusinessManageDataRatioModel) this.mModel;
        mModel.operateAnalyze(beginTime, endTime, storeId, orderType, type, new CashierManageDataRatioOperateListener() {
            @Override
            public void operateAnalyzeDataList(List<BusinessReportValueEntity> resultBeanList) {
                mView.operateAnalyze(resultBeanList);
            }

            @Override
            public void operateTabAmount(String amount) {
                mView.operateTabAmount(amount,type);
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
     * Delegates to the model's billAnalyze. The view gets both the income entity list and the
     * parent ratio info object, and completion is handled exactly as in the other methods.
     */
    @Override
    public void orderAnalyze(String beginTime, String endTime, int storeId, int orderType, final int type) {
        BusinessManageDataRatioContract.BusinessManageDataRatioView mView=getView();
        if(mView==null){
            return;
        }
        BusinessManageDataRatioModel mModel= (BusinessManageDataRatioModel) this.mModel;
        mModel.billAnalyze(beginTime, endTime, storeId, orderType, type, new CashierManageDataRatioBillAnalyzeListener() {
            @Override
            public void billAnalyzeDataList(List<BusinessReportIncomeEntity> resultBeanList) {
                mView.billAnalyzeDataList(resultBeanList);
            }

            @Override
            public void billAnalyzeDataParent(BusinessAnalyzeRatioInfo resultBean) {
                mView.billAnalyzeDataParent(resultBean);
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }
        });

    }

    /**
     * Same shape as operateAnalyze, backed by the model's tableLocationAnalyze, with type paired
     * with the table tab amount.
     */
    @Override
    public void tableAnalyze(String beginTime, String endTime, int storeId, int orderType, final int type) {
        BusinessManageDataRatioContract.BusinessManageDataRatioView mView=getView();
        if(mView==null){
            return;
        }
        BusinessManageDataRatioModel mModel= (BusinessManageDataRatioModel) this.mModel;
        mModel.tableLocationAnalyze(beginTime, endTime, storeId, orderType, type, new CashierManageDataRatioTableAnalyzeListener() {
            @Override
            public void tableAnalyzeDataList(List<BusinessReportValueEntity> resultBeanList) {
                mView.tableLocationAnalyze(resultBeanList);
            }

            @Override
            public void tableTabAmount(String amount) {
                mView.tableLocationTabAmount(amount,type);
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
