/*
 * Loads commodity sales analysis: a category lookup plus three sales-volume reports (by commodity
 * within a category, by package and by type). Each request goes to the CommoditySalesAnalysisModel
 * in mModel with an MVPSalesVolumeListener whose only filled data callback is the one for that
 * request. Before any request, each method shows NoNetWorkRemind and returns if neither
 * NetworkUtils check reports a connection. The three report methods share the public init flag.
 * Whichever runs first while it is true shows loading and clears the flag, so later report calls
 * skip showLoading until setInit(true), while each report completion still calls hideLoading.
 */
package com.zalderio.boss.presenter.Report.analysis;

import android.app.Activity;

import com.zalderio.boss.contract.report.analysis.CommoditySalesAnalysisContract;
import com.zalderio.boss.contract.report.analysis.MVPSalesVolumeListener;
import com.zalderio.boss.model.report.analysis.CommoditySalesAnalysisModel;
import com.zalderio.boss.network.api.entity.CommoditySalesAnalysisInfo;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.util.NetworkUtils;

import java.util.List;

public class CommoditySalesAnalysisPresenter extends CommoditySalesAnalysisContract.CommoditySalesAnalysisPresenter {
    /**
     * Starts true and is cleared by whichever of the three report methods runs first;
     * getLastCategories neither reads nor changes it.
     */
    public boolean init = true;

