package com.zalderio.boss.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员码扫码界面
 * Scans a member's code, looks the member up and hands the member back to the caller.
 */
public class MemberCodeScanActivity extends QRCodeScanActivity {

    /**
     * Result code the member list and both cashier screens check for, with the member's JSON in
     * "memberInfo".
     */
    private static final int MEMBER_FOUND = 1;

    private RequestApi requestApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestApi = ApiService.createService(RequestApi.class);
        mTitle.setText("扫描会员码");
        tvRemind.setText("请将会员码放入框内，即可自动扫描");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        super.onScanQRCodeSuccess(result);
        // An empty result sends no request and scanning restarts at once.
        if (StringUtil.isEmpty(result)) {
            mZBarView.startSpot();
            return;
        }
        // The loading dialog is dismissed on both the success and the failure path below.
        mLoadingDialog.show();
        // The scanned text is the member number the member-info call takes.
        requestApi.getMemberDetailsWithNo(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberDetails -> {
                    mLoadingDialog.dismiss();
                    // A non-zero error code and a missing member both count as failure and keep
                    // the screen open.
                    if (memberDetails.error_code != 0 || memberDetails.memebr_info == null) {
                        // Scanning resumes when the dialog is closed (onDialogErrorListener).
                        ShowExampleDialog.getInstance().errorAlertDialog(this, memberDetails.error_msg);
                        return;
                    }
                    Intent intent = new Intent();
                    // The member goes back as a JSON string under "memberInfo", with the
                    // MEMBER_FOUND result code.
                    intent.putExtra("memberInfo", new Gson().toJson(memberDetails.memebr_info));
                    setResult(MEMBER_FOUND, intent);
                    finish();
                }, throwable -> {
                    // A request failure shows no message; the scanner just starts looking again.
                    throwable.printStackTrace();
                    mLoadingDialog.dismiss();
                    mZBarView.startSpot();
                });
    }

    @Override
    public void onDialogErrorListener(AlertDialog alertDialog) {
        // This is where scanning resumes after a lookup error, once the error dialog is closed.
        super.onDialogErrorListener(alertDialog);
        mZBarView.startSpot();
    }
}
