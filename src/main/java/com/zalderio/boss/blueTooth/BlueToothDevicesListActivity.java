/*
 * Lets the user pick a Bluetooth printer. It lists bonded devices first, then adds devices found
 * by discovery, skipping names already listed. Tapping a device that is not bonded starts pairing.
 * Tapping a bonded device stores it in WholeSituation.printer_device and restarts
 * BlueToothPrintService. Broadcasts caught by the inner receiver post codes to the handler, which
 * redraws the list or finishes with a result. bluetoothDeviceArrayList is the shared state: the
 * receiver appends to it, and the adapter draws from it.
 */
package com.zalderio.boss.blueTooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.adapter.BlueToothDeviceAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.BlueToothDevicesEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public class BlueToothDevicesListActivity extends CustomBaseActivity implements BlueToothDeviceAdapter.OnItemClickListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.rc_devices)
    RecyclerView rcDevices;
    public BlueToothDeviceAdapter blueToothDeviceAdapter;
    public PrintSettingBroadCastReceiver printSettingBroadCastReceiver;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Used only to turn the bonded-device Set into an indexable list while building the entity
     * list.
     */
    public ArrayList<BluetoothDevice> bluetoothDeviceArrayList_connect;
    /**
     * Backs the RecyclerView: bonded devices first, then discovered ones in the order they arrive;
     * each entity's choose flag marks the current printer.
     */
    public ArrayList<BlueToothDevicesEntity> bluetoothDeviceArrayList = new ArrayList<>();
    public Set<BluetoothDevice> bluetoothDeviceSet;
    /**
     * Holds the printer that was selected before the latest tap.
     */
    public BluetoothDevice bluetoothDevice_ago;
    private int LOCATION_PERMISSION_CODE = 100;
    private int touch_item = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_bluetoothdeviceslist;
    }

    @Override
    protected void initView() {
        // The action bar's back arrow returns result code 200, with the printer name if one is
        // selected or a null intent otherwise; onKeyDown does the same for the hardware back key.
        actionBar.initActionBar(true, "蓝牙设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回键
                Intent intent_data = new Intent();
                if (WholeSituation.printer_device != null) {
                    intent_data.putExtra("devices_name", WholeSituation.printer_device.getName());
                }
                setResult(200, WholeSituation.printer_device != null ? intent_data : null);
                setTransitionAnimation(false);
            }
        });
        // Returns null on hardware without Bluetooth; then no list or adapter is built, and only
        // the receiver is registered.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothDeviceArrayList_connect = new ArrayList<>();
        // Registered before the adapter checks, so onDestroy's unregister always has a
        // registration to match.
        initBroadCastFilter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                Toast.makeText(getApplicationContext(), "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                // Bonded devices all start unchosen; refreshDevicesChoose then marks any whose
                // name matches the stored printer.
                bluetoothDeviceSet = bluetoothAdapter.getBondedDevices();
                bluetoothDeviceArrayList_connect.addAll(bluetoothDeviceSet);
                for (int i = 0; i < bluetoothDeviceArrayList_connect.size(); i++) {
                    bluetoothDeviceArrayList.add(new BlueToothDevicesEntity(bluetoothDeviceArrayList_connect.get(i), false));
                }
                refreshDevicesChoose();
                blueToothDeviceAdapter = new BlueToothDeviceAdapter(this, bluetoothDeviceArrayList);
                blueToothDeviceAdapter.setOnItemClickListener(this);
                blueToothDeviceAdapter.setData(bluetoothDeviceArrayList);
                rcDevices.setAdapter(blueToothDeviceAdapter);
                rcDevices.setLayoutManager(new LinearLayoutManager(this));
                initListener();

                // 兼容6、7系统，android6、7系统使用蓝牙去请求定位权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkBluetoothAndLocationPermission();
                } else {
                    searchDevices();
                }
            }
        }
    }

    private void initListener() {
    }

    public void initBroadCastFilter() {
        printSettingBroadCastReceiver = new PrintSettingBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("local.connectSucc");
        intentFilter.addAction("local.printLost");
        intentFilter.addAction("local.connectfail");
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        registerReceiver(printSettingBroadCastReceiver, intentFilter);
    }

    /**
     * Returns true when no listed device has the same name. Devices are matched by name rather
     * than address, so two printers with one name show once.
     */
    public boolean searchHasBlueToothDevices(BluetoothDevice bluetoothDevice) {
        boolean can_add = true;
        for (int i = 0; i < bluetoothDeviceArrayList.size(); i++) {
            // The receiver calls this only for devices with a non-null name; TextUtils.equals
            // would treat two null names as equal.
            if (TextUtils.equals(bluetoothDeviceArrayList.get(i).bluetoothDevice.getName(), bluetoothDevice.getName())) {
                can_add = false;
                break;
            }
        }
        return can_add;
    }
    /**
     * 打印权限兼容
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkBluetoothAndLocationPermission() {
        // Any result other than 0 (PERMISSION_GRANTED) for either location permission requests
        // both again.
        if (PermissionChecker.checkSelfPermission(BlueToothDevicesListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0
                || PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        } else {
            searchDevices();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // granted starts true and is only cleared for this activity's request code. An empty
        // grantResults array, or any other request code, leads to searchDevices.
        boolean granted = true;
        if (requestCode == LOCATION_PERMISSION_CODE)
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }

        if (!granted) {
            Toast.makeText(this, "Permission error !!!", Toast.LENGTH_SHORT).show();
        } else {
            searchDevices();
        }
    }


    public void searchDevices() {
        // Discovery is asynchronous; each device found arrives later as an ACTION_FOUND broadcast
        // to the receiver.
        bluetoothAdapter.startDiscovery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (printSettingBroadCastReceiver != null) {
            unregisterReceiver(printSettingBroadCastReceiver);
        }
        // Discovery is adapter-wide and keeps running after the activity closes, so it is
        // cancelled here.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Discovery is a heavy scan that slows pairing and connecting, so it is stopped before
        // either.
        bluetoothAdapter.cancelDiscovery();
        touch_item = position;
        blueToothDeviceAdapter.setTouch_position(position);
        // Message 3 redraws the list so the tapped row shows its in-progress mark at once.
        handler.sendEmptyMessage(3);
        bluetoothDevice_ago = WholeSituation.printer_device;
        // A device already in BOND_BONDING matches no case, so the tap only sets the touch mark.
        switch (bluetoothDeviceArrayList.get(position).bluetoothDevice.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                //未配对，发起配对
                BondSucc(bluetoothDeviceArrayList.get(position).bluetoothDevice);
                break;
            case BluetoothDevice.BOND_BONDED:
                // MainActivity.bluePrint_sevices gates connecting. When it is off, the mark is
                // cleared and the list redrawn with a prompt; when it is on, the global printer is
                // replaced and the service is stopped and restarted. The receiver below then
                // handles local.connectSucc or local.connectfail.
                if (!MainActivity.bluePrint_sevices) {
                    blueToothDeviceAdapter.setTouch_position(-1);
                    handler.sendEmptyMessage(2);
                    Toast.makeText(this, "请打开允许连接蓝牙打印机按钮", Toast.LENGTH_SHORT).show();
                } else {
                    WholeSituation.printer_device = bluetoothDeviceArrayList.get(position).bluetoothDevice;
                    BlueToothPrintService.isconnect = false;
                    stopService(new Intent(this, BlueToothPrintService.class));
                    startService(new Intent(this, BlueToothPrintService.class));
                }
                break;
        }

    }


    /**
     * createBond is public API from KitKat on; earlier versions call the same-named method by
     * reflection. Its return value is ignored, and reflection failures are only logged.
     */
    public void BondSucc(BluetoothDevice bluetoothDevice) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //蓝牙配对代码
            bluetoothDevice.createBond();
        } else {
            try {
                Method createBondMethod = bluetoothDevice.getClass().getMethod("createBond");
                Boolean returnValue = (Boolean) createBondMethod.invoke(bluetoothDevice);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears every choose flag; used when the printer connection is lost.
     */
    public void resetDevicesChoose() {
        ListIterator<BlueToothDevicesEntity> listIterator = bluetoothDeviceArrayList.listIterator();
        while (listIterator.hasNext()) {
            BlueToothDevicesEntity blueToothDevicesEntity = listIterator.next();
            blueToothDevicesEntity.choose = false;
        }

    }

    /**
     * Marks each entry whose name equals the stored printer's name, so same-named devices are all
     * marked. When no printer is stored, the existing flags are left as they are.
     */
    public void refreshDevicesChoose() {
        if (WholeSituation.printer_device != null) {
            ListIterator<BlueToothDevicesEntity> listIterator = bluetoothDeviceArrayList.listIterator();
            while (listIterator.hasNext()) {
                BlueToothDevicesEntity blueToothDevicesEntity = listIterator.next();
                if (TextUtils.equals(blueToothDevicesEntity.bluetoothDevice.getName(), WholeSituation.printer_device.getName())) {
                    blueToothDevicesEntity.choose = true;
                } else {
                    blueToothDevicesEntity.choose = false;
                }
            }
        }
    }

    public class PrintSettingBroadCastReceiver extends BroadcastReceiver {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Nameless devices and names already listed are dropped; message 2 then redraws
                // the list.
                if (bluetoothDevice.getName() != null && searchHasBlueToothDevices(bluetoothDevice)) {
                    bluetoothDeviceArrayList.add(new BlueToothDevicesEntity(bluetoothDevice, false));
                    handler.sendEmptyMessage(2);
                }
            } else if (intent.getAction().equals("local.connectSucc")) {
                // Message 1 returns RESULT_OK with the printer name and closes the screen.
                handler.sendEmptyMessage(1);
            } else if (intent.getAction().equals("local.printLost")) {
                resetDevicesChoose();
                blueToothDeviceAdapter.setTouch_position(-1);
                WholeSituation.printer_device = null;
                // commit writes the preference synchronously, so the stored device name becomes
                // "nodefault" before the list redraws.
                getSharedPreferences("printInfo", Context.MODE_PRIVATE).edit().putString("device_name", "nodefault").commit();
                handler.sendEmptyMessage(2);
            } else if (intent.getAction().equals("local.connectfail")) {
                // The tapped device stays in WholeSituation.printer_device; only the touch mark is
                // cleared.
                Toast.makeText(BlueToothDevicesListActivity.this, "蓝牙配对失败", Toast.LENGTH_SHORT).show();
                blueToothDeviceAdapter.setTouch_position(-1);
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Any exception is swallowed, including a null adapter when Bluetooth was off and the list was
     * never built, so a late broadcast just does nothing.
     */
    public void refreshBlueToothAdapter() {
        try {
            refreshDevicesChoose();
            blueToothDeviceAdapter.setData(bluetoothDeviceArrayList);
        } catch (Exception e) {

        }
    }

    /**
     * Created without a Looper, it binds to the thread that builds the activity (the main thread),
     * so the UI work below runs there. Code 0 refreshes and then chains to code 1, 1 finishes with
     * a result, 2 re-marks and redraws, and 3 only redraws.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    refreshBlueToothAdapter();
                    sendEmptyMessage(1);
                    break;
                case 1:
                    //连接成功
                    Intent intent_data = new Intent();
                    if (WholeSituation.printer_device != null) {
                        intent_data.putExtra("devices_name", WholeSituation.printer_device.getName());
                    }
                    // RESULT_OK marks a successful connection; the back paths return 200 instead,
                    // so the caller can tell the two apart.
                    setResult(Activity.RESULT_OK, intent_data);
                    finish();
                    break;
                case 2:
                    //更新蓝牙
                    refreshBlueToothAdapter();
                    break;
                case 3:
                    //点击设备配对中
                    blueToothDeviceAdapter.setData(bluetoothDeviceArrayList);
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回键
            Intent intent_data = new Intent();
            if (WholeSituation.printer_device != null) {
                intent_data.putExtra("devices_name", WholeSituation.printer_device.getName());
            }
            // Result code 200 is set before super runs the default back handling, matching the
            // action bar's back arrow.
            setResult(200, WholeSituation.printer_device != null ? intent_data : null);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
