/*
 * Serves the current-month account-book screen with three model calls: a paged, category-filtered
 * list of entries, a contrast list for a time, and deletion of one entry by id. A private flag set
 * through initShowProgress decides whether the next list request shows loading. The flag is
 * cleared as soon as it is used, so only the first list load after setting it shows loading. The
 * contrast and delete calls never show loading.
 */
package com.zalderio.boss.presenter.account_book;

import com.zalderio.boss.contract.report.account_book.AccountBookDelListener;
import com.zalderio.boss.contract.report.account_book.CurrentMonthContract;
import com.zalderio.boss.contract.report.account_book.OnCurrentMonthContrastListener;
import com.zalderio.boss.contract.report.account_book.OnCurrentMonthListener;
import com.zalderio.boss.model.report.account_book.CurrentMonthModel;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import java.util.List;

public class CurrentMonthPresenter extends CurrentMonthContract.CurrentMonthPresenter{
    /**
     * True means the next getAccountBookListData call shows loading; it starts false, so nothing
     * shows loading until initShowProgress(true) is called.
     */
    private boolean init;

    public void initShowProgress(boolean isShow) {
        init = isShow;
    }

    @Override
    public void getAccountBookListData(int store_id,String begin_time,String end_time,int page ,int cate_id) {
        final CurrentMonthContract.CurrentMonthView currentMonthView = getView();
        if (currentMonthView == null) {
            return;
        }
        // Example: initShowProgress(true), then pages 1 and 2 are requested. Page 1 shows loading
        // and clears the flag; page 2 loads silently. The flag is cleared before the response
        // arrives, so a failed request does not bring it back.
        if (init == true) {
            currentMonthView.showLoading();
            init = false;
        }

        final CurrentMonthModel currentMonthModel=(CurrentMonthModel) mModel;
        currentMonthModel.getAccountBookListData(store_id,begin_time,end_time,page,cate_id, new OnCurrentMonthListener() {
            @Override
            public void monthOveroutList(List<AccountBookListInfo.ResultBean> resultBeans) {
                currentMonthView.monthOveroutList(resultBeans);
            }

            @Override
            public void succeed() {
                // Success only hides loading; view.succeed is not called for the list request.
                currentMonthView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                // On failure loading is hidden first, then the message reaches the view.
                currentMonthView.hideLoading();

                currentMonthView.failed(msg);
            }
        });
    }

    @Override
    public void getAccountBookContrastData(int store_id, String time) {
        final CurrentMonthContract.CurrentMonthView currentMonthView = getView();
        if (currentMonthView == null) {
            return;
        }

        final CurrentMonthModel currentMonthModel=(CurrentMonthModel) mModel;
        // No loading is shown for this request, and the failed callback is the only one that
        // signals an outcome to the view.
        currentMonthModel.getAccountBookContrastData(store_id,time, new OnCurrentMonthContrastListener() {
            @Override
            public void contrastList(List<AccountBookContrastInfo.ResultBean> resultBeans) {
                currentMonthView.contrastDataList(resultBeans);
            }

            // Left empty; contrast data reaches the view only through contrastList.
            @Override
            public void succeed() {

            }

            @Override
            public void failed(String msg) {
                currentMonthView.failed(msg);
            }
        });
    }

    @Override
    public void accountBookDelItem(int id) {
        final CurrentMonthContract.CurrentMonthView currentMonthView = getView();
        if (currentMonthView == null) {
            return;
        }
        final CurrentMonthModel currentMonthModel=(CurrentMonthModel) mModel;
        currentMonthModel.AccountBookDelItem(id, new AccountBookDelListener() {
            @Override
            public void succeed() {
                // A successful delete sends succeed and then delSucceed to the view, in that
                // order.
                currentMonthView.succeed();
                currentMonthView.delSucceed();
            }

            @Override
            public void failed(String msg) {
                currentMonthView.failed(msg);
            }
        });
    }
}
