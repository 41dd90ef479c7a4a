/*
 * Loads three wallet totals for one store and date range through a single model request: the total
 * balance, the fund amount and the consumed amount. Each value is passed to the view as a string.
 * Before the request it builds an error-reminder dialog from the given Activity and calls its
 * no-network reminder, then shows loading. Both the succeed and failed callbacks hide loading
 * again.
 */
package com.zalderio.boss.presenter.Report.storevalue;

import android.app.Activity;

import com.zalderio.boss.contract.report.store.MVPBaseStoreWalletPreViewListener;
import com.zalderio.boss.contract.report.store.StoreWalletValueContract;
import com.zalderio.boss.model.report.storevalue.StoreWalletValueModel;
import com.zalderio.boss.popup.ErrorRemindDialog;

public class StoreWalletValuePresenter extends StoreWalletValueContract.StoreWalletValuePresenter {
    @Override
    public void getStoreWalletValueData(Activity activity, int store_id, String begin_time, String end_time) {
        final StoreWalletValueContract.StoreWalletValueView storeWalletValueView = getView();
        // With no attached view the method returns before building the dialog, so no reminder,
        // loading or request happens.
        if (storeWalletValueView == null) {
            return;
        }

        //new 一个dialog
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(activity);
        errorRemindDialog.NotNetWorkRemind();
        storeWalletValueView.showLoading();


        // The cast requires mModel to be a StoreWalletValueModel; anything else throws
        // ClassCastException.
        final StoreWalletValueModel storeWalletValueModel = (StoreWalletValueModel) mModel;
        storeWalletValueModel.getStoreWalletValueData(store_id, begin_time, end_time, new MVPBaseStoreWalletPreViewListener() {
            @Override
            public void succeed() {
                // succeed is sent before hideLoading, and failed follows the same order.
                storeWalletValueView.succeed();
                storeWalletValueView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                storeWalletValueView.failed(msg);
                storeWalletValueView.hideLoading();
            }

            @Override
            public void totalBalanceWalletAmount(String totalWalletAmount) {
                // The model's totalBalanceWalletAmount maps to the view's totalBalanceWallet; all
                // three amounts stay strings, so this class does no formatting.
                storeWalletValueView.totalBalanceWallet(totalWalletAmount);
            }

            @Override
            public void fundWalletAmount(String fundAmount) {
                storeWalletValueView.fundWalletAmount(fundAmount);
            }

            @Override
            public void walletConsumeAmount(String walletConsumeAmount) {
                storeWalletValueView.walletConsumeAmount(walletConsumeAmount);
            }

        });
    }
}
