/*
 * Supplies the payout-detail screen reached from a ratio bar: it loads a per-group contrast
 * breakdown and the month's expense list, and it deletes entries. The contrast call is its own
 * request, while the list and delete calls hand off to AccountBookListModel's shared instance and
 * to a new CurrentMonthModel. Responses arrive on the main thread, and each path reports through
 * succeed() or failed().
 */
package com.zalderio.boss.model.report.account_book;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.account_book.AccountBookDelListener;
import com.zalderio.boss.contract.report.account_book.AccountBookDetailContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.AccountBookListMVPListener;
import com.zalderio.boss.contract.report.account_book.OnPayoutDetailListener;
import com.zalderio.boss.contract.report.account_book.PayoutDetailContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

// 点击比例条进入的对比详情界面的model层
public class PayoutDetailModel  implements PayoutDetailContract.PayoutDetailModel{
    /**
     * Requests the breakdown for one group in a period. On a zero error_code the listener receives
     * detailContrast() with the result and then succeed(); otherwise it gets failed() with the
     * server's error_msg.
     */
    @Override
    public void detailContrastData(int store_id, String time, int group, final AccountBookDetailContrastMVPListener listener) {

        RequestApi json = ApiService.createService(RequestApi.class);
        json.detailContrast(store_id,time,group)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookDetailContrastInfo>() {
                    @Override
                    public void accept(AccountBookDetailContrastInfo info) throws Exception {
                        if (info.error_code == 0){
                            listener.detailContrast(info.result);
                            listener.succeed();
                        }else {
                            listener.failed(info.error_msg);
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        // The base handler runs before the failure is passed to the screen.
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }

    // 获得当月支出数据列表
    @Override
    public void currentMonthData(int store_id, String year, String month, int is_batch, int id, final OnPayoutDetailListener listener) {
        // The shared model calls succeed() before monthOveroutList(); this adapter keeps that
        // order.
        AccountBookListModel.getInstance().getAccountBookListData(store_id, year, month, is_batch, id, new AccountBookListMVPListener() {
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
    public void AccountBookDelItem(int id, AccountBookDelListener listener) {
        // CurrentMonthModel holds no state, so a fresh instance per call behaves the same as a
        // reused one; the caller's listener is passed on without wrapping.
        CurrentMonthModel listM = new CurrentMonthModel();
        listM.AccountBookDelItem(id,listener);
    }
}
