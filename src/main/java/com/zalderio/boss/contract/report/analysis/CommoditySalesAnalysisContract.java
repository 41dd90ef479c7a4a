/*
 * Defines the contract for sales-volume analysis with four requests: per-commodity, per-type and
 * per-package analysis, plus a category list. BasePresenter ties the presenter to this file's
 * model and view. Each presenter request takes an Activity, and its model twin swaps that for an
 * MVPSalesVolumeListener as the last argument. The three analysis callbacks all carry a
 * CommoditySalesAnalysisInfo, so only the method called tells the view which result it holds.
 */
package com.zalderio.boss.contract.report.analysis;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.CommoditySalesAnalysisInfo;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;

import java.util.List;

public interface CommoditySalesAnalysisContract {
    interface CommoditySalesAnalysisView extends BaseView {
        void returnCommoditySalesVolumeAnalysis(CommoditySalesAnalysisInfo info);
        void returnTypeSalesVolumeAnalysis(CommoditySalesAnalysisInfo info);
        void returnPackageSalesVolumeAnalysis(CommoditySalesAnalysisInfo info);
        void returnLastCategories(List<GoodsCateInfo>  goodsCateInfoList);
        void succeed();
        void failed(String string);
    }
    abstract class CommoditySalesAnalysisPresenter extends BasePresenter<CommoditySalesAnalysisContract.CommoditySalesAnalysisModel,CommoditySalesAnalysisContract.CommoditySalesAnalysisView>{
        /**
         * Only the commodity request carries a category_id. The type and package requests share
         * the rest of the list: shop id, time range, type and isApp.
         */
        public abstract void  commoditySalesVolumeAnalysis(Activity activity, int shopId,int category_id, String startTime, String endTime, int type, int isApp);
        public abstract void  typeSalesVolumeAnalysis(Activity activity, int shopId, String startTime, String endTime, int type, int isApp);
        public abstract void  packageSalesVolumeAnalysis(Activity activity, int shopId, String startTime, String endTime, int type, int isApp);
        /**
         * Unlike the three analysis requests, this one takes no time range. Its view callback is
         * returnLastCategories, which takes a List of GoodsCateInfo.
         */
        public abstract void getLastCategories(Activity activity, int shopId, int isApp);
    }
    interface CommoditySalesAnalysisModel extends BaseModel {
        /**
         * Model methods repeat the presenter parameters minus the Activity, in the same order, so
         * a change to one signature needs the matching change in the other.
         */
        void commoditySalesVolumeAnalysis(int shopId,int category_id, String startTime, String endTime, int type, int isApp, MVPSalesVolumeListener listener);
        void typeSalesVolumeAnalysis(int shopId, String startTime, String endTime, int type, int isApp, MVPSalesVolumeListener listener);
        void packageSalesVolumeAnalysis(int shopId, String startTime, String endTime, int type, int isApp, MVPSalesVolumeListener listener);
        void getLastCategories(int shopId, int isApp, MVPSalesVolumeListener listener);
    }

}
