/*
 * Drives the quick-pay and takeaway business report screens: each public method takes the view
 * once, casts the shared model to RapidPayManageReportModel and hands it the dates and store id
 * with an anonymous listener. The model pushes each report section back through that listener,
 * which forwards it to the matching view method, and then reports succeed or failed. Both the
 * quick-pay index and the takeaway report feed the same view methods, so the view renders either
 * report through one set of slots.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.QuickPayBusinessIndexListener;
import com.zalderio.boss.contract.report.business.QuickpayIndexCheatListener;
import com.zalderio.boss.contract.report.business.RaidPayManageReportContract;
import com.zalderio.boss.model.report.business.RapidPayManageReportModel;
import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;
import com.zalderio.boss.network.api.localentity.BusinessChartEntity;

import java.math.BigDecimal;
import java.util.List;

public class RapidPayManageReportPresenter extends RaidPayManageReportContract.RapidPayManageReportPresenter {


    @Override
    public void getQuickPayBusinessIndexData(String beginDate,String endDate,int storeId) {
        // Captured once as final, so every callback writes to the view present when the request
        // began; a null view means nothing is requested.
        final RaidPayManageReportContract.RaidPayManageReportView mReportView = getView();
        if (mReportView == null) return;
        mReportView.showLoading();
        // The cast assumes mModel holds a RapidPayManageReportModel; any other model type throws
        // ClassCastException here.
        RapidPayManageReportModel mReportModel = (RapidPayManageReportModel) mModel;
        mReportModel.quickPayBusienssIndex(beginDate, endDate, storeId, new QuickPayBusinessIndexListener() {
            @Override
            public void setBusinessAnalysis(QuickpayBusinessIndexInfo.BusinessAnalysisBean businessAnalysisBean) {
                // Reformats pay_amount to two decimals, e.g. "12.3" becomes "12.30"; a null or
                // non-numeric value is passed through as is, like bill and discount amounts,
                // which are passed through unformatted.
                mReportView.quickPayBusinessFieldAnalyze(formatAmount(businessAnalysisBean.pay_amount),businessAnalysisBean.bill_amount,businessAnalysisBean.dis_amount);
            }

            @Override
            public void setPeopleAnalysisList(QuickpayBusinessIndexInfo.PeopleAnalysisBean peopleAnalysis) {
                mReportView.quickPayConsumerGroupStatistic(peopleAnalysis);
            }

            @Override
            public void setBillAnalyze(List<QuickpayBusinessIndexInfo.PayWayBean> payWayList, List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferentialAnalysisList) {
               // The listener supplies payment ways first but the view takes the preferential list
               // first, so the two arguments are swapped when forwarded.
               mReportView.quickPayBillAnalyze(preferentialAnalysisList,payWayList);

            }

            @Override
            public void setOperateAnalyzeFieldData(QuickpayBusinessIndexInfo.OperationAnalysisBean operateAnalyzeFieldData) {
                mReportView.quickPayOperateAnalyzeField(operateAnalyzeFieldData);
            }
            // Only the two terminal callbacks end the loading state shown before the request; the
            // section callbacks leave it on.
            @Override
            public void failed(String failedStr) {
                mReportView.failed(failedStr);
                mReportView.hideLoading();
            }

            @Override
            public void succeed() {
                mReportView.succeed();
                mReportView.hideLoading();
            }
        });

    }

    /**
     * Requests chart points only and, unlike the index request, neither shows nor hides the
     * loading indicator.
     */
    @Override
    public void getQuickPayBusinessChartIndex(String beginDate, String endDate, int storeId) {
        final RaidPayManageReportContract.RaidPayManageReportView mReportView = getView();
        if (mReportView == null) return;
        RapidPayManageReportModel mReportModel = (RapidPayManageReportModel) mModel;
        mReportModel.quickPayBusinessChartIndex(beginDate,endDate,storeId,new QuickpayIndexCheatListener() {
            @Override
            public void quickOperateData(List<BusinessChartEntity> list) {
              // The same chart slot is filled by the takeaway report's business analysis list.
              mReportView.quickPayBusinessChartList(list);
            }

            @Override
            public void failed(String msg) {
                mReportView.failed(msg);
            }

            @Override
            public void succeed() {
                mReportView.succeed();

            }
        });
    }

    /**
     * Takeaway variant: it does not call showLoading itself, yet succeed and failed still call
     * hideLoading.
     */
    @Override
    public void getTakeawayBusinessReport(String beginDate, String endDate, int storeId) {
        final RaidPayManageReportContract.RaidPayManageReportView mReportView = getView();
        if (mReportView == null) return;
        RapidPayManageReportModel mReportModel = (RapidPayManageReportModel) mModel;
        mReportModel.takepayBusinessReport(beginDate, endDate, storeId, new RaidPayManageReportContract.TakeawayBusinessReportListener() {
            @Override
            public void businessAnalyze(List<BusinessChartEntity> businessAnalysisBeanList, String totalAmount, String orderAmount, String refundAmount) {
                // 1经营分析
                mReportView.quickPayBusinessChartList(businessAnalysisBeanList);
                // Takeaway totals fill the pay, bill and discount slots in that order and, unlike
                // quick-pay, skip formatAmount, so they show exactly as received.
                mReportView.quickPayBusinessFieldAnalyze(totalAmount,orderAmount,refundAmount);
            }

            @Override
            public void operateAnalyze(QuickpayBusinessIndexInfo.OperationAnalysisBean operationAnalysisBeen) {
                // 2运营分析
                mReportView.quickPayOperateAnalyzeField(operationAnalysisBeen);
            }

            @Override
            public void takeawayConsumerGroupStatistic(QuickpayBusinessIndexInfo.PeopleAnalysisBean peopleAnalysisBean) {
                mReportView.quickPayConsumerGroupStatistic(peopleAnalysisBean);
            }

            @Override
            public void takeawayBillAnalyze(List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferentialAnalysisBeanList, List<QuickpayBusinessIndexInfo.PayWayBean> payWayBeanList) {
                // Here the listener already gives the preferential list first, so no reordering is
                // needed.
                mReportView.quickPayBillAnalyze(preferentialAnalysisBeanList,payWayBeanList);
            }

            @Override
            public void succeed() {
                mReportView.succeed();
                mReportView.hideLoading();
            }

            @Override
            public void failed(String failedStr) {
                mReportView.failed(failedStr);
                mReportView.hideLoading();
            }
        });

    }

    /**
     * Parses the trimmed text as a BigDecimal and prints it with two decimals; %.2f rounds half
     * up, so " 3.456 " becomes "3.46". The decimal separator follows the default locale.
     */
    private static String formatAmount(String amount) {
        if (amount == null) return null;
        try {
            return String.format("%.2f", new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

}
