/*
 * Abstract activity base that inflates the subclass layout, binds its views with ButterKnife and
 * makes the status bar transparent. It also offers shared helpers: a confirm dialog that places a
 * phone call after the CALL_PHONE permission flow, keyboard hiding, Base64-to-Bitmap decoding,
 * push-device registration with the server and a two-decimal input limit. Subclasses supply
 * getContentView and initView, which onCreate calls in that order; mInputMethodManager is filled
 * only afterwards. Results of the device upload and of text changes reach callers through the
 * listeners set with setBindDeviceListener and setOnTextWatcherListener, which are skipped while
 * null.
 */
package com.zalderio.boss.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.BindDeviceInterface;
import com.zalderio.boss.common.CashierInputFilter;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.SendUserDeviceToken;
import com.zalderio.boss.setting.register_setting.TextWatcherInterface;
import com.zalderio.boss.util.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class CustomBaseActivity extends TransitionActivity {
    /**
     * Set in onCreate only after initView has returned, so it is still null inside initView.
     */
    public InputMethodManager mInputMethodManager;

    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnbinder;
    @LayoutRes
    protected abstract int getContentView();

    protected abstract void initView();

    private void initUtil() {
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind below, which looks up the annotated
        // views in it.
        setContentView(getContentView());

        StatusBarUtils.setTransparent(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK); //设置底部的虚拟按钮
        }

        mUnbinder = ButterKnife.bind(this);
        // When the launch only brought an existing task to the front, this new instance finishes
        // straight away. Binding has already happened, so onDestroy can still unbind, but initView
        // and initUtil are not run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        initView();
        initUtil();
    }

    /**
     * Receives the device-token upload result or failure from bindDeviceMark; may be null.
     */
    private BindDeviceInterface bindDeviceInterface;
    /**
     * Called after each text change on fields set up by editTextLimitTwoDecimal; may be null.
     */
    private TextWatcherInterface mTextWatcherInterface;
    public void setBindDeviceListener(BindDeviceInterface bindDeviceInterface){
        this.bindDeviceInterface = bindDeviceInterface;
    }
    public void setOnTextWatcherListener(TextWatcherInterface mTextWatcherInterface){
        this.mTextWatcherInterface = mTextWatcherInterface;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        mUnbinder = null;
    }


    /**
     * 拨打电话
     * */
    public void showAlertDialog(String title1) {
        // The window content is replaced with dialog_delete_view only after show(), because
        // AlertDialog builds its own content when first shown and would otherwise cover this
        // layout; the confirm button is then relabelled and recoloured.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_view);
        final TextView title = (TextView) window.findViewById(R.id.tv_title);
        final TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        final TextView sure = (TextView) window.findViewById(R.id.tv_sure);

        sure.setTextColor(Color.parseColor("#4d7dfe"));
        sure.setText("呼叫");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        title.setText(title1);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three paths. If the permission is granted, the call is made at once.
                // If it was refused before and a rationale is due, a toast is shown and this app's
                // details page opens in system settings. Otherwise the system request is made, and
                // the call waits for onRequestPermissionsResult. The dialog is dismissed on every
                // path.
                if (ContextCompat.checkSelfPermission(CustomBaseActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(CustomBaseActivity.this,
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(CustomBaseActivity.this,"请授权！",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    else{
                        ActivityCompat.requestPermissions(CustomBaseActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    CallPhone();
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Request code that ties the request in showAlertDialog to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * ACTION_CALL dials a fixed tel: number directly, so it is reached only once CALL_PHONE is
     * granted.
     */
    private void CallPhone(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the first result is checked because a single permission is requested; anything
            // but a grant shows the failure toast.
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                } else {
                    Toast.makeText(CustomBaseActivity.this,"授权失败！",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * 关闭输入法
     */
    public void closeSoftKeyboard() {
        // peekDecorView returns the existing decor view without creating one; its window token
        // tells the input method which window's keyboard to hide.
        View view = getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * StringtoBitmap转换
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Any exception, such as one for input that is not valid Base64, is caught and yields
            // null; bytes that decode but are not an image also give null from BitmapFactory.
            bitmapArray = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    public void bindDeviceMark(){
        // 上传设备id
        Log.i("bindDeviceMark1", "bindDeviceMark");
        // The JPush registration ID is cached in WholeSituation.mDeviceToken before the upload, so
        // it is set even when the request fails.
        String device_token = JPushInterface.getRegistrationID(getApplicationContext());
        String device_type = "android";
        WholeSituation.mDeviceToken = device_token;
        RequestApi api = ApiService.createService(RequestApi.class);
        // The request runs on the IO scheduler and its callbacks on the main thread. On success
        // the response goes to the listener; on error the listener only gets
        // mDismissAnimationDialog, and the stack trace is printed.
        api.getSendUserDeviceToken(1, device_token, device_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendUserDeviceToken>() {
                    @Override
                    public void accept(SendUserDeviceToken s) throws Exception {
                        if(bindDeviceInterface != null){
                            bindDeviceInterface.mBindDevice(s);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(bindDeviceInterface != null){
                            bindDeviceInterface.mDismissAnimationDialog();
                        }
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 限制键盘输入个数为最大整数量，小数点最多两位
     * @param edittext 需要限制数字输入的输入框
     */
    public void editTextLimitTwoDecimal(final EditText edittext){
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new CashierInputFilter(Integer.MAX_VALUE, 2) is installed on every text change
                // and replaces the whole filter array, so any filters set on the field earlier are
                // dropped; it governs edits made after the change that installed it.
                CashierInputFilter mCashierInputFilter = new CashierInputFilter(Integer.MAX_VALUE, 2);
                edittext.setFilters(new InputFilter[]{mCashierInputFilter});
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each completed change is reported to the listener set with
                // setOnTextWatcherListener, if there is one.
                if(mTextWatcherInterface != null){
                    mTextWatcherInterface.textWatcherListener();
                }
            }
        });

    }

    public void hideSoftKeyBoard() {
        View view = getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
