/*
 * Tests Bluetooth printing on Robolectric's shadow adapter, which holds one bonded printer. The
 * tests pick the printer in the device list, run the print service until it connects, and send a
 * "local.print" broadcast for a kitchen ticket. They read the bytes written to the printer's
 * socket. Shared statics that carry connection state are reset before each test, and the service
 * is destroyed after it. Other tests cover a device without Bluetooth, an unreachable printer, and
 * a restarted service.
 */
package com.zalderio.boss.blueTooth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.freamwork.escpos.BluetoothPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth printer on the host's Bluetooth: a paired printer is chosen, the print service
 * connects to it, kitchen tickets and receipts go out over its socket.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueToothPrintingTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothDevice printer;
    private ServiceController<BlueToothPrintService> service;

    @Before
    public void pairedPrinter() throws Exception {
        MerchantServerRule.logIn();
        // Grants the Bluetooth and location permissions the list and service may check, so no
        // permission prompt blocks the flow.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A bonded device under this name is the only entry the device list will offer.
        printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer58");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // These statics are shared by the screens and the service. Resetting them keeps one test's
        // connection or chosen printer from carrying into the next.
        MainActivity.bluePrint_sevices = true;
        BlueToothPrintService.isconnect = false;
        WholeSituation.printer_device = null;
        WholeSituation.devices_default = "";
        WholeSituation.localPrinter = null;
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the print service as the screens start it, until it has connected. */
    private void connect() throws Exception {
        // create() runs the service's onCreate, which starts connecting. isconnect is the static
        // flag it sets once connected.
        service = Robolectric.buildService(BlueToothPrintService.class).create();
        await(() -> BlueToothPrintService.isconnect);
    }

    /** What went out over the printer's socket so far, as the printer reads it (GBK). */
    private String printed() throws Exception {
        // Asks the device for an RFCOMM socket with this UUID and reads that socket's output sink.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Reads every byte available in the sink. Reading consumes them, so the next call returns
        // only what was written after this one.
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, Charset.forName("GBK"));
    }

    @Test
    public void aPairedPrinterChosenInTheListIsConnectedAndBecomesTheReceiptPrinter() throws Exception {
        Activity list = Robolectric.buildActivity(BlueToothDevicesListActivity.class).setup().get();
        RecyclerView devices = (RecyclerView) list.findViewById(R.id.rc_devices);
        assertEquals(1, devices.getAdapter().getItemCount());

        // Taps the list row showing the printer's name. That tap records the device and starts the
        // service.
        UserTaps.tap(devices.findViewHolderForAdapterPosition(0).itemView, "Printer58");
        assertEquals(printer, WholeSituation.printer_device);
        assertEquals(BlueToothPrintService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        connect();

        // The list screen closes only after the service has connected.
        await(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Printer58", shadowOf(list).getResultIntent().getStringExtra("devices_name"));
        // The chosen name is also saved under "printInfo", where the ticket tests put it
        // themselves.
        assertEquals("Printer58", app.getSharedPreferences("printInfo", Context.MODE_PRIVATE).getString("device_name", ""));
        assertTrue(WholeSituation.localPrinter instanceof BluetoothPrinter);
        WholeSituation.localPrinter.line("结账单");
        // Nothing reaches the socket until send(). Each line is written with a trailing newline.
        WholeSituation.localPrinter.send();
        assertTrue(printed().contains("结账单\n"));
    }

    /** Kitchen tickets (the whole order) on for Printer58, and the server's order C2026121201. */
    private void kitchenTicketsOn() {
        // commit() writes synchronously, so the settings are in place before the service is
        // created.
        app.getSharedPreferences("printInfo", Context.MODE_PRIVATE).edit().putString("device_name", "Printer58")
                .putBoolean("bluePrintTotal", true).putString("bluePrintNum", "1").commit();
        rule.server.answer("order/info", "{\"no\":\"C2026121201\",\"order_type\":1,\"position\":\"A3\",\"num_people\":4,\"seq\":12,\"end_time\":\"2026-12-12 12:00:00\","
                + "\"details\":[{\"goods_name\":\"宫保鸡丁\",\"num\":2,\"is_package\":false}]}");
    }

    @Test
    public void aKitchenTicketPrintsForTheOrderInTheLocalPrintBroadcast() throws Exception {
        kitchenTicketsOn();
        connect();
        // Drains whatever connecting wrote, so the ticket check sees only what the broadcast
        // prints.
        printed();

        // The broadcast carries only the order "no". The order itself is fetched from order/info.
        app.sendBroadcast(new Intent("local.print").putExtra("No", "C2026121201"));

        await(() -> !rule.server.calls("order/info").isEmpty());
        assertEquals("C2026121201", rule.server.calls("order/info").get(0).fields.get("no"));
        // A one-element array lets the polling lambda keep the text it last read for the failure
        // message.
        String[] ticket = new String[1];
        await(() -> (ticket[0] = printed()).contains("宫保鸡丁"));
        // The ticket carries the whole-order heading, because bluePrintTotal is on.
        assertTrue(ticket[0], ticket[0].contains("后厨核对总单"));
    }

    @Test
    public void onADeviceWithoutBluetoothTheServiceSaysSoAndKeepsRunning() {
        // The adapter now reports Bluetooth as unsupported before the service is created.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        service = Robolectric.buildService(BlueToothPrintService.class).create();
        assertEquals("该设备不支持蓝牙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrinterThatCannotBeReachedIsReportedAndItsConnectingThreadEnds() throws Exception {
        // With a saved name the service tries to connect. Closing the device's socket first makes
        // that attempt fail.
        app.getSharedPreferences("printInfo", Context.MODE_PRIVATE).edit().putString("device_name", "Printer58").commit();
        printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
        // Snapshot of the live threads. Any later thread running service code must be one the
        // service started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        service = Robolectric.buildService(BlueToothPrintService.class).create();

        await(() -> "连接失败！".equals(ShadowToast.getTextOfLatestToast()));
        // Passes once no thread started after the snapshot has the service class in its stack
        // trace.
        await(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> !before.contains(thread.getKey())
                && Arrays.toString(thread.getValue()).contains(BlueToothPrintService.class.getName())));
    }

    @Test
    public void aRestartedServiceConnectsAgainAndPrintsTheNextTicket() throws Exception {
        kitchenTicketsOn();
        connect();
        // Destroys the first service before the second one connects.
        service.destroy();
        ShadowBluetoothDevice.reset(); // the next connection gets a socket of its own, as on a device
        connect();
        // Drains the output of the second connection before the ticket is printed.
        printed();

        app.sendBroadcast(new Intent("local.print").putExtra("No", "C2026121201"));

        await(() -> printed().contains("宫保鸡丁"));
    }
}
