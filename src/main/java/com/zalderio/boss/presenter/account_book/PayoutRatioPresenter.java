/*
 * Backs the payout ratio screen. One request loads the category contrast list; another loads the
 * detail contrast for one category and hands it back tagged with the caller's position. The detail
 * request buffers data in a list local to that call and delivers it from the succeed callback. The
 * view therefore receives detail only after the model reports success, and only when the list is
 * non-empty. Both requests show loading and hide it on success or failure.
 */
package com.zalderio.boss.presenter.account_book;

import com.zalderio.boss.contract.report.account_book.AccountBookDetailContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.OnPayoutContrastListener;
import com.zalderio.boss.contract.report.account_book.PayoutRatioContract;
import com.zalderio.boss.model.report.account_book.PayoutRatioModel;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;

import java.util.ArrayList;
import java.util.List;

public class PayoutRatioPresenter extends PayoutRatioContract.PayoutRatioPresenter {
    @Override
    public void getAccountBookContrastData(int store_id, String time) {
        final PayoutRatioContract.PayoutRatioView payoutRatioView = getView();
        if (payoutRatioView == null) {
            return;
        }
        payoutRatioView.showLoading();
        final PayoutRatioModel payoutRatioModel = (PayoutRatioModel) mModel;
        payoutRatioModel.getAccountBookContrastData(store_id, time, new OnPayoutContrastListener() {
            @Override
            public void contrastList(List<AccountBookContrastInfo.ResultBean> resultBeans) {
                payoutRatioView.getContrastDataList(resultBeans);
            }

            @Override
            public void succeed() {
                payoutRatioView.succeed();
                payoutRatioView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                payoutRatioView.failed(msg);
                payoutRatioView.hideLoading();
            }
        });
    }

    /**
     * position is not sent to the model; it is passed back with the results so the view receives
     * it alongside the detail list.
     */
    @Override
    public void detailContrastData(int store_id, String time, int cate_id, final int position) {
        final PayoutRatioContract.PayoutRatioView mView = getView();

        if (mView == null) {
            return;
        }
        mView.showLoading();
        // A fresh list is made for each call and captured by the listener, so separate detail
        // requests never share a buffer.
        final List<AccountBookDetailContrastInfo.ResultBean> resultBeanList = new ArrayList<>();

        final PayoutRatioModel payoutRatioModel = (PayoutRatioModel) mModel;
        payoutRatioModel.detailContrastData(store_id, time, cate_id, new AccountBookDetailContrastMVPListener() {
            @Override
            public void detailContrast(List<AccountBookDetailContrastInfo.ResultBean> resultBeans) {
                // Clearing before addAll makes a repeated detailContrast callback replace the
                // buffer rather than append to it; for example, 3 beans followed by 2 beans leaves
                // 2.
                if (resultBeanList.size() > 0) {
                    resultBeanList.clear();
                }
                resultBeanList.addAll(resultBeans);

            }

            @Override
            public void succeed() {
                // Example: with 3 beans buffered and position 2, the view gets detailSucceed(list,
                // 2). With 0 beans only hideLoading runs, and the view gets no detail call.
                if (resultBeanList.size() > 0 && resultBeanList != null) {
                    mView.detailSucceed(resultBeanList,position);
                }
                mView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                // Failure goes to detailFailed rather than the general failed used by
                // getAccountBookContrastData.
                mView.detailFailed(msg);
                mView.hideLoading();
            }
        });
    }
}
