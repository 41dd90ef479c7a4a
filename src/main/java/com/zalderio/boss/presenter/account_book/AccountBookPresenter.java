/*
 * Fetches the account-book summary for one store and start month. It forwards two strings to the
 * view: the current month's turnover and the comparison result. Loading is shown before the
 * request and hidden after succeed or failed, each of which is reported to the view first.
 */
package com.zalderio.boss.presenter.account_book;

import com.zalderio.boss.contract.report.account_book.AccountBookContract;
import com.zalderio.boss.contract.report.account_book.AccountSurveyMVPListener;
import com.zalderio.boss.model.report.account_book.AccountBookModel;

public class AccountBookPresenter extends AccountBookContract.AccountBookPresenter {
    @Override
    public void getAccountSurveyData(int store_id,String start_mth) {
        final AccountBookContract.AccountBookView accountBookView = getView();
        if (accountBookView == null) {
            return;
        }

        // Loading is shown only after the null check, so it is never shown when no view is
        // attached.
        accountBookView.showLoading();

        final AccountBookModel accountBookModel = (AccountBookModel) mModel;
        accountBookModel.getAccountSurveyData(store_id,start_mth, new AccountSurveyMVPListener() {
            @Override
            public void succeed() {
                accountBookView.succeed();
                accountBookView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                accountBookView.failed(msg);
                accountBookView.hideLoading();
            }

            @Override
            public void CurrentMonthTurnOver(String income) {
                // The listener's CurrentMonthTurnOver maps to the view's nowTurnoverAmount, and
                // compareToMonthTurnover maps to compareToMonthAmount.
                accountBookView.nowTurnoverAmount(income);
            }

            @Override
            public void compareToMonthTurnover(String result) {
                accountBookView.compareToMonthAmount(result);
            }
        });
    }

}
