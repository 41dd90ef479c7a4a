/*
 * Login screen that hands the login request to the presenter and reacts to its answers through the
 * LoginView callbacks. Empty-field and network messages go to one reused remind dialog, and the
 * loading dialog is shown and hidden around the request. On success the typed account and password
 * are written to two files through FileService and the global load_already flag is set; then
 * MainActivity starts and this screen finishes. The forgot-password and register links both open
 * the same verify screen, told apart only by the page code in the bundle.
 */
package com.zalderio.boss.activity.User;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.FileService;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.login.LoginContract;
import com.zalderio.boss.model.login.LoginModelImpl;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.login.LoginPresenter;
import com.zalderio.boss.util.ExitAppUtils;

import java.io.IOException;
import java.util.List;

/**
 * 登录: the account name and password typed here are checked by the server; on success they are
 * saved (username.txt / password.txt) for the splash screen's automatic login next time, and the
 * main screen opens. From here the user can also recover a password or register.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModelImpl> implements LoginContract.LoginView, View.OnClickListener {

    @BindView(R.id.et_login_user)
    EditText mEtUser;
    @BindView(R.id.et_login_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    private ChrLoadingDialog mPopupAnim;
    private ErrorRemindDialog mRemindDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Registers this activity with the ExitAppUtils singleton as soon as its views exist.
        ExitAppUtils.getInstance().addActivity(this);
        // Both dialogs are built once here and reused by every callback below, so no callback may
        // run before initView has.
        mPopupAnim = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mBtnLogin.setOnClickListener(this);
        mTvForgetPassword.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Passes this activity as the view; the presenter's checks and results come back
                // through the LoginView methods below.
                mPresenter.login(this);
                break;
            case R.id.tv_forget_password:
                toAlertPasswordVerify(1);
                break;
            case R.id.tv_register:
                toAlertPasswordVerify(0);
                break;
        }
    }

    /**
     * 1 recovers a password, 0 registers an account.
     */
    private void toAlertPasswordVerify(int findPasswordPage) {
        Bundle bundle = new Bundle();
        // The verify screen reads FIND_PASSWORD_PAGE to choose its page; a tap on the register
        // link, for example, puts 0 here.
        bundle.putInt("FIND_PASSWORD_PAGE", findPasswordPage);
        startActivity(this, AlertPasswordVerifyActivity.class, bundle);
    }

    @Override
    public String userName() {
        // The account is trimmed, so " abc " is sent and saved as "abc"; the password below is not
        // trimmed, so any spaces in it count.
        return mEtUser.getText().toString().trim();
    }

    @Override
    public String password() {
        return mEtPassword.getText().toString();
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
    public void emptyUserName() {
        mRemindDialog.Toast("请输入账号");
    }

    @Override
    public void emptyPassword() {
        mRemindDialog.Toast("请输入密码");
    }

    @Override
    public void notNetWork() {
        mRemindDialog.NoNetWorkRemind();
    }

    @Override
    public void loginFailed() {
        // Only closes the loading dialog; this callback shows no message of its own.
        mPopupAnim.dismiss();
    }

    @Override
    public void failed(String error) {
        mRemindDialog.Toast(error);
    }

    @Override
    public void systemPermission(String error) {
    }

    @Override
    public void succeed(List<BaseStoreListInfo> baseStoreListInfoList) {
        // userName() and password() read the fields again at this moment, so what is saved is the
        // fields' current text.
        FileService fileService = new FileService(this);
        try {
            fileService.saveToRom(userName(), "username.txt");
            fileService.saveToRom(password(), "password.txt");
        } catch (IOException e) {
            // A failed write is only printed, and login still goes on to the main screen without
            // saved credentials.
            e.printStackTrace();
        }
        // Set before startActivity, so the flag is already true when MainActivity is created.
        WholeSituation.load_already = true;
        startActivity(this, MainActivity.class);
        // finish() takes the login screen off the stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
