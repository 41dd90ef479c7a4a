/*
 * Provides the camera scanning screen that the payment screens extend. onCreate inflates the
 * layout chosen by getActivityLayoutResId, binds views and limits the ZBar scanner to QR and Code
 * 128 codes. It also registers this activity as the scan delegate and with the shared
 * ShowExampleDialog. The camera runs from onStart to onStop. Used directly, the screen reads its
 * title and hint from the intent and returns the first scan as the "code" extra. Subclasses call
 * super and then handle the code themselves.
 */
package com.zalderio.boss.activity.qrcode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.BarcodeFormat;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 扫一扫界面
 */

public class QRCodeScanActivity extends AppCompatActivity implements QRCodeView.Delegate, ShowExampleDialog.OnDialogSureListener {
    private static final String TAG = "scan code";
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    protected ChrLoadingDialog mLoadingDialog;
    @BindView(R.id.textview_title)
    TextView mTitle;

    /**
     * Subclasses override this to supply their own layout, which must still contain the views
     * bound here.
     */
    protected int getActivityLayoutResId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getActivityLayoutResId());
        // Binding after setContentView means the views of both this class and a subclass are ready
        // once super.onCreate returns.
        ButterKnife.bind(this);
        List<BarcodeFormat> formatList = new ArrayList<>();
        formatList.add(BarcodeFormat.QRCODE);
        formatList.add(BarcodeFormat.CODE128);
        mZBarView.setType(BarcodeType.CUSTOM, formatList);
        mZBarView.setDelegate(this);
        initProgressDialog();
        isMasterAccount();
        // Translucent system bars need API 19 or higher.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        findViewById(R.id.button_back).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Created here so that subclasses can show it after super.onCreate.
        mLoadingDialog = new ChrLoadingDialog(this);
        // Only the exact base class reads the title and remind extras; a missing key gives an
        // empty string, but the extras bundle itself must exist.
        if (getClass().equals(QRCodeScanActivity.class)) {
            Bundle paras=this.getIntent().getExtras();
            mTitle.setText(paras.getString("title",""));
            tvRemind.setText(paras.getString("remind",""));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }


    public void initProgressDialog() {
        ShowExampleDialog.getInstance().setOnDialogSureListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        // The camera is released whenever the screen stops and reopened in onStart.
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ShowExampleDialog.getInstance().dismissplease();
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDialogSureListener(AlertDialog alertDialog, String payTag) {

    }

    @Override
    public void onDialogErrorListener(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    /**
     * A payment request that failed leaves the payment's outcome unknown: the cashier is told to
     * check it before scanning again, and scanning restarts.
     */
    protected void paymentOutcomeUnknown(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, "收款结果未知，请确认支付结果后再扫码:" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        mZBarView.startSpot();
    }

    /**
     * Returns true only when account permissions are loaded and their roles include
     * business.master; with no permissions loaded it returns false.
     */
    protected boolean isMasterAccount(){
        if (WholeSituation.mAccountPermission!=null) {
            String[]account=WholeSituation.mAccountPermission.data.roles;
            if(Arrays.asList(account).contains("business.master")){
                return true;
            }
        }
        return false;
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        if (!StringUtil.isEmpty(result)) {
            vibrate();
        }
        // Only when this exact class is running is the code returned as the "code" extra with
        // RESULT_OK and the screen closed; this also happens for an empty result, which gets no
        // vibration.
        if(getClass().equals(QRCodeScanActivity.class)){
            Intent intent =new Intent();
            intent.putExtra("code",result);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
        ShowExampleDialog.getInstance().errorAlertDialog(this, "相机打开失败,请重试.");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
