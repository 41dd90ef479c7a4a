/*
 * Defines the contract for a sales-volume home page that loads one SalesVolumeHomePageInfo per
 * shop. BasePresenter binds the presenter to this model and view, and the presenter takes an
 * Activity with the shop id.
 */
package com.zalderio.boss.contract.report.analysis;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.SalesVolumeHomePageInfo;

public interface SalesValueReportContract {
    interface SalesValueReportView extends BaseView {
        void failed(String string);

        void HomePageData(SalesVolumeHomePageInfo info);

        void succeed();
    }

    abstract class SalesValueReportPresenter extends BasePresenter<SalesValueReportContract.SalesValueReportModel, SalesValueReportContract.SalesValueReportView> {
        public abstract void getHomePageData(Activity activity, int shopId);
    }

    interface SalesValueReportModel extends BaseModel {
        /**
         * Named getData here but getHomePageData on the presenter. It takes the shop id and an
         * MVPSalesVolumeHomePageListener, whose SalesVolumeHomePageData callback matches the
         * view's HomePageData.
         */
        void getData(int shopId, MVPSalesVolumeHomePageListener listener);

    }
}
