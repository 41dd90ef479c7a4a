/*
 * Collects a stored-value top-up for a member card by reading the customer's payment code.
 * onCreate reads the store, card, template, gift discount and amount extras. Each non-empty scan
 * sends them, with the code, to walletFundAmount. Status 1 returns the card number and starts
 * fetching the fund details to print a ticket, status 2 polls byCardOrderQuery until a final
 * status, and status 3 shows a failure dialog. The QuickPayInfo overloads copy the fields they
 * need into a PayWayFundAmountInfo and delegate, so both response types share one completion path
 * and one failure path.
 */
package com.zalderio.boss.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.format.StoredValueFormat;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.FundInfo;
import com.zalderio.boss.network.api.entity.PayWayFundAmountInfo;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 储值金额扫码界面
 */

public class WalletFundScanActivity extends QRCodeScanActivity {
    @BindView(R.id.tv_scan_pay)
    TextView mTvScanPay;
    @BindView(R.id.tv_pay_scan_amount)
    TextView mTvPayScanAmount;
    @BindView(R.id.tv_remind_customer_scan_pay)
    TextView mTvRemindCustomerScanPay;


    private float fundAmount;
    private RequestApi requestApi;

    /**
     * Read once from the extras and sent unchanged with every walletFundAmount request.
     */
    private int templateId;
    private String cardNo;
    private int storeId;
    private int gift_discount;
    ErrorRemindDialog errorRemindDialog;
    /**
     * Handle of the status poll, disposed in onDestroy if it is still active.
     */
    private Disposable statusDisposable;

    @Override
    protected int getActivityLayoutResId() {
        return R.layout.activity_qrcode_scan_pay;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        storeId = bundle.getInt("storeId");
        cardNo = bundle.getString("card_no");
        templateId = bundle.getInt("template_id");
        gift_discount = bundle.getInt("gift_discount");
        fundAmount = bundle.getFloat("fund_amount");
        requestApi = ApiService.createService(RequestApi.class);
        errorRemindDialog = new ErrorRemindDialog(this);
        mTvRemindCustomerScanPay.setText("请顾客出示付款码，扫码收款");
        mTitle.setText("收款");
        mTvScanPay.setText("储值金额");
        // Two decimals, e.g. 100 shows as "100.00".
        mTvPayScanAmount.setText(String.format("%.2f", fundAmount));

    }


    /**
     * 扫一扫回调
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // The base call vibrates but does not finish this subclass.
        super.onScanQRCodeSuccess(result);
        if (StringUtil.isEmpty(result)) return;
        mLoadingDialog.show();
        errorRemindDialog.NotNetWorkRemind();
        requestApi.walletFundAmount(storeId, cardNo, fundAmount, "bar_code", 3, templateId, result, gift_discount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payInfo -> {
                    mLoadingDialog.dismiss();
                    // 1 completes, 2 starts polling and 3 shows the failure; any other value only
                    // closes the loading dialog.
                    switch (payInfo.pay_status) {
                        case 1:
                            paymentFinish(payInfo);
                            break;
                        case 2:
                            statusQuery(payInfo);
                            break;
                        case 3:
                            paymentFail(payInfo);
                            break;
                    }
                }, throwable -> {
                    mLoadingDialog.dismiss();
                    paymentOutcomeUnknown(throwable);
                });

    }

    /**
     * 支付完成
     */

    private void paymentFinish(QuickPayInfo payInfo) {
        // Only order_no, pay_id, pay_msg and pay_status are copied, which is all the completion
        // path reads.
        PayWayFundAmountInfo fa = new PayWayFundAmountInfo();
        fa.order_no = payInfo.order_no;
        fa.pay_id = payInfo.pay_id;
        fa.pay_msg = payInfo.pay_msg;
        fa.pay_status = payInfo.pay_status;
        paymentFinish(fa);
    }

    /**
     * 支付完成，打印小票后关闭界面
     */
    private void paymentFinish(PayWayFundAmountInfo payInfo) {
        // The ticket fetch starts just before the screen finishes, so printing happens whenever
        // the fund info arrives, possibly after this activity is gone.
        getWalletFundInfo(payInfo.order_no);
        Toast.makeText(this, payInfo.pay_msg, Toast.LENGTH_SHORT).show();
        WholeSituation.need_refresh = true;
        Intent intent = new Intent();
        intent.putExtra("memberNo", cardNo);
        // Unlike the quick-pay screen, this returns RESULT_OK and only the member card number.
        setResult(RESULT_OK, intent);
        overridePendingTransition(R.anim.down_to_in, 0);
        finish();
    }

