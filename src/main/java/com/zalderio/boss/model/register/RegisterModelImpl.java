/*
 * Handles account registration, the signup and password-reset verification codes, and the password
 * change, using a RequestApi built through ApiService.createServices. Each request runs on the io
 * scheduler and reports on the main thread through an MVPRegisterListener, branching on
 * error_code. Code 0 is success, any other value sends error_msg to failed, and a thrown error
 * sends the throwable's message to failed. Registration chains a second step: once the server
 * accepts the account, it logs in with the same account name and password through LoginModelImpl.
 * Only a successful login moves the caller on to adding a store. Both verification-code methods
 * hand the server's error_msg to startThread on success.
 */
package com.zalderio.boss.model.register;

import android.app.Activity;
import android.util.Log;

import com.zalderio.boss.contract.login.MVPLoginListener;
import com.zalderio.boss.contract.register.MVPRegisterListener;
import com.zalderio.boss.contract.register.RegisterContract;
import com.zalderio.boss.model.login.LoginModelImpl;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 注册 修改密码model
 */
public class RegisterModelImpl implements RegisterContract.RegisterModel {
    @Override
    public void registerAccount(final Activity activity, final String accountName, final String phoneNumber,
                                final String vertifyCode, final String Password, String inviteCode, final MVPRegisterListener listener) {
        RequestApi reportApi = ApiService.createServices(RequestApi.class);
        reportApi.registerAccount(phoneNumber, vertifyCode, Password, accountName, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(final AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        // error_code 0 is the only success case. Every other value, including
                        // negative ones, takes the default branch.
                        switch (addWallentTemplateInfo.error_code) {
                            case 0:
                                // Registering does not sign the user in, so a login starts at once
                                // with the new credentials. A login failure goes to the register
                                // listener's failed even though the registration step itself
                                // returned 0.
                                LoginModelImpl getToken = new LoginModelImpl();
                                getToken.login(activity, accountName, Password, new MVPLoginListener() {
                                    @Override
                                    public void failed(String message) {
                                        listener.failed(message);
                                    }

                                    @Override
                                    public void succeed(List<BaseStoreListInfo> baseStoreListInfoList) {
                                        listener.toAddStoreActivity();
                                    }

                                    @Override
                                    public void getSystemPermissionError(String systemTime) {

                                    }
                                });
                                break;
                            default:
                                // The message is logged under tag "tag1" with a literal suffix
                                // before error_msg is passed to failed.
                                Log.d("tag1", addWallentTemplateInfo.error_msg + "111");
                                listener.failed(addWallentTemplateInfo.error_msg);
                                break;
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void registerSendVertifyCode(String phoneNumber, final MVPRegisterListener listener) {
        RequestApi reportApi = ApiService.createServices(RequestApi.class);
        reportApi.sendRegisterCode(phoneNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        switch (addWallentTemplateInfo.error_code) {
                            case 0:
                                listener.startThread(addWallentTemplateInfo.error_msg);
                                break;
                            default:
                                listener.failed(addWallentTemplateInfo.error_msg);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeAccountPassword(String phoneNumber, String VertifyCode, String password, final MVPRegisterListener listener) {
        RequestApi reportApi = ApiService.createServices(RequestApi.class);
        reportApi.forgetPasswordModify(phoneNumber, VertifyCode, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        switch (addWallentTemplateInfo.error_code) {
                            case 0:
                                listener.toLoginActivity();
                                break;
                            default:
                                listener.failed(addWallentTemplateInfo.error_msg);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeAccountPasswordSendVertifyCode(String phoneNumber, final MVPRegisterListener listener) {
        RequestApi reportApi = ApiService.createServices(RequestApi.class);
        reportApi.forgetPasswordCode(phoneNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        switch (addWallentTemplateInfo.error_code) {
                            case 0:
                                listener.startThread(addWallentTemplateInfo.error_msg);
                                break;
                            default:
                                listener.failed(addWallentTemplateInfo.error_msg);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }
}
