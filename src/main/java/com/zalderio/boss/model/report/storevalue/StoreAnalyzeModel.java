/*
 * Loads stored-value wallet analysis for a merchant and a time range. One request gives a normal
 * summary with its list. The other gives an abnormal breakdown by payment way, plus refund,
 * refund-repeal and fund-income figures. Each request makes its own RequestApi proxy, runs on the
 * io scheduler and delivers on the main thread. Amounts are formatted to two decimals before they
 * reach the listener, while counts are passed as they are, and in both paths succeed is called
 * before the data callbacks.
 */
package com.zalderio.boss.model.report.storevalue;

import com.zalderio.boss.contract.report.store.MVPAbnormalStoreAnalyzeListener;
import com.zalderio.boss.contract.report.store.MVPNormalStoreAnalyzeListener;
import com.zalderio.boss.contract.report.store.StoreAnalyzeContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.WalletFundAnalysisInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StoreAnalyzeModel implements StoreAnalyzeContract.StoreAnalyzeModel {

    @Override
    public void walletAnalyzeInfoData(int merchant_id, String begin_time, String end_time, final MVPNormalStoreAnalyzeListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.walletFundAnalysis(merchant_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WalletFundAnalysisInfo>() {
                    @Override
                    public void accept(WalletFundAnalysisInfo walletFundAnalysisInfo) throws Exception {
                        // When error_code is not 0, failed is called with the error code.
                        if (walletFundAnalysisInfo.error_code == 0) {
                            // succeed comes before the figures, so a listener that reacts to
                            // succeed runs before any data has arrived.
                            listener.succeed();
                            // Example: an all_consume_amount of 12.5 is sent as "12.50", while
                            // all_consume_num is passed without formatting.
                            listener.consumeAmountAndNumber(String.format("%.2f", walletFundAnalysisInfo.result.all_consume_amount), walletFundAnalysisInfo.result.all_consume_num);
                            // The arguments are in this order: fund amount, gift amount, fund
                            // count, gift count. The two amounts are formatted and the two counts
                            // are not.
                            listener.walletAndGiveAmount(String.format("%.2f", walletFundAnalysisInfo.result.all_fund_amount), String.format("%.2f", walletFundAnalysisInfo.result.all_gift_amount), walletFundAnalysisInfo.result.all_fund_num, walletFundAnalysisInfo.result.all_gift_num);
                            // The list is sent last, after both summaries.
                            listener.walletAnalyzeList(walletFundAnalysisInfo.result.lists);
                        } else {
                            listener.failed(String.valueOf(walletFundAnalysisInfo.error_code));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void abnormalWalletPayWayInfoData(int merchant_id, String begin_time, String end_time, final MVPAbnormalStoreAnalyzeListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The last argument is a fixed string literal, sent the same on every call.
        requestApi.abnormalWalletAnalysis(merchant_id, begin_time, end_time, "1.7.0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AbnormalWalletAnalysisInfo>() {
                    @Override
                    public void accept(AbnormalWalletAnalysisInfo abnormalWalletAnalysisInfo) throws Exception {
                        // For each response, succeed runs first and then seven data callbacks in
                        // this fixed order. This path does not read an error code.
                        listener.succeed();
                        listener.abnormalPayWayList(abnormalWalletAnalysisInfo.pay_way);
                        // Amounts are paired with counts as follows: refund_amount with
                        // refund_count, refund_amount2 with refund_count2, and fund_amount with
                        // fund_count. Each amount gets two decimals.
                        listener.abnormalWalletRefund(String.format("%.2f",abnormalWalletAnalysisInfo.fund_analysis.refund_amount));
                        listener.abnormalWalletRefundPaint(abnormalWalletAnalysisInfo.fund_analysis.refund_count);
                        listener.abnormalWalletRefundRepeal(String.format("%.2f",abnormalWalletAnalysisInfo.fund_analysis.refund_amount2));
                        listener.abnormalWalletRefundRepealPaint(abnormalWalletAnalysisInfo.fund_analysis.refund_count2);
                        listener.abnormalWalletfundIncome(String.format("%.2f",abnormalWalletAnalysisInfo.fund_analysis.fund_amount));
                        listener.abnormalWalletFundIncomePaint(abnormalWalletAnalysisInfo.fund_analysis.fund_count);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message reaches the listener, and it can be null.
                        listener.failed(throwable.getMessage());
                    }
                });
    }

}
