/*
 * Form screen for creating or editing one stored-value template: amount, gift amount and gift
 * points. initView picks the mode from the launch extras, and in edit mode it prefills the fields
 * and sets the module's id and coupon list. A TextWatcher on all three fields keeps the submit
 * button enabled while any field has text. On submit, onClick copies the parsed values into
 * addWalletTemplateModule and getAddWalletTemplate sends it; on success the screen returns to
 * MemberStorageActivity after one second. The button is disabled while a request is in flight and
 * re-enabled on both failure paths.
 */
package com.zalderio.boss.setting.memberstorage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.MemberStorageInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddWalletTemplateActivity extends CustomBaseActivity implements View.OnClickListener ,View.OnTouchListener{

    /**
     * Extra key whose presence selects add mode; MemberStorageActivity stores it with the key
     * itself as the value, and any non-null value counts.
     */
    private static final String ADD_STORAGE_TEMPLATE = "ADD_STORAGE_TEMPLATE";
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.etn_input_storage_amount)
    EditText etnInputStorageAmount;
    private static final String EDIT_STORAGE_TEMPLATE = "EDIT_STORAGE_TEMPLATE";
    @BindView(R.id.etn_input_gift_amount)
    EditText etnInputGiftAmount;
    @BindView(R.id.etn_input_gift_point)
    EditText etnInputGiftPoint;
    @BindView(R.id.btn_sure_add_wallet_template)
    Button btnAddWalletTemplate;
    /**
     * Non-null means add mode; null, including when the key is absent, means edit mode.
     */
    private String addTemplate;
    private static final String STORAGE_AMOUNT = "STORAGE_AMOUNT";
    private static final String STORAGE_GIFT_AMOUNT="STORAGE_GIFT_AMOUNT";
    private static final String STORAGE_GIFT_POINT="STORAGE_GIFT_POINT";
    @BindView(R.id.ll_input_money_content)
    LinearLayout mLlInputMoney;
    @BindView(R.id.activity_add_wallet_template)
    RelativeLayout mAddWallentTemplate;
    private ChrLoadingDialog mPopupAnim;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog mSettingDialog;


    @Override
    protected int getContentView() {
        return R.layout.activity_add_wallet_template;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        mPopupAnim = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        mAddWallentTemplate.setOnTouchListener(this);
        // The extras Bundle is used with no null check, so this screen must be started with
        // extras.
        Bundle bundle = getIntent().getExtras();
        addTemplate = bundle.getString(ADD_STORAGE_TEMPLATE);
        etnInputStorageAmount.setFocusable(true);
        etnInputStorageAmount.setFocusableInTouchMode(true);
        etnInputStorageAmount.requestFocus();
        String title="";
        if (addTemplate != null) {
            title = "添加储值模板";
        } else {
            title = "编辑储值模板";
            // Edit mode reads the keys MemberStorageActivity puts for a tapped row, and a missing
            // key gives 0. The text comes from string concatenation with a double, so amount 100
            // appears as "100.0", which Double.parseDouble reads back as 100.0.
            double amount = bundle.getDouble("amount");
            double gift_amount = bundle.getDouble("gift_amount");
            int gift_points = bundle.getInt("gift_points");
            int id = bundle.getInt("id");
            // The form has no field for the coupon list or the id, so both go straight into the
            // module and are sent unchanged with the edited amounts.
            List<MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean> couponDetailBeanList =(List<MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean>) bundle.getSerializable("gift_coupon_detail");
            addWalletTemplateModule.setCoupon_detail(couponDetailBeanList);
            addWalletTemplateModule.setId(id);
            etnInputStorageAmount.setText(""+amount);
            etnInputGiftAmount.setText(""+gift_amount);
            etnInputGiftPoint.setText(""+gift_points);
        }
        actionBarView.initActionBar(true, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        btnAddWalletTemplate.setOnClickListener(this);
        // Watchers are attached only after the edit-mode setText calls, so prefilling does not
        // trigger them. The explicit isBackClick below sets the starting state instead: enabled in
        // edit mode, gray and unclickable in add mode.
        etnInputStorageAmount.addTextChangedListener(textWatcher);
        etnInputGiftAmount.addTextChangedListener(textWatcher);
        etnInputGiftPoint.addTextChangedListener(textWatcher);
        btnAddWalletTemplate.setBackgroundResource(R.drawable.bg_gray_button);
        isBackClick();
    }

    /**
     * Initialized at construction, so it already exists when initView sets the id and coupons. In
     * add mode id stays 0 and coupon_detail stays null. A field left empty at click time keeps
     * whatever value an earlier click set.
     */
    AddWalletTemplateModule addWalletTemplateModule = new AddWalletTemplateModule();
    @Override
    public void onClick(View v) {
        // Fields are parsed on every click, before the view id is checked. Text that is not a
        // number, such as "." alone, shows a toast and nothing is sent.
        double amount = 0.00;
        double gift_amount = 0.00;
        int gift_points = 0;
        try {
        if (!etnInputStorageAmount.getText().toString().intern().equals("")) {
             amount = Double.parseDouble(etnInputStorageAmount.getText().toString().intern());
            addWalletTemplateModule.setAmount(amount);
        }
        if (!etnInputGiftAmount.getText().toString().intern().equals("")) {
             gift_amount = Double.parseDouble(etnInputGiftAmount.getText().toString().intern());
            addWalletTemplateModule.setGift_amount(gift_amount);
        }

        if (!etnInputGiftPoint.getText().toString().intern().equals("")) {
             gift_points = Integer.parseInt(etnInputGiftPoint.getText().toString().intern());
            addWalletTemplateModule.setGift_points(gift_points);
        }
        } catch (NumberFormatException e) {
            mRemindDialog.Toast("请输入正确的数字");
            return;
        }

        switch (v.getId()) {
            case R.id.btn_sure_add_wallet_template:
                setCursorVisible();
                // Only the storage amount is required; gift amount and points may be left empty.
                if (etnInputStorageAmount.getText().toString().intern().equals("")) {
                    mRemindDialog.Toast("请填写储值金额");
                } else {
                    // Disabled until the response arrives, so repeated taps cannot send duplicate
                    // requests. getAddWalletTemplate re-enables it on failure; on success the
                    // screen finishes instead.
                    btnAddWalletTemplate.setClickable(false);
                    getAddWalletTemplate(addWalletTemplateModule);
                }

                break;

        }
    }
    public void getAddWalletTemplate(AddWalletTemplateModule addWalletTemplateModule) {
        mPopupAnim.show();
        mRemindDialog.NotNetWorkRemind();
        // The call runs on an IO thread and delivers on the main thread, so both callbacks may
        // touch views directly.
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.walletTemplateSetting(addWalletTemplateModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo memberStorageInfo) throws Exception {
                        // Only error_code 0 counts as success. Any other code shows the server's
                        // error_msg and lets the user submit again.
                        if (memberStorageInfo.error_code==0){
                            mSettingDialog.Toast("添加成功");
                            // After 1000 ms the list screen is started again and this one
                            // finishes; the list screen reloads its templates in onResume.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(AddWalletTemplateActivity.this,MemberStorageActivity.class));
                                    finish();
                                }
                            },1000);

                        }else {
                            mRemindDialog.Toast(memberStorageInfo.error_msg);
                            btnAddWalletTemplate.setClickable(true);
                        }
                        // The loading dialog is closed on both the success and the error-code
                        // branch.
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the call prints the stack trace, shows the exception text
                        // and makes the button clickable again.
                        throwable.printStackTrace();
                        btnAddWalletTemplate.setClickable(true);
                        mSettingDialog.Toast(throwable.toString());
                        mPopupAnim.dismiss();

                    }
                });
    }
    /**
     * Created on the main thread together with the activity, so the delayed navigation also runs
     * on the main thread.
     */
    private Handler mHandler=new Handler();
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isBackClick();
        }
    };


    /**
     * The button is gray and unclickable only when all three fields are empty. Text in any one
     * field, even text that is not a number, enables it, and onClick then rejects unparsable
     * input.
     */
    public void isBackClick() {
        if (TextUtils.isEmpty(etnInputStorageAmount.getText().toString().intern()) &&
                TextUtils.isEmpty(etnInputGiftAmount.getText().toString().intern()) &&
                TextUtils.isEmpty(etnInputGiftPoint.getText().toString().intern())) {
            btnAddWalletTemplate.setClickable(false);
            btnAddWalletTemplate.setBackgroundResource(R.drawable.bg_gray_button);
        } else {
            btnAddWalletTemplate.setClickable(true);
            btnAddWalletTemplate.setBackgroundResource(R.drawable.bg_button);

        }
    }

    /**
     * Requests focus for the container around the inputs, to pull focus off the edit texts.
     */
    public void setCursorVisible() {
        mLlInputMoney.requestFocus();
    }

    /**
     * Touches on the root layout clear focus and close the keyboard. Returning false leaves the
     * event unconsumed, so normal touch handling continues.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setCursorVisible();
        closeSoftKeyboard();
        return false;
    }
}
