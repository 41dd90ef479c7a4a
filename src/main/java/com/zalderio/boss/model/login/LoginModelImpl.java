/*
 * Logs in through a chain of three requests. It authorizes with the URL and code, then loads the
 * account permissions, and only if `error_code` is 0 loads the store list. Permissions and stores
 * are saved in `WholeSituation`, and the list is handed to `mvpLoginListener.succeed`. An
 * authorization error goes to `failed(msg)`; any later error is toasted and sent to
 * `getSystemPermissionError`. `getSystmePermission` starts the chain at the permission step,
 * skipping authorization.
 */
package com.zalderio.boss.model.login;

import android.app.Activity;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.login.LoginContract;
import com.zalderio.boss.contract.login.MVPLoginListener;
import com.zalderio.boss.model.baseStoreList.BaseStoreModel;
import com.zalderio.boss.model.baseStoreList.BaseStoreModelImpl;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginModelImpl implements LoginContract.LoginModel {
    /**
     * Replaced on each permission response or error. It is held in a field so the nested
     * store-list callback can reach it.
     */
    private ErrorRemindDialog mRemindDialog;

    @Override
    public void login(final Activity activity, String mUrl, String mCode, final MVPLoginListener mvpLoginListener) {
        ApiService.authorize(mUrl,mCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OAuthInfo>() {
                    @Override
                    public void accept(OAuthInfo oAuthInfo) throws Exception {
                        // The returned `OAuthInfo` is not used here; success only triggers the
                        // permission request.
                        systemPermission(activity,mvpLoginListener);
                    }
                }, new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        super.BusinessProcess(msg);
                        mvpLoginListener.failed(msg);
                    }
                });
    }


    @Override
    public void getSystmePermission(Activity activity,MVPLoginListener mvpLoginListener) {
        systemPermission(activity,mvpLoginListener);

    }

    public void systemPermission(final Activity activity,final MVPLoginListener mvpLoginListener){
        RequestApi accountInfo;
        accountInfo = ApiService.createService(RequestApi.class);
        accountInfo.accountPermissionReset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountPermission>() {
                    @Override
                    public void accept(AccountPermission accountPermission) throws Exception {

                            // The permissions are saved globally before `error_code` is checked,
                            // so even a rejected response overwrites them.
                            WholeSituation.mAccountPermission=accountPermission;
                        mRemindDialog=new ErrorRemindDialog(activity);
                        // An `error_code` of 0 means success. Any other value shows `error_msg`
                        // and stops the chain before the store request.
                        if(accountPermission.error_code==0)
                        {
                            BaseStoreModelImpl impl = new BaseStoreModelImpl();
                            impl.baseStoreModelImpl(activity, new BaseStoreModel() {
                                @Override
                                public void succeed(final List<BaseStoreListInfo> baseStoreListInfoList) {
                                    // The global list reference points to the received list.
                                    // `mBaseStoreList` is cleared and refilled in place, so
                                    // anything already holding that collection sees the new
                                    // stores.
                                    WholeSituation.mBaseStoreListInfoList = baseStoreListInfoList;
                                    WholeSituation.mBaseStoreList.clear();
                                    WholeSituation.mBaseStoreList.addAll(baseStoreListInfoList);
                                    mvpLoginListener.succeed(baseStoreListInfoList);
                                }

                                @Override
                                public void failed(Throwable throwable) {
                                    // The dialog was created just before the store request
                                    // started, so this normally shows the message and reports it.
                                    if (mRemindDialog!=null)
                                    {
                                        mRemindDialog.Toast(throwable.getMessage());
                                        mvpLoginListener.getSystemPermissionError(throwable.getMessage());;
                                    }
                                }

                                @Override
                                public int uuid() {
                                    // Passes 0 as the store-list request argument.
                                    return 0;
                                }
                            });
                        }else {
                            if(mRemindDialog!=null){
                                mRemindDialog.Toast(accountPermission.error_msg);
                                mvpLoginListener.getSystemPermissionError(accountPermission.error_msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On a network failure the success branch never ran, so the dialog is
                        // created here before the toast.
                        mRemindDialog=new ErrorRemindDialog(activity);
                        mRemindDialog.Toast(throwable.getMessage());
                        mvpLoginListener.getSystemPermissionError(throwable.getMessage());
                    }
                });
    }
}
