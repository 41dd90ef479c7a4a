/*
 * Confirms a stored-value payment: it shows the amount and balance passed in the intent, and on a
 * press of the confirm button it submits quickPaySaveModule through the shared QuickPaySaveData,
 * optionally after an SMS code check through SmsVerificationDialog and CheckCode. A status 2 reply
 * saves payId and starts LooperPollThread, with this activity registered as its PollInterface, so
 * pollNetData and onPollingResponseBody keep querying until status 1 or 3 stops the loop;
 * onDestroy stops it as well. Status 1 on either path opens PayFinishActivity with the amount and
 * memberNo. mBtnPaySure is disabled while an attempt is in flight, and loadingDialog covers the
 * waiting states.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.LooperPollThread;
import com.zalderio.boss.common.NormalPayPolling;
import com.zalderio.boss.common.PollInterface;
import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.data.QuickPaySaveData;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.OperateResult;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.SmsVerificationDialog;
import com.zalderio.boss.util.ExitAppUtils;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PayStorageActivity extends CustomBaseActivity implements PollInterface {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.tv_pay_amount_text)
    TextView tvPayAmountText;
    @BindView(R.id.tv_storage_pay_amount)
    TextView tvStoragePayAmount;
    @BindView(R.id.view_register_storage_line)
    View viewRegisterStorageLine;
    @BindView(R.id.tv_register_storage_amount)
    TextView tvRegisterStorageAmount;
    @BindView(R.id.rl_pay_amount_content)
    RelativeLayout rlPayAmountContent;
    @BindView(R.id.activity_pay_register)
    RelativeLayout activityPayRegister;
    /**
     * Read from the pay_amount extra but forwarded to PayFinishActivity under the key payAmount.
     */
    private float payAmount;
    /**
     * Set from a status 2 reply and used by pollNetData; it is 0 until such a reply arrives.
     */
    private int payId;
    @BindView(R.id.btn_pay_sure)
    Button mBtnPaySure;
    private final static String TAG = "PayStorageActivity";
    private QuickPaySaveModule quickPaySaveModule;
    LoadingDialog loadingDialog;
    @BindView(R.id.cb_SmsVerification)
    CheckBox cbSmsVerification;
     @BindView(R.id.ll_SmsVerification)
     LinearLayout llSmsVerification;
     private String memberTel = "";
     /**
      * Defaults to 0 when the followId extra is absent; a nonzero value can hide the SMS option,
      * as the visibility check below shows.
      */
     private int follow_id = 0;
    @Override
    protected int getContentView() {
        return R.layout.activity_pay_register;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(this);
        actionBar.initActionBar(true, "收款", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        actionBar.setBackgroundColor(getResources().getColor(R.color.color_d43b33));
        Bundle bundle = getIntent().getExtras();
        payAmount = bundle.getFloat("pay_amount");
        memberTel = bundle.getString("memberTel");
        follow_id = bundle.getInt("followId",0);
        float balance = bundle.getFloat("balance");
        tvRegisterStorageAmount.setText(String.format("%.2f",balance));
        quickPaySaveModule = (QuickPaySaveModule) bundle.getSerializable("quickPaySave");
        tvStoragePayAmount.setText(String.format("%.2f",payAmount));
        // Registers this activity as the PollInterface target; the loop itself is only started
        // when a status 2 reply comes back.
        LooperPollThread.getInstance().serLoopPollThread(this);
        loadingDialog = new LoadingDialog.Builder(this).create();
        // The condition reduces to sms_verification && !(send_verification && follow_id != 0).
        // With send_verification true and follow_id 0, the option shows if sms_verification is
        // true; with follow_id 7 it is hidden; with send_verification false, only sms_verification
        // counts. The click handler repeats the same test.
        llSmsVerification.setVisibility(!(MainActivity.send_verification &&
                (!MainActivity.send_verification || follow_id != 0)) &&
                MainActivity.sms_verification
                 ?View.VISIBLE:View.GONE);
        // throttleFirst passes the first click and drops any others within the next 3000 ms. The
        // button is also disabled at the start of the handler and re-enabled by the branches that
        // end an attempt on this screen.
        RxView.clicks(mBtnPaySure)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mBtnPaySure.setEnabled(false);
                        // A new listener is set on the shared QuickPaySaveData instance on every
                        // accepted click, before the request is sent, so the reply is handled
                        // here.
                        QuickPaySaveData.getInstance().setOnQuickPayListener(new QuickPaySaveData.OnQuickPayListener() {
                            @Override
                            public void succeed(QuickPayInfo quickPayInfo) {
                                switch (quickPayInfo.pay_status){
                                    case 1://支付成功
                                        // Direct success goes straight to PayFinishActivity,
                                        // forwarding memberNo from this activity's own extras.
                                        Bundle bundle = new Bundle();
                                        bundle.putFloat("payAmount",payAmount);
                                        bundle.putString("memberNo",getIntent().getExtras().getString("memberNo"));
                                        startActivity(PayStorageActivity.this,PayFinishActivity.class, bundle);
                                        mBtnPaySure.setEnabled(true);
                                        if (loadingDialog != null){
                                            loadingDialog.dismiss();
                                        }
                                        break;
                                    case 2://支付中
                                        // payId is kept for polling, the loading dialog stays up
                                        // and the button stays disabled until
                                        // onPollingResponseBody sees a final status.
                                        LooperPollThread.startLoop();
                                        payId = quickPayInfo.pay_id;
                                        if (loadingDialog != null){
                                            loadingDialog.show();
                                        }
                                        break;
                                    case 3://支付失败 取消支付
                                        mBtnPaySure.setEnabled(true);
                                        if (loadingDialog != null){
                                            loadingDialog.dismiss();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void failed(Throwable throwable) {
                                // A failed request undoes the same UI state as status 3.
                                mBtnPaySure.setEnabled(true);
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        // The SMS step runs only when the option is visible by the same rule as in
                        // initView and the user has checked it. Otherwise the payment is submitted
                        // directly, without showing loadingDialog first.
                        if(!(MainActivity.send_verification &&
                                (!MainActivity.send_verification || follow_id != 0)) &&
                                MainActivity.sms_verification
                                && cbSmsVerification.isChecked()){
                            SmsVerificationDialog.Builder builder = new SmsVerificationDialog.Builder(PayStorageActivity.this);
                            builder.setTel(memberTel).setSmsCheckClickListener(new SmsVerificationDialog.SmsCheckClickListener() {
                                @Override
                                public void SmsCheck(String code, EditText editText) {
                                    CheckCode(code,builder.dialog,editText);
                                }

                                @Override
                                public void SmsCancel(EditText editText) {
                                    mBtnPaySure.setEnabled(true);
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                    builder.dialog.dismiss();
                                }

                                @Override
                                public void CloseKeyBroad(EditText editText) {
                                    mBtnPaySure.setEnabled(true);
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                }

                                @Override
                                public void Error(String error) {
                                    mBtnPaySure.setEnabled(true);
                                    Toast.makeText(PayStorageActivity.this, error, Toast.LENGTH_SHORT).show();
                                }
                            }).create().show();
                            // After the dialog is shown, the keyboard is raised and SmsSendRequest
                            // is made through the builder, which holds memberTel.
                            builder.showKeyBroad(PayStorageActivity.this).SmsSendRequest();
                        }else{
                            QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule,PayStorageActivity.this);
                        }
                    }
                });
    }

    /**
     * Checks the code for memberTel off the main thread and handles the reply on it. Error code 0
     * closes the keyboard and the SMS dialog, shows loadingDialog and submits quickPaySaveModule;
     * any other code re-enables the button and shows error_msg. A failed request goes to the
     * RxExceptionHandle subclass, which runs its base handling and then restores the button and
     * the loading dialog.
     */
    public void CheckCode(String code,Dialog dialog, EditText editText){
        ApiService.createService(RequestApi.class).SmsCheck(memberTel,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OperateResult>() {
                    @Override
                    public void accept(OperateResult operateResult) throws Exception {
                        if (operateResult.error_code == 0){
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            dialog.dismiss();
                            if ( loadingDialog != null){
                                loadingDialog.show();
                            }
                            QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule,PayStorageActivity.this);
                        }else{
                            mBtnPaySure.setEnabled(true);
                            if (loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                            Toast.makeText(PayStorageActivity.this, operateResult.error_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String message) {
                        super.BusinessProcess(message);
                        mBtnPaySure.setEnabled(true);
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so that queries end once the screen is gone.
        LooperPollThread.stopLoop();
    }

    @Override
    public void pollNetData() {
        NormalPayPolling.getInstance().payQueryPolling(payId);
    }

    /**
     * isDestroyed needs API 17, hence the annotation, and the dialog is dismissed only while the
     * activity is alive. Status 2 and any other status fall through without stopping the loop.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onPollingResponseBody(QuickPayInfo quickPayInfo) {
        switch (quickPayInfo.pay_status){
            case 1://支付成功
                LooperPollThread.stopLoop();
                Bundle bundle = new Bundle();
                bundle.putFloat("payAmount",payAmount);
                bundle.putString("memberNo",getIntent().getExtras().getString("memberNo"));
                startActivity(PayStorageActivity.this,PayFinishActivity.class,bundle,true);
                mBtnPaySure.setEnabled(true);
                if (loadingDialog != null){
                    if(!isDestroyed()){
                        loadingDialog.dismiss();
                    }
                }
                break;
            case 3://支付失败 取消支付
                if ( loadingDialog != null){
                    if(!isDestroyed()){
                        loadingDialog.dismiss();
                    }
                }
                LooperPollThread.stopLoop();
                break;
        }
    }

}
