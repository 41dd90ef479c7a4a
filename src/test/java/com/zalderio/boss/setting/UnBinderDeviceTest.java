/*
 * Checks that unbinding sends this device's push token. After a store login and a token placed in
 * the shared WholeSituation state, the test awaits the unbind request on the fake merchant server
 * and compares its form fields.
 */
package com.zalderio.boss.setting;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.common.WholeSituation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UnBinderDeviceTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Test
    public void unbindsThisDevicesPushToken() throws Exception {
        SettingScreens.login("东门店");
        WholeSituation.mDeviceToken = "reg-1";

        UnBinderDevice.getInstance().setUnBinderDevice();

        // The test polls until the fake server has recorded the call, then reads the fields of the
        // first one.
        await(() -> !rule.server.calls("account/unbind-device").isEmpty());
        Map<String, String> sent = rule.server.calls("account/unbind-device").get(0).fields;
        assertEquals("1", sent.get("client_id"));
        assertEquals("reg-1", sent.get("device_token"));
        assertEquals("android", sent.get("platform"));
    }
}