    /**
     * Passing true makes the next report call show loading again; passing false makes report calls
     * skip showLoading.
     */
    public void setInit(boolean init) {
        this.init = init;
    }
    @Override
    public void getLastCategories(Activity context, int store_id, int last_category) {
        final CommoditySalesAnalysisContract.CommoditySalesAnalysisView commoditySalesAnalysisView = getView();
        if (commoditySalesAnalysisView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        // The early return happens only when both checks are false; if either reports true, the
        // request proceeds. On the early return no loading is shown and no listener is created.
        if (!NetworkUtils.isConnectInternet(context) &&
                !NetworkUtils.isConnectWifi(context)) {
            errorRemindDialog.NoNetWorkRemind();
            return ;
        }
        CommoditySalesAnalysisModel model = (CommoditySalesAnalysisModel)mModel;
        // Loading is shown on every call here regardless of init, while this listener's succeed
        // and failed only forward to the view and do not call hideLoading.
        commoditySalesAnalysisView.showLoading();
        model.getLastCategories(store_id, last_category, new MVPSalesVolumeListener() {

            @Override
            public void getLastCategories(List<GoodsCateInfo> goodsCates) {
                // The category list from the model is passed to the view unchanged; the three
                // report callbacks stay empty for this request.
                commoditySalesAnalysisView.returnLastCategories(goodsCates);
            }

            @Override
            public void getCommoditySalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

            }

            @Override
            public void getPackageSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

            }

            @Override
            public void getTypeSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

            }

            @Override
            public void succeed() {
                commoditySalesAnalysisView.succeed();
            }

            @Override
            public void failed(String message) {
                commoditySalesAnalysisView.failed(message);
            }
        });
    }

    @Override
    public void commoditySalesVolumeAnalysis(Activity context, int store_id, int category_id,
                                             String begin_time, String end_time, int order_by, int page) {
        final CommoditySalesAnalysisContract.CommoditySalesAnalysisView commoditySalesAnalysisView = getView();
        if (commoditySalesAnalysisView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        if (!NetworkUtils.isConnectInternet(context) &&
                !NetworkUtils.isConnectWifi(context)) {
            errorRemindDialog.NoNetWorkRemind();
            return ;
        }
        CommoditySalesAnalysisModel model = (CommoditySalesAnalysisModel)mModel;
        // For example, with init true, a call for page 1 shows loading and sets init to false. A
        // following call for page 2 skips showLoading, yet its succeed or failed still calls
        // hideLoading.
        if (init){
            commoditySalesAnalysisView.showLoading();
            init = false;
        }

        // category_id and order_by are passed to the model unchanged, together with the time range
        // and page.
        model.commoditySalesVolumeAnalysis(store_id,category_id,
                begin_time,end_time,order_by, page,
                new MVPSalesVolumeListener() {
            @Override
            public void getLastCategories(List<GoodsCateInfo> goodsCates) {

            }

            @Override
            public void getCommoditySalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {
                commoditySalesAnalysisView.returnCommoditySalesVolumeAnalysis(gdt);
            }

            @Override
            public void getPackageSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

            }

            @Override
            public void getTypeSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

            }

            @Override
            public void succeed() {
                commoditySalesAnalysisView.succeed();
                commoditySalesAnalysisView.hideLoading();
            }

            @Override
            public void failed(String message) {
                commoditySalesAnalysisView.failed(message);
                commoditySalesAnalysisView.hideLoading();
            }
        });
    }

    @Override
    public void packageSalesVolumeAnalysis(Activity context, int store_id, String begin_time,
                                           String end_time, int order_by, int page) {
        final CommoditySalesAnalysisContract.CommoditySalesAnalysisView commoditySalesAnalysisView = getView();
        if (commoditySalesAnalysisView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        if (!NetworkUtils.isConnectInternet(context) &&
                !NetworkUtils.isConnectWifi(context)) {
            errorRemindDialog.NoNetWorkRemind();
            return ;
        }
        CommoditySalesAnalysisModel model = (CommoditySalesAnalysisModel)mModel;
        // Uses the same init flag, so a package call made after a commodity call has cleared it
        // runs without showLoading.
        if (init){
            commoditySalesAnalysisView.showLoading();
            init = false;
        }
        model.packageSalesVolumeAnalysis(store_id, begin_time, end_time, order_by, page,
                new MVPSalesVolumeListener() {
                    @Override
                    public void getLastCategories(List<GoodsCateInfo> goodsCates) {

                    }

                    @Override
                    public void getCommoditySalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

                    }

                    @Override
                    public void getPackageSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {
                        commoditySalesAnalysisView.returnPackageSalesVolumeAnalysis(gdt);
                    }

                    @Override
                    public void getTypeSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

                    }

                    @Override
                    public void succeed() {
                        commoditySalesAnalysisView.succeed();
                        commoditySalesAnalysisView.hideLoading();
                    }

                    @Override
                    public void failed(String message) {
                        commoditySalesAnalysisView.failed(message);
                        commoditySalesAnalysisView.hideLoading();
                    }
                });
    }

    @Override
    public void typeSalesVolumeAnalysis(Activity context, int store_id, String begin_time, String end_time, int order_by, int page) {
        final CommoditySalesAnalysisContract.CommoditySalesAnalysisView commoditySalesAnalysisView = getView();
        if (commoditySalesAnalysisView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        if (!NetworkUtils.isConnectInternet(context) &&
                !NetworkUtils.isConnectWifi(context)) {
            errorRemindDialog.NoNetWorkRemind();
            return ;
        }
        CommoditySalesAnalysisModel model = (CommoditySalesAnalysisModel)mModel;
        // This flag is shared with the other two report methods, so whichever of the three runs
        // first decides whether loading is shown.
        if (init){
            commoditySalesAnalysisView.showLoading();
            init = false;
        }
        model.typeSalesVolumeAnalysis(store_id,begin_time, end_time,order_by, page,
                new MVPSalesVolumeListener() {
                    @Override
                    public void getLastCategories(List<GoodsCateInfo> goodsCates) {

                    }

                    @Override
                    public void getCommoditySalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

                    }

                    @Override
                    public void getPackageSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {

                    }

                    @Override
                    public void getTypeSalesAnalysisModel(CommoditySalesAnalysisInfo gdt) {
                        commoditySalesAnalysisView.returnTypeSalesVolumeAnalysis(gdt);
                    }

                    @Override
                    public void succeed() {
                        commoditySalesAnalysisView.succeed();
                        commoditySalesAnalysisView.hideLoading();
                    }

                    @Override
                    public void failed(String message) {
                        commoditySalesAnalysisView.failed(message);
                        commoditySalesAnalysisView.hideLoading();
                    }
                });
    }


}
