/*
 * Loads the account-book summary for a store and turns the raw turnover figures into display
 * strings. The response is fetched on the io scheduler and handled on the main thread. On success
 * the listener gets the current amount, then a signed month-over-month text, then succeed(). A
 * non-zero error code or a request error ends in failed.
 */
package com.zalderio.boss.model.report.account_book;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.account_book.AccountBookContract;
import com.zalderio.boss.contract.report.account_book.AccountSurveyMVPListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountSurveyInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// 账本主界面的model
public class AccountBookModel implements AccountBookContract.AccountBookModel {


    @Override
    public void getAccountSurveyData(int store_id, String type, final AccountSurveyMVPListener listener) {

        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountSurvey(store_id,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountSurveyInfo>() {
                    @Override
                    public void accept(AccountSurveyInfo info) throws Exception {
                        if (info.error_code == 0){
                            // Both amounts are floats formatted with %.2f under the default
                            // locale, so the decimal separator follows the device setting.
                            float nowTurnoverAmount = info.result.now_turnover;
                            float lastTurnoverAmount = info.result.last_turnover;
                            float compareToMonthAmount = nowTurnoverAmount - lastTurnoverAmount;
                            listener.CurrentMonthTurnOver(String.format("%.2f",nowTurnoverAmount));
                            // Example: now 1200.50 and last 1000.00 give +200.50. Now 800 and last
                            // 1000 give a negative difference, and the text shows '-' followed by
                            // 1000 - 800 = 200.00, so the sign is never printed twice. A tiny
                            // non-zero difference such as 0.001 still takes a signed branch and
                            // reads +0.00.
                            if (compareToMonthAmount > 0){
                                listener.compareToMonthTurnover("比上月支出+"+String.format("%.2f",compareToMonthAmount));
                            }else if (compareToMonthAmount < 0){
                                listener.compareToMonthTurnover("比上月支出-"+String.format("%.2f",lastTurnoverAmount-nowTurnoverAmount));
                            }else {
                                listener.compareToMonthTurnover("比上月支出0.00");
                            }
                            listener.succeed();
                        }else {
                            listener.failed(info.error_msg);
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }
}
