/*
 * Collects and edits the first step of a merchant's details: name, short name, region, street
 * address, and three photos (storefront, sales counter, business licence), for the store id passed
 * in the launching intent. Saved details arrive in onBusinessMessageDataListener, which fills the
 * fields and copies the stored image ids into merchantModifyModule. A picked or captured photo
 * goes through press, where Luban compresses it, uploads it and posts the file to mHandler;
 * onImageIdListener then records the returned id for the slot held in TYPE. judgeFillFinish gates
 * the next button. Submitting as type 1 starts the ID-card front scan, and a recognised name and
 * number opens InA_2MaterialActivity.
 */
package com.zalderio.boss.setting.payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.NoAuthorityPicWindow;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.popup.ThirdAreaPopWindow;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ExitAppUtils;
import com.zalderio.boss.util.FileSizeUtil;
import com.zalderio.boss.util.SoftKeyboradUtil;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the listener interfaces so the activity itself handles clicks, root touches and
 * scrolls, and gets callbacks from LoadPictureModule and BusinessmenInformationMaterial. The API
 * 23 requirement matches View.OnScrollChangeListener, which is only available from that level.
 */
@RequiresApi (api = Build.VERSION_CODES.M)
public class InA_1MaterialActivity extends CustomBaseActivity implements View.OnClickListener, LoadPictureModule.OnImageIdListener, BusinessmenInformationMaterial.OnBusinessMessageDataListener, View.OnTouchListener, View.OnScrollChangeListener, BusinessmenInformationMaterial.IdCardListener {
    @BindView (R.id.action_bar)//头部ActionBar
            CustomActionBarView actionBarView;
    @BindView (R.id.ll_business_store_photo_click)//商铺门头实景图点击布局
            LinearLayout mLlBusinessStorePhotoClick;
    @BindView (R.id.iv_merchant_store_head_picture)//商铺门头实景图
            ImageView ivMerchantStoreHeadPicture;
    @BindView (R.id.et_material_name)//商户名字
            EditText etMaterialName;
    @BindView (R.id.et_merchants_abbreviation)//商户简称
            EditText etMerchantsAbbreviation;
    @BindView (R.id.tv_in_material_twelve_provinces_and_cities)//12个省市
            TextView tvInMaterialTwelveProvincesAndCities;
    @BindView (R.id.et_in_material_store_address)//商户地址
            EditText etInMaterialStoreAddress;
    @BindView (R.id.ll_business_license_click)//营业执照布局点击
            LinearLayout mLlBusinessLicenseClick;
    @BindView (R.id.iv_business_licence)//营业执照照片
            ImageView mIvBusinessLicence;
    @BindView (R.id.ll_according_counter_click)//按柜台点击
            LinearLayout mLlAccordingCounterClick;

    @BindView (R.id.tv_hand_store_dialog)//手持门头的证件照
            TextView tvHandStoreDialog;
    @BindView (R.id.btn_business_message_next1)//下一步
            Button btnBusinessMessageNext;
    @BindView (R.id.iv_sale_counter)//柜台拍摄照片
            ImageView mIvSaleCounter;

