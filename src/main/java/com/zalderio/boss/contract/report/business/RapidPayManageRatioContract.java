/*
 * Declares the MVP contract for the business and operate ratio reports, for both store and
 * takeaway orders. The presenter takes a date range, store id and channel. The model runs one of
 * four matching queries and reports through a single RapidPayManageRatioListener. The view
 * receives lists of BusinessReportValueEntity and label figures.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.List;

public interface RapidPayManageRatioContract {
    /**
     * All four requests share the same parameter shape (start date, end date, store id, channel).
     * Business versus operate and store versus takeaway are chosen by which method is called, not
     * by an argument.
     */
    abstract class RapidPayManageRatioPresenter extends BasePresenter<RapidPayManageRatioModel,RapidPayManageRatioView> {
        public abstract void getBusinessAnalyzeData(String dateSource,String dateEnd, int storeId, String channel);
        public abstract void getOperateAnalyzeData(String dateSource,String dateEnd, int storeId, String channel);
        public abstract void getTakeawayBusinessAnalyzeData(String dateSource,String dateEnd, int storeId, String channel);
        public abstract void getTakeawayOperateAnalyzeData(String dateSource,String dateEnd, int storeId, String channel);
    }

    /**
     * Business and operate results have separate list and label callbacks. setOperateLabAmount
     * takes both a count and an amount, while setBusinessLabAmount takes one value.
     */
    interface  RapidPayManageRatioView extends BaseView{
        void failed(String message);
        void businessAnalyze( List<BusinessReportValueEntity> list);
        void operateAnalyze(List<BusinessReportValueEntity> list);
        void setBusinessLabAmount(String labAmount);
        void setOperateLabAmount(String labCount, String labAmount);

    }
    /**
     * All four queries report through the same listener type, so one listener shape serves every
     * ratio request.
     */
    interface  RapidPayManageRatioModel extends BaseModel{
        void businessAnalyze( String startDate, String endDate , int storeId, String channel, RapidPayManageRatioListener listener);
        void operateAnalyze(String startDate, String endDate , int storeId, String channel, RapidPayManageRatioListener listener);
        void takeawayBusinessAnalyze(String startDate, String endDate , int storeId, String channel, RapidPayManageRatioListener listener);
        void takeawayOperateAnalyze(String startDate, String endDate , int storeId, String channel, RapidPayManageRatioListener listener);
    }

    interface RapidPayManageRatioListener{
        void failed( String mag);
        void succeed( );
        void ratioDataList(List<BusinessReportValueEntity> li);
        /**
         * Only one label string is carried per call, while the view's operate label takes two
         * values.
         */
        void setLabAmount(String s);
    }

}
