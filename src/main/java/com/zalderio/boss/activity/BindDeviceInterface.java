/*
 * Callback contract for binding a device token and for dismissing an animation dialog.
 */
package com.zalderio.boss.activity;

import com.zalderio.boss.network.api.entity.SendUserDeviceToken;

public interface BindDeviceInterface {

    void mBindDevice(SendUserDeviceToken sendUserDeviceToken);

    void mDismissAnimationDialog();
}
