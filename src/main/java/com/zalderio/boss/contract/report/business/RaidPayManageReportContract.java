/*
 * Declares the MVP contract for the quick-pay business report. The presenter takes a date range
 * (or a chart and type) plus a store id. The model runs the same queries and hands results to a
 * listener. The view receives chart entries, field figures and the operation, bill and
 * consumer-group beans from QuickpayBusinessIndexInfo. TakeawayBusinessReportListener is the
 * listener for the takeaway report query, carrying chart data, summary figures and the same bean
 * types, then failed or succeed.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;
import com.zalderio.boss.network.api.localentity.BusinessChartEntity;

import java.util.List;

/**
 *         抢单快收管理报表：业务
 */

public interface RaidPayManageReportContract {

    /**
     * Every method returns void, so results reach the caller only through the view callbacks.
     * Callers pass the period as two date strings together with the store id.
     */
    abstract class RapidPayManageReportPresenter extends BasePresenter<RapidPayManageReportModel, RaidPayManageReportView> {

        public abstract void getTakeawayBusinessReport(String dateSource,String dateSource_end, int storeId);
        public abstract void getQuickPayBusinessChartIndex(String chart,String type, int storeId);
        public abstract void getQuickPayBusinessIndexData(String dateSource,String dateSource_end, int storeId);
    }

    /**
     * Each query takes its own listener type, so a caller picks the callback set that matches the
     * report it asked for.
     */
    interface RapidPayManageReportModel extends BaseModel {
        void takepayBusinessReport(String day_start,String day_end,int store_id,TakeawayBusinessReportListener listener);
        void quickPayBusinessChartIndex(String chart, String type, int storeId, QuickpayIndexCheatListener listener);
        void quickPayBusienssIndex(String startDate, String endDate, int storeId, QuickPayBusinessIndexListener listener);
    }

    /**
     * The view takes the same QuickpayBusinessIndexInfo bean types as
     * TakeawayBusinessReportListener, so a presenter can forward listener results to it without
     * converting them.
     */
    interface RaidPayManageReportView extends BaseView {
        void succeed();
        void failed(String msg);
        void quickPayBusinessFieldAnalyze (String field_name,String field_amount,String field_amount_percent);
        void quickPayBusinessChartList(List<BusinessChartEntity> lis);
        void quickPayOperateAnalyzeField(QuickpayBusinessIndexInfo.OperationAnalysisBean info);
        void quickPayBillAnalyze(List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferentialAnalysis,List<QuickpayBusinessIndexInfo.PayWayBean> payWay);
        void quickPayConsumerGroupStatistic(QuickpayBusinessIndexInfo.PeopleAnalysisBean peopleAnalysisBean);
    }

    interface TakeawayBusinessReportListener{//外卖报表：业务
        /**
         * Average price, final amount and order count arrive as Strings rather than numbers, so
         * the receiver shows or parses them as it needs.
         */
        void businessAnalyze(List<BusinessChartEntity> list,String order_ave_price,String final_order_amount,String order_count);
        void operateAnalyze(QuickpayBusinessIndexInfo.OperationAnalysisBean operationAnalysisBean);
        void takeawayBillAnalyze(List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferentialAnalysis,List<QuickpayBusinessIndexInfo.PayWayBean> payWay);
        void takeawayConsumerGroupStatistic(QuickpayBusinessIndexInfo.PeopleAnalysisBean peopleAnalysisBean);
        void failed(String  msg);
        void succeed();
    }

}