    public void getWalletFundInfo(String no) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi
                .getWalletFundInfo(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FundInfo>() {
                    @Override
                    public void accept(FundInfo fundInfo) throws Exception {
                        StoredValueFormat storedValueFormat = new StoredValueFormat();
                        // Printer errors are caught and only logged, so a failed print never
                        // reaches the error consumer.
                        try {
                            storedValueFormat.setStore_name(WholeSituation.Branch_Name);
                            storedValueFormat.printTicket(WholeSituation.localPrinter, fundInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fund-info fetch only shows its message; the payment has already
                        // been treated as finished.
                        Toast.makeText(WalletFundScanActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 支付状态查询
     */
    private void statusQuery(PayWayFundAmountInfo quickPayInfo) {
        ShowExampleDialog.getInstance().showProgressDialog(this, "收款中，请稍后...", "取消支付", false);
        statusDisposable = requestApi.byCardOrderQuery(quickPayInfo.pay_id)    //查询支付状态（支付成功、支付失败、支付处理中.）
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(throwableObservable ->      //网络异常或超时时200毫秒后重新请求
                        throwableObservable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                            if (throwable instanceof IOException || throwable instanceof TimeoutException) {
                                return Observable.timer(200, TimeUnit.MILLISECONDS);
                            }
                            return Observable.error(throwable);
                        })
                ).repeatWhen(objectObservable -> {         //设置轮询之间等待的时间
                    // pay_status 2 gives "2", which is not in "13", so polling goes on; 1 or 3 is
                    // found, so that response is delivered and no further round starts.
                    Log.d("repeatWhen", "重试中");
                    return objectObservable.delay(2, TimeUnit.SECONDS);
                }).takeUntil((Predicate<QuickPayInfo>) s -> "13".contains(String.valueOf(s.pay_status))) //过滤规则
                .subscribe(quickPayInfo1 -> {
                    Log.i("轮询回调", "" + quickPayInfo1.toString());
                    // The poll delivers QuickPayInfo, so the converting overloads run, after the
                    // progress dialog has been closed.
                    switch (quickPayInfo1.pay_status) {
                        case 1:
                            ShowExampleDialog.getInstance().dismisspleasePay();
                            paymentFinish(quickPayInfo1);
                            break;
                        case 3:
                            ShowExampleDialog.getInstance().dismisspleasePay();
                            paymentFail(quickPayInfo1);
                            break;
                    }
                }, throwable -> {
                    ShowExampleDialog.getInstance().dismisspleasePay();
                    paymentOutcomeUnknown(throwable);
                });

    }

    /**
     * 支付失败
     */
    private void paymentFail(QuickPayInfo quickPayInfo) {
        PayWayFundAmountInfo fa = new PayWayFundAmountInfo();
        fa.order_no = quickPayInfo.order_no;
        fa.pay_id = quickPayInfo.pay_id;
        fa.pay_msg = quickPayInfo.pay_msg;
        fa.pay_status = quickPayInfo.pay_status;
        paymentFail(fa);
    }

    private void paymentFail(PayWayFundAmountInfo quickPayInfo) {
        // Only a master account gets the "去开通" alert, and only when the message mentions the
        // payment channel; other accounts always see the message with a "收款失败:" prefix.
        if (isMasterAccount()) {
            if (quickPayInfo.pay_msg.contains("支付渠道")) {
                ShowExampleDialog.getInstance().showAlertDialog(WalletFundScanActivity.this, "收款失败", quickPayInfo.pay_msg, "去开通");
            } else {
                ShowExampleDialog.getInstance().errorAlertDialog(WalletFundScanActivity.this, quickPayInfo.pay_msg);
            }
        } else {
            ShowExampleDialog.getInstance().errorAlertDialog(WalletFundScanActivity.this, "收款失败:" + quickPayInfo.pay_msg);
        }
    }

    @Override
    protected void onDestroy() {
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDialogErrorListener(AlertDialog alertDialog) {
        super.onDialogErrorListener(alertDialog);
        // Closing an error dialog resumes scanning so that another code can be read.
        mZBarView.startSpot();
    }
}
