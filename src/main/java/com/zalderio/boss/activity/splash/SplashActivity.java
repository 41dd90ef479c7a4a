/*
 * Decides where the app goes at launch. It reads a saved user name and password from two files: if
 * both load, it logs in through the presenter, and otherwise it goes straight to GuideActivity.
 * The presenter answers through the LoginView callbacks, which set isPsdAndUserError when needed
 * and post GO_HOME to the handler. GO_HOME checks the "config" flag written by GuideActivity and
 * the saved version name in the "sql" preferences. If either check fails it falls back to
 * GO_GUIDE; otherwise it opens LoginActivity when the credentials failed or MainActivity when they
 * worked.
 */
package com.zalderio.boss.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.activity.User.LoginActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.FileService;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.login.LoginContract;
import com.zalderio.boss.model.login.LoginModelImpl;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.login.LoginPresenter;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ExitAppUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity<LoginPresenter, LoginModelImpl> implements LoginContract.LoginView {

    @BindView(R.id.iv_splash)
    ImageView mIvSplash;

    /**
     * Holds the saved user name under the key "username"; map1 holds the password under
     * "password".
     */
    private Map<String, String> map;
    private Map<String, String> map1;
    private FileService fileService1, fileService2;
    private static final int GO_HOME = 0;
    private static final int GO_GUIDE = 1;
    /**
     * Set by loginFailed and by an empty store list; GO_HOME reads it to choose LoginActivity over
     * MainActivity.
     */
    private boolean isPsdAndUserError = false;
    private ErrorRemindDialog mRemindDialog;


    @Override
    public void addFlag() {
        super.addFlag();
        // Adds full-screen on top of whatever flags the base class sets.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        AppUtils.hideBottomUIMenu(this);
        ExitAppUtils.getInstance().addActivity(this);
        mRemindDialog = new ErrorRemindDialog(this);
        fileService1 = new FileService(this);
        fileService2 = new FileService(this);
        // An IOException leaves the affected map null, which the check below treats the same as
        // missing credentials.
        try {
            map = fileService1.getUserInfo("username", "username.txt");
            map1 = fileService2.getUserInfo("password", "password.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If either saved credential is missing, login is skipped and the guide is shown.
        if (map == null || map1 == null) {
            mHandler.sendEmptyMessageAtTime(SplashActivity.GO_GUIDE, 100);
        } else {
            mPresenter.login(this);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Goes to a destination only when the guide has been completed and the stored
                // version name equals the current app version; a mismatch, e.g. after an app
                // update, sends the user through the guide again.
                case GO_HOME:
                    Boolean isFileRun = getSharedPreferences("config", MODE_PRIVATE).
                            getBoolean("isFileRun", false);
                    if (isFileRun) {
                        SharedPreferences sharedPreferences = getSharedPreferences("sql", Context.MODE_PRIVATE);
                        String versionName = sharedPreferences.getString("versionName", "");
                        if (versionName.equals(AppUtils.getVersionName())) {
                            if (isPsdAndUserError) {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // This global flag is set only on the successful path, before
                                // MainActivity opens.
                                WholeSituation.load_already = true;
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            mHandler.sendEmptyMessageAtTime(GO_GUIDE, 100);
                        }
                    } else {
                        mHandler.sendEmptyMessageAtTime(GO_GUIDE, 100);
                    }
                    break;
                case GO_GUIDE:
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Relies on map being non-null, which holds only when initView started login after both files
     * loaded.
     */
    @Override
    public String userName() {
        return map.get("username");
    }

    @Override
    public String password() {
        return map1.get("password");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void emptyUserName() {

    }

    @Override
    public void emptyPassword() {

    }

    @Override
    public void notNetWork() {

    }

    /**
     * Shows a fixed error toast and opens manual login directly, skipping the guide and version
     * checks in GO_HOME.
     */
    @Override
    public void systemPermission(String message) {

        mRemindDialog.Toast("数据加载异常");
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailed() {

        //启动异常后,重新登录
        isPsdAndUserError = true;
        mHandler.sendEmptyMessageAtTime(GO_HOME, 100);
    }

    @Override
    public void failed(String message) {

        mRemindDialog.Toast(message);
    }

    @Override
    public void succeed(List<BaseStoreListInfo> baseStoreListInfoList) {
        // An empty store list is treated like bad credentials, so the user ends up at
        // LoginActivity if the guide and version checks pass.
        if (baseStoreListInfoList.size() > 0) {
            mHandler.sendEmptyMessageDelayed(GO_HOME, 100);
        } else {
            isPsdAndUserError = true;
            mHandler.sendEmptyMessageDelayed(GO_HOME, 100);
        }
    }
}
