/*
 * Registers this device for push messages. It reads the JPush registration ID, keeps it in
 * `WholeSituation.mDeviceToken`, and sends it to the server with `registered_id` 1 and platform
 * "android". The outcome comes back on the main thread as `bindSucceed` or `bindFailed`.
 */
package com.zalderio.boss.model.bindDevice;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.SendUserDeviceToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BindDeviceModelImpl {
    /**
     * This has a void return type, so it is an ordinary method called on an instance, not a
     * constructor.
     */
    public void BindDeviceModelImpl(Context context, final BindDeviceModel bindDeviceModel) {
        Log.i("bindDeviceMark1","bindDeviceMark");
        int registered_id = 1;
        String platform = "android";
        String Registration = JPushInterface.getRegistrationID(context);
        // The ID is stored globally before the request is sent, so it is kept even if the server
        // call fails.
        WholeSituation.mDeviceToken = Registration;
        RequestApi bindDevice;
        bindDevice = ApiService.createService(RequestApi.class);
        bindDevice.getSendUserDeviceToken(registered_id, Registration, platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendUserDeviceToken>() {
                    @Override
                    public void accept(SendUserDeviceToken sendUserDeviceToken) throws Exception {
                        // The response body is not read; any successful response counts as a bind.
                        bindDeviceModel.bindSucceed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            // `bindDeviceModel` is used without a null check here, so callers must
                            // pass a non-null listener.
                            bindDeviceModel.bindFailed(throwable);
                        throwable.printStackTrace();
                    }
                });

    }
}
