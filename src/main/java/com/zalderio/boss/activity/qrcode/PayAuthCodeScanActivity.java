/*
 * Takes payment of a fixed amount by reading the customer's payment code with the scanner
 * inherited from QRCodeScanActivity. onCreate reads the amount and a QuickPaySaveModule from the
 * intent. Each non-empty scan puts the code into that module and sends it with quickPayInfo. The
 * reply's pay_status picks the path: success returns a result and finishes, pending starts
 * statusQuery polling until a final status, and failure shows an error dialog. Failed requests and
 * dismissed error dialogs restart scanning. pollDisposable is the only poll handle, and onDestroy
 * disposes it.
 */
package com.zalderio.boss.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PayAuthCodeScanActivity extends QRCodeScanActivity {
    @BindView(R.id.tv_scan_pay)
    TextView mTvScanPay;
    @BindView(R.id.tv_pay_scan_amount)
    TextView mTvPayScanAmount;
    @BindView(R.id.tv_remind_customer_scan_pay)
    TextView mTvRemindCustomerScanPay;
    @BindView(R.id.iv_scan_alipay)
    ImageView mIvScanAlipay;
    @BindView(R.id.iv_scan_wechat)
    ImageView mIvScanWechat;
    private float payAmount;
    /**
     * Request body supplied by the caller; its auth_code is overwritten on every scan, and its
     * card_no is returned as memberNo on success.
     */
    private QuickPaySaveModule quickPaySaveModule;
    private RequestApi requestApi;
    /**
     * Handle of the current status poll; statusQuery replaces it and onDestroy disposes it.
     */
    private Disposable pollDisposable;

    ErrorRemindDialog errorRemindDialog;

    @Override
    protected int getActivityLayoutResId() {
        return R.layout.activity_qrcode_scan_pay;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        requestApi = ApiService.createService(RequestApi.class);
        errorRemindDialog = new ErrorRemindDialog(this);
        mTvRemindCustomerScanPay.setText("请顾客出示付款码，扫码收款");
        mTitle.setText("收款");
        payAmount = bundle.getFloat("pay_amount");
        mTvScanPay.setText("实收金额");
        // Shows two decimals, e.g. 12.5 becomes "12.50".
        mTvPayScanAmount.setText(String.format("%.2f", payAmount));
        // Must be present in the extras, because onScanQRCodeSuccess writes to it without a null
        // check.
        quickPaySaveModule = (QuickPaySaveModule) bundle.getSerializable("quickPaySave");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The base call vibrates for a non-empty code; it finishes only the exact base class, so
        // this screen stays open.
        super.onScanQRCodeSuccess(result);
        if (StringUtil.isEmpty(result)) return;
        mLoadingDialog.show();
        errorRemindDialog.NotNetWorkRemind();
        quickPaySaveModule.setAuth_code(result);
        requestApi.quickPayInfo(quickPaySaveModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quickPayInfo -> {
                    mLoadingDialog.dismiss();
                    // A positive msg_code counts as a rejection of the request itself: pay_status
                    // is ignored, the message is shown and scanning resumes.
                    if (quickPayInfo.msg_code > 0) {
                        ShowExampleDialog.getInstance().errorAlertDialog(PayAuthCodeScanActivity.this, quickPayInfo.pay_msg);
                        mZBarView.startSpot();
                        return;
                    }
                    // 1 leads to completion, 2 to polling and 3 to the failure dialog; any other
                    // value only closes the loading dialog and does not restart the scanner.
                    switch (quickPayInfo.pay_status) {
                        case 1:
                            WholeSituation.order_no = quickPayInfo.trade_no;
                            paymentFinish(quickPayInfo);
                            break;
                        case 2:
                            statusQuery(quickPayInfo);
                            break;
                        case 3:
                            paymentFail(quickPayInfo);
                            break;
                    }

                }, throwable -> {
                    // On network or server error the loading dialog is closed, the cashier is told
                    // the outcome is unknown, and scanning restarts so another code can be read.
                    mLoadingDialog.dismiss();
                    paymentOutcomeUnknown(throwable);
                });

    }


    /**
     * 支付完成
     */
    private void paymentFinish(QuickPayInfo quickPayInfo) {
        Toast.makeText(PayAuthCodeScanActivity.this, quickPayInfo.pay_msg, Toast.LENGTH_SHORT).show();
        WholeSituation.need_refresh = true;
        Intent intent = new Intent();
        intent.putExtra("payAmount", quickPayInfo.pay_amount);
        intent.putExtra("memberNo", quickPaySaveModule.getCard_no());
        // The caller receives result code 1, which is Activity.RESULT_FIRST_USER rather than
        // RESULT_OK, together with the amount the server reported.
        setResult(1, intent);
        overridePendingTransition(R.anim.down_to_in, 0);
        finish();
    }

    /**
     * 支付状态查询
     */
    private void statusQuery(QuickPayInfo quickPayInfo) {
        ShowExampleDialog.getInstance().showProgressDialog(this, "收款中，请稍后...", "取消支付", true);
        // Only one poll may run: any earlier one is disposed before the new subscription is
        // stored.
        if (pollDisposable != null) pollDisposable.dispose();
        pollDisposable = requestApi.byCardOrderQuery(quickPayInfo.pay_id) //查询支付状态（支付成功、支付失败、支付处理中。）
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(throwableObservable ->
                        throwableObservable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                            // Network and timeout errors resubscribe after 200 ms with no limit on
                            // attempts; any other error ends the poll and reaches the error
                            // consumer.
                            if (throwable instanceof IOException || throwable instanceof TimeoutException) {
                                return Observable.timer(200, TimeUnit.MILLISECONDS);
                            }

                            return Observable.error(throwable);
                        })
                ).repeatWhen(objectObservable -> {
            Log.d("repeatWhen", "重试中");
            return objectObservable.delay(2, TimeUnit.SECONDS);
        }).takeUntil((Predicate<QuickPayInfo>) s -> "13".contains(String.valueOf(s.pay_status)))
                .subscribe(quickPayInfo1 -> {
                    Log.i("轮询回调", "" + quickPayInfo1.toString());
                    // Pending responses fall through with no action, so the progress dialog stays
                    // up until a final status arrives.
                    switch (quickPayInfo1.pay_status) {
                        case 1:
                            WholeSituation.order_no = quickPayInfo1.trade_no;
                            paymentFinish(quickPayInfo1);
                            break;
                        case 3:
                            paymentFail(quickPayInfo1);
                            break;
                    }
                }, throwable -> {
                    ShowExampleDialog.getInstance().dismisspleasePay();
                    paymentOutcomeUnknown(throwable);
                });
    }

    @Override
    public void onDestroy() {
        // Disposed before super so that a running poll cannot call back into this destroyed
        // activity.
        if (pollDisposable != null) pollDisposable.dispose();
        super.onDestroy();
    }


    /**
     * 支付失败
     */
    private void paymentFail(QuickPayInfo quickPayInfo) {
        ShowExampleDialog.getInstance().dismisspleasePay();
        if (isMasterAccount()) {
            // Only a master account gets the alert with an action button, and only when the
            // message mentions the payment channel; every other failure shows a plain error
            // dialog.
            if (quickPayInfo.pay_msg.contains("支付渠道")) {
                ShowExampleDialog.getInstance().showAlertDialog(this, "收款失败", quickPayInfo.pay_msg, "去开通");
            } else {
                ShowExampleDialog.getInstance().errorAlertDialog(this, quickPayInfo.pay_msg);
            }
        } else {
            ShowExampleDialog.getInstance().errorAlertDialog(this, quickPayInfo.pay_msg);
        }

    }

    @Override
    public void onDialogErrorListener(AlertDialog alertDialog) {
        super.onDialogErrorListener(alertDialog);
        // Dismissing an error dialog, through the base handler, resumes scanning so that another
        // code can be read.
        mZBarView.startSpot();
    }
}
