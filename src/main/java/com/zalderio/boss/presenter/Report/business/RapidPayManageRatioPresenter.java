/*
 * Drives the rapid-pay ratio screen through four queries, business and operate analysis for
 * regular and takeaway orders, all sharing one listener interface from the contract. Each call
 * fetches the view, casts the inherited model and starts the model query with a string type. It
 * then routes the tab amount and the value list to the business or operate side of the view.
 * Success only hides loading and failed is the only outcome callback, so a successful load shows
 * up solely through the data and amount callbacks.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.RapidPayManageRatioContract;
import com.zalderio.boss.model.report.business.RapidPayManageRatioModel;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.List;

public class RapidPayManageRatioPresenter extends RapidPayManageRatioContract.RapidPayManageRatioPresenter{
    /**
     * type is final so the listener can read it, yet the business amount goes to
     * setBusinessLabAmount without it. Only the operate variants send type back.
     */
    @Override
    public void getBusinessAnalyzeData(String beginTime, String endTime, int storeId, final String type) {
        final  RapidPayManageRatioContract.RapidPayManageRatioView mManageRatioView=getView();
        // A null view stops the call before loading is shown or any request starts.
        if (mManageRatioView == null){
            return;
        }
        final  RapidPayManageRatioModel mRatioModel = (RapidPayManageRatioModel) mModel;
        mManageRatioView.showLoading();
        mRatioModel.businessAnalyze(beginTime, endTime, storeId,type,  new RapidPayManageRatioContract.RapidPayManageRatioListener() {
            @Override
            public void setLabAmount(String labTurnoverAmount) {
                mManageRatioView.setBusinessLabAmount(labTurnoverAmount);
            }

            @Override
            public void ratioDataList(List<BusinessReportValueEntity> dataList) {
                mManageRatioView.businessAnalyze(dataList);
            }

            @Override
            public void succeed() {
                mManageRatioView.hideLoading();
            }

            @Override
            public void failed(String error) {
                mManageRatioView.failed(error);
                mManageRatioView.hideLoading();
            }
        });

    }

    /**
     * The operate amount is paired with the requested type so the view receives both together,
     * while the list goes to operateAnalyze without it.
     */
    @Override
    public void getOperateAnalyzeData(String beginTime, String endTime, int storeId, final String type) {
        final  RapidPayManageRatioContract.RapidPayManageRatioView mManageRatioView=getView();
        if (mManageRatioView == null){
            return;
        }
        final RapidPayManageRatioModel mRatioModel = (RapidPayManageRatioModel) mModel;
        mManageRatioView.showLoading();
        mRatioModel.operateAnalyze(beginTime, endTime,storeId, type,   new RapidPayManageRatioContract.RapidPayManageRatioListener() {
            @Override
            public void setLabAmount(String labTurnoverAmount) {
                mManageRatioView.setOperateLabAmount(labTurnoverAmount,type);
            }

            @Override
            public void ratioDataList(List<BusinessReportValueEntity> dataList) {
                mManageRatioView.operateAnalyze(dataList);
            }

            @Override
            public void succeed() {
                mManageRatioView.hideLoading();
            }

            @Override
            public void failed(String error) {
                mManageRatioView.failed(error);
                mManageRatioView.hideLoading();
            }
        });
    }

    /**
     * Identical to getBusinessAnalyzeData except that it calls the model's
     * takeawayBusinessAnalyze, so regular and takeaway results land in the same business view
     * methods.
     */
    @Override
    public void getTakeawayBusinessAnalyzeData(String beginTime, String endTime, int storeId, final String type) {
        final  RapidPayManageRatioContract.RapidPayManageRatioView mManageRatioView=getView();
        if (mManageRatioView == null){
            return;
        }
        final  RapidPayManageRatioModel mRatioModel = (RapidPayManageRatioModel) mModel;
        mManageRatioView.showLoading();
        mRatioModel.takeawayBusinessAnalyze(beginTime, endTime, storeId,type,  new RapidPayManageRatioContract.RapidPayManageRatioListener() {
            @Override
            public void setLabAmount(String labTurnoverAmount) {
                mManageRatioView.setBusinessLabAmount(labTurnoverAmount);
            }

            @Override
            public void ratioDataList(List<BusinessReportValueEntity> dataList) {
                mManageRatioView.businessAnalyze(dataList);
            }

            @Override
            public void succeed() {
                mManageRatioView.hideLoading();
            }

            @Override
            public void failed(String error) {
                mManageRatioView.failed(error);
                mManageRatioView.hideLoading();
            }
        });
    }

    /**
     * Unlike the other three methods, this one does not call showLoading before the request,
     * although both completion callbacks still hide it.
     */
    @Override
    public void getTakeawayOperateAnalyzeData(String beginTime, String endTime, int storeId, final String type) {
        final  RapidPayManageRatioContract.RapidPayManageRatioView mManageRatioView=getView();
        if (mManageRatioView == null){
            return;
        }
        final  RapidPayManageRatioModel mRatioModel = (RapidPayManageRatioModel) mModel;
        mRatioModel.takeawayOperateAnalyze(beginTime, endTime, storeId, type,  new RapidPayManageRatioContract.RapidPayManageRatioListener() {
            @Override
            public void setLabAmount(String labTurnoverAmount) {
                // Takeaway operate amounts reuse setOperateLabAmount with the type, matching
                // getOperateAnalyzeData.
                mManageRatioView.setOperateLabAmount(labTurnoverAmount,type);
            }

            @Override
            public void ratioDataList(List<BusinessReportValueEntity> dataList) {
                mManageRatioView.operateAnalyze(dataList);
            }

            @Override
            public void succeed() {
                mManageRatioView.hideLoading();
            }

            @Override
            public void failed(String error) {
                mManageRatioView.failed(error);
                mManageRatioView.hideLoading();
            }
        });

    }
}
