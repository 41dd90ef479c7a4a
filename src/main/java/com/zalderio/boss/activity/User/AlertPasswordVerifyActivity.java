/*
 * Drives one screen in two modes chosen by the FIND_PASSWORD_PAGE extra: 1 resets a forgotten
 * password, and any other value registers a new account. initView swaps labels and hints, shows or
 * hides the account name, invitation code and agreement rows, and wires a shared TextWatcher that
 * enables the next button only when the required fields are filled. The activity also serves as
 * the RegisterView for RegisterPresenter, supplying form values through its getters and handling
 * the loading, error, countdown and navigation callbacks. After a code is sent, a worker thread
 * counts a cooldown down through myHandler, and onDestroy stops both through activity_destory.
 */
package com.zalderio.boss.activity.User;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.register.RegisterContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.register.RegisterModelImpl;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.presenter.register.RegisterPresenter;
import com.zalderio.boss.setting.storemanager.AddStoreActivity;
import com.zalderio.boss.util.SoftKeyboradUtil;

public class AlertPasswordVerifyActivity extends BaseActivity<RegisterPresenter, RegisterModelImpl> implements View.OnTouchListener,View.OnClickListener,
        RegisterContract.RegisterView {
    /**
     * Set only in onDestroy; the countdown thread checks it before each tick and before its final
     * reset message, so it stops posting once it sees the flag.
     */
    public boolean activity_destory = false;
    /**
     * Used only for the one-second delay in toLoginActivity; countdown messages go through
     * myHandler instead.
     */
    private Handler mHandler = new Handler();
    /**
     * Copied from the phone field when a code is requested; the phoneNumber getter reads the field
     * directly rather than this copy.
     */
    String strPhoneNumber;
    private ChrLoadingDialog mPopupAnim;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog mSettingDialog;
    /**
     * Mode flag read from the intent: 1 for password recovery, anything else for registration;
     * every mode branch in this class compares against 1.
     */
    private int findPassword;
    /**
     * Kept so onDestroy can interrupt the countdown while it sleeps.
     */
    private Thread mThread;

    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;
    @BindView(R.id.et_input_phone_number)
    EditText mEditTextPhoneNumber;
    @BindView(R.id.tv_send_verify_code)
    Button mButtonGetCode;
    @BindView(R.id.et_input_verify_code)
    EditText mEditTextCode;
    @BindView(R.id.btn_verify_next)
    Button btn_verify_next;
    @BindView(R.id.tv_text_password)
    TextView tvTextPassword;
    @BindView(R.id.et_input_new_password)
    EditText etInputNewPassword;
    @BindView(R.id.rl_account_name)
    RelativeLayout mRlAccountName;   //账户名称
    @BindView(R.id.etn_account_name)
    EditText etAccountName;
    @BindView(R.id.rl_invitation_code)
    RelativeLayout mRlInvitationCode;  //邀请码
    @BindView(R.id.etn_invitation_code)
    EditText mEtnInvitationCode;
    @BindView(R.id.ll_phone_number_password_content)
    LinearLayout mLlPhoneNumberPassword;
    @BindView(R.id.activity_alert_password_veryfy)
    RelativeLayout mAlertPsdVeryfy;
    @BindView(R.id.cb_CheckProtocol)
    CheckBox cbCheckProtocol;
    @BindView(R.id.tv_ProtocolText)
    TextView tvProtocolText;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alert_password_veryfy;
    }
    @Override
    protected void initView() {
        // The span set below covers indices 7 to 19, the bracketed agreement title through the end
        // of this 19-character text, so only that part is clickable.
        SpannableStringBuilder spannable = new SpannableStringBuilder("我已阅读并同意《爱拓客掌柜端用户协议》");

        mPopupAnim = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        mAlertPsdVeryfy.setOnTouchListener(this);

        // Bundle.getInt returns 0 when the key is absent, which falls into the registration
        // branch.
        findPassword = getIntent().getExtras().getInt("FIND_PASSWORD_PAGE");
        if (findPassword == 1) {
            action_bar.initActionBar1(true, "找回密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTransitionAnimation(false);
                }
            });
            tvTextPassword.setText("新密码");
            // Left padding differs by mode: px50 here and px83 for registration.
            etInputNewPassword.setPadding((int) getResources().getDimension(R.dimen.px50), 0, 0, 0);
            etInputNewPassword.setHint("请输入新密码，至少6位");
            mRlAccountName.setVisibility(View.GONE);
            mRlInvitationCode.setVisibility(View.GONE);
            llProtocol.setVisibility(View.GONE);  //找回密码 不需要协议

        } else {
            mRlAccountName.setVisibility(View.VISIBLE);
            mRlInvitationCode.setVisibility(View.VISIBLE);
            llProtocol.setVisibility(View.VISIBLE);
            action_bar.initActionBar1(true, "注册", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTransitionAnimation(false);
                }
            });
            tvTextPassword.setText("密码");
            etInputNewPassword.setPadding((int) getResources().getDimension(R.dimen.px83), 0, 0, 0);
            etInputNewPassword.setHint("请输入密码，至少6位");
        }

        // Starts grey; the text watcher and the checkbox listener are the only places that switch
        // it to the active background and call setEnabled.
        btn_verify_next.setBackgroundResource(R.drawable.bg_gray_button);
        btn_verify_next.setOnClickListener(this);
        mButtonGetCode.setOnClickListener(this);

        // The invitation code field has no watcher, so it never counts toward enabling the next
        // button.
        mEditTextPhoneNumber.addTextChangedListener(textWatcher);
        mEditTextCode.addTextChangedListener(textWatcher);
        etInputNewPassword.addTextChangedListener(textWatcher);
        etAccountName.addTextChangedListener(textWatcher);

        spannable.setSpan(new TextSpannerOnclick(), 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocolText.setText(spannable);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvProtocolText.setMovementMethod(LinkMovementMethod.getInstance());

        // Ticking the box reruns the registration rule: phone, code, password and account name all
        // non-empty plus the box checked; the invitation code is not required.
        cbCheckProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!TextUtils.isEmpty(mEditTextPhoneNumber.getText().toString().intern())
                        && !TextUtils.isEmpty(mEditTextCode.getText().toString().intern())
                        && !TextUtils.isEmpty(etInputNewPassword.getText().toString().intern())
                        && !TextUtils.isEmpty(etAccountName.getText().toString().intern())
                        && cbCheckProtocol.isChecked()
                        ) {
                    btn_verify_next.setBackgroundResource(R.drawable.bg_button);
                    btn_verify_next.setEnabled(true);
                } else {
                    btn_verify_next.setBackgroundResource(R.drawable.bg_gray_button);
                    btn_verify_next.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_verify_code: //获取验证码
                strPhoneNumber = mEditTextPhoneNumber.getText().toString();
                // Only the length is checked: exactly 11 characters passes, while 10 characters
                // shows the reminder and sends no request; the mode then picks which presenter
                // request sends the code.
                if (strPhoneNumber == null || "".equals(strPhoneNumber) || strPhoneNumber.length() != 11) {
                    mRemindDialog.Toast("请输入11位手机号");
                } else {
                    if (findPassword == 1) {
                        mPresenter.changeAccountPasswordSendVertifyCode();
                    } else {
                        mPresenter.registerSendVertifyCode();
                    }
                }
                break;
            case R.id.btn_verify_next: // 下一步
                // Moves focus to the container first, hiding the cursor before the password is
                // validated.
                getCursorVisible();
                String strPwd = etInputNewPassword.getText().toString();
                if (findPassword == 1) {
                    // A password shorter than 6 characters returns early, which also skips closing
                    // the keyboard below.
                    if (strPwd.length() < 6) {
                        mRemindDialog.Toast("新密码至少6位");
                        return;
                    } else {
                        mPresenter.changeAccountPassword();
                    }
                } else {
                    if (strPwd.length() < 6) {
                        mRemindDialog.Toast("密码至少6位");
                        return;
                    } else {
                        mPresenter.registerAccount(this);
                    }
                }
                SoftKeyboradUtil.closeSoftKeyboard(this);
                break;
        }
    }

    /**
     * Called right after a countdown starts: the phone field loses its cursor and focus, and the
     * code field takes focus so the user can type the code.
     */
    private void verifyCodeCursor() {
        mEditTextPhoneNumber.setCursorVisible(false);
        mEditTextPhoneNumber.clearFocus();
        mEditTextCode.setFocusable(true);
        mEditTextCode.setFocusableInTouchMode(true);
        mEditTextCode.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the countdown from its sleep, the flag set next ends its loop at a
        // later check, and clearing myHandler drops any tick already queued.
        if (mThread != null) {
            mThread.interrupt();
        }
        activity_destory = true;
        myHandler.removeCallbacksAndMessages(null);
        SoftKeyboradUtil.closeSoftKeyboard(this);
    }

    //隐藏光标的方法
    public void getCursorVisible() {
        // Moving focus to the container layout leaves none of the edit texts with a visible
        // cursor; used on screen taps and before submitting.
        mLlPhoneNumberPassword.requestFocus();
        mLlPhoneNumberPassword.setFocusable(true);
        mLlPhoneNumberPassword.setFocusableInTouchMode(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Registered on the root layout, so tapping outside a field drops focus and the keyboard;
        // returning false leaves the event for other handlers.
        getCursorVisible();
        SoftKeyboradUtil.closeSoftKeyboard(this);
        return false;
    }

    @Override
    public void showLoading() {
        mPopupAnim.show();
    }

    @Override
    public void hideLoading() {
        mPopupAnim.dismiss();
    }

    @Override
    public String AccountName() {
        return etAccountName.getText().toString();
    }

    @Override
    public String phoneNumber() {
        return mEditTextPhoneNumber.getText().toString();
    }

    @Override
    public String VertifyCode() {
        return mEditTextCode.getText().toString();
    }

    @Override
    public String password() {
        return etInputNewPassword.getText().toString();
    }

    @Override
    public String inviteCode() {
        String inviteCode;
        // Returns "" when the optional field is blank, otherwise its text.
        if (TextUtils.isEmpty(mEtnInvitationCode.getText().toString())) {
            inviteCode = "";
        } else {
            inviteCode = mEtnInvitationCode.getText().toString();
        }
        return inviteCode;
    }

    @Override
    public void errorRemind(String error) {
        // Null or empty errors are ignored, so no dialog is shown for them.
        if (!TextUtils.isEmpty(error))
            mRemindDialog.Toast(error);
    }

    @Override
    public void toLoginActivity() {
        // Shows the success dialog, then after 1000 ms makes the same
        // setTransitionAnimation(false) call as the back button.
        mSettingDialog.Toast("修改成功");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTransitionAnimation(false);
            }
        }, 1000);
    }

    @Override
    public void toAddStoreActivity() {
        Bundle bundle = new Bundle();
        // PAGE 1 and the global WholeSituation.Type of 2 are both set before the add-store screen
        // starts.
        bundle.putInt("PAGE",1);
        WholeSituation.Type=2;
        startActivity(this, AddStoreActivity.class, bundle);
    }

    @Override
    public void startThread(String sendSucceed) {
        // Called once a code is sent: shows the message, starts a 60-tick countdown thread, then
        // moves focus to the code field.
        Toast.makeText(this, sendSucceed, Toast.LENGTH_SHORT).show();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int totalTime = 60;// 单位s
                // Each tick posts what 1 with arg1 = 60 - i, so the button reads 60s at i = 0 down
                // to 1s at i = 59, then the thread sleeps one second.
                for (int i = 0; i < totalTime; i++) {
                    if (activity_destory) {
                        break;
                    }
                    Message message = myHandler.obtainMessage(1);
                    message.arg1 = totalTime - i;
                    myHandler.sendMessage(message);
                    try {
                        mThread.sleep(1000);//1秒
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (activity_destory) {
                    return;
                }
                // After the last tick, what 2 restores the button so a new code can be requested.
                myHandler.sendEmptyMessage(2);
            }
        });
        mThread.start();
        //当获取验证码按钮被点击后，光标立即到短信验证码中。
        verifyCodeCursor();
    }

    /**
     * Created with no looper argument while the activity is built, so it runs on that thread and
     * all button changes from the worker thread are applied there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    // what 0 only greys the button.
                    case 0:
                        mButtonGetCode.setBackgroundResource(R.drawable.bg_gray_button);
                        break;
                    case 1:
                        // what 1 shows the seconds left, keeps the text white and blocks clicks on
                        // the button during the cooldown.
                        if (mButtonGetCode != null) {
                            mButtonGetCode.setText(msg.arg1 + "s");
                            mButtonGetCode.setTextColor(Color.parseColor("#FFFFFF"));
                            mButtonGetCode.setClickable(false);
                            mButtonGetCode.setBackgroundResource(R.drawable.bg_gray_button);
                        }
                        break;
                    case 2:
                        // what 2 resets the label, re-allows clicks and restores the send-code
                        // background.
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
     * Shared by the four watched fields and rerun after any edit: recovery needs phone, code and
     * password non-empty, while registration also needs the account name and the agreement box.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (findPassword == 1) {
                if (!TextUtils.isEmpty(mEditTextPhoneNumber.getText().toString().intern())
                        && !TextUtils.isEmpty(mEditTextCode.getText().toString().intern())
                        && !TextUtils.isEmpty(etInputNewPassword.getText().toString().intern())) {

                    btn_verify_next.setBackgroundResource(R.drawable.bg_button);
                    btn_verify_next.setEnabled(true);
                } else {
                    btn_verify_next.setBackgroundResource(R.drawable.bg_gray_button);
                    btn_verify_next.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(mEditTextPhoneNumber.getText().toString().intern())
                        && !TextUtils.isEmpty(mEditTextCode.getText().toString().intern())
                        && !TextUtils.isEmpty(etInputNewPassword.getText().toString().intern())
                        && !TextUtils.isEmpty(etAccountName.getText().toString().intern())
                        && cbCheckProtocol.isChecked()
                        ) {
                    btn_verify_next.setBackgroundResource(R.drawable.bg_button);
                    btn_verify_next.setEnabled(true);
                } else {
                    btn_verify_next.setBackgroundResource(R.drawable.bg_gray_button);
                    btn_verify_next.setEnabled(false);
                }
            }

        }
    };

    /**
     * Click target for the agreement title span: opens WebViewActivity with from = 1 and draws the
     * title in #4D7DFE without an underline.
     */
    public class TextSpannerOnclick extends ClickableSpan {

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            startActivity(AlertPasswordVerifyActivity.this, WebViewActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link colour and underline first; the next two
            // lines then override both.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#4D7DFE"));
        }
    }
}
