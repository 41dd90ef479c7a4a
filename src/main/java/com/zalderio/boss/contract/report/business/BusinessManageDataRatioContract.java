/*
 * Defines the contract for a business data-ratio report covering turnover, table location,
 * operations, abnormal items and bills. Each presenter request takes a time range, shop id, isApp
 * and, in most cases, a type. The model splits the work into seven calls, each with its own
 * listener from this package, so the abnormal and bill analyses each have a list request and a
 * separate field request. The view gathers the callbacks of all those listeners, and several of
 * its callbacks add an allShopNum that no listener here carries, so that value must come from
 * elsewhere.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportAbnormalEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportIncomeEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportTurnoverEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.List;

public interface BusinessManageDataRatioContract {
    interface BusinessManageDataRatioView extends BaseView {
        void succeed();
        void failed(String string);
        /**
         * Unlike CashierManageDataRatioBusinessAnalyzeListener.businessAnalyzeListData, this
         * callback also takes allShopNum.
         */
        void businessAnalyzeListData(List<BusinessReportTurnoverEntity> businessReportTurnoverList,int allShopNum);
        void businessTabAmount(String string);
        void tableLocationAnalyze(List<BusinessReportValueEntity> tableLocationList);
        /**
         * The table and operate amounts come with allShopNum, while businessTabAmount takes only
         * the amount string.
         */
        void tableLocationTabAmount(String amount,int allShopNum);
        void operateAnalyze(List<BusinessReportValueEntity> operateAnalyzeList);
        void operateTabAmount(String amount,int allShopNum);
        void abnormalAnalyzeDataList(List<BusinessReportAbnormalEntity> abnormalAnalyzeList);
        /**
         * The field and error callbacks both take a BusinessAbnormalAnalyzeInfo.ResultBean, so the
         * method called is the only thing that distinguishes them.
         */
        void abnormalAnalyzeFeild(BusinessAbnormalAnalyzeInfo.ResultBean abnormalAnalyzeField);
        void abnormalErrorData(BusinessAbnormalAnalyzeInfo.ResultBean error);

        /**
         * billAnalyzeDataList and billAnalyzeDataParent mirror
         * CashierManageDataRatioBillAnalyzeListener. billAnalyzeFeild takes the
         * BusinessOrderAnalyzeInfo.ResultBean that CashierManageOrderAnalyzeListener.orderAnalyze
         * carries.
         */
        void billAnalyzeDataList(List<BusinessReportIncomeEntity> billAnalyzeList);
        void billAnalyzeFeild(BusinessOrderAnalyzeInfo.ResultBean billAnalyzeFeild);
        void billAnalyzeDataParent(BusinessAnalyzeRatioInfo parent);
    }

    abstract class BusinessManageDataRatioPresenter extends BasePresenter<BusinessManageDataRatioModel, BusinessManageDataRatioView> {
        /**
         * Unlike the analysis contracts, these presenter requests take no Activity.
         */
        public abstract void businessAnalyze(String startTime, String endTime, int shopId, int type, int isApp);

        /**
         * The presenter calls this request tableAnalyze, while the model and view use the
         * tableLocation name.
         */
        public abstract void tableAnalyze(String startTime, String endTime, int shopId, int type, int isApp);

        public abstract void operateAnalyze(String startTime, String endTime, int shopId, int type, int isApp);

        public abstract void abnormalAnalyze(String startTime, String endTime, int shopId, int type, int isApp);

        /**
         * Its parameter list lacks type, like the model's abnormalAnalyzeField and
         * billAnalyzeField, and it is the only presenter request without one.
         */
        public abstract void abnormalAndBillAnalyze(String startTime, String endTime, int shopId, int isApp);
        public abstract void orderAnalyze(String startTime, String endTime, int shopId, int type, int isApp);
    }

    interface BusinessManageDataRatioModel extends BaseModel {
        void businessAnalyze(String startTime, String endTime, int shopId, int type, int isApp, CashierManageDataRatioBusinessAnalyzeListener listener);

        void tableLocationAnalyze(String startTime, String endTime, int shopId, int type, int isApp, CashierManageDataRatioTableAnalyzeListener listener);

        void operateAnalyze(String startTime, String endTime, int shopId, int type, int isApp, CashierManageDataRatioOperateListener listener);

        void abnormalAnalyze(String startTime, String endTime, int shopId, int type, int isApp, CashierManageDataRatioAbnormalAnalyzeListener listener);
        /**
         * The field requests take no type. They report through the same CashierAbnormalListener
         * and CashierManageOrderAnalyzeListener that ManageReportModel uses for AbnormalAnalyze
         * and OrderAnalyze.
         */
        void abnormalAnalyzeField(String startTime, String endTime, int shopId, int isApp, CashierAbnormalListener listener);
        void billAnalyze(String startTime, String endTime, int shopId, int type, int isApp, CashierManageDataRatioBillAnalyzeListener listener);
        void billAnalyzeField(String startTime, String endTime, int shopId, int isApp, CashierManageOrderAnalyzeListener listener);

    }
}
