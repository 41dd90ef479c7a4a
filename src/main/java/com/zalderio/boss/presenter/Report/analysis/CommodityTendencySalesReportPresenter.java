/*
 * Drives the commodity trend screen. keyWordSearchGoods finds goods matching keywords in a store,
 * and CommoditySalesTendency loads the sales trend for one goods_id over a time range. Both read
 * the attached view, call NotNetWorkRemind without returning afterwards, show loading, and pass
 * the request to the CommodityTendencySalesReportModel in mModel. Each has its own
 * MVPSalesVolumeTendencyListener that fills only the data callback for its request. Both succeed
 * and failed hide loading, so the indicator is cleared on either outcome.
 */
package com.zalderio.boss.presenter.Report.analysis;

import android.app.Activity;

import com.zalderio.boss.contract.report.analysis.CommodityTendencySalesReportContract;
import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeTendencyListener;
import com.zalderio.boss.model.report.analysis.CommodityTendencySalesReportModel;
import com.zalderio.boss.network.api.entity.CommodityTendencyInfo;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

public class CommodityTendencySalesReportPresenter extends CommodityTendencySalesReportContract.CommodityTendencySalesReportPresenter {
    @Override
    public void keyWordSearchGoods(Activity context, String keywords, int store_id) {
        final CommodityTendencySalesReportContract.CommodityTendencySalesReportView commodityTendencySalesReportView = getView();
        if (commodityTendencySalesReportView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        commodityTendencySalesReportView.showLoading();
        CommodityTendencySalesReportModel model = (CommodityTendencySalesReportModel) mModel;
        model.keyWordSearchGoods(keywords,store_id,
                new MVPSalesVolumeTendencyListener() {
                    @Override
                    public void getSearchedCommodityList(SearchedCommodityInfo myCommodityTendencySales) {
                        // Search results go to the view unchanged; this listener ignores the trend
                        // callback below.
                        commodityTendencySalesReportView.returnKeyWordSearchGoods(myCommodityTendencySales);
                    }

                    @Override
                    public void getCommodityTendencyInfo(CommodityTendencyInfo myCommodityTendencySalesReport) {

                    }

                    @Override
                    public void succeed() {
                        commodityTendencySalesReportView.succeed();
                        commodityTendencySalesReportView.hideLoading();
                    }

                    @Override
                    public void failed(String message) {
                        commodityTendencySalesReportView.failed(message);
                        commodityTendencySalesReportView.hideLoading();
                    }
                });
    }

    @Override
    public void CommoditySalesTendency(Activity context, int store_id, int goods_id, String begin_time, String end_time) {
        final CommodityTendencySalesReportContract.CommodityTendencySalesReportView commodityTendencySalesReportView = getView();
        if (commodityTendencySalesReportView == null) return;

        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        commodityTendencySalesReportView.showLoading();
        CommodityTendencySalesReportModel model = (CommodityTendencySalesReportModel) mModel;
        model.CommoditySalesTendency(store_id, goods_id, begin_time, end_time,
                new MVPSalesVolumeTendencyListener() {
                    @Override
                    public void getSearchedCommodityList(SearchedCommodityInfo myCommodityTendencySales) {

                    }

                    @Override
                    public void getCommodityTendencyInfo(CommodityTendencyInfo myCommodityTendencySalesReport) {
                        commodityTendencySalesReportView.returnCommoditySalesTendency(myCommodityTendencySalesReport);
                    }

                    @Override
                    public void succeed() {
                        commodityTendencySalesReportView.succeed();
                        commodityTendencySalesReportView.hideLoading();
                    }

                    @Override
                    public void failed(String message) {
                        // The message reaches the view before loading is hidden, the same order
                        // succeed uses.
                        commodityTendencySalesReportView.failed(message);
                        commodityTendencySalesReportView.hideLoading();
                    }
                });
    }
}
