/*
 * Fetches account-book data from the server for the list screen and the payout-ratio screen, and
 * reports results through listener callbacks. Each method builds a RequestApi client, runs the
 * request on the RxJava io scheduler and delivers the response on the Android main thread. It then
 * branches on error_code: zero passes the result on, and any other value calls failed. Transport
 * or parsing errors go to an RxExceptionHandle whose BusinessProcess hook also ends in failed.
 * Other models reach these calls through the shared instance from getInstance().
 */
package com.zalderio.boss.model.report.account_book;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.account_book.AccountBookContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.AccountBookListMVPListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// 账本的列表界面及其会比界面model
public class AccountBookListModel {

    /**
     * Lazily created shared instance; the class keeps no other state, so callers share only this
     * reference.
     */
    public static AccountBookListModel accountBookListModel;
    public static AccountBookListModel getInstance(){
        if (accountBookListModel == null){
            accountBookListModel = new AccountBookListModel();
        }
        return accountBookListModel;
    }

    // 获得账本列表数据
    public void getAccountBookListData(int store_id, String year, String month, int page, int is_batch,
                                       final AccountBookListMVPListener listener){
        // On success the listener gets succeed() first and then monthOveroutList() with the result
        // list.
        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountBookListData(store_id, year, month, page, is_batch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookListInfo>() {
                    @Override
                    public void accept(AccountBookListInfo info) throws Exception {
                        // 账本当月支出列表
                        if (info.error_code == 0){
                            listener.succeed();
                            listener.monthOveroutList(info.result);
                        }else {
                            listener.failed(info.error_msg);
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        // The base handler's behaviour runs first, then the message it was given
                        // is forwarded to the screen's failed callback.
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }

    // 获得支出数据比例
    public void getPayoutRatioData(int store_id, String time, final AccountBookContrastMVPListener listener){
        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountBookContrastData(store_id,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookContrastInfo>() {
                    @Override
                    public void accept(AccountBookContrastInfo info) throws Exception {
                        // Unlike the list request, the result is delivered before succeed(), and a
                        // non-zero error_code reports failure without the server's error_msg.
                        if (info.error_code == 0){
                            listener.contrastList(info.result);
                            listener.succeed();
                        }else {
                            listener.failed("");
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
