/*
 * Collects the name and password for a new sub-account. The finish button copies them into the
 * AccountRequestBody passed in the intent extras and sends that body through AddSubAccountModule.
 * The button is enabled only while both fields are non-empty. A password shorter than 6 characters
 * is rejected before any request is made. The module reports back through succeed or failed, and
 * both dismiss the loading animation and make the button clickable again. After a success the
 * screen waits one second and then opens AccountManageActivity.
 */
package com.zalderio.boss.setting.Account;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;

public class AddSubAccountActivity extends CustomBaseActivity implements View.OnClickListener, AddSubAccountModule.OnAddSubAccountListener, View.OnTouchListener {

    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.tv_account_name_prefix)
    TextView mTvAccountNamePrefix;
    @BindView(R.id.etn_account_name)
    EditText mEtnAccountName;
    @BindView(R.id.etn_account_pwd)
    EditText mEtnAccountPwd;
    @BindView(R.id.btn_account_finish)
    Button mbtnAccountFinish;
    @BindView(R.id.ll_account_and_pwd_content)
    LinearLayout mLlAccountAndPwd;
    @BindView(R.id.activity_add_sub_account)
    RelativeLayout mAddSubAccount;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Created fresh on each valid-looking finish tap, with this activity registered as its
     * listener.
     */
    private AddSubAccountModule addSubAccountModule;
    private SettingSucceedDialog mSettingDialog;
    /**
     * Loading animation shown while the add request runs. Both succeed and failed dismiss it.
     */
    private ChrLoadingDialog mPopupAnim;
    /**
     * Created with the activity, so it posts to the main thread. It delays the return to the
     * account list after a success.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_sub_account;
    }

    @Override
    protected void initView() {
        mActionBar.initActionBar(true, "添加子账户(2/2)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        mRemindDialog = new ErrorRemindDialog(this);
        mPopupAnim = new ChrLoadingDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        // Touching the root layout moves focus off the edit texts and closes the soft keyboard, as
        // onTouch shows.
        mAddSubAccount.setOnTouchListener(this);
        // The name prefix is filled from the login name in WholeSituation.mAccountPermission only
        // when its error_code is 0. Otherwise the prefix keeps the layout's text.
        if (WholeSituation.mAccountPermission.error_code == 0) {
            String loginName = WholeSituation.mAccountPermission.data.login_name;
            mTvAccountNamePrefix.setText(loginName + "@");
        }
        mbtnAccountFinish.setOnClickListener(this);
        mEtnAccountName.addTextChangedListener(textWatcher);
        mEtnAccountPwd.addTextChangedListener(textWatcher);
        // Sets the starting button state, because the watcher fires only on later edits.
        textIsEmptyListener();
    }

    /**
     * 输入框的内容监听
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
            textIsEmptyListener();
        }
    };

    /**
     * The button is enabled with bg_button only when both fields hold at least one character. For
     * example, name "a" with an empty password leaves it disabled and gray. A single space counts
     * as content.
     */
    public void textIsEmptyListener() {
        String accountName = mEtnAccountName.getText().toString().intern();
        String accountPwd = mEtnAccountPwd.getText().toString().intern();

        if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountPwd)) {
            mbtnAccountFinish.setEnabled(true);
            mbtnAccountFinish.setBackgroundResource(R.drawable.bg_button);
        } else {
            mbtnAccountFinish.setEnabled(false);
            mbtnAccountFinish.setBackgroundResource(R.drawable.bg_gray_button);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_account_finish:
                setCursorVisible();
                // Clickable is turned off to block repeated taps while the request is pending.
                // Every path below, and both callbacks, turn it back on.
                mbtnAccountFinish.setClickable(false);
                addSubAccountModule = new AddSubAccountModule(this);
                addSubAccountModule.setOnAddSubAccountListener(this);
                String accountName = mEtnAccountName.getText().toString().intern();
                String accountPwd = mEtnAccountPwd.getText().toString().intern();
                // The request body arrives as a Serializable extra. Name and password are written
                // into it before the length check runs.
                AccountRequestBody accountRequestBody = (AccountRequestBody) getIntent().getExtras().getSerializable("accountRequestBody");
                accountRequestBody.setName(accountName);
                accountRequestBody.setPwd(accountPwd);
                // Length counts characters, so "12345" is refused locally with a toast and
                // "123456" is sent.
                if (accountPwd.length() < 6) {
                    mRemindDialog.Toast("密码长度小于6位");
                    mbtnAccountFinish.setClickable(true);
                } else {
                    mPopupAnim.show();
                    addSubAccountModule.upLoadAddSubAccountData(accountRequestBody);
                }
                break;
        }
    }

    @Override
    public void succeed(AddWallentTemplateInfo addWallentTemplateInfo) {
        if (addWallentTemplateInfo.error_code == 0) {
            mSettingDialog.Toast("添加成功");
            mbtnAccountFinish.setClickable(true);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(AddSubAccountActivity.this, AccountManageActivity.class));
                    setTransitionAnimation(false);
                }
            }, 1000);
        } else {
            mRemindDialog.Toast(addWallentTemplateInfo.error_msg);
            mbtnAccountFinish.setClickable(true);
        }
        mPopupAnim.dismiss();
    }

    @Override
    public void failed(Throwable t) {
        // On a request failure the finish button is made clickable again so the user can retry.
        mPopupAnim.dismiss();
        mRemindDialog.Toast(t.getMessage());
        mbtnAccountFinish.setClickable(true);
    }

    /**
     * 获取焦点
     */
    public void setCursorVisible() {
        // Requests focus on the container so the edit texts give up the cursor, provided the
        // container can take focus.
        mLlAccountAndPwd.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setCursorVisible();
        closeSoftKeyboard();
        return false;
    }
}
