/*
 * Loads the wallet preview for a merchant and a time range and reports three amounts (fund, total
 * balance and consumption), each formatted to two decimals. The request runs on the io scheduler
 * and delivers on the main thread. When error_code is zero, the amounts come first and succeed
 * last. Otherwise failed receives the code as text, and a stream error passes the throwable's
 * message.
 */
package com.zalderio.boss.model.report.storevalue;

import com.zalderio.boss.contract.report.store.MVPBaseStoreWalletPreViewListener;
import com.zalderio.boss.contract.report.store.StoreWalletValueContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseReportWalletInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StoreWalletValueModel implements StoreWalletValueContract.StoreWalletValueModel {
    @Override
    public void getStoreWalletValueData(int merchant_id, String begin_time, String end_time, final MVPBaseStoreWalletPreViewListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.wallentPreView(merchant_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseReportWalletInfo>() {
                    @Override
                    public void accept(BaseReportWalletInfo baseReportWalletInfo) throws Exception {
                        // With a non-zero error_code none of the amount callbacks run, and the
                        // listener is told of the failure instead of succeed.
                        if (baseReportWalletInfo.error_code == 0) {
                            // Example: a fund_amount of 100 becomes "100.00". The decimal
                            // separator follows the default locale.
                            listener.fundWalletAmount(String.format("%.2f", baseReportWalletInfo.result.fund_amount));
                            listener.totalBalanceWalletAmount(String.format("%.2f", baseReportWalletInfo.result.wallet_amount));
                            listener.walletConsumeAmount(String.format("%.2f", baseReportWalletInfo.result.wallet_consume_amount));

                            // succeed is called after the three amounts, the reverse of the order
                            // used in StoreAnalyzeModel.
                            listener.succeed();
                        } else {
                            // Example: an error_code of 5 reaches failed as "5".
                            listener.failed(String.valueOf(baseReportWalletInfo.error_code));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is passed on, and it can be null.
                        listener.failed(throwable.getMessage());
                    }
                });
    }
}
