/*
 * Shows a merchant's collection code screen. The save button either fetches the code for the only
 * store directly or opens StoreBindActivity in mode 3 so the user can pick a store. The scan
 * button, after a camera permission check, opens the QR scan screen for binding a code. The
 * fetched code arrives in result(), which renders it into the layout, captures that layout as a
 * bitmap on a background thread and hands it to the main-thread handler for saving to the gallery.
 * The bitmap field is the state shared between that thread and the handler.
 */
package com.zalderio.boss.setting.registermaterial;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.BindMerchantQRCodeScanActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.setting.registermaterial.RegisterMaterialContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.setting.registermaterial.RegisterMaterialModelImpl;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.presenter.setting.registermaterial.RegisterMaterialPresenter;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ImgUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @describe 收银物料
 */

public class RegisterMaterialActivity extends BaseActivity<RegisterMaterialPresenter,RegisterMaterialModelImpl> implements RegisterMaterialContract.RegisterMaterialView {

    /**
     * Shows the material code; result() writes the returned number here before the layout is
     * captured, so it appears in the saved image.
     */
    @BindView(R.id.tv_material_code)
    TextView mTvMaterialCode;
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.iv_gathering_code)
    ImageView mIvGatheringCode;
    /**
     * Container captured as the saved picture, so everything drawn inside it, code image and
     * material number alike, ends up in the gallery file.
     */
    @BindView(R.id.rl_welcome_scan_gathering)
    RelativeLayout mRlSaveCode;
    private ChrLoadingDialog mChrLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog succeedDialog;
    /**
     * Local copy of the store list without any leading select-all entry; its size decides which
     * branch the save button takes.
     */
    private List<BaseStoreListInfo> storeList;
    private RxPermissions rxPermissions;
    /**
     * Written by the capture thread, then read and cleared by the handler; null there means
     * nothing was captured.
     */
    private Bitmap bitmap;
    String TAG="RegisterMaterialActivity";

    @Override
    protected void initView() {
        actionBar.initActionBar(true, "收银物料", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        succeedDialog = new SettingSucceedDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mChrLoadingDialog = new ChrLoadingDialog(this);
        rxPermissions = new RxPermissions(this);
        // The stores go into a new list, so removing the placeholder below changes only this copy
        // while the store objects themselves stay shared.
        storeList = new ArrayList<>();
        if (storeList.size() > 0) {
            storeList.clear();
        } else {
            storeList.addAll(WholeSituation.mBaseStoreListInfoList);
        }
        // Drops a leading "全选" (select all) entry so only real stores are counted; the isEmpty
        // check keeps an empty shared list from throwing here.
        if (!storeList.isEmpty() && (storeList.get(0).branch_name).equals("全选")){
            storeList.remove(0);
        }

        // Storage permission is requested up front when at most one store is left, since a single
        // store saves directly from this screen.
        if (storeList.size()<=1){
            ImgUtils.verifyStoragePermissions(this);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_material;
    }


    @OnClick({R.id.btn_scan_bing_gather_code, R.id.btn_save_gather_code_to_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_gather_code_to_photo:
                // With exactly one store its code is requested right away; with zero or several,
                // StoreBindActivity opens in mode 3 so the user picks one, e.g. two stores give
                // size 2 and take the else branch.
                if (storeList.size() ==1) {
                    mPresenter.getGatheringCode(this,storeList.get(0).id);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    startActivity(this, StoreBindActivity.class,bundle);
                }
                break;
            case R.id.btn_scan_bing_gather_code://扫描绑定收款码
                // The camera request runs only when write permission is already held; otherwise
                // the click does nothing.
                if (AppUtils.hasWritePermission(this)) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    // aBoolean is true only when the camera permission was
                                    // granted.
                                    if (aBoolean) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "绑定收款码");
                                        bundle.putString("remind",getString(R.string.gathering_code_text));
                                        startActivity(RegisterMaterialActivity.this, BindMerchantQRCodeScanActivity.class, bundle);
                                    } else {
                                        Toast.makeText(RegisterMaterialActivity.this, "相机权限被拒绝，无法扫描二维码", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String error) {
        mRemindDialog.Toast(error);
    }

    @Override
    public void succeed() {

    }

    @Override
    public void result(final String result, final String no) {
        mTvMaterialCode.setText("物料编码：" + no);
        // result carries the code image encoded as a string, which ImgUtils turns into a bitmap
        // for the ImageView.
        final Bitmap codeBitmap = ImgUtils.stringtoBitmap(result);
        mIvGatheringCode.setImageBitmap(codeBitmap);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The 300 ms pause gives the layout time to redraw with the new image and code
                    // text before it is captured off the main thread.
                    sleep(300);
                    bitmap = ImgUtils.createViewBitmap(mRlSaveCode);
                    // Message 0 hands control back to the handler on the main thread, where the
                    // gallery save and toasts happen.
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there; it ignores
     * msg.what and acts on whatever bitmap is present.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (bitmap!=null){
                ImgUtils.saveImageToGallery(RegisterMaterialActivity.this, bitmap,succeedDialog,false);
                // The bitmap is recycled and cleared after saving, so each capture is saved once
                // and a repeated message without a new capture shows the failure toast.
                bitmap.recycle();
                bitmap=null;
            }else {
                Toast.makeText(RegisterMaterialActivity.this,"保存失败,请重试",Toast.LENGTH_SHORT).show();

            }
        }
    };

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mChrLoadingDialog.dismiss();
    }
}
