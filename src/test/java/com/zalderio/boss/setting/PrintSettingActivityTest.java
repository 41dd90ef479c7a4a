/*
 * Tests the print settings screen, opened after a saved login with location permissions granted,
 * Bluetooth on, store 3 and push token device-1. open clears the static printing flags, answers
 * the config calls with an empty saved list and a successful save, and waits until the printer row
 * shows "未连接". Tests tap rows by their text and check the saved config fields, the started
 * service, the chosen printer name, the copies picker, the kitchen-ticket settings and the
 * test-print toast.
 */
package com.zalderio.boss.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.blueTooth.BlueToothDevicesListActivity;
import com.zalderio.boss.blueTooth.BlueToothPrintService;
import com.zalderio.boss.common.WholeSituation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private PrintSettingActivity settings;

    /** Opened from the settings tab, for the chosen store and this device's push token. */
    @Before
    public void open() throws Exception {
        MerchantServerRule.logIn();
        // Location permissions and an enabled adapter are set before the screen starts, so its
        // Bluetooth checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WholeSituation.mStoreId = 3;
        WholeSituation.mDeviceToken = "device-1";
        // These static flags are what the tests assert on, so each test starts from false.
        MainActivity.bluePrint_sevices = false;
        BlueToothPrintService.isconnect = false;
        // An empty result means no setting is saved for this device.
        rule.server.answer("cashier/config/lists", "{\"error_code\":0,\"result\":[]}")
                .answer("cashier/config/set", "{\"error_code\":0}");
        settings = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        // The saved setting (off for this device) has come back once the printer row shows.
        await(() -> "未连接".equals(((TextView) settings.findViewById(R.id.tv_BlueTooth)).getText().toString()));
    }

    @Test
    public void turningBluetoothPrintingOnSavesItForThisDeviceAndStartsThePrintService() throws Exception {
        // The tap goes to the view whose text is "允许连接蓝牙打印机".
        UserTaps.tap(settings, "允许连接蓝牙打印机");

        // The flag is set after the save, so the test waits for it instead of reading it at once.
        await(() -> MainActivity.bluePrint_sevices);
        // The save carries the token and store id set in open.
        assertEquals("device-1", rule.server.calls("cashier/config/set").get(0).fields.get("device_token"));
        assertEquals("3", rule.server.calls("cashier/config/set").get(0).fields.get("store_id"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BlueToothPrintService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void thePrinterChosenInTheListIsShown() {
        UserTaps.tap(settings.getWindow().getDecorView(), "未连接");
        Intent list = shadowOf(settings).getNextStartedActivity();
        assertEquals(BlueToothDevicesListActivity.class.getName(), list.getComponent().getClassName());

        // Delivers a result as if the device list had returned one, with the chosen name in
        // devices_name.
        shadowOf(settings).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("devices_name", "Printer58"));
        assertEquals("Printer58", ((TextView) settings.findViewById(R.id.tv_BlueTooth)).getText().toString());
    }

    @Test
    public void theShownCopiesOpenTheCopiesPicker() {
        // "1 联" is the copies count shown by default.
        UserTaps.tap(settings.getWindow().getDecorView(), "1 联");

        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theKitchenTicketOptionsAreKept() {
        UserTaps.tap(settings.getWindow().getDecorView(), "总单打印");
        ((Switch) settings.findViewById(R.id.switch_PrintALone)).setChecked(false);

        // Mode 0 is MODE_PRIVATE. The choice is kept both in the printInfo preferences and in the
        // service's static flags.
        assertTrue(app.getSharedPreferences("printInfo", 0).getBoolean("bluePrintTotal", false));
        assertTrue(BlueToothPrintService.bluePrintTotal_sevices);
        assertEquals(false, BlueToothPrintService.bluePrintAlone_sevices);
    }

    @Test
    public void aTestPrintWithNoPrinterConnectedIsRefused() {
        // With isconnect false from open, the screen shows the failure toast and does not print.
        UserTaps.tap(settings, "打印测试");

        assertEquals("打印失败，请检查打印机连接状态", ShadowToast.getTextOfLatestToast());
    }
}
