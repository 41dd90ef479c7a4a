/*
 * Drives the second page of a store's merchant form. It loads the store's saved detail and lets
 * the user fill or correct the ID-card name and number (typed or read by OCR), a hand-held ID
 * photo, the settlement bank card, branch and phone, plus a licence number and company name for
 * the public-account option; then it binds the bank account. Loaded data arrives in
 * onBusinessMessageDataListener, which fills the fields, installs the radio listener and locks
 * fields when audit_status is 1. Field edits, branch events and photo results rerun
 * judgeFillFinish, which gates the Next button. Next saves the ID fields first unless audit_status
 * is 1; SubmitRequest then posts the binding, and on success a refetch lands in
 * onRequestAgainListener, which opens the verification page.
 */
package com.zalderio.boss.setting.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.BankCardTextWatcher;
import com.zalderio.boss.customview.ChooseOpenBankEvent;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.localentity.BankBindModule;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.NoAuthorityPicWindow;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.setting.submit.SubmitChooseOpenBankActivity;
import com.zalderio.boss.setting.submit.VerificationSubmitAccountActivity;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ExitAppUtils;
import com.zalderio.boss.util.SoftKeyboradUtil;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 商户基本信息 第二步
 */
public class InA_2MaterialActivity extends CustomBaseActivity implements BankCardTextWatcher.BankCardNumberListener,BusinessmenInformationMaterial.requestAgainListener,View.OnClickListener, BusinessmenInformationMaterial.IdCardListener, LoadPictureModule.OnImageIdListener, BusinessmenInformationMaterial.OnBusinessMessageDataListener, View.OnTouchListener , ShowExampleDialog.OnDialogSureListener{
    /**
     * Handled in onActivityResult, where the file path comes from mFilePath, so that field must
     * already hold the photo path when a result with this code arrives.
     */
    private static final int CAMERA_REQUEST_CODE = 0;
    /**
     * Used by startPickPhoto; a granted permission result with request code 1 also relaunches the
     * picker.
     */
    private static final int PICTURE_REQUEST_CODE = 1;      //相册请求码
    /**
     * MIME filter for the gallery picker, so any image type can be chosen.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";
    @BindView(R.id.et_identity_card_name)
    EditText etIdentityCardName;
    @BindView(R.id.et_et_identity_card_num)
    EditText etEtIdentityCardNum;

    @BindView(R.id.rl_hand_identify_card_photo)
    RelativeLayout rlHandIdentifyCardPhoto;
    @BindView(R.id.iv_hand_identify_photo)
    ImageView ivHandIdentifyPhoto;
    @BindView(R.id.tv_hand_identity_card_photo)
    TextView tvHandIdentityCardPhoto;
    @BindView(R.id.tv_look_over_dialog)
    TextView tvLookOverDialog;
    @BindView(R.id.rl_ChooseMessageNew1)
    RelativeLayout rl_ChooseMessageNew1;
    @BindView(R.id.ll_identity_card_content)
    LinearLayout llIdentityCardContent;
    @BindView(R.id.tv_openbankNameNew)
    TextView tv_openbankNameNew;
    @BindView(R.id.tv_openbankNameBiaoNew)
    TextView tv_openbankNameBiaoNew;
    @BindView(R.id.et_BankCardNumber)
    EditText etBankCardNumber;
    @BindView(R.id.et_InputPhoneNumber)
    EditText et_InputPhoneNumberSecond;
    @BindView(R.id.rg_ChooseSubmitType2)
    RadioGroup rg_ChooseSubmitType;
    @BindView(R.id.tv_SubmitSelf2)
    RadioButton tv_SubmitSelf2;
    @BindView(R.id.tv_SubmitPublic2)
    RadioButton tv_SubmitPublic2;
    @BindView(R.id.tv_SubmitSelfLine2)
    TextView tv_SubmitSelfLine2;
    @BindView(R.id.tv_SubmitSelfLine2_2)
    TextView tv_SubmitSelfLine2_2;
    @BindView(R.id.ll_OpenChooseMessage2)
    LinearLayout ll_OpenChooseMessage2;
    @BindView(R.id.et_BusinessLicense)
    EditText et_BusinessLicense;
    @BindView(R.id.et_CompanyName)
    EditText et_CompanyName;

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;

    @BindView(R.id.rl_JumpToOCR)
    RelativeLayout rl_JumpToOCR;

    @BindView(R.id.iv_JumpToOCR)
    ImageView iv_JumpToOCR;


    @BindView(R.id.tv_toast_2)
    TextView tv_toast_2;
    /**
     * Both default to -2 when the extra is missing. audit_status 1 locks the page: OCR, the photo
     * picker and the ID and licence fields are disabled, and Next skips the save step.
     */
    public int status = -2;
    public int audit_status = -2;

