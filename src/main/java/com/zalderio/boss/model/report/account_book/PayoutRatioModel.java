/*
 * Backs the payout-ratio screen by delegating to other models instead of calling the API itself.
 * Ratio data comes from the shared AccountBookListModel through a forwarding listener, and a bar's
 * detail is loaded by PayoutDetailModel.
 */
package com.zalderio.boss.model.report.account_book;

import com.zalderio.boss.contract.report.account_book.AccountBookContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.AccountBookDetailContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.OnPayoutContrastListener;
import com.zalderio.boss.contract.report.account_book.PayoutRatioContract;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;

import java.util.List;

// 支出比例界面的model层
public class PayoutRatioModel implements PayoutRatioContract.PayoutRatioModel {


    @Override
    public void getAccountBookContrastData(int store_id, String time, final OnPayoutContrastListener listener) {
        // Callbacks are forwarded as they are fired: contrastList() and then succeed() on success.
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

    @Override
    public void detailContrastData(int store_id, String time, int group, AccountBookDetailContrastMVPListener listener) {
        // The listener type already matches PayoutDetailModel's, so it passes through unchanged to
        // a new, stateless instance.
        PayoutDetailModel paymentMod = new PayoutDetailModel();
        paymentMod.detailContrastData(store_id,time,group,listener);
    }
}
