/*
 * Drives the print settings screen. Each public method returns early if no view is attached;
 * otherwise it shows loading and calls the concrete PrintSetModel with an anonymous
 * PrintSetListener that forwards results to the view. For a save, the listener relays the
 * RequestResult through reReturn. For a read, it relays whether this device has a Bluetooth print
 * config through getConfigSucc or getConfigFailed. In both cases hideLoading follows the view's
 * succeed or failed callback.
 */
package com.zalderio.boss.contract.report.printset;

import android.app.Activity;

import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.popup.ErrorRemindDialog;

public class PrintSetPresenter extends PrintSetContract.PrintSetPresenterCon {

    @Override
    public void setPrintConfig(Activity context, String type, String device_token, int store_id) {
        // With no attached view, nothing is requested, so no callback can ever reach a null view.
        PrintSetContract.PrintSetView printSetView = getView();
        if (printSetView == null) {
            return;
        }
        // A new ErrorRemindDialog is built on each call, and NotNetWorkRemind is invoked before
        // the request starts.
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        // Loading is hidden only in failed or succeed, so a request that never finishes leaves it
        // showing.
        printSetView.showLoading();
        // mModel must be the concrete PrintSetModel class of this package, not just any
        // implementation of the contract interface, or this cast throws ClassCastException.
        final PrintSetModel printSetModel = (PrintSetModel)mModel;
        // The listener captures the printSetView local from this call, so callbacks go to the view
        // that was attached when the request started.
        printSetModel.setPrintConfig(context, type, device_token, store_id, new PrintSetListener() {

            @Override
            public void failed(String msg) {
                printSetView.failed(msg);
                printSetView.hideLoading();
            }

            @Override
            public void succeed() {
                printSetView.succeed();
                printSetView.hideLoading();
            }

            @Override
            public void getResponse(RequestResult requestResult) {
                printSetView.reReturn(requestResult);
            }

            // The save request never calls the config callbacks, so these stay empty.
            @Override
            public void getConfigResponse() {

            }

            @Override
            public void getConfigFailed() {

            }
        });
    }

    @Override
    public void getPrintConfig(Activity context, int store_id, String device_token) {
        PrintSetContract.PrintSetView printSetView = getView();
        if (printSetView == null) {
            return;
        }
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        printSetView.showLoading();
        final PrintSetModel printSetModel = (PrintSetModel)mModel;
        // context is used only for the dialog; the model call takes just the store id and the
        // token.
        printSetModel.getPrintConfig(store_id, device_token, new PrintSetListener() {

            @Override
            public void failed(String msg) {
                printSetView.failed(msg);
                printSetView.hideLoading();
            }

            @Override
            public void succeed() {
                printSetView.succeed();
                printSetView.hideLoading();
            }

            // Only the save path calls getResponse, so this stays empty.
            @Override
            public void getResponse(RequestResult requestResult) {

            }

            @Override
            public void getConfigResponse() {
                // Reached after succeed has already hidden loading, when this device's token was
                // in the returned list.
                printSetView.getConfigSucc();
            }

            @Override
            public void getConfigFailed() {
                printSetView.getConfigFailed();
            }
        });
    }
}
