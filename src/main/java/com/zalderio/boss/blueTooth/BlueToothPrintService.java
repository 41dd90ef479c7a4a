/*
 * Keeps a Bluetooth RFCOMM socket open to a receipt printer and prints order data sent to it by
 * broadcasts. onCreate registers the receiver, loads the saved order queue and print settings from
 * SharedPreferences, then calls Result, which picks a bonded device and connects to it on a worker
 * thread. A "local.print" broadcast asks BlueToothPrintGetOrderInfo for an order, and its success
 * callback adds the order to need_print, saves the queue and prints it. The chosen device and its
 * saved name are shared through static WholeSituation fields, and initOpration must run before
 * Result because Result reads the adapter and preferences it sets.
 */
package com.zalderio.boss.blueTooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.BossApplication;
import com.zalderio.boss.network.api.entity.CashierOrderInfo;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.freamwork.escpos.BluetoothPrinter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BlueToothPrintService extends Service implements BlueToothPrintGetOrderInfo.InterfeceOrderInfoListener {
    /**
     * Set true only after the socket connects and the device reports bonded; reset on connect
     * failure and in onDestroy, and checked by blueToothConnect to skip a second connect.
     */
    public static boolean isconnect = false;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket bluetoothSocket;
    /**
     * Fixed service UUID used to open the RFCOMM socket.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Stays null until a connection succeeds, and is passed as it is to the print formatters.
     */
    private OutputStream outputStream;
    public static String bluePrintNum_sevices;
    public static boolean bluePrintAlone_sevices, bluePrintTotal_sevices;
    private Set<BluetoothDevice> devices;
    private SharedPreferences sharedPreferences;
    public PrinterBroadCastReceiver printerBroadCastReceiver;
    public IntentFilter intentFilter;
    /**
     * Holds every order received through OrderInfoSucc, saved as JSON under "printInfo";
     * initOpration replaces it with the saved copy.
     */
    public static ArrayList<CashierOrderInfo> need_print = new ArrayList<>();
    private View dialog_layout;
    private SettingSucceedDialog mSettingDialog;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that the "local.printLost" broadcast sent on a failed connect
        // already reaches this service's receiver.
        registerBroadCastAction();
        initOpration();
        // Runs after initOpration because it needs bluetoothAdapter and sharedPreferences.
        Result();
    }

    private void blueToothConnect() {
        if (!isconnect) {
            if (WholeSituation.printer_device == null) {
                Toast.makeText(getApplicationContext(), "连接失败,请先连接蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                // connect() blocks, so the whole attempt runs off the main thread.
                new Thread() {
                    public void run() {
                        try {
                            super.run();
                            bluetoothSocket = WholeSituation.printer_device.createRfcommSocketToServiceRecord(uuid);
                            bluetoothAdapter.cancelDiscovery();
                            bluetoothSocket.connect();
                            // If connect succeeds but the device is not bonded, isconnect stays
                            // false and no toast or broadcast follows.
                            if (WholeSituation.printer_device.getBondState() == BluetoothDevice.BOND_BONDED) {
                                outputStream = bluetoothSocket.getOutputStream();
                                isconnect = true;
                                // The saved name lets Result find the same device again on the
                                // next start.
                                sharedPreferences.edit().putString("device_name", WholeSituation.printer_device.getName()).commit();
                                WholeSituation.localPrinter = new BluetoothPrinter(WholeSituation.printer_device.getName(), BossApplication.mActivity);
                                sendBroadcast(new Intent("local.connectSucc"));
                                if (bluetoothAdapter.isDiscovering()) {
                                    System.out.println("关闭适配器！");
                                    bluetoothAdapter.isDiscovering();
                                }
                            }
                        } catch (Exception e) {
                            isconnect = false;
                            try {
                                if (bluetoothSocket != null) {
                                    bluetoothSocket.close();
                                }
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                            // A Toast cannot be shown from this worker thread, so it is posted to
                            // the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "连接失败！", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // This service's own receiver turns this into the reconnect dialog.
                            sendBroadcast(new Intent("local.printLost"));
                        }

                        if (isconnect) {
                            // Reprints the whole saved queue first, then shows the success dialog.
                            queryPrinterOrder();
                            // The dialog needs a Looper on this thread; loop() then keeps the
                            // thread handling messages.
                            Looper.prepare();
                            mSettingDialog = new SettingSucceedDialog(BossApplication.mActivity);
                            mSettingDialog.Toast("蓝牙连接成功");
                            Looper.loop();
                        }
                    }
                }.start();
            }
        } else {
            Toast.makeText(getApplicationContext(), "设备已连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a newly created service connects again instead of reporting that the
        // device is already connected.
        isconnect = false;
        if (printerBroadCastReceiver != null) {
            unregisterReceiver(printerBroadCastReceiver);
        }
        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the printer device and connects to it. The lookup runs only while devices_default is
     * empty. For example, on a first run with no saved name and no device it becomes "nodefault"
     * and returns quietly; a later call skips the lookup and, with printer_device still null,
     * shows the pairing toast.
     */
    public void Result() {
        if (bluetoothAdapter == null) {
            // Null when the device has no Bluetooth, as set in initOpration.
            return;
        }
        devices = bluetoothAdapter.getBondedDevices();
        if (WholeSituation.devices_default.equals("")) {
            WholeSituation.devices_default = sharedPreferences.getString("device_name", "");
            if (!WholeSituation.devices_default.equals("") || WholeSituation.printer_device != null) {
                if (devices.size() > 0) {
                    for (BluetoothDevice ppl : devices) {
                        Log.i("device", "" + ppl.getName());
                        // Matches bonded devices by name, and the first match wins.
                        if (ppl.getName() != null && ppl.getName().equals(WholeSituation.devices_default)) {
                            WholeSituation.printer_device = ppl;
                            break;
                        }
                    }
                }
            } else {
                WholeSituation.devices_default = "nodefault";
                return;
            }
        }
        // Connecting needs at least one bonded device, a chosen printer and an enabled adapter.
        if (devices.size() > 0 && WholeSituation.printer_device != null && bluetoothAdapter.isEnabled()) {
            blueToothConnect();
        } else if (WholeSituation.printer_device == null) {
            Toast.makeText(getApplicationContext(), "请先匹配打印机蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "请先连接蓝牙", Toast.LENGTH_SHORT).show();
        }
    }

    private void initOpration() {
        sharedPreferences = getSharedPreferences("printInfo", MODE_PRIVATE);
        // Gson returns null for the empty default string, which the check below replaces with an
        // empty list.
        need_print = new Gson().fromJson(sharedPreferences.getString("printInfo", ""), new TypeToken<List<CashierOrderInfo>>() {
        }.getType());
        if (need_print == null || need_print.size() <= 0) {
            need_print = new ArrayList<>();
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            // Returning here leaves the three print settings at their earlier static values.
            return;
        }
        bluePrintTotal_sevices = sharedPreferences.getBoolean("bluePrintTotal", false); //总单打印
        bluePrintAlone_sevices = sharedPreferences.getBoolean("bluePrintAlone", false); //分单打印
        bluePrintNum_sevices = sharedPreferences.getString("bluePrintNum", "1");//打印份数
    }

    public class PrinterBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared by string; only these four have a branch.
            if (intent.getAction().equals("local.print")) {
                BlueToothPrintGetOrderInfo blueToothPrintGetOrderInfo = new BlueToothPrintGetOrderInfo();
                blueToothPrintGetOrderInfo.setOrderInfo(BlueToothPrintService.this);
                // The order number comes from the "No" extra; the result comes back through
                // OrderInfoSucc or OrderInfoFailed.
                blueToothPrintGetOrderInfo.getData(intent.getStringExtra("No"));
            } else if (intent.getAction().equals("local.printTest")) {
                // Writes the test page straight to outputStream, which is still null if no
                // connection has been made.
                KichenPrinterTestFormat.getInstance().printTestPage(outputStream, getApplicationContext());
            } else if (intent.getAction().equals("local.printLost")) {
                showBlueToothDialog();
            } else if (intent.getAction().equals("local_printConnect")) {
                // Reconnects only while MainActivity's printing flag is set.
                if (MainActivity.bluePrint_sevices) {
                    Result();
                }
            }

        }
    }

    public void registerBroadCastAction() {
        printerBroadCastReceiver = new PrinterBroadCastReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("local.print");
        intentFilter.addAction("local.printTest");
        intentFilter.addAction("local.printLost");
        intentFilter.addAction("local_printConnect");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED"); // 状态改变
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        registerReceiver(printerBroadCastReceiver, intentFilter);
    }

    /**
     * Prints from the last index down to 0, so a queue of 3 prints indexes 2, 1, 0; an empty queue
     * prints nothing.
     */
    public void queryPrinterOrder() {
        int index = need_print.size() - 1;
        for (int i = index; i >= 0; i--)
            KitchenPrinterFormat.getInstance().printOrder(need_print.get(i), outputStream, getApplicationContext());
    }

    @Override
    public void OrderInfoSucc(CashierOrderInfo cashierOrderInfo) {
        // Added and saved before printing, so the order is still there after a restart and
        // queryPrinterOrder prints it again on the next connect.
        need_print.add(cashierOrderInfo);
        sharedPreferences.edit().putString("printInfo", new Gson().toJson(need_print)).commit();
        KitchenPrinterFormat.getInstance().printOrder(cashierOrderInfo, outputStream, getApplicationContext());
    }

    @Override
    public void OrderInfoFailed(String msg) {
        // Shows the failure message passed back by the order lookup.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showBlueToothDialog() {
        // Uses the shared dialog instance on BossApplication.mActivity; confirming runs Result
        // again when the MainActivity flag is set, and any exception while showing it is ignored.
        ShowExampleDialog showBlutToothDialog = ShowExampleDialog.getInstance();
        try {
            showBlutToothDialog.showBlutToothDialog(BossApplication.mActivity, "蓝牙打印机连接中断", "重新连接打印机", 0);
            showBlutToothDialog.setOnDialogSureListener(new ShowExampleDialog.OnDialogSureListener() {
                @Override
                public void onDialogSureListener(AlertDialog alertDialog, String message) {
                    if (MainActivity.bluePrint_sevices) {
                        Result();
                    }

                }

                @Override
                public void onDialogErrorListener(AlertDialog alertDialog) {

                }
            });
        } catch (Exception e) {

        }

    }
}