    @BindView (R.id.ll_provinces_and_cities_content)//12个省市
            LinearLayout llProvincesAndCity;
    @BindView (R.id.activity_in_a_1_material)//整个布局
            RelativeLayout activityInA1Material;
    @BindView (R.id.tv_head_picture)//商铺门头实景图
            TextView tvHeadPicture;
    @BindView (R.id.ll_commercial_tenant_content)
    LinearLayout llCommercialTenantContent;
    @BindView (R.id.scv_business_msg)//ScrollView
            ScrollView mScrollBusinessMsg;
    // Loading dialog shown during uploads, submission and OCR; several paths check it for null
    // before use.
    private ChrLoadingDialog mPopupAnim;
    private ErrorRemindDialog mRemindDialog;
    private Context mContext;
    private ThirdAreaPopWindow thirdAreaPopWindow;
    // Collects everything sent on submit: region ids from the area popup, image ids from uploads
    // or saved details, and text fields read in onClick.
    private MerchantModifyModule merchantModifyModule;
    // Compressed storefront photo. It is set only in mHandler after compression succeeds;
    // judgeFillFinish uses it, with the other two files, while isNoData is false.
    private File newFile;
    private File businessLicenseFile;
    private File saleCounterFile; //获取到的照片然后上传到服务器所需要的File
    // Read with getInt("id"), so a missing extra gives 0; it is sent with the submission and
    // forwarded to the next step.
    private int store_id;//上个界面传来的要进行修改的id
    // Defaults to -2 when the extra is absent and is passed unchanged to InA_2MaterialActivity, as
    // is audit_status.
    public int status = -2;//当前页面的跳转状态信息
    public int audit_status = -2;
    public BusinessmenInformationMaterial businessmenInformationMaterial;
    private NoAuthorityPicWindow mPicWindow;
    private PopupPix mPopupPix;//蒙版
    // Each of these three holds either the server URL from saved details or the local path from
    // onImageIdListener; judgeFillFinish requires all three non-empty once isNoData is true.
    private String mStoreFrontImgUrlStr;
    private String mBusinessLicenceStr;
    private String mSalesCounterStr;
    // Set just before a picker opens and read later by both mHandler and onImageIdListener, so it
    // must still name the same slot when the asynchronous compression and upload results come
    // back.
    private int TYPE = -1;//判断当前打开的是 1.商铺门头实景图,2.按柜台拍摄的照片  3.营业执照

    // Both codes serve as activity request codes and as permission request codes in
    // onRequestPermissionsResult.
    public static int PICTURE_REQUEST_CODE = 1;
    public static int CAMERA_REQUEST_CODE = 0;
    // Holds the FileProvider URI string from startCamera or the plain file path from takeCamera.
    private String mFilePath;

    @Override
    protected int getContentView() {
        return R.layout.activity_in_a_1_material;
    }

    // Starts false, so judgeFillFinish skips the URL branch until merchant details have arrived.
    private boolean isNoData;

