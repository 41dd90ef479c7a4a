/*
 * Defines the contract for a per-commodity sales tendency report and a keyword search for goods.
 * The presenter is bound by BasePresenter to this file's model and view and takes an Activity on
 * each request. The model versions replace the Activity with an MVPSalesVolumeTendencyListener as
 * the final argument. The view's two data callbacks match the listener's.
 */
package com.zalderio.boss.contract.report.analysis;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.CommodityTendencyInfo;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;

public interface CommodityTendencySalesReportContract {
    interface CommodityTendencySalesReportView extends BaseView {
        void returnCommoditySalesTendency(CommodityTendencyInfo info);
        void returnKeyWordSearchGoods(SearchedCommodityInfo info);
        void succeed();
        void failed(String string);
    }
    abstract class CommodityTendencySalesReportPresenter extends BasePresenter<CommodityTendencySalesReportContract.CommodityTendencySalesReportModel,CommodityTendencySalesReportContract.CommodityTendencySalesReportView>{
        /**
         * The tendency request takes a dish_id alongside shop id and time range.
         * keyWordSearchGoods takes no shop id or time range, only the search name and isApp.
         */
        public abstract void CommoditySalesTendency(Activity activity, int shopId, int dish_id, String startTime,String endTime);
        public abstract void keyWordSearchGoods(Activity activity, String name, int isApp);
    }
    interface CommodityTendencySalesReportModel extends BaseModel {
        void CommoditySalesTendency(int shopId, int dish_id, String startTime,String endTime, MVPSalesVolumeTendencyListener listener);
        void keyWordSearchGoods(String name,int isApp, MVPSalesVolumeTendencyListener listener);
    }
}