    /**
     * SuperCode and Bank_Of_Code are first taken from the loaded bank_info and replaced when a
     * non-empty branch arrives in onEvent. SubmitRequest sends both unchanged, so they may be null
     * if neither source has set them.
     */
    private String SuperCode;
    /**
     * use_name and id_card come from the intent extras or from an OCR result. If either is
     * non-empty when the detail loads, both replace the server's name and number in the fields.
     */
    public String use_name = "";
    public String id_card = "";
    /**
     * Account type sent as id_type: 1 for the tv_SubmitSelf2 option, 68 for tv_SubmitPublic2.
     * judgeFillFinish and SubmitRequest branch on it.
     */
    private int add_type = 1;
    private NoAuthorityPicWindow mPicWindow;
    private PopupPix mPopupPix;
    /**
     * Stays -1 until the detail loads. It is then 1 or 2 to match the loaded id_type; 2 makes the
     * radio animation move tv_SubmitSelfLine2_2 instead of tv_SubmitSelfLine2.
     */
    public int use_line = -1;
    public BusinessmenInformationMaterial businessmenInformationMaterial;
    private SettingSucceedDialog mSettingDialog;
    private ChrLoadingDialog popupAnim;
    private ErrorRemindDialog mRemindDialog;
    private MerchantModifyModule merchantModifyModule;
    private String mFilePath;
    /**
     * Despite its name, true when the server returned a non-empty hand-held photo URL.
     * judgeFillFinish then accepts that URL instead of requiring a newly compressed file in
     * newFile.
     */
    private boolean isNoData;
    private String idCardHandImgUrlStr;
    /**
     * Read from the "id" extra, defaulting to 0 if absent. It keys the detail fetch, the ID save
     * and the bank-bind request.
     */
    private int store_id;
    private String Bank_Of_Code;
    /**
     * Set only by mHandler after Luban compression succeeds. When no server photo exists, a
     * non-null value is what lets the Next button enable.
     */
    private File newFile;
    @BindView(R.id.btn_material_next_3)
    Button btnMaterialNext3;
    @BindView(R.id.activity_in_a_2_material)
    RelativeLayout activityInA2Material;
    /**
     * Screen width in pixels; half of it is the distance the underline slides between the two
     * radio options.
     */
    private float move_Width;
    private Handler mHandler1 = new Handler();
    /**
     * Last detail response received; kept so the whole response stays available after the fields
     * are filled.
     */
    public MerchantDetailInfo MmerchantDetailInfo;
    private Bundle bundleJumpToCheck;
    private RequestApi requestApi;    //网络请求实例

