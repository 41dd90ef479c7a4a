package com.zalderio.boss.model.bindDevice;

/**
 * Callback reporting whether sending the device's push registration ID to the server succeeded.
 */
public interface  BindDeviceModel {
    void bindSucceed();
    void bindFailed( Throwable throwable);
}
