/*
 * Serves the current-month account-book screen by adapting its own listener types to the shared
 * AccountBookListModel callbacks and by sending entry deletions itself. The list and contrast
 * methods wrap the screen listener in an anonymous listener that forwards each callback unchanged,
 * so results arrive in the order the shared model fires them. Deletion builds its own RequestApi
 * request, runs it on the io scheduler and reports on the main thread. The class holds no fields,
 * so new instances are interchangeable.
 */
package com.zalderio.boss.model.report.account_book;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.account_book.AccountBookContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.AccountBookDelListener;
import com.zalderio.boss.contract.report.account_book.AccountBookListMVPListener;
import com.zalderio.boss.contract.report.account_book.CurrentMonthContract;
import com.zalderio.boss.contract.report.account_book.OnCurrentMonthContrastListener;
import com.zalderio.boss.contract.report.account_book.OnCurrentMonthListener;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookDelInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

// 账本列表model
public class CurrentMonthModel implements CurrentMonthContract.CurrentMonthModel {

    @Override
    public void getAccountBookListData(int store_id, String year, String month, int page, int is_batch,
                                       final OnCurrentMonthListener listener) {
        // Forwards succeed() before monthOveroutList(), matching the order in which the shared
        // model calls them on a zero error_code.
        AccountBookListModel.getInstance().getAccountBookListData(store_id, year, month, page, is_batch,
                new AccountBookListMVPListener() {
                    @Override
                    public void succeed() {
                        listener.succeed();
                    }

                    @Override
                    public void failed(String msg) {
                        listener.failed(msg);
                    }

                    @Override
                    public void monthOveroutList(List<AccountBookListInfo.ResultBean> resultBean) {
                        listener.monthOveroutList(resultBean);
                    }
                });
    }

    @Override
    public void getAccountBookContrastData(int store_id, String time, final OnCurrentMonthContrastListener listener) {
        // Here the shared model calls contrastList() before succeed(), and it reports an error
        // code through failed() without the server text.
        AccountBookListModel.getInstance().getPayoutRatioData(store_id, time, new AccountBookContrastMVPListener() {
            @Override
            public void succeed() {
                listener.succeed();
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }

            @Override
            public void contrastList(List<AccountBookContrastInfo.ResultBean> resultBean) {
                listener.contrastList(resultBean);
            }
        });
    }

    /**
     * Deletes one entry by id; PayoutDetailModel also routes its deletions through this method.
     */
    @Override
    public void AccountBookDelItem(int id, final AccountBookDelListener listener) {
        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountBookDelData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookDelInfo>() {
                    @Override
                    public void accept(AccountBookDelInfo info) throws Exception {
                        // Only a zero error_code counts as deleted; otherwise failed() gets no
                        // server message, while request errors forward the handler's message.
                        if (info.error_code == 0){
                            listener.succeed();
                        }else {
                            listener.failed("");
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        // Runs the base handler first so its own handling still happens before the
                        // screen is told.
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }
}
