/*
 * Scans a collection-code material and, when the server says the code is usable, opens the store
 * list in bind mode with the code so a store can be chosen for it, then closes itself. The
 * scanner, loading dialog and title views come from QRCodeScanActivity; both reply paths dismiss
 * the dialog, and every failed path restarts spotting so the next code can be read.
 */
package com.zalderio.boss.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.UnBindMaterialInfo;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.setting.registermaterial.StoreBindActivity;
import com.zalderio.boss.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫描收款码物料：码可用时去选择要绑定的门店
 */
public class BindMerchantQRCodeScanActivity extends QRCodeScanActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass extras; title and remind fall back to empty text when absent.
        Bundle bundle = getIntent().getExtras();
        mTitle.setText(bundle.getString("title", ""));
        tvRemind.setText(bundle.getString("remind", ""));
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        // The parent's handling runs first, before this screen decides what to do with the text.
        super.onScanQRCodeSuccess(result);
        // An empty read sends nothing and just resumes scanning.
        if (StringUtil.isEmpty(result)) {
            mZBarView.startSpot();
            return;
        }
        mLoadingDialog.show();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.judgeQRAvailable(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnBindMaterialInfo>() {
                    @Override
                    public void accept(UnBindMaterialInfo info) throws Exception {
                        mLoadingDialog.dismiss();
                        if (info.error_code == 0) {
                            // Bind mode of the store list: the chosen store gets this material no.
                            Intent intent = new Intent(BindMerchantQRCodeScanActivity.this, StoreBindActivity.class);
                            intent.putExtra("type", 5);
                            intent.putExtra("no", result);
                            startActivity(intent);
                            // Finishing means that going back from the store list skips this
                            // scanner.
                            finish();
                        } else {
                            ShowExampleDialog.getInstance().errorAlertDialog(BindMerchantQRCodeScanActivity.this, info.error_msg);
                            mZBarView.startSpot();
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        mLoadingDialog.dismiss();
                        mZBarView.startSpot();
                    }
                });
    }
}