    @Override
    protected void initView() {
        // Dialogs are built first because callbacks registered below may use them.
        mPopupAnim = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        actionBarView.initActionBar(true, "商户信息(1/2)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InA_1MaterialActivity.this.setTransitionAnimation(false);
            }
        });

        initThirdAreaPopWindow(R.layout.layout_third_area_pop);
        mPopupPix = new PopupPix(this);//蒙版
        ExitAppUtils.getInstance().addActivity(this);
        // 设置点击事件
        mLlBusinessStorePhotoClick.setOnClickListener(this);
        mLlBusinessLicenseClick.setOnClickListener(this);
        mLlAccordingCounterClick.setOnClickListener(this);
        activityInA1Material.setOnTouchListener(this);
        llProvincesAndCity.setOnClickListener(this);
        btnBusinessMessageNext.setOnClickListener(this);
        tvHandStoreDialog.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollBusinessMsg.setOnScrollChangeListener(this);
        }
        merchantModifyModule = new MerchantModifyModule();
        // Starts gray; judgeFillFinish later switches background and clickability together.
        btnBusinessMessageNext.setBackgroundResource(R.drawable.bg_gray_button);

        final LoadPictureModule loadPictureModule = new LoadPictureModule();
        // This instance only registers the image-id callback; uploads themselves go through the
        // static LoadPictureModule.upLoadPicture.
        loadPictureModule.setOnImageIdListener(this);
        //获取传递过来的商户信息数据
        Bundle bundle = getIntent().getExtras();
        store_id = bundle.getInt("id");

        // Both use -2 as the fallback so the value is distinguishable from real statuses sent by
        // the caller.
        status = bundle.getInt("status", -2);
        audit_status = bundle.getInt("audit_status", -2);
        //根据商户id来获取相关的商户的信息，进行显示
        businessmenInformationMaterial = new BusinessmenInformationMaterial();
        // Requests the saved merchant details by store id; the response is delivered to
        // onBusinessMessageDataListener registered next.
        businessmenInformationMaterial.getMerchantMessageDetailData(this, store_id);
        businessmenInformationMaterial.setOnBusinessMessageData(this);
        businessmenInformationMaterial.setIdCardListener(this);//百度SDK
        // All four text sources share one watcher, so any edit, including setText from loaded
        // details, re-runs judgeFillFinish.
        etMaterialName.addTextChangedListener(textWatcher);//商户名字
        etMerchantsAbbreviation.addTextChangedListener(textWatcher);//商户简称

        tvInMaterialTwelveProvincesAndCities.addTextChangedListener(textWatcher);//商户12个省份的地址
        etInMaterialStoreAddress.addTextChangedListener(textWatcher);//商户的地址
        //给editText设置成光标可见
        etMaterialName.setOnTouchListener(touchListener);
        etMerchantsAbbreviation.setOnTouchListener(touchListener);
        etInMaterialStoreAddress.setOnTouchListener(touchListener);

    }
    //12个省市的PopupWindow

    private void initThirdAreaPopWindow(int layoutResId) {
        thirdAreaPopWindow = new ThirdAreaPopWindow(this, layoutResId);
    }
    /*
     * 蒙版显示
     */

    public void showThirdAreaPopWindow() {
        closeSoftKeyboard();//先关闭软键盘
        mPopupPix.backgroundAlpha(0.6f);
        // 底部弹窗选择省市区
        thirdAreaPopWindow.setCancelListener(new ThirdAreaPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
                thirdAreaPopWindow.dismiss();
                mPopupPix.backgroundAlpha(1f);
            }
        });
        thirdAreaPopWindow.setOnSureAreaStringAndIdListener(new ThirdAreaPopWindow.OnSureAreaStringAndIdListener() {
            @Override
            public void onSureAreaStringAndIdListener(String areaString, String areaString_id) {
                tvInMaterialTwelveProvincesAndCities.setText(areaString);//设置12个省市中的某个省市
                // 接收并且发送areaString_id
                int areaid1;
                int areaid2;
                int areaid3;
                // areaString_id is comma-separated ids province,city[,district]; for example
                // "3,45" gives province 3, city 45 and district 0, while "3,45,7" gives district
                // 7. A non-numeric part throws NumberFormatException, and fewer than two parts
                // throws ArrayIndexOutOfBoundsException.
                areaid1 = Integer.parseInt(areaString_id.split(",")[0]);
                areaid2 = Integer.parseInt(areaString_id.split(",")[1]);
                if (areaString_id.split(",").length < 3 || areaString_id.split(",")[2] == null) {
                    areaid3 = 0;
                } else {
                    areaid3 = Integer.parseInt(areaString_id.split(",")[2]);
                }
                merchantModifyModule.setProvince(areaid1);//省id
                merchantModifyModule.setCity(areaid2);//市id
                merchantModifyModule.setDistrict(areaid3);//区id
                mPopupPix.backgroundAlpha(1.0f);
            }
        });
        thirdAreaPopWindow.show(llProvincesAndCity);
    }
    //每个点击事件对应不同类型的图片  这里的点击事件是为了调用系统相册和相机

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_business_store_photo_click://商铺门头实景照片
                TYPE = 1;
                Log.d("type", TYPE + "");
                showPicWindow();
                break;
            case R.id.ll_business_license_click://营业执照照片
                TYPE = 3;
                showPicWindow();

                break;
            case R.id.ll_according_counter_click://按柜台照片
                TYPE = 2;
                showPicWindow();
                break;
            case R.id.btn_business_message_next1://下一步
                // Blocks a second submit until the request answers; both callback paths set it
                // clickable again.
                btnBusinessMessageNext.setClickable(false);
                // Moves focus to the root so no text field keeps its cursor while the request
                // runs.
                setCursorVisible();
                merchantModifyModule.setStore_id(store_id);//商户的id
                // Type 1 marks this as the first of the two submission steps; the next activity
                // sends the second.
                merchantModifyModule.setType(1);//分级的标志：type:1第一步，type:2第二步
                String name = etMaterialName.getText().toString().intern();//商户的名字
                String alias_name = etMerchantsAbbreviation.getText().toString().intern();

                String store_address = etInMaterialStoreAddress.getText().toString().intern();

                merchantModifyModule.setName(name);
                merchantModifyModule.setAlias_name(alias_name);
                merchantModifyModule.setStore_address(store_address);

                // On success with error_code 0 the dialog stays up until OpenOCR dismisses it;
                // otherwise it is closed here.
                mPopupAnim.show();

                LoadPictureModule loadPictureModuleNext = new LoadPictureModule();
                loadPictureModuleNext.businessMessageModify(merchantModifyModule);
                loadPictureModuleNext.onJumpNextPage(new LoadPictureModule.OnJumpNextPageListener() {
                    @Override
                    public void onJumpNextPageListener(AddWallentTemplateInfo addWallentTemplateInfo) {
                        btnBusinessMessageNext.setClickable(true);
                        if (addWallentTemplateInfo.error_code == 0) {
                            OpenOCR();

                        } else {
                            mRemindDialog.Toast(addWallentTemplateInfo.error_msg);
                            mPopupAnim.dismiss();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        btnBusinessMessageNext.setClickable(true);
                        mPopupAnim.dismiss();
                    }
                });
                break;
            case R.id.ll_provinces_and_cities_content://12个省市
                showThirdAreaPopWindow();
                break;
            case R.id.tv_hand_store_dialog:
                //手持门头的证件照弹框
                ShowExampleDialog.showDialogSample(this, 1);
                break;
        }
    }

    /*
     * 蒙版显示
     */

    private void showPicWindow() {
        if (mPicWindow == null) {
            mPicWindow = new NoAuthorityPicWindow(this, listener);
        }
        if (mPicWindow.isShowing()) {
            mPicWindow.dismiss();
            mPopupPix.backgroundAlpha(1f);
        } else {
            // Any way the chooser closes, the dim layer is lifted again.
            mPicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopupPix.backgroundAlpha(1f);
                }
            });
            mPopupPix.backgroundAlpha(0.6f);
            mPicWindow.show();
        }
    }

    // The result is not returned here; it comes back through the LoadPictureModule callbacks.
    public void upLoadPicture(File file) {
        LoadPictureModule.upLoadPicture(file);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mPopupAnim.show();
            if (requestCode == CAMERA_REQUEST_CODE) {
                // 系统相机的回调不做处理
            } else if (requestCode == PICTURE_REQUEST_CODE) {//读取相册执行后，回调信息
                // The gallery URI is resolved to a file path through the MediaStore DATA column,
                // then compressed and uploaded via press.
                Uri originalUri = data.getData();//获得系统图库选定照片的Uri
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String path = cursor.getString(column_index);
                if (path != null) {
                    File f = new File(path);
                    press(f);
                } else {
                    // No file path for the URI, so nothing is uploaded and the loading dialog is
                    // closed.
                    mPopupAnim.dismiss();
                }

            } else if (requestCode == WholeSituation.REQUEST_CODE_CAMERA) {
                if (null != data) {
                    // A non-empty contentType means an image was saved at AppUtils.getSaveFile; it
                    // is passed as the front side to businessmenInformationMaterial for
                    // recognition.
                    String contentType = data.getStringExtra("contentType");

                    String filePath = AppUtils.getSaveFile(getApplicationContext()).getAbsolutePath();

                    if (!TextUtils.isEmpty(contentType)) {
                        businessmenInformationMaterial.reTurnIDCardInfo("front", filePath);
                    } else {
                        //释放内存资源
                        Runtime.getRuntime().gc();
                    }
                }
            }
        } else if (requestCode == WholeSituation.REQUEST_CODE_CAMERA) {
            //释放内存资源
            Runtime.getRuntime().gc();
            // Result code 100 here skips recognition and continues to the next step with an empty
            // name and id number.
            mPopupAnim.dismiss();
            if (resultCode == 100) {
                JumpToA_2("", "");
            }
        }
    }

    @Override
    public void onImageIdListener(int imageId, String photoPath) {
        switch (TYPE) {
            case 1://商铺门头实景
                Log.d("imageid", "storeImageid" + imageId);
                pathToBitmapPerspImage(ivMerchantStoreHeadPicture, photoPath);
                mStoreFrontImgUrlStr = photoPath;
                merchantModifyModule.setStore_front_img(imageId);
                break;
            case 2://按柜台拍摄照片
                Log.d("imageid", "counterImageid" + imageId);
                pathToBitmapPerspImage(mIvSaleCounter, photoPath);
                mSalesCounterStr = photoPath;
                merchantModifyModule.setSales_counter_img(imageId);
                break;
            case 3://营业执照照片
                Log.d("imageid", "licenceImageid" + imageId);
                pathToBitmapPerspImage(mIvBusinessLicence, photoPath);
                mBusinessLicenceStr = photoPath;
                merchantModifyModule.setBusiness_licence(imageId);
                break;
        }
        mPopupAnim.dismiss();
        judgeFillFinish();

    }

    @Override
    public void failed(String error) {
        // The dialog is null-checked because this callback may come when the dialog was never
        // built; exceptions from showing the toast are swallowed.
        if (mPopupAnim != null) {
            mPopupAnim.dismiss();
        }

        try {
            mRemindDialog.Toast(error);
        }catch (Exception e){

        }
    }

    // An empty string loads nothing and leaves the current image; a non-empty one is parsed as a
    // URI, shown with a placeholder while loading, and fit to the view's size.
    public void pathToBitmapPerspImage(ImageView imageView, String mFilePath) {
        if (!mFilePath.equals("")) {
            Picasso.get()
                    .load(Uri.parse(mFilePath))
                    .placeholder(R.drawable.icon_picture)
                    .fit().into(imageView);
        }


    }

    @Override
    public void onBusinessMessageDataListener(MerchantDetailInfo merchantDetailInfo) {
        if (merchantDetailInfo.error_code == 0) {
            // The three URLs are stored before the setText calls below, because each setText fires
            // the watcher and judgeFillFinish reads them.
            mStoreFrontImgUrlStr = merchantDetailInfo.data.store_front_img_url;
            mBusinessLicenceStr = merchantDetailInfo.data.business_licence_url;
            mSalesCounterStr = merchantDetailInfo.data.sales_counter_img_url;

            etMaterialName.setText(merchantDetailInfo.data.name);
            etMerchantsAbbreviation.setText(merchantDetailInfo.data.alias_name);
            // From here on judgeFillFinish checks the URL strings instead of compressed files.
            if (merchantDetailInfo.data != null && !merchantDetailInfo.data.equals("")) {
                isNoData = true;
            } else {
                isNoData = false;
            }
            // The region text joins the first three entries with dashes, for example ["A","B","C"]
            // becomes "A-B-C"; the array needs at least three entries.
            tvInMaterialTwelveProvincesAndCities.setText(merchantDetailInfo.data.provincial_city_arr[0] + "-" +
                    merchantDetailInfo.data.provincial_city_arr[1] + "-" + merchantDetailInfo.data.provincial_city_arr[2]);//地区
            etInMaterialStoreAddress.setText(merchantDetailInfo.data.store_address);
            pathToBitmapPerspImage(ivMerchantStoreHeadPicture, merchantDetailInfo.data.store_front_img_url);
            pathToBitmapPerspImage(mIvBusinessLicence, merchantDetailInfo.data.business_licence_url);
            pathToBitmapPerspImage(mIvSaleCounter, merchantDetailInfo.data.sales_counter_img_url);

            // Copying the saved image ids means a submit without new photos keeps the existing
            // ones on the server.
            merchantModifyModule.setBusiness_licence(merchantDetailInfo.data.business_licence);
            merchantModifyModule.setSales_counter_img(merchantDetailInfo.data.sales_counter_img);
            merchantModifyModule.setProvince(merchantDetailInfo.data.province);
            merchantModifyModule.setCity(merchantDetailInfo.data.city);
            merchantModifyModule.setDistrict(merchantDetailInfo.data.district);
            merchantModifyModule.setStore_front_img(merchantDetailInfo.data.store_front_img);

            // Puts the cursor at the end of the loaded name.
            etMaterialName.setSelection(etMaterialName.getText().toString().length());
            judgeFillFinish();

        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //判断数据是否都填写完毕，是否满足下一步的条件
            judgeFillFinish();

        }
    };

    // The four text fields must all be non-empty. Then, with loaded details (isNoData true), all
    // three photo URL strings must be non-empty; without them, all three compressed files must
    // exist. Any other case leaves the button gray and unclickable.
    public void judgeFillFinish() {
        //商户名
        if (!TextUtils.isEmpty(etMaterialName.getText().toString().intern()) &&
                //简称 or 品牌
                !TextUtils.isEmpty(etMerchantsAbbreviation.getText().toString().intern()) &&
                //区域
                !TextUtils.isEmpty(tvInMaterialTwelveProvincesAndCities.getText().toString().intern()) &&
                //详细地址
                !TextUtils.isEmpty(etInMaterialStoreAddress.getText().toString().intern())) {
            if (isNoData && !mStoreFrontImgUrlStr.equals("") && !mBusinessLicenceStr.equals("") && !mSalesCounterStr.equals("")) {
                btnBusinessMessageNext.setBackgroundResource(R.drawable.bg_button);
                btnBusinessMessageNext.setClickable(true);
            } else if (!isNoData && newFile != null && businessLicenseFile != null && saleCounterFile != null) {
                btnBusinessMessageNext.setBackgroundResource(R.drawable.bg_button);
                btnBusinessMessageNext.setClickable(true);
            } else {
                btnBusinessMessageNext.setBackgroundResource(R.drawable.bg_gray_button);
                btnBusinessMessageNext.setClickable(false);
            }
        } else {
            btnBusinessMessageNext.setBackgroundResource(R.drawable.bg_gray_button);
            btnBusinessMessageNext.setClickable(false);
        }
    }

    // Re-enables focus, moves the cursor to the end and forces the keyboard open; returning false
    // lets the EditText handle the touch as usual.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            v.findFocus();
            ((EditText) v).setSelection(((EditText) v).getText().toString().length());
            mInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            return false;
        }
    };

    // Giving focus to the root layout takes it away from the text fields, so their cursors are
    // hidden.
    public void setCursorVisible() {
        activityInA1Material.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setCursorVisible();
        closeSoftKeyboard();
        return false;
    }

    // The gallery uses the system picker; the camera option uses the Album library through
    // takeCamera, not startCamera. Both lift the dim layer.
    private NoAuthorityPicWindow.Listener listener = new NoAuthorityPicWindow.Listener() {

        @Override
        public void toGallery() {
            //从照片里拿照片
            startPickPhoto();//开启读取相册的程序
            mPopupPix.backgroundAlpha(1f);
        }

        @Override
        public void toCamera() {
            takeCamera();
            mPopupPix.backgroundAlpha(1f);
        }


    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //调用系统相机
                startCamera();
            } else {
                mRemindDialog.Toast("需要相机和读写文件权限");
            }
        } else if (requestCode == PICTURE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //调用系统图库
                startPickPhoto();
            } else {
                mRemindDialog.Toast("需要相机和读写文件权限");
            }
        }
    }
    /*
     * 照相获取图片
     */


    String CACHE_IMG = Environment.getExternalStorageDirectory() + "/demo/";

    // Always writes to the same defaultImage.jpg under CACHE_IMG, exposed through the FileProvider
    // authority, so each capture replaces the last. Its CAMERA_REQUEST_CODE result is ignored in
    // onActivityResult.
    public void startCamera() {
        //调用系统相机
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        String filepath = "defaultImage.jpg";
        File file = new File(CACHE_IMG, filepath);
        Uri contentUri = FileProvider.getUriForFile(ApiService.context, "com.zalderio.boss.fileprovider", file);
        mFilePath = contentUri.toString();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /*
     * 读取图片获取本地图片
     */
    public static String IMAGE_UNSPECIFIED = "image/*";


    // Picks from external images of any image type; the result is handled by the
    // PICTURE_REQUEST_CODE branch of onActivityResult.
    public void startPickPhoto() {
        //拿照片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        startActivityForResult(intent, PICTURE_REQUEST_CODE);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //关闭软键盘
        SoftKeyboradUtil.closeSoftKeyboard(this);
    }

    // Closes the submit dialog, then starts the front-side ID-card scan only if OCR was
    // initialised; otherwise it shows a toast and stays on this step.
    private void OpenOCR() {
        mPopupAnim.dismiss();
        if (WholeSituation.initOCR) {
            AppUtils.scanFrontWithNativeQuality(this);
        } else {
            Toast.makeText(this, "licence方式获取token失败  ", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void IdCardListenerSucc(IDCardResult result) {
        mPopupAnim.dismiss();
        if (result != null && !result.getName().toString().equals("") && !result.getIdNumber().toString().equals("")) {
            JumpToA_2(result.getName().toString(), result.getIdNumber().toString());
        } else {
            Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
        }
    }

    // Forwards the store id and both statuses unchanged, plus the recognised name and id number
    // (empty strings when reached through result code 100).
    public void JumpToA_2(String use_name, String id_card) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", store_id);
        bundle.putInt("status", status);
        bundle.putInt("audit_status", audit_status);
        bundle.putString("use_name", use_name);
        bundle.putString("id_card", id_card);
        startActivity(InA_1MaterialActivity.this, InA_2MaterialActivity.class, bundle);
    }

    @Override
    public void IdCardListenerFailed(String error) {
        mPopupAnim.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtils.isShouldHideInput(etMaterialName, event) && AppUtils.isShouldHideInput(etMerchantsAbbreviation, event) && AppUtils.isShouldHideInput(etInMaterialStoreAddress, event)) {
                etMaterialName.setFocusable(false);
                etMerchantsAbbreviation.setFocusable(false);
                etInMaterialStoreAddress.setFocusable(false);
                if (mInputMethodManager.isActive()) {
                    try {
                        mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
    //通过第三方来拍照
    private void takeCamera() {
        // The Album camera returns a file path directly, which is compressed and uploaded through
        // press; a cancel does nothing.
        Album.camera(this)
                .image()
                .requestCode(2)
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        //处理拍照回调。
                        mFilePath = result;
                        File file = new File(mFilePath);
                        press(file);
                        if (mPopupAnim != null)
                            mPopupAnim.show();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        // 用户取消拍照。
                    }
                })
                .start();
    }

    // Created with the default constructor during field setup, so messages are handled on the main
    // thread where the views can be changed.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A non-File object is the error text posted from compression failure; the dialog is
            // closed and the text shown.
            if (!(msg.obj instanceof File)) {
                mPopupAnim.dismiss();
                Toast.makeText(InA_1MaterialActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                return;
            }
            File file = (File) msg.obj;
            // The compressed file is stored for the slot in TYPE; judgeFillFinish then uses these
            // files when no details were loaded.
            switch (TYPE) {
                case 1:
                    newFile = file;
                    Log.d("图片的大小：", String.format("Size : %s", FileSizeUtil.getReadableFileSize(newFile.length())));
                    break;
                case 2:
                    saleCounterFile = file;
                    Log.d("图片的大小：", String.format("Size : %s", FileSizeUtil.getReadableFileSize(saleCounterFile.length())));
                    break;
                case 3:
                    businessLicenseFile = file;
                    break;
                case 0:
                    Toast.makeText(InA_1MaterialActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
            judgeFillFinish();
        }
    };

    // Luban leaves files under 50 KB uncompressed and writes output to the DCIM folder. On success
    // the file is uploaded and posted to mHandler; on failure the error message is posted instead.
    public void press(File oldFile) {

        Luban.with(this)
                .load(oldFile)
                .ignoreBy(50)
                .setTargetDir("/storage/emulated/0/DCIM/")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.i("压缩", "onStart");
                    }

                    @Override
                    public void onSuccess(File file) {

                        Log.i("压缩", "" + file.getPath());
                        upLoadPicture(file);
                        Message message = mHandler.obtainMessage();
                        message.obj = file;
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("压缩", "onError" + e.getMessage());
                        Message message = mHandler.obtainMessage();
                        // The error path marks what as 0, but mHandler decides by the type of obj,
                        // not by what.
                        message.what = 0;
                        message.obj = e.getMessage();
                        mHandler.sendMessage(message);
                    }
                })
                .launch();
    }
}
