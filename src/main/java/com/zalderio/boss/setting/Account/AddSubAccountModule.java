/*
 * Sends a sub-account creation request to the remote API and reports the outcome through a
 * listener. Callers get the shared instance from getInstance, which swaps in a dialog bound to the
 * current Activity, then set the listener and call upLoadAddSubAccountData. The request runs on
 * the io scheduler. Results come back on the Android main thread, to whichever listener is set at
 * that moment.
 */
package com.zalderio.boss.setting.Account;

import android.app.Activity;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddSubAccountModule {
    private ErrorRemindDialog mRemindDialog;
    /**
     * Shared by every user of the singleton; setting it replaces the previous listener, and while
     * it is null, results are dropped.
     */
    public OnAddSubAccountListener onAddSubAccountListener;
    public static AddSubAccountModule addSubAccountModule;
    public AddSubAccountModule(Activity context) {
        mRemindDialog=new ErrorRemindDialog(context);
    }
    /**
     * Each call rebinds the dialog to the given Activity. The null check is unsynchronized,
     * so callers should stay on one thread.
     */
    public static AddSubAccountModule getInstance(Activity context) {
        if (addSubAccountModule == null) {
            addSubAccountModule=new AddSubAccountModule(context);
            return addSubAccountModule;
        }
        addSubAccountModule.mRemindDialog=new ErrorRemindDialog(context);
        return addSubAccountModule;
    }

    public void upLoadAddSubAccountData(AccountRequestBody accountRequestBody){
        // NotNetWorkRemind runs on every upload, before the request is built and whatever its
        // outcome.
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi=ApiService.createService(RequestApi.class);
        // subscribeOn takes the network call off the caller's thread; observeOn puts both
        // callbacks on the main thread, so listeners may touch UI.
        requestApi.accountSubAdd(accountRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                               @Override
                               public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                                   if (onAddSubAccountListener != null) {
                                       onAddSubAccountListener.succeed(addWallentTemplateInfo);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The error is printed before forwarding, so with no listener
                                   // set it is only logged.
                                   throwable.printStackTrace();
                                   if (onAddSubAccountListener != null) {
                                       onAddSubAccountListener.failed(throwable);
                                   }
                               }
                           }

                );
    }
    public void setOnAddSubAccountListener(OnAddSubAccountListener onAddSubAccountListener) {
        this.onAddSubAccountListener = onAddSubAccountListener;
    }
    /**
     * succeed receives each emitted response and failed receives the stream's error.
     */
    public interface OnAddSubAccountListener {
        void succeed( AddWallentTemplateInfo info);
        void failed(Throwable throwable);
    }
}
