/*
 * Asks the server to unbind the current device through RequestApi.accountUnbindDevice, using a
 * shared instance that is created lazily.
 */
package com.zalderio.boss.setting;

import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 解绑设备
 */

public class UnBinderDevice {
    /**
     * Created on the first getInstance call. Because the field is public, code can also read or
     * replace it directly.
     */
    public static UnBinderDevice unBinderDevice;

    public static UnBinderDevice getInstance() {
        // The first call creates the instance, and every later call returns that same object.
        if (unBinderDevice == null) {
            unBinderDevice = new UnBinderDevice();
            return unBinderDevice;
        }
        return unBinderDevice;

    }

    public void setUnBinderDevice() {
        // Sends client type 1, the device token held in WholeSituation.mDeviceToken and the OS
        // string "android". The call runs on the io scheduler.
        int mClientType = 1;
        String mToken = WholeSituation.mDeviceToken;
        String mOS = "android";
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.accountUnbindDevice(mClientType, mToken, mOS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


}
