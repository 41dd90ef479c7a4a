/*
 * Lets the user turn Bluetooth printing on or off, pick a printer, choose a copy count, toggle two
 * print options and send a test print. initView copies saved options from the "printInfo"
 * preferences into static fields of BlueToothPrintService and asks the presenter for the store's
 * print config. getConfigSucc or getConfigFailed then sets the connect switch, refreshes the
 * printer label and only after that attaches the switch listeners. Turning the connect switch
 * sends setPrintConfig, and reReturn starts or stops BlueToothPrintService based on the result,
 * asking for location permission first on API 23 and above. Printer connection news arrives as a
 * broadcast handled by a receiver that is registered in initView and unregistered in onDestroy.
 */
package com.zalderio.boss.setting;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.blueTooth.BlueToothDevicesListActivity;
import com.zalderio.boss.blueTooth.BlueToothPrintService;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.printset.PrintSetContract;
import com.zalderio.boss.contract.report.printset.PrintSetModel;
import com.zalderio.boss.contract.report.printset.PrintSetPresenter;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.popup.SingleChoicePopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PrintSettingActivity extends BaseActivity<PrintSetPresenter, PrintSetModel> implements PrintSetContract.PrintSetView {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.rl_PrintNum)
    RelativeLayout rlPrintNum;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.switch_Connect)
    Switch switchConnect;
    @BindView(R.id.switch_PrintTotal)
    Switch switchPrintTotal;
    @BindView(R.id.switch_PrintALone)
    Switch switchPrintALone;
    @BindView(R.id.but_PrintTest)
    Button but_PrintTest;
    @BindView(R.id.tv_BlueTooth)
    TextView tvBlueTooth;
    @BindView(R.id.tv_PrintNum)
    TextView tvPrintNum;

    private LoadingDialog mloadingDialog;

    private SingleChoicePopWindow singleChoicePopWindow;
    /**
     * These are the copy-count choices handed to the popup each time the copy row is tapped;
     * initSingleChoicePop fills the list in initView.
     */
    private List<Object> arrayList_PrintNum = new ArrayList<>();

    //蓝牙
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Created and registered in initView; onDestroy unregisters this same instance.
     */
    public PrintSettingBroadCastReceiver printSettingBroadCastReceiver;

    public class PrintSettingBroadCastReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "local.connectSucc" is registered. On that action the label shows the name of
            // WholeSituation.printer_device, so that field must be set before the broadcast is
            // sent.
            if (intent.getAction().equals("local.connectSucc")) {
                tvBlueTooth.setText(WholeSituation.printer_device.getName());
            }
        }
    }

    public Set<BluetoothDevice> alreadyArrayList;
    public ArrayList<BluetoothDevice> bluetoothDeviceArrayList;
    public BluetoothDevice bluetoothDevice_bond; //连接的蓝牙设备
    /**
     * The "printInfo" store holds the keys bluePrintTotal, bluePrintAlone, bluePrintNum and
     * device_name, all of which are read in this class.
     */
    public SharedPreferences spf; //用于存储蓝牙打印机信息
    /**
     * Each entry is a labelled copy count for the popup list; every entry built here uses Id 0, so
     * only the label tells the choices apart.
     */
    public class Num {
        public String Num;
        public int Id;

        public Num(String Num, int Id) {
            this.Num = Num;
            this.Id = Id;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_print_set;
    }

    /**
     * This request code links onRequestPermissionsResult to the location request made in
     * checkBluetoothAndLocationPermission.
     */
    private int LOCATION_PERMISSION_CODE = 100;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    @Override
    protected void initView() {
        printSettingBroadCastReceiver = new PrintSettingBroadCastReceiver();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();   //获取本地蓝牙适配器
        // Mode 0 is Context.MODE_PRIVATE.
        spf = getSharedPreferences("printInfo", 0);
        actionBar.initActionBar(true, "打印设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });

        // Saved options are copied into BlueToothPrintService's static fields so the service can
        // see them; the defaults are off, off and one copy.
        BlueToothPrintService.bluePrintTotal_sevices = spf.getBoolean("bluePrintTotal", false);
        BlueToothPrintService.bluePrintAlone_sevices = spf.getBoolean("bluePrintAlone", false);
        BlueToothPrintService.bluePrintNum_sevices = spf.getString("bluePrintNum", "1");

        mloadingDialog = new LoadingDialog.Builder(this, 1).create();
        // The reply arrives in getConfigSucc or getConfigFailed, which set the connect switch
        // before any switch listener is attached.
        mPresenter.getPrintConfig(this, WholeSituation.mStoreId, WholeSituation.mDeviceToken);
        switchPrintTotal.setChecked(BlueToothPrintService.bluePrintTotal_sevices);
        switchPrintALone.setChecked(BlueToothPrintService.bluePrintAlone_sevices);
        // For example, a stored "3" shows as "3 联", and a null or empty value falls back to "1 联".
        tvPrintNum.setText(BlueToothPrintService.bluePrintNum_sevices == null || BlueToothPrintService.bluePrintNum_sevices.equals("") ? "1 联" : BlueToothPrintService.bluePrintNum_sevices + " 联");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("local.connectSucc");
        registerReceiver(printSettingBroadCastReceiver, intentFilter);
        initSingleChoicePop(R.layout.layout_single_choice_pop);
        // A null adapter means the device has no Bluetooth. In both cases the user is offered the
        // system Bluetooth settings.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showBlueToothDialog();
        }

    }

    /**
     * The saved device name is shown only when it is non-empty, the service reports a connection
     * and the connect switch is on. Any other case resets isconnect, so the label and the test
     * button both treat the printer as disconnected.
     */
    private void initData() {

        if (!spf.getString("device_name", "").equals("") && BlueToothPrintService.isconnect && switchConnect.isChecked()) {
            tvBlueTooth.setText(spf.getString("device_name", ""));
        } else {
            BlueToothPrintService.isconnect = false;
            tvBlueTooth.setText("未连接");

        }

    }

    /**
     * This method runs after the config callbacks have already set the connect switch. Because of
     * that, their setChecked call does not fire these listeners or send a setPrintConfig request.
     */
    public void onCheckedChanged() {
        switchConnect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off marks the printer disconnected right away, before
                // reReturn stops the service.
                if (!isChecked) {
                    BlueToothPrintService.isconnect = false;
                    tvBlueTooth.setText("未连接");
                }
                switchConnect.setChecked(isChecked);
                // Under the "bluetooth_print" key, the device token is sent when enabling and an
                // empty string when disabling; reReturn handles the reply.
                mPresenter.setPrintConfig(PrintSettingActivity.this, "bluetooth_print", isChecked ? WholeSituation.mDeviceToken : "", WholeSituation.mStoreId);
            }
        });
        switchPrintTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchPrintTotal.setChecked(isChecked);
                // The two print options are only saved locally and mirrored into the service's
                // static field, with no server call.
                putBooleanToSpf("bluePrintTotal", isChecked, spf);
                BlueToothPrintService.bluePrintTotal_sevices = isChecked;

            }
        });
        switchPrintALone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchPrintALone.setChecked(isChecked);
                putBooleanToSpf("bluePrintAlone", isChecked, spf);
                BlueToothPrintService.bluePrintAlone_sevices = isChecked;
            }
        });
    }


    private void initSingleChoicePop(int id) {
        // Each label starts with its copy digit, which the popup's sure handler cuts out with
        // substring(0, 1).
        arrayList_PrintNum.add(new PrintSettingActivity.Num("1联",0));
        arrayList_PrintNum.add(new PrintSettingActivity.Num("2联",0));
        arrayList_PrintNum.add(new PrintSettingActivity.Num("3联",0));

        singleChoicePopWindow = new SingleChoicePopWindow(PrintSettingActivity.this, id);

    }

    public void putBooleanToSpf(String key, boolean b, SharedPreferences spf) {
        // commit writes synchronously, so the value read back for the log is the one just stored.
        spf.edit().putBoolean(key, b).commit();
        Log.i("村完后的值", spf.getBoolean(key, false) + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in initView.
        unregisterReceiver(printSettingBroadCastReceiver);
    }

    private void showSingleChoicePop(final TextView appendingTextValueTv) {

        singleChoicePopWindow.setCancelListener(new SingleChoicePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });

        singleChoicePopWindow.setOnPrintNumSureListener(new SingleChoicePopWindow.OnPrintNumSureListener() {
            @Override
            public void onSureListener(String dateString) {
                // Only the first character is kept. For example, "2联" becomes "2", which is stored
                // under bluePrintNum and shown by initView as "2 联" next time.
                BlueToothPrintService.bluePrintNum_sevices = dateString.substring(0, 1);
                spf.edit().putString("bluePrintNum", BlueToothPrintService.bluePrintNum_sevices).commit();
                appendingTextValueTv.setText(dateString);

            }
        });

        singleChoicePopWindow.show(rl_parent);
    }

    @OnClick({R.id.rl_BlueTooth, R.id.rl_PrintNum, R.id.but_PrintTest})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_BlueTooth:
                // The device list opens only when Bluetooth is on; the chosen device comes back in
                // onActivityResult under request code 200.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    startActivityForResult(this, BlueToothDevicesListActivity.class, 200);
                } else {
                    showBlueToothDialog();
                }
                break;
            case R.id.rl_PrintNum:
                // The same list is set again on every tap before the popup is shown.
                singleChoicePopWindow.setData(arrayList_PrintNum);
                showSingleChoicePop(tvPrintNum);
                break;
            case R.id.but_PrintTest:
                // When connected, the test request goes out as a "local.printTest" broadcast.
                // Otherwise "local.printLost" is broadcast and the user is told to check the
                // printer.
                if (BlueToothPrintService.isconnect) {
                    Intent intent = new Intent("local.printTest");
                    sendBroadcast(intent);
                } else {
                    Intent intent1 = new Intent("local.printLost");
                    sendBroadcast(intent1);
                    Toast.makeText(this, "打印失败，请检查打印机连接状态", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void succeed() {

    }

    @Override
    public void failed(String e) {

    }

    @Override
    public void reReturn(RequestResult requestResult) {
        // An error_code of 0 means the config change was accepted, and the connect switch state
        // then decides whether the print service runs.
        if (requestResult.error_code == 0) {
            MainActivity.bluePrint_sevices = switchConnect.isChecked();
            if (MainActivity.bluePrint_sevices) {
                // From API 23 the service starts only after checkBluetoothAndLocationPermission
                // finds or obtains both location permissions.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkBluetoothAndLocationPermission();
                } else {
                    startService();
                }
            } else {
                // Disabling marks the connection lost and stops the service.
                BlueToothPrintService.isconnect = false;
                stopService(new Intent(PrintSettingActivity.this, BlueToothPrintService.class));
            }
        } else {
            // Any other code shows the server's error_msg and leaves the service and the switch as
            // they are.
            Toast.makeText(this, requestResult.error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getConfigSucc() {
        // A successful config fetch turns printing on, and the service is started only if no
        // connection exists yet.
        MainActivity.bluePrint_sevices = true;
        switchConnect.setChecked(MainActivity.bluePrint_sevices);
        if (!BlueToothPrintService.isconnect) {
            if (Build.VERSION.SDK_INT >= 23) {
                checkBluetoothAndLocationPermission();
            } else {
                startService();
            }
        }
        // initData reads the switch state set just above, so it must run after setChecked.
        initData();
        onCheckedChanged();
    }

    @Override
    public void getConfigFailed() {
        // A failed fetch turns printing off without touching the service.
        MainActivity.bluePrint_sevices = false;
        switchConnect.setChecked(MainActivity.bluePrint_sevices);
        initData();
        onCheckedChanged();

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void showLoading() {
        // The isDestroyed check keeps the dialog from being shown after the activity is gone.
        if (!isDestroyed()) {
            mloadingDialog.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void hideLoading() {
        if (!isDestroyed()) {
            mloadingDialog.dismiss();
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkBluetoothAndLocationPermission() {
        // Both coarse and fine location must be granted before the service starts. Otherwise both
        // are requested, and the answer comes to onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            startService();
        } else {
            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The flag starts true and is cleared only by a denied entry under
        // LOCATION_PERMISSION_CODE. For any other request code, or an empty result array, the
        // service is started.
        boolean permissionFlag = true;

        if (requestCode == LOCATION_PERMISSION_CODE) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    permissionFlag = false;
                }
            }
        }
        if (!permissionFlag) {
            Toast.makeText(this, "Permission error !!!", Toast.LENGTH_SHORT).show();
        } else {
            startService();
        }
    }

    /**
     * This dialog is shown when Bluetooth is missing or off; confirming opens the system Bluetooth
     * settings, and cancelling does nothing.
     */
    public void showBlueToothDialog() {

        ShowExampleDialog showBlutToothDialog = ShowExampleDialog.getInstance();
        showBlutToothDialog.showBlutToothDialog(this, "未连接蓝牙打印机，请前往设置", "去设置", -1);
        showBlutToothDialog.setOnDialogSureListener(new ShowExampleDialog.OnDialogSureListener() {
            @Override
            public void onDialogSureListener(AlertDialog alertDialog, String edContent) {//确定按钮监听
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }

            @Override
            public void onDialogErrorListener(AlertDialog alertDialog) {//取消按钮监听

            }
        });

    }

    /**
     * Any running BlueToothPrintService is stopped before it is started, so each call starts it
     * afresh. This no-argument overload is separate from Context.startService(Intent).
     */
    public void startService() {
        stopService(new Intent(PrintSettingActivity.this, BlueToothPrintService.class));
        startService(new Intent(PrintSettingActivity.this, BlueToothPrintService.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {//选择了连接
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code used when opening BlueToothDevicesListActivity. A result with a
        // "devices_name" extra shows that name; a missing intent or extra, such as after backing
        // out, marks the printer disconnected.
        if (requestCode == 200) {
            if (data != null && data.getStringExtra("devices_name") != null) {
                String devices_name = data.getStringExtra("devices_name");
                tvBlueTooth.setText(devices_name);
            } else {
                BlueToothPrintService.isconnect = false;
                tvBlueTooth.setText("未连接");
            }
        }
    }
}
