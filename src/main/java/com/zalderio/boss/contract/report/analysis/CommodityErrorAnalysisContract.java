/*
 * Declares the model-view-presenter contract for abnormal commodity analysis, with one request for
 * the analysis data and one for its reasons. BasePresenter binds the presenter to this file's
 * model and view. Each presenter request takes an Activity, while its model twin drops the
 * Activity and takes an MVPSalesVolumeErrorListener last. The view's callbacks match that
 * listener's one for one. Both requests share shop id and time range, and only the analysis
 * request also takes type and isApp.
 */
package com.zalderio.boss.contract.report.analysis;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;

public interface CommodityErrorAnalysisContract {
    interface CommodityErrorAnalysisView extends BaseView {
        void returnErrorCommodityAnalysis(AbnormalAnalysisInfo info);
        void returnErrorCommodityAnalysisReason(AbnormalAnalysisReasonInfo info);
        void succeed();
        void failed(String string);
    }
    abstract class CommodityErrorAnalysisPresenter extends BasePresenter<CommodityErrorAnalysisContract.CommodityErrorAnalysisModel,CommodityErrorAnalysisContract.CommodityErrorAnalysisView>{
        public abstract void ErrorCommodityAnalysis(Activity activity, int shopId, String startTime,String endTime, int type, int isApp);
        public abstract void ErrorCommodityAnalysisReason(Activity activity, int shopId, String startTime,String endTime);
    }
    interface CommodityErrorAnalysisModel extends BaseModel {
        void ErrorCommodityAnalysis(int shopId, String startTime,String endTime, int type, int isApp, MVPSalesVolumeErrorListener listener);
        void ErrorCommodityAnalysisReason(int shopId, String startTime,String endTime, MVPSalesVolumeErrorListener listener);
    }
}