    @Override
    protected int getContentView() {
        return R.layout.activity_in_a_2_material;
    }




    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initView() {
        //ActionBar初始化
        actionBar.initActionBar(true, "商户信息(2/2)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                setTransitionAnimation(false);
            }
        });

        // Retrofit-style service whose BankBind call returns an Rx stream subscribed in
        // SubmitRequest.
        requestApi = ApiService.createService(RequestApi.class);


        // Registers this activity with ExitAppUtils so that exitActivity12, called from
        // onDialogErrorListener, can act on it.
        ExitAppUtils.getInstance().addActivity(this);
        move_Width = AppUtils.getWinodow(this).getDefaultDisplay().getWidth();
        popupAnim = new ChrLoadingDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mPopupPix = new PopupPix(this);

        rlHandIdentifyCardPhoto.setOnClickListener(this);
        tvLookOverDialog.setOnClickListener(this);
        btnMaterialNext3.setOnClickListener(this);
        activityInA2Material.setOnTouchListener(this);


        merchantModifyModule = new MerchantModifyModule();

        // Next starts grey until judgeFillFinish, run after the detail loads, decides otherwise.
        btnMaterialNext3.setBackgroundResource(R.drawable.bg_gray_button);

        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when "id" is absent, so a missing extra fetches and saves for store 0.
        store_id = bundle.getInt("id");

        status = bundle.getInt("status", -2);
        audit_status = bundle.getInt("audit_status", -2);
        use_name = bundle.getString("use_name","");
        id_card = bundle.getString("id_card","");

        businessmenInformationMaterial = new BusinessmenInformationMaterial();
        // Asynchronous fetch. Its result comes back through onBusinessMessageDataListener, and a
        // failed re-request goes to onRequestAgainFailed.
        businessmenInformationMaterial.getMerchantMessageDetailData(this,store_id);

        businessmenInformationMaterial.setRequestAgainListener(this);

        businessmenInformationMaterial.setOnBusinessMessageData(this);
        businessmenInformationMaterial.setIdCardListener(this);
        // One shared watcher for the five plain text fields, so any edit re-evaluates the Next
        // button.
        etIdentityCardName.addTextChangedListener(textWatcher);
        etEtIdentityCardNum.addTextChangedListener(textWatcher);
        et_InputPhoneNumberSecond.addTextChangedListener(textWatcher);
        et_BusinessLicense.addTextChangedListener(textWatcher);
        et_CompanyName.addTextChangedListener(textWatcher);

        // The listener is a static field, so whichever activity assigned it last receives
        // onBankCardNumber; the card field's own watcher then reruns judgeFillFinish here.
        BankCardTextWatcher.bankCardNumberListener =  this;
        BankCardTextWatcher.bind(etBankCardNumber);
        // Needed to receive ChooseOpenBankEvent from the branch picker; balanced by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        }

    /**
     * Installed only from onBusinessMessageDataListener, after it has checked the initial button,
     * so that programmatic check does not trigger the slide animation or the add_type switch.
     */
    public void setRgListener() {
        rg_ChooseSubmitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.tv_SubmitSelf2 == i) {
                    add_type = 1;
                    // Slides the underline to position 0 over move_Width/2. For example, on a
                    // 1080-pixel-wide screen the distance is 540. use_line picks which of the two
                    // underline views the loaded data made visible.
                    AppUtils.TransLate(0,move_Width/2,use_line == 2?tv_SubmitSelfLine2_2:tv_SubmitSelfLine2,300);
                    ll_OpenChooseMessage2.setVisibility(View.GONE);
                } else if (R.id.tv_SubmitPublic2 == i) {
                    // Switching to the public option also reveals the licence and company block,
                    // whose two fields judgeFillFinish then requires.
                    add_type = 68;
                    AppUtils.TransLate(1,move_Width/2,use_line == 2?tv_SubmitSelfLine2_2:tv_SubmitSelfLine2,300);
                    ll_OpenChooseMessage2.setVisibility(View.VISIBLE);
                }

                    // Runs on every switch, since the set of required fields depends on add_type.
                    judgeFillFinish();

            }
        });

                    }


    /**
     * 进入银行卡选择开户支行界面
     */
    @OnClick({R.id.tv_openbankNameBiaoNew, R.id.tv_openbankNameNew,R.id.ll_OpenChooseMessage2})
    public void BranchBank() {
        // The chosen branch is not returned as an activity result; it comes back as a
        // ChooseOpenBankEvent handled in onEvent.
        Intent intent = new Intent(this, SubmitChooseOpenBankActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_JumpToOCR)
    void RelativeJumpOnclick() {
        // OCR is offered only while the record is not locked by audit_status 1; the image view
        // below applies the same rule.
        if (audit_status != 1)
            OpenOCR();
    }

    @OnClick(R.id.iv_JumpToOCR)
    void ImgJumpOnclick() {
        if (audit_status != 1)
            OpenOCR();
    }

    /**
     * 打开OCR
     */
    private void OpenOCR() {
        // WholeSituation.initOCR must have been set by an earlier OCR setup. Otherwise only a
        // toast is shown, and scanning results come back in onActivityResult under
        // REQUEST_CODE_CAMERA.
        if (WholeSituation.initOCR) {
            AppUtils.scanFrontWithNativeQuality(this);
        } else {
            Toast.makeText(this, "licence方式获取token失败  ", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_hand_identify_card_photo:
                // The photo picker is ignored when audit_status is 1, matching the locked ID
                // fields.
                if (audit_status != 1) {
                    SoftKeyboradUtil.closeSoftKeyboard(this);
                    LoadPictureModule loadPictureModule = new LoadPictureModule();
                    loadPictureModule.setOnImageIdListener(this);
                    // The popup is created once and reused; listener routes its two choices to
                    // startPickPhoto or takeCamera.
                    if (mPicWindow == null) {
                        mPicWindow = new NoAuthorityPicWindow(this, listener);
                    }
                    // A second tap while the popup is open acts as a toggle: it closes the popup,
                    // restores full opacity and returns without reopening.
                    if (mPicWindow.isShowing()) {
                        mPicWindow.dismiss();
                        mPopupPix.backgroundAlpha(1.0f);
                        return;
                    }
                    mPicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mPopupPix.backgroundAlpha(1.0f);
                        }
                    });
                    // Dims the page to 0.6 while the popup shows; the dismiss listener set just
                    // above restores 1.0 however the popup closes.
                    mPopupPix.backgroundAlpha(0.6f);
                    mPicWindow.show();
                }

                break;
            case R.id.tv_look_over_dialog:
                // Shows the sample image dialog; the argument 2 selects which sample
                // ShowExampleDialog presents.
                ShowExampleDialog.showDialogSample(this, 2);
                break;
            case R.id.btn_material_next_3:
                // With audit_status 1 the ID fields are read-only, so nothing is saved first and
                // the bank binding is sent at once.
                if (audit_status == 1)
                    SubmitRequest();
                else {
                    //保存数据
                    merchantModifyModule.setStore_id(store_id);
                    // The save request carries only the store id, type 2, the typed name and
                    // number, the phone, and whatever hand-held image id merchantModifyModule
                    // already holds from loading or from onImageIdListener.
                    merchantModifyModule.setType(2);
                    String identifyCardName = etIdentityCardName.getText().toString().intern();
                    String identifyCardNum =etEtIdentityCardNum.getText().toString().intern();
                    merchantModifyModule.setId_card_name(identifyCardName);
                    merchantModifyModule.setId_card_num(identifyCardNum);
                    merchantModifyModule.setMobile_phone(et_InputPhoneNumberSecond.getText().toString());
                    // The loading dialog stays up across both requests; it is dismissed here only
                    // on failure, otherwise by SubmitRequest's callbacks.
                    popupAnim.show();
                    LoadPictureModule loadPictureModule = new LoadPictureModule();
                    loadPictureModule.businessMessageModify(merchantModifyModule);
                    loadPictureModule.onJumpNextPage(new LoadPictureModule.OnJumpNextPageListener() {
                        @Override
                        public void onJumpNextPageListener(AddWallentTemplateInfo addWallentTemplateInfo) {
                            // error_code 0 means the save succeeded, and only then is the bank
                            // binding sent; any other code shows error_msg and stops.
                            if (addWallentTemplateInfo.error_code == 0) {
                                SubmitRequest();
                            } else {
                                // Makes Next tappable again after a failed save so the user can
                                // retry.
                                btnMaterialNext3.setClickable(true);
                                mRemindDialog.Toast(addWallentTemplateInfo.error_msg);
                                popupAnim.dismiss();
                            }
                        }

                        @Override
                        public void error(Throwable throwable) {
                            btnMaterialNext3.setClickable(true);
                            popupAnim.dismiss();
                        }
                    });

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseOpenBankEvent chooseOpenBankEvent) {
        // An empty branch name only greys the label; the earlier Bank_Of_Code, SuperCode and label
        // text stay, and judgeFillFinish is not rerun.
        if (chooseOpenBankEvent.Branch_Name.equals("")) {
            tv_openbankNameNew.setTextColor(getResources().getColor(R.color.color_AFBCC9));
        } else {
            // A chosen branch replaces both codes that SubmitRequest sends and counts toward the
            // filled-in check.
            Bank_Of_Code = chooseOpenBankEvent.Bank_Of_Code;
            SuperCode = chooseOpenBankEvent.SuperCode;
            tv_openbankNameNew.setTextColor(getResources().getColor(R.color.black));
            tv_openbankNameNew.setText(chooseOpenBankEvent.Branch_Name);
            judgeFillFinish();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus no longer delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Shown for every successful result. Each branch depends on a later callback (upload,
            // OCR) or an explicit dismiss to hide it.
            popupAnim.show();
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    final File file = new File(mFilePath);
                    press(file);
                    break;
                case PICTURE_REQUEST_CODE:
                    // Gallery result: the content Uri is resolved to a file path through the
                    // MediaStore DATA column, because press needs a File.
                    Uri originalUri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};

                    Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                    //获得用户选择的图片的索引值
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    //将光标移至开头 ，这个很重要，不小心很容易引起越界
                    cursor.moveToFirst();
                    //最后根据索引值获取图片路径
                    String path = cursor.getString(column_index);
                    // When the provider has no file path for the image, the loading dialog is
                    // closed and nothing is compressed or uploaded.
                    if (path == null) {
                        popupAnim.dismiss();
                        break;
                    }
                    final File file1 = new File(path);
                    press(file1);
                    break;
                // REQUEST_CODE_CAMERA is the OCR scan result. Recognition runs on the image saved by AppUtils only
                // when a contentType is returned.
                case WholeSituation.REQUEST_CODE_CAMERA:
                    if (data != null) {
                        String resultType = data.getStringExtra("contentType");
                        // The scan image is read from the fixed file AppUtils.getSaveFile returns,
                        // and only the front side is recognised; the result arrives in
                        // IdCardListenerSucc or IdCardListenerFailed.
                        final String filePath = AppUtils.getSaveFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(resultType)) {
                            businessmenInformationMaterial.reTurnIDCardInfo("front", filePath);
                        }
                    }

                    Runtime.getRuntime().gc();

                    break;
                default:
                    break;
            }
        }else {
            // Of the non-OK results, only the OCR scan code is handled, and only by requesting
            // garbage collection.
            switch (requestCode) {
                case WholeSituation.REQUEST_CODE_CAMERA:
                    Runtime.getRuntime().gc();
            }
        }

    }

    @Override
    public void onImageIdListener(int id, String filePath) {
        if (popupAnim != null)
            popupAnim.dismiss();

        merchantModifyModule.setId_card_hand_img(id);
        ivHandIdentifyPhoto = (ImageView) findViewById(R.id.iv_hand_identify_photo);
        filePathToBitmap(ivHandIdentifyPhoto, filePath);

        popupAnim.dismiss();
    }

    @Override
    public void failed(String msg) {
        if (popupAnim != null)
            popupAnim.dismiss();
    }

    @Override
    public void onBusinessMessageDataListener(MerchantDetailInfo importAgency) {
        // Kept whole; when error_code is not 0 nothing else happens and the form stays empty.
        MmerchantDetailInfo = importAgency;
        if (MmerchantDetailInfo.error_code == 0) {
            // isNoData becomes true only when data exists and its hand-held photo URL is
            // non-empty. For example, a URL of "" gives false, so a new photo (newFile) will be
            // required.
            if (importAgency.data.equals("") || importAgency.data == null || importAgency.data.id_card_hand_img_url.equals("")) {
                isNoData = false;
            } else {
                isNoData = true;
            }
            // Preloading the server's branch codes lets the user submit without reopening the
            // branch picker.
            Bank_Of_Code = importAgency.data.bank_info.sub_bank_code;
            SuperCode = importAgency.data.bank_info.super_code;
            idCardHandImgUrlStr = importAgency.data.id_card_hand_img_url;
            // Server values are used only when both intent values are empty. A non-empty extra or
            // an OCR result from the previous step wins for both fields.
            if (use_name.equals("") && id_card.equals("")){
                etIdentityCardName.setText(importAgency.data.id_card_name);
                etEtIdentityCardNum.setText(importAgency.data.id_card_num);
            } else {
                etIdentityCardName.setText(use_name);
                etEtIdentityCardNum.setText(id_card);
            }
            tv_openbankNameNew.setText(importAgency.data.bank_info.sub_bank_name);
            etBankCardNumber.setText(importAgency.data.bank_info.bank_card_id);
            et_InputPhoneNumberSecond.setText(importAgency.data.bank_info.mobile_phone);
            // id_type "1" selects the personal option and clears the licence and company fields.
            // Any other value is treated as public and fills them from id_code and bank_card_user.
            if (importAgency.data.bank_info.id_type.equals("1")) {
                add_type = 1;
                et_BusinessLicense.setText("");
                et_CompanyName.setText("");
                tv_SubmitSelf2.setChecked(true);
                // use_line records which underline is showing so later radio switches slide the
                // same view.
                use_line = 1;
                tv_SubmitSelfLine2.setVisibility(View.VISIBLE);

            } else {
                add_type = 68;
                et_BusinessLicense.setText(importAgency.data.bank_info.id_code);
                et_CompanyName.setText(importAgency.data.bank_info.bank_card_user);
                tv_SubmitPublic2.setChecked(true);
                use_line = 2;
                tv_SubmitSelfLine2_2.setVisibility(View.VISIBLE);
            }

            // An empty URL leaves the placeholder image untouched, because filePathToBitmap skips
            // empty strings.
            filePathToBitmap(ivHandIdentifyPhoto,importAgency.data.id_card_hand_img_url);

            // Prefills the save model with server values; Next overwrites name and number with the
            // field text, while the image id stays unless onImageIdListener replaces it.
            merchantModifyModule.setId_card_name(importAgency.data.id_card_name);
            merchantModifyModule.setId_card_num(importAgency.data.id_card_num);

            merchantModifyModule.setId_card_hand_img(importAgency.data.id_card_hand_img);
            // Attached after setChecked above, so the initial selection runs no animation or
            // listener logic.
            setRgListener();

            // initData must run after add_type is set, because it greys out the option that was
            // not loaded when the record is locked.
            initData();
            judgeFillFinish();

        }
    }



    /**
     * Accepts a remote URL or a local path. An empty string is ignored. Otherwise Picasso loads it
     * fitted to the view, showing icon_picture until it loads.
     */
    public void filePathToBitmap(ImageView imageView,String filePath) {
        if (!filePath.equals("")) {
            Picasso.get().load(Uri.parse(filePath)).fit().placeholder(R.drawable.icon_picture).into(imageView);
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
            // Every edit moves the cursor to the end of all five fields, including those that did
            // not change, before the button state is rechecked.
            etIdentityCardName.setSelection(etIdentityCardName.getText().toString().length());
            etEtIdentityCardNum.setSelection(etEtIdentityCardNum.getText().toString().length());
            et_InputPhoneNumberSecond.setSelection(et_InputPhoneNumberSecond.getText().toString().length());
            et_BusinessLicense.setSelection(et_BusinessLicense.getText().toString().length());
            et_CompanyName.setSelection(et_CompanyName.getText().toString().length());
            judgeFillFinish();
        }
    };


    /**
     * 判断是否可点击
     */
    private void judgeFillFinish() {
            // Base rule: name, ID number, branch label, card number and phone must all be
            // non-empty. Then a photo must exist, either the server URL when isNoData is true or a
            // compressed newFile when it is false.
            if (!TextUtils.isEmpty(etIdentityCardName.getText().toString().intern()) && !TextUtils.isEmpty(etEtIdentityCardNum.getText().toString().intern()) && !TextUtils.isEmpty(tv_openbankNameNew.getText().toString().intern()) && !TextUtils.isEmpty(etBankCardNumber.getText().toString().intern()) && !TextUtils.isEmpty(et_InputPhoneNumberSecond.getText().toString().intern())) {
                // Example: with all five fields filled, isNoData false and newFile null, this
                // branch and the next both fail, so Next stays grey until a photo is compressed.
                if (isNoData && !idCardHandImgUrlStr.equals("")) {
                    btnMaterialNext3.setClickable(true);
                    btnMaterialNext3.setBackgroundResource(R.drawable.bg_button);      //可点击
                } else if (!isNoData && (newFile != null)) {
                    btnMaterialNext3.setClickable(true);
                    btnMaterialNext3.setBackgroundResource(R.drawable.bg_button);      //可点击
                } else {
                    btnMaterialNext3.setClickable(false);
                    btnMaterialNext3.setBackgroundResource(R.drawable.bg_gray_button);  //不可点击
                }
            } else {
                btnMaterialNext3.setClickable(false);
                btnMaterialNext3.setBackgroundResource(R.drawable.bg_gray_button);      //不可点击
            }

            // Applied after the base rule, so with add_type 68 an empty licence or company name
            // greys the button even if everything else passed.
            if (add_type == 68 && (TextUtils.isEmpty(et_BusinessLicense.getText().toString().intern()) || TextUtils.isEmpty(et_CompanyName.getText().toString().intern()))) {
                btnMaterialNext3.setClickable(false);
                btnMaterialNext3.setBackgroundResource(R.drawable.bg_gray_button);      //不可点击
            }

    }


    /**
     * Both choices restore full opacity at once, since the popup's own dismiss listener may not
     * run before the next screen opens.
     */
    private NoAuthorityPicWindow.Listener listener = new NoAuthorityPicWindow.Listener() {
        @Override
        public void toGallery() {  //去图库
            startPickPhoto();
            mPopupPix.backgroundAlpha(1.0f);
        }

        @Override
        public void toCamera() {//去拍照
            takeCamera();
            mPopupPix.backgroundAlpha(1.0f);
        }
    };

    public void setCursorVisible() {
    }

    /**
     * Touching the page background hides the soft keyboard; returning false lets the touch
     * continue to other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        setCursorVisible();
        closeSoftKeyboard();

        return false;
    }

    public void startPickPhoto() {
        // ACTION_PICK on external image content; the choice returns in onActivityResult under
        // PICTURE_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        startActivityForResult(intent, PICTURE_REQUEST_CODE);
    }

    /**
     * 进件提交
     */
    public void SubmitRequest() {
        mRemindDialog.NotNetWorkRemind();

        // Builds the bank-binding payload from the current field text, so the server sees what is
        // on screen, not the loaded values.
        BankBindModule bankBindModule = new BankBindModule();
        bankBindModule.setStore_id(store_id);
        bankBindModule.setId_type(add_type);
        // The personal type (1, or -1) sends the ID number and cardholder name. Any other type,
        // such as 68, sends the licence number and company name instead.
        if (add_type == 1 || add_type == -1){
            bankBindModule.setId_code(etEtIdentityCardNum.getText().toString());
            bankBindModule.setBank_card_user(etIdentityCardName.getText().toString());
        } else{
            bankBindModule.setId_code(et_BusinessLicense.getText().toString());
            bankBindModule.setBank_card_user(et_CompanyName.getText().toString());
        }

        // Spaces are removed from the card number. For example, "1234 5678 9012" is sent as
        // "123456789012".
        bankBindModule.setBank_card_id(etBankCardNumber.getText().toString().replaceAll(" ", ""));
        bankBindModule.setBank_info_code( Bank_Of_Code);
        bankBindModule.setMobile_phone(et_InputPhoneNumberSecond.getText().toString());
        bankBindModule.setSuper_code(SuperCode);
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views and dialogs directly.
        requestApi.BankBind(bankBindModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {

                        if (requestResult.error_code == 0) {
                            btnMaterialNext3.setClickable(true);
                            popupAnim.dismiss();
                            // On success the detail is fetched again. Its result goes to
                            // onRequestAgainListener, which opens the verification page, or to
                            // onRequestAgainFailed.
                            businessmenInformationMaterial.getDataAgain(InA_2MaterialActivity.this,store_id);
                        } else {
                            btnMaterialNext3.setClickable(true);
                            popupAnim.dismiss();
                            mRemindDialog.Toast(requestResult.error_msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable .printStackTrace();
                        // After a network error the button is re-enabled and the throwable's
                        // message is shown to the user.
                        btnMaterialNext3.setClickable(true);
                        popupAnim.dismiss();
                        mRemindDialog.Toast(throwable.getMessage());
                    }
                });
    }

    /**
     * 弹出提交成功对话框
     */
    public void JumpToCheckSubmit(String msg) {
        ShowExampleDialog.getInstance();
        // Shows the success dialog with the given message and registers this activity for its
        // button callbacks through the shared ShowExampleDialog instance.
        ShowExampleDialog.showDialog(this, "提交成功", msg);
        ShowExampleDialog.getInstance().setOnDialogSureListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 0 a denial only shows a warning. For request code 1 a grant reopens the
        // gallery picker and a denial shows the same warning.
        if (requestCode == 0) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mRemindDialog.Toast("需要相机和读写文件权限");
            }
        } else if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startPickPhoto();
            else
                mRemindDialog.Toast("需要相机和读写文件权限");
        }
    }
    @Override
    public void onDialogSureListener(AlertDialog alertDialog, String msg) {

    }
    //点击去账户管理界面，关闭
    @Override
    public void onDialogErrorListener(AlertDialog alertDialog) {
        // Closes the dialog, opens IncomeAccountActivity, then calls ExitAppUtils.exitActivity12
        // on the activities registered there.
        alertDialog.dismiss();
        startActivity(this, IncomeAccountActivity.class);
        ExitAppUtils.getInstance().exitActivity12();
    }



    @Override
    public void onBankCardNumber() {
        // Card-number edits come through BankCardTextWatcher rather than textWatcher, so they
        // recheck the button here.
        judgeFillFinish();
    }
    @Override
    public void IdCardListenerSucc(IDCardResult idCardResult) {
        // The loading dialog shown in onActivityResult is closed first, whatever the outcome.
        popupAnim.dismiss();
        // Both name and number must be non-empty. They are also saved into use_name and id_card so
        // the override rule in onBusinessMessageDataListener keeps them if the detail loads later.
        if (idCardResult != null && !idCardResult.getName().toString().equals("") && !idCardResult.getIdNumber().toString().equals("")){

            this.use_name = idCardResult.getName().toString();
            this.id_card = idCardResult.getIdNumber().toString();
            etIdentityCardName.setText(this.use_name);
            etEtIdentityCardNum.setText(this.id_card);
        }
        else{
            Toast.makeText(this,"识别失败",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 设置编辑框是否可用修改
     */
    public void setEditextStatus(EditText editText,boolean isAbled){
        // Enabling restores focusability in touch mode, takes focus and uses the normal text
        // colour. Disabling makes the field non-focusable and greys its text, though its content
        // is still read on submit.
        if (isAbled){
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            editText.setTextColor(getResources().getColor(R.color.text_darkColor));

        } else{
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(getResources().getColor(R.color.color_b9c7d6));
        }
    }

    @Override
    public void IdCardListenerFailed(String msg) {
        popupAnim.dismiss();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void takeCamera() {
        // Album's camera delivers the photo path to the onResult action instead of
        // onActivityResult. Cancelling does nothing, leaving any earlier photo in place.
        Album.camera(this)
                .image()
                .requestCode(2)
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        // The path is kept in mFilePath, the file is compressed and uploaded
                        // through press, and the loading dialog shows until the upload callbacks
                        // hide it.
                        mFilePath = result;
                        File file = new File(mFilePath);
                        press(file);
                        if (popupAnim != null)
                            popupAnim.show();

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }
    @Override
    public void onRequestAgainListener(MerchantDetailInfo merchantDetailInfo) {
        Bundle bundle = new Bundle();

        // Builds the prompt from the last four characters of the phone or card number, so each
        // needs at least four characters. For example, a phone ending in 5678 gives "请输入手机尾号5678
        // 收到的验证码".
        String phoneNumber = merchantDetailInfo.data.getBank_info().getMobile_phone();
        MerchantDetailInfo.DataBean.BankInfoBean bank_info = merchantDetailInfo.data.getBank_info();
        // "1" asks for an SMS code and "68" for a transferred verification amount; each sets
        // WholeSituation.isPublicSubmit for later screens. Any other id_type adds no bankMsg and
        // leaves the flag as it was.
        if (merchantDetailInfo.data.bank_info.id_type.equals("1")) {
            WholeSituation.isPublicSubmit = false;
            bundle.putString("bankMsg",  "请输入手机尾号" + phoneNumber.substring(phoneNumber.length()-4, phoneNumber.length()) + " 收到的验证码");

        } else if (merchantDetailInfo.data.bank_info.id_type.equals("68")) {
            WholeSituation.isPublicSubmit = true;
            bundle.putString("bankMsg",  "已向" + bank_info.bank_name + "银行尾号" + bank_info.bank_card_id.substring(bank_info.bank_card_id.length()-4, bank_info.bank_card_id.length()) + " 的银行卡转入一笔验证金额，请查询并输入该金额进行验证");

        }


        // The verification page receives the store id and the refreshed bank and audit status, not
        // the values this page started with.
        bundle.putInt("store_id",store_id);
        bundle.putInt("status",merchantDetailInfo.data.getBank_info().status);
        bundle.putInt("audit_status",merchantDetailInfo.data.audit_status);
        startActivity(this, VerificationSubmitAccountActivity.class, bundle);
    }

    @Override
    public void onRequestAgainFailed(String msg) {
        // Shown long, since the bank binding has already succeeded and only the refetch failed.
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }
    /**
     * 根据审核状态设置控件是否可编辑
     */
    public void initData() {
        // Both radio options are disabled when audit_status is 1, and enabled for any other value,
        // including the -2 default.
        if (audit_status != 1) {
            tv_SubmitPublic2.setEnabled(true);
            tv_SubmitSelf2.setEnabled(true);
        } else {
            tv_SubmitPublic2.setEnabled(false);
            tv_SubmitSelf2.setEnabled(false);
        }
        // audit_status 1 locks the licence, company, name and ID-number fields. The card number
        // and phone fields are never passed here, so they keep their default state.
        setEditextStatus(et_BusinessLicense,audit_status == 1?false:true);
        setEditextStatus(et_CompanyName,audit_status == 1?false:true);
        setEditextStatus(etIdentityCardName,audit_status == 1?false:true);
        setEditextStatus(etEtIdentityCardNum,audit_status == 1?false:true);

        if (audit_status == 1) {
            tv_toast_2.setVisibility(View.GONE);
            // When locked, the option that was not loaded is greyed: the public option for types 1
            // and -1, otherwise the personal option.
            if (add_type == 1 || add_type == -1) {
                tv_SubmitPublic2.setTextColor(getResources().getColor(R.color.color_b9c7d6));
            } else
                tv_SubmitSelf2.setTextColor(getResources().getColor(R.color.color_b9c7d6));
        }


    }
    public void press(File oldFile) {
        // ignoreBy(50) sets Luban's size threshold below which a file is left uncompressed. Output
        // goes to the fixed DCIM directory, and launch runs the work asynchronously with the
        // listener callbacks below.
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
                        Log.i("压缩", file.getPath() + "");
                        // The compressed file is uploaded first, then posted to mHandler, so
                        // newFile and the button state change on the thread that owns mHandler.
                        LoadPictureModule.upLoadPicture(file);
                        Message message = mHandler.obtainMessage();
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("压缩", "onError" + e.getMessage());
                        Message message = mHandler.obtainMessage();
                        // On failure, what is 0 and obj holds the error message. mHandler ignores
                        // that message apart from rechecking the button, so newFile keeps any
                        // earlier value.
                        message.what = 0;
                        message.obj = e.getMessage();
                        mHandler.sendMessage(message);
                    }

                }).launch();

    }
    /**
     * Created as an activity field, so it is bound to the main looper. It is the single place
     * newFile is assigned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 压缩失败时 obj 为错误信息而不是文件
            if (msg.obj instanceof File) {
                File file = (File) msg.obj;
                newFile = file;
            }
            // Runs for success and failure alike, so the Next button reflects whether a compressed
            // photo now exists.
            judgeFillFinish();
        }
    };





}
