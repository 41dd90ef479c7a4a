/*
 * Defines the contract for a management report fed by five model requests, each reporting through
 * its own listener from this package. The view takes each listener's payload in a callback of its
 * own: the business analysis bean, pay stats, discount and coupon lists, the ratio list, and the
 * abnormal and order results. The presenter has only two requests, so its implementation decides
 * how the five model calls are spread over them.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;

import java.util.List;

public interface ManageReportContract {
    interface ManageReportView extends BaseView {
        void succeed();
        void failed(String message);
        void businessAnalyzeBean(CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean businessAnalysisBean);
        void payStatsBean( List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payStatsBeanList);
        void discountBean( List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountStatsBeanList);
        void tpcStatsBean(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> tpcStatsBeanList);
        /**
         * Four amounts as strings, the same shape as
         * CashierManageReportListener.turnoverAndBillAndCouponAmount, though the parameter names
         * here differ.
         */
        void businessAnalyze(String recommendedAmount,String couponAmount,String rateAmount, String RealAmount);
        /**
         * Takes only the ratio list, without the float total or error data that
         * CashierBusinessAnalyzeListener also carries.
         */
        void businessAnalyzeRatio(List<BusinessAnalyzeRatioInfo.ResultBean> data);
        void abnormalAnalyze(BusinessAbnormalAnalyzeInfo.ResultBean data);
        void orderAnalyze(BusinessOrderAnalyzeInfo.ResultBean data);
    }

    abstract class ManageReportPresenter extends BasePresenter<ManageReportModel, ManageReportView> {
        public abstract void getBusinessManageReportData(String startTime, String endTime, int shopId, int isApp);
        /**
         * Only the ratio request takes type, matching ManageReportModel.businessAnalyzeRatio, and
         * the other four model calls have none.
         */
        public abstract void getBusinessAnalyzeRatioData(String startTime, String endTime, int shopId, int type, int isApp);
    }

    interface ManageReportModel extends BaseModel {
        void businessAndOperateAndPayMethodStatistic(String startTime, String endTime, int shopId, int isApp, CashierManageReportListener listener);
        void DiscountAndCouponAnalyze(String startTime, String endTime, int shopId, int isApp, DiscountAndCouponListener listener);
        void businessAnalyzeRatio(String startTime, String endTime, int shopId, int type,int isApp, CashierBusinessAnalyzeListener listener);
        void AbnormalAnalyze(String startTime, String endTime, int shopId,int isApp, CashierAbnormalListener listener);
        void OrderAnalyze(String startTime, String endTime, int shopId, int isApp, CashierManageOrderAnalyzeListener listener);
    }
}
