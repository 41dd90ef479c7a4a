/*
 * Main screen that hosts three tab fragments in a non-swiping pager, switched by the bottom radio
 * buttons. On start it reports push-device status, writes the printer preference defaults on first
 * run, may bind the device for notifications, and asks the OCR SDK for a token. An inner receiver
 * watches Bluetooth adapter and bond changes. It updates the shared printer state in
 * WholeSituation and BlueToothPrintService, and restarts that service when bluePrint_sevices
 * allows. Exiting needs two back presses within two seconds; that path and onDestroy both stop the
 * service and unregister the receiver.
 */
package com.zalderio.boss.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.blueTooth.BlueToothPrintService;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.NoScrollViewPager;
import com.zalderio.boss.fragment.home.ReportFormFragment;
import com.zalderio.boss.massage.MessageFragment;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.setting.ResetFragment;
import com.zalderio.boss.util.ActivityUtils;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ExitAppUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends CustomBaseActivity {
    @BindView(R.id.main_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.rg_MainBottom)
    RadioGroup rgMainBottom;
    private IntentFilter intentFilter;
    private BlueToothBroadCastReceiver blueToothBroadCastReceiver;

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long exitTime = 0;
    private SharedPreferences spf;

    /**
     * Static flag read by the receiver: when true, Bluetooth turning on or a new bond restarts
     * BlueToothPrintService; when false, a toast is shown instead.
     */
    public static boolean bluePrint_sevices;

    private ActivityUtils activityUtils;
    /**
     * Set when bonding starts; a later BOND_NONE while it is set counts as a failed pairing, sends
     * local.connectfail once and clears it.
     */
    public boolean is_connecting = false;
    public static boolean sms_verification = false;
    public static boolean send_verification = false;

    @Override
    protected int getContentView() {

        return R.layout.activity_main;
    }

    /**
     * Sends the given status with the JPush registration ID and platform "android" to the server
     * on the io scheduler; the result is ignored and a failure is only logged.
     */
    public void setStatus(int mStatus) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.pushDevicesStatus(1,
                JPushInterface.getRegistrationID(getApplicationContext()),
                "android", mStatus)
                .subscribeOn(Schedulers.io())//请求网络
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("aaa", "pushDevicesStatus failed", throwable);
                    }
                });
    }

    @Override
    protected void initView() {
        // The status 1 report is sent only when WholeSituation.load_already is set.
        if (WholeSituation.load_already) {
            setStatus(1);
        }

        blueToothBroadCastReceiver = new BlueToothBroadCastReceiver();
        // ACTION_DISCOVERY_FINISHED is registered, but onReceive has branches only for adapter
        // state and bond state, so it causes no action.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        setSlideable(false);
        activityUtils = new ActivityUtils(this);
        // Registered here and unregistered on double-back exit or in onDestroy; both unregister
        // calls sit in try/catch so the second one's exception for an unregistered receiver is
        // swallowed.
        registerReceiver(blueToothBroadCastReceiver, intentFilter);
        spf = getSharedPreferences("printInfo", Context.MODE_PRIVATE);
        SharedPreferences spf_spf = getSharedPreferences("sql", Context.MODE_PRIVATE);

        // Stores the current version name in the "sql" preferences on every start; commit writes
        // synchronously.
        spf_spf.edit().putString("versionName", AppUtils.getVersionName()).commit();
        // An empty bluePrintSettingFirst means the defaults were never written: bluePrintNum
        // becomes "1" only if missing, bluePrintTotal true, bluePrintAlone false, then the marker
        // "-1" keeps this block from running again.
        if (spf.getString("bluePrintSettingFirst", "").equals("")) {
            if (spf.getString("bluePrintNum", "").equals("")) {
                spf.edit().putString("bluePrintNum", "1").commit();
            }
            getSPF("bluePrintTotal", spf, true);
            getSPF("bluePrintAlone", spf, false);
            spf.edit().putString("bluePrintSettingFirst", "-1").commit();
        }
        // systemNotifyOpen defaults to true, so bindDeviceMark runs unless false was stored.
        if (spf_spf.getBoolean("systemNotifyOpen", true)) {
            bindDeviceMark();
        }
        //初始化文字识别
        initAccessToken();


        // A limit of 3 with only three pages keeps every page's fragment alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(loginAdapter);
        // Maps each radio button to pages 0, 1 and 2, jumping without smooth scroll.
        rgMainBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main1:
                        mViewPager.setCurrentItem(0,false);
                        break;
                    case R.id.rb_main2:
                        mViewPager.setCurrentItem(1,false);
                        break;
                    case R.id.rb_main3:
                        mViewPager.setCurrentItem(2,false);
                        break;
                }
            }
        });
    }

    /**
     * Creates a new fragment for each position: 0 ReportFormFragment, 1 MessageFragment, 2
     * ResetFragment.
     */
    private FragmentStatePagerAdapter loginAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ReportFormFragment();
                case 1:
                    return new MessageFragment();
                case 2:
                    return new ResetFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the three cases in getItem and the three radio buttons.
            return 3;
        }
    };


    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // WholeSituation.initOCR records whether the SDK token request succeeded (true) or failed
        // (false), and an error's message is also shown as a toast.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                WholeSituation.initOCR = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                WholeSituation.initOCR = false;
                Looper.prepare();
                Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }, getApplicationContext());
    }

    //按两次退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10.0 s shows exit_hint and stores that time; a press at 11.5 s (1500
        // ms later, not over 2000) exits; a press at 12.5 s instead (2500 ms later) only shows the
        // hint again and resets the time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                activityUtils.showToast(R.string.exit_hint);
                exitTime = System.currentTimeMillis();
            } else {
                stopService(new Intent(this, BlueToothPrintService.class));
                try {
                    unregisterReceiver(blueToothBroadCastReceiver);
                } catch (Exception e) {
                }
                ExitAppUtils.getInstance().exit();
            }
            // Back is consumed on both paths, so the default handling never finishes the activity
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the boolean under key, synchronously through commit, even though the name starts with
     * get.
     */
    public void getSPF(String key, SharedPreferences spf, boolean ischecked) {
        spf.edit().putBoolean(key, ischecked).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as the double-back exit, so the service stops whichever way the activity
        // ends.
        stopService(new Intent(this, BlueToothPrintService.class));
        try {
            unregisterReceiver(blueToothBroadCastReceiver);
        } catch (Exception e) {
        }
    }

    public class BlueToothBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                Intent intent_bluetoochStausChange = new Intent("local_bluetoochStausChange");
                // ERROR is the default, so a missing extra matches no case and nothing happens.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // Marks the printer disconnected and tells local listeners through the
                    // "local_bluetoochStausChange" broadcast.
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("aaa", "STATE_OFF 手机蓝牙关闭");
                        BlueToothPrintService.isconnect = false;
                        sendBroadcast(intent_bluetoochStausChange);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        // Stopping before starting forces a fresh service start even if it was
                        // already running.
                        if (bluePrint_sevices) {
                            stopService(new Intent(MainActivity.this, BlueToothPrintService.class));
                            startService(new Intent(MainActivity.this, BlueToothPrintService.class));
                        } else {
                            Toast.makeText(MainActivity.this, "请打开允许连接蓝牙打印机按钮", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                }
            } else if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // The -1 default matches no bond state, so a missing extra is ignored.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                // /广播发送打印机状态
                switch (state) {
                    case BluetoothDevice.BOND_NONE:
                        Log.d("aaa", "BOND_NONE 删除配对");

                        // Only an unbond of the saved printer, matched by name, clears isconnect;
                        // the null checks skip the match when no printer or name is stored.
                        if (WholeSituation.printer_device != null && WholeSituation.printer_device.getName() != null
                                && WholeSituation.printer_device.getName().equals(device.getName())) {
                            BlueToothPrintService.isconnect = false;
                        }
                        if (is_connecting) {
                            is_connecting = false;
                            sendBroadcast(new Intent("local.connectfail"));
                        }
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.d("aaa", "BOND_BONDING 正在配对");
                        is_connecting = true;
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d("aaa", "BOND_BONDED 配对成功");
                        // The newly bonded device becomes the shared printer, and isconnect is
                        // reset to false before the service is restarted.
                        WholeSituation.printer_device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        BlueToothPrintService.isconnect = false;
                        if (bluePrint_sevices){
                            stopService(new Intent(MainActivity.this,BlueToothPrintService.class));
                            startService(new Intent(MainActivity.this,BlueToothPrintService.class));
                        } else {
                            Toast.makeText(MainActivity.this,"请打开允许连接蓝牙打印机按钮", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }
            }
        }
    }

}
