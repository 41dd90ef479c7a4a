/*
 * Loads the stored-value analysis for one store and date range. It issues two model requests one
 * after the other: one for the normal wallet figures and one for the abnormal refund, repeal and
 * income figures. Every data callback is forwarded unchanged to the view, and both listeners
 * capture the single view reference read at the start. The loading indicator shown before the
 * requests is hidden only by the second listener's succeed or failed callback. The first request's
 * outcome reaches the view without touching the loading state.
 */
package com.zalderio.boss.presenter.Report.storevalue;

import android.app.Activity;

import com.zalderio.boss.contract.report.store.MVPAbnormalStoreAnalyzeListener;
import com.zalderio.boss.contract.report.store.MVPNormalStoreAnalyzeListener;
import com.zalderio.boss.contract.report.store.StoreAnalyzeContract;
import com.zalderio.boss.model.report.storevalue.StoreAnalyzeModel;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.WalletFundAnalysisInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

import java.util.List;

public class StoreAnalyzePresenter extends StoreAnalyzeContract.StoreAnalyzePresenter {
    @Override
    public void storeAnalyzeInfoData(final Activity activity, int store_id, String begin_time, String end_time) {
        // The view is read once and kept in a final local, so both listeners report to the view
        // that was attached when the call began, whenever their callbacks arrive.
        final StoreAnalyzeContract.StoreAnalyzeView storeAnalyzeView = getView();
        // With no attached view nothing happens: no dialog, no loading and no request.
        if (storeAnalyzeView == null) {
            return;
        }

        //new 一个dialog
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(activity);
        // The Activity parameter is used only to build this dialog, and its reminder is triggered
        // before any request goes out.
        errorRemindDialog.NotNetWorkRemind();

        storeAnalyzeView.showLoading();

        // mModel is cast to the concrete model type; a model of any other type fails here with
        // ClassCastException.
        final StoreAnalyzeModel storeAnalyzeModel = (StoreAnalyzeModel) mModel;

        //获取正常数值
        storeAnalyzeModel.walletAnalyzeInfoData(store_id,begin_time,end_time,new MVPNormalStoreAnalyzeListener() {

            @Override
            public void succeed() {
                    // Each request that succeeds calls view.succeed, so when both requests succeed
                    // the view receives succeed twice.
                    storeAnalyzeView.succeed();
            }

            @Override
            public void failed(String msg) {
                    storeAnalyzeView.failed(msg);
            }

            @Override
            public void walletAndGiveAmount(String walletAmount, String giveAmount, int rechargeNum, int rechargeGiveNum) {

                storeAnalyzeView.walletAndGiveAmount(walletAmount,giveAmount,rechargeNum,rechargeGiveNum);
            }

            @Override
            public void consumeAmountAndNumber(String consumeAmount, int consumeNumber) {
                // The model's consumeAmountAndNumber maps to the view's consumeAmount, with the
                // amount string and the count passed as given.
                storeAnalyzeView.consumeAmount(consumeAmount,consumeNumber);
            }

            @Override
            public void walletAnalyzeList(List<WalletFundAnalysisInfo.ResultBean.ListsBean> resultBeans) {
                storeAnalyzeView.walletAnalyzeList(resultBeans);
            }
        });

        //获取异常RecyclerView数值
        storeAnalyzeModel.abnormalWalletPayWayInfoData(store_id,begin_time,end_time,new MVPAbnormalStoreAnalyzeListener() {
            @Override
            public void succeed() {
                    // Success is reported before the loading indicator is hidden, so the view
                    // handles succeed while loading is still shown.
                    storeAnalyzeView.succeed();
                    storeAnalyzeView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                // On failure the message reaches the view first, and loading is hidden afterwards
                // either way.
                storeAnalyzeView.failed(msg);
                storeAnalyzeView.hideLoading();
            }

            @Override
            public void abnormalPayWayList(List<AbnormalWalletAnalysisInfo.PayWayBean> abnormalPayWayList) {
                // The list goes to the view as received; no filtering or copying happens here.
                storeAnalyzeView.abnormalPayWayList(abnormalPayWayList);
            }

            @Override
            public void abnormalWalletRefund(String abnormalRefundAmount) {
                storeAnalyzeView.abnormalWalletRefund(abnormalRefundAmount);
            }

            @Override
            public void abnormalWalletRefundPaint(int refundNumber) {
                storeAnalyzeView.abnormalWalletRefundPaint(refundNumber);
            }

            @Override
            public void abnormalWalletRefundRepeal(String repealAmount) {
                storeAnalyzeView.abnormalWalletRefundRepeal(repealAmount);
            }

            @Override
            public void abnormalWalletRefundRepealPaint(int repealNumber) {
                storeAnalyzeView.abnormalWalletRefundRepealPaint(repealNumber);
            }

            @Override
            public void abnormalWalletfundIncome(String incomeAmount) {
                storeAnalyzeView.abnormalWalletFundIncome(incomeAmount);
            }

            @Override
            public void abnormalWalletFundIncomePaint(int incomeNumber) {
                storeAnalyzeView.abnormalWalletFundIncomePaint(incomeNumber);
            }
        });

    }
}
