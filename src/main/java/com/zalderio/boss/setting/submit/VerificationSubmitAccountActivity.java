/*
 * Runs the screen where a merchant confirms a settlement bank account, either with an SMS-style
 * verification code or with an authentication amount, depending on WholeSituation.isPublicSubmit.
 * onResume reads store_id, status, audit_status and a bank message from the intent extras, then
 * sets the labels and the countdown length for the current mode. The send button calls
 * bankVerifyCode. In code mode a background thread then posts one message per second to myHandler
 * to show a countdown. The finish button submits the input; on success it clears shared account
 * info and opens IncomeAccountActivity after a delay. The action bar's change-card button leads,
 * through a confirm dialog, either to an unbind request or straight to InA_2MaterialActivity.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.setting.payment.BusinessmenInformationMaterial;
import com.zalderio.boss.setting.payment.InA_2MaterialActivity;
import com.zalderio.boss.setting.payment.IncomeAccountActivity;
import com.zalderio.boss.util.ExitAppUtils;
import com.zalderio.boss.util.SoftKeyboradUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VerificationSubmitAccountActivity extends CustomBaseActivity implements ShowExampleDialog.OnDialogSureListener
        , View.OnTouchListener ,BusinessmenInformationMaterial.BankUnbindListener{

    private static final int REQUEST_CODE = 1;
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.et_VerificationMoney)
    EditText editText;
    /**
     * Store identifier sent with every request and forwarded as "id". It stays 0 until onResume
     * reads the "store_id" extra.
     */
    private int store_id = 0;
    @BindView(R.id.tv_VerificationMoney)
    TextView tv_VerificationMoney;
    @BindView(R.id.but_FinishVerification)
    Button butFinishVerification;
    /**
     * Performs the bank unbind request and reports its result back through OnBankUnbindListener.
     */
    private BusinessmenInformationMaterial businessmenInformationMaterial;
    @BindView(R.id.rl_VerificationMoney)
    RelativeLayout mRlVerificationMoney;
    @BindView(R.id.verificationSubmitAccountActivity)
    RelativeLayout mVerificationSubmitAccountActivity;
    @BindView(R.id.btn_send_verify_code)
    Button mButtonGetCode;
    private RequestApi requestApi;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog mSettingDialog;
    /**
     * Used only to delay the move to IncomeAccountActivity by 1000 ms after a successful
     * verification.
     */
    private Handler mHandler = new Handler();
    /**
     * Countdown thread from startThread; a new one replaces this reference on each successful code
     * request, and onDestroy interrupts the latest.
     */
    private Thread mThread;
    /**
     * Countdown length in seconds, set in onResume: 120 in code mode and 24*60*60 = 86400 in
     * amount mode. Only code mode starts the countdown thread.
     */
    private int totalTime;
    // 获取信息的时候出现的载入框
    private ChrLoadingDialog mLoadingDialog;
    /**
     * Set in onDestroy; the countdown loop checks it on each pass and skips its final reset
     * message once it is true.
     */
    public boolean activity_destory = false;
    /**
     * Both statuses are -2 until onResume reads them, and stay -2 if the extra is absent. They are
     * forwarded to InA_2MaterialActivity, and status 3 selects the unbind path.
     */
    public int status= -2;
    public int audit_status= -2;

    @Override
    protected int getContentView() {
        return R.layout.activity_verificationsubmitaccount_layout;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(this);
        requestApi = ApiService.createService(RequestApi.class);
        mRemindDialog = new ErrorRemindDialog(VerificationSubmitAccountActivity.this);
        mSettingDialog = new SettingSucceedDialog(VerificationSubmitAccountActivity.this);
        mLoadingDialog = new ChrLoadingDialog(this);
        // The shared ShowExampleDialog instance reports its confirm button to onDialogSureListener
        // on this activity.
        ShowExampleDialog.getInstance().setOnDialogSureListener(this);
        businessmenInformationMaterial = new BusinessmenInformationMaterial();
        businessmenInformationMaterial.setOnBankUnbindListener(this);
        // Touching the root layout hides the keyboard and cursor through onTouch.
        mVerificationSubmitAccountActivity.setOnTouchListener(this);
        // Left action runs setTransitionAnimation(false); the right "change card" action hides the
        // keyboard and asks for confirmation before any account change.
        mActionBarView.initActionBar(true
                , true
                , "商户信息"
                , "我要换卡"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTransitionAnimation(false);
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoftKeyboradUtil.closeSoftKeyboard(VerificationSubmitAccountActivity.this);
                        // 更换结算账户
                        ShowExampleDialog.getInstance().showAlertDialog(VerificationSubmitAccountActivity.this, "我要换卡", "确定更换结算账户？", "确定");
                    }
                });

        // 输入验证码输入框监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setBackground(Drawable) exists only from JELLY_BEAN, so on older devices typing
                // never changes the finish button's look or clickability.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // 改变完成验证按钮的状态
                    changeButtonStatus();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void changeButtonStatus() {
        // Any non-empty text enables the finish button with the active background; clearing the
        // field disables it and greys it out.
        if (editText.getText().toString().length() > 0) {
            butFinishVerification.setClickable(true);
            butFinishVerification.setBackground(getResources().getDrawable(R.drawable.bg_button));
        } else {
            butFinishVerification.setClickable(false);
            butFinishVerification.setBackground(getResources().getDrawable(R.drawable.submitbackground));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are re-read on every resume, so the mode labels and totalTime always match the
        // current WholeSituation.isPublicSubmit value.
        Bundle bundle = getIntent().getExtras();
        store_id = bundle.getInt("store_id");
        status = bundle.getInt("status",-2);
        audit_status = bundle.getInt("audit_status",-2);
        mTvRemind.setText(bundle.getString("bankMsg"));
        if (WholeSituation.isPublicSubmit){
            tv_VerificationMoney.setText("鉴权金额");
            editText.setHint("请输入鉴权金额");
            mButtonGetCode.setText("获取鉴权金额");
            totalTime = 24*60*60;
        }else {
            tv_VerificationMoney.setText("验证码");
            editText.setHint("请输入验证码");
            mButtonGetCode.setText("获取验证码");
            totalTime = 120;
        }
    }

    @OnClick(R.id.but_FinishVerification)
    public void Verification() {
        // Moves focus off the input field before submitting.
        mRlVerificationMoney.requestFocus();
        // Empty input shows a reminder toast instead of sending a request, which also covers
        // devices where the button was never disabled.
        if (editText.getText().toString().length() > 0) {
            if (WholeSituation.isPublicSubmit){
                VerificationRequestAmount(store_id,editText.getText().toString());
            }else {
                VerificationRequestCode(store_id, editText.getText().toString());
            }
        } else {
            mRemindDialog.Toast("请输入验证码");
        }
    }

    /**
     * 绑定银行卡时获取验证码请求
     */
    @OnClick({R.id.btn_send_verify_code})
    public void onClick() {
        // Shows the loading dialog and builds a local RequestApi that shadows the field, then
        // requests a code or amount for store_id off the main thread.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.bankVerifyCode(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        // error_code 0 means success, and the server's message is shown as a
                        // toast. Any other code shows error_msg through the remind dialog.
                        if (requestResult.error_code == 0) {
                            Toast.makeText(VerificationSubmitAccountActivity.this, requestResult.error_msg, Toast.LENGTH_SHORT).show();
                            // In amount mode the button is disabled for good with a "valid within
                            // 24h" label and no countdown; code mode starts the per-second
                            // countdown instead.
                            if (WholeSituation.isPublicSubmit){
                                mButtonGetCode.setText("24h内有效");
                                mButtonGetCode.setClickable(false);
                                mButtonGetCode.setBackgroundResource(R.drawable.bg_gray_button);
                            }else {
                                startThread();
                            }
                        } else {
                            mRemindDialog.Toast(requestResult.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the loading dialog is dismissed and the exception message is
                        // shown.
                        throwable.printStackTrace();
                        mRemindDialog.Toast(throwable.getMessage());
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Starts a thread that sends message 1 with the remaining seconds once a second, then message
     * 2 to restore the button. With totalTime 120 it sends arg1 = 120, 119, …, 1 over about two
     * minutes. An interrupt from onDestroy lands in the catch, and the loop then ends on the
     * destroy flag.
     */
    public void startThread() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < totalTime && !activity_destory; i++) {
                    Message msg = myHandler.obtainMessage(1);
                    msg.arg1 = totalTime - i;
                    myHandler.sendMessage(msg);
                    try {
                        // sleep is static, so this pauses the countdown thread itself for one
                        // second.
                        mThread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // After the activity is destroyed, the button reset is not posted.
                if (!VerificationSubmitAccountActivity.this.activity_destory) {
                    myHandler.sendEmptyMessage(2);
                }
            }
        });
        mThread.start();
    }



    /**
     * Created during field initialisation on the main thread, so its messages run on the main
     * thread and may touch the views. Message 0 only greys the button, 1 shows the countdown, and
     * 2 re-enables it.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
            } else {
                switch (msg.what) {
                    case 0:
                        // cannot click
                        mButtonGetCode.setBackgroundResource(R.drawable.bg_gray_button);
                        break;
                    case 1:
                        // Guards against the button field having been cleared by the view
                        // binding's unbind.
                        if (mButtonGetCode != null) {
                            // start count
                            mButtonGetCode.setText(msg.arg1 + "s");
                            mButtonGetCode.setTextColor(Color.parseColor("#FFFFFF"));
                            mButtonGetCode.setClickable(false);
                            mButtonGetCode.setBackgroundResource(R.drawable.bg_gray_button);
                        }
                        break;
                    case 2:
                        // finish and click
                        mButtonGetCode.setText("获取验证码");
                        mButtonGetCode.setTextColor(Color.parseColor("#FFFFFF"));
                        mButtonGetCode.setClickable(true);
                        mButtonGetCode.setBackgroundResource(R.drawable.bg_send_verify_code);
                        break;
                }
            }
        }
    };

    /**
     * Submits the entered code for store_id. On success it nulls the shared
     * mChannelAccountDetailInfo, shows a success dialog, calls exitActivity12 and opens
     * IncomeAccountActivity after 1000 ms. A network error is only printed, with nothing shown to
     * the user.
     */
    public void VerificationRequestCode(int store_id, String msgCode) {
        mRemindDialog.NotNetWorkRemind();
        requestApi.getBranchBankCode(store_id, msgCode)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        if (requestResult.error_code == 0) {
                            WholeSituation.mChannelAccountDetailInfo = null;
                            mSettingDialog.Toast("验证成功");
                            ExitAppUtils.getInstance().exitActivity12();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    startActivityTrue(VerificationSubmitAccountActivity.this,IncomeAccountActivity.class);
                                }
                            },1000);
                        } else {
                            mRemindDialog.Toast("验证码不正确，请重新输入");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 验证鉴权金额
     */
    public void VerificationRequestAmount(int store_id, String msgCode) {
        mRemindDialog.NotNetWorkRemind();
        requestApi.getBranchBankAmount(store_id, msgCode)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        if (requestResult.error_code == 0) {
                            WholeSituation.mChannelAccountDetailInfo = null;
                            mSettingDialog.Toast("验证成功");
                            ExitAppUtils.getInstance().exitActivity12();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    startActivityTrue(VerificationSubmitAccountActivity.this,IncomeAccountActivity.class);
                                }
                            },1000);
                        } else {
                            mRemindDialog.Toast("验证码不正确，请重新输入");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
    /**
     * 结算账户换卡的确定
     */
    @Override
    public void onDialogSureListener(AlertDialog dialog,String msg) {
        // With status 3 the current card is unbound first, and OnBankUnbindListener continues the
        // flow. Any other status opens InA_2MaterialActivity at once with request code 200.
        if (status == 3){
            businessmenInformationMaterial.BankUNbindOperation(this,store_id);
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", store_id);
            bundle.putInt("status", status);
            bundle.putInt("audit_status", audit_status);
            startActivityForResult(this, InA_2MaterialActivity.class, 200,bundle);
        }
    }

    @Override
    public void onDialogErrorListener(AlertDialog dialog) {

    }

    /**
     * Returns false so the touch is not consumed and other handlers still receive it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        closeSoftKeyboard();
        editText.setCursorVisible(false);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the countdown from sleep. Setting the flag and removing all queued
        // handler messages keeps any pending countdown updates from reaching the views.
        if (mThread != null){
            mThread.interrupt();
        }
        VerificationSubmitAccountActivity.this.activity_destory = true;
        myHandler.removeCallbacksAndMessages(null);
        SoftKeyboradUtil.closeSoftKeyboard(this);
    }

    /**
     * 解绑之后的操作
     */
    @Override
    public void OnBankUnbindListener(RequestResult requestResult) {
        if (requestResult.error_code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", store_id);
            bundle.putInt("status", status);
            bundle.putInt("audit_status", audit_status);
            startActivity(this, InA_2MaterialActivity.class,bundle);
        }else {
            Toast.makeText(this, requestResult.error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
