/*
 * Validates the login form held by the view, checks connectivity, and asks LoginModelImpl to log
 * in, mapping each outcome to a view call. It also requests system permission through the same
 * model. Each method reads the view once, stops if it is null, and casts mModel to LoginModelImpl.
 * The username and password are read from the view at the moment login runs.
 */
package com.zalderio.boss.presenter.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zalderio.boss.contract.login.LoginContract;
import com.zalderio.boss.contract.login.MVPLoginListener;
import com.zalderio.boss.model.login.LoginModelImpl;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.util.NetworkUtils;

import java.util.List;

public class LoginPresenter extends LoginContract.LoginPresenter {

    @Override
    public void login(final Activity activity) {
        final LoginContract.LoginView mView = getView();
        if(mView == null){
            return;
        }
        mView.showLoading();
        // True when either field is empty, which sends control to the error branch instead of the
        // network request.
        boolean canLogin = TextUtils.isEmpty(mView.userName()) || TextUtils.isEmpty(mView.password());
        if( canLogin ){
            // The username is checked first, so with both fields empty only emptyUserName is
            // reported. For example, an empty username with any password reports emptyUserName,
            // while "boss" with an empty password reports emptyPassword.
            if (TextUtils.isEmpty(mView.userName())){
                mView.emptyUserName();
                mView.loginFailed();
            } else {
                mView.emptyPassword();
                mView.loginFailed();
            }
        }else {
            // The model is called only when NetworkUtils reports a Wi-Fi or an internet connection
            // for this activity; otherwise the view is told there is no network.
            if(NetworkUtils.isConnectWifi(activity) || NetworkUtils.isConnectInternet(activity)){
                ((LoginModelImpl) mModel).login(activity, mView.userName(),
                        mView.password(), new MVPLoginListener() {
                    @Override
                    public void failed(String error) {
                        mView.loginFailed();
                        mView.failed(error);
                        Log.d("loginFailed","3");
                        mView.hideLoading();
                    }

                    @Override
                    public void getSystemPermissionError(String error) {
                        mView.hideLoading();
                        mView.systemPermission(error);   //获取系统权限时出错
                    }

                    @Override
                    public void succeed( List<BaseStoreListInfo> baseStoreListInfoList ) {
                        mView.hideLoading();
                        mView.succeed(baseStoreListInfoList);  //登陆成功
                    }
                });
            }else{
                mView.notNetWork();
                mView.loginFailed();
            }
        }
    }

    @Override
    public void getSystemPermission(Activity activity) {
        final LoginContract.LoginView mView = getView();
        if(mView == null){
            return;
        }
        mView.showLoading();
        ((LoginModelImpl) mModel).getSystmePermission(activity, new MVPLoginListener() {
            @Override
            public void failed(String error) {

            }

            @Override
            public void succeed(List<BaseStoreListInfo> baseStoreListInfoList) {

            }

            @Override
            public void getSystemPermissionError(String error) {
                mView.hideLoading();
                mView.systemPermission(error);
            }

        });
    }
}
