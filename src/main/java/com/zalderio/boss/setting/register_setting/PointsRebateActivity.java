/*
 * Edits the points-deduction rule. It prefills three amount fields and an on/off switch from the
 * extras RegisterSettingActivity passes, and keeps the confirm button disabled while all three
 * fields are empty. On confirm it packs the values into a MemberLevelDiscount. When the button
 * reads 确定, set for a one-store list, the rule goes through the DiscountConfigData singleton, and
 * the page closes one second after a zero error code comes back. Otherwise the rule is handed to
 * SynchronizationConfigStoreActivity. The switch only changes the pending isOpen value, and
 * nothing is saved until the button is pressed.
 */
package com.zalderio.boss.setting.register_setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LightMarkLastEditText;
import com.zalderio.boss.network.api.entity.OperationSucceedInfo;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.util.ExitAppUtils;

public class PointsRebateActivity extends CustomBaseActivity implements TextWatcherInterface,CompoundButton.OnCheckedChangeListener,DiscountConfigData.OnCardDiscountDataListener,View.OnTouchListener {


    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.etn_per_user_one_points_deduction)
    LightMarkLastEditText etnPerUserOnePointsDeduction;
    @BindView(R.id.etn_single_most_deduction)
    LightMarkLastEditText etnSingleMostDeduction;
    @BindView(R.id.single_most_deduction_amount)
    LightMarkLastEditText singleMostDeductionAmount;
    @BindView(R.id.switch_points_discount)
    Switch mSwitchPointsDiscount;
    @BindView(R.id.btn_points_deduction)
    Button btnPointsDeduction;
    @BindView(R.id.ll_points_rebate_content)
    LinearLayout mLlPointsRebateContent;
    @BindView(R.id.ll_points_rebate)
    LinearLayout mLlPointsRebate;
    @BindView(R.id.activity_points_rebate)
    LinearLayout mMemberRebate;

    /**
     * Rebuilt on every confirm tap from the current field values, so it never carries values over
     * from an earlier tap.
     */
    private MemberLevelDiscount memberLevelDiscount;
    //积分抵扣开关状态，0关闭，1开启
    private int isOpen;
    private SettingSucceedDialog mSettingDialog;

    /**
     * Created with the activity on the UI thread, so the delayed finish in
     * onCardDiscountDataListener runs on that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_points_rebate;
    }

    @Override
    protected void initView() {
        mSettingDialog = new SettingSucceedDialog(this);
        // Touches on the root that no child consumes reach onTouch, which drops edit focus and
        // hides the keyboard.
        mMemberRebate.setOnTouchListener(this);
        //加入集合
        ExitAppUtils.getInstance().addActivity(this);
        actionBar.initActionBar(true, "积分抵扣", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });

        // Expects the extras set by RegisterSettingActivity: the rule under levelDiscount and the
        // on/off flag under isPointsDeduction. The rule may be null.
        Bundle bundle = getIntent().getExtras();
        RegisterSettingInfo.ResultBean.DataBean.CardPointsDeductibleRuleBean  cardPointsDeductibleRuleBean = (RegisterSettingInfo.ResultBean.DataBean.CardPointsDeductibleRuleBean) bundle.getSerializable("levelDiscount");
        // The switch is set before its listener is attached below, so onCheckedChanged does not
        // run here. For that reason the starting isOpen and animation are applied directly in both
        // branches.
        if (bundle.getBoolean("isPointsDeduction")){
            isOpen = 1;
            mSwitchPointsDiscount.setChecked(true);
            //开启是放大动画
            AnimationEffect.setOpenScaleAnimation(this,mLlPointsRebateContent);
        }else {
            isOpen = 0;
            mSwitchPointsDiscount.setChecked(false);
            AnimationEffect.setStopScaleAnimation(this,mLlPointsRebateContent);
        }
        mSwitchPointsDiscount.setOnCheckedChangeListener(this);

        // The fields keep their layout contents when no rule was passed.
        if (cardPointsDeductibleRuleBean != null){
            etnPerUserOnePointsDeduction.setText(cardPointsDeductibleRuleBean.one_points_deductible);
            etnSingleMostDeduction.setText(cardPointsDeductibleRuleBean.deductible_limit_money);
            singleMostDeductionAmount.setText(cardPointsDeductibleRuleBean.deductible_ratio);
        }
        editTextLimitTwoDecimal(etnPerUserOnePointsDeduction);
        editTextLimitTwoDecimal(etnSingleMostDeduction);
        editTextLimitTwoDecimal(singleMostDeductionAmount);
        // Registers this activity as the text callback, so textWatcherListener reruns the empty
        // check as the fields are edited.
        setOnTextWatcherListener(this);

        // Runs once after prefilling, so the button state matches the initial text before any edit
        // happens.
        pointsDeductionEditTextIsEmpty();

        //判断是显示同步门店还是显示确定，如果只有一个门店就显示确定，多于一个门店就显示：同步配置到门店
        if (WholeSituation.mBaseStoreListInfoList != null && WholeSituation.mBaseStoreListInfoList.size() > 0) {
            if (WholeSituation.mBaseStoreListInfoList.size() == 1){
                btnPointsDeduction.setText("确定");
            }else {
                btnPointsDeduction.setText("同步配置到门店");
            }
        }
        //接口监听
        DiscountConfigData.getInstance(this).setOnCardDiscountDataListener(this);

        //初始化数据，如果选中了门店，在这里设置为未选中
        if (WholeSituation.mBaseStoreListInfoList != null)
        for (int i = 0; i < WholeSituation.mBaseStoreListInfoList.size(); i++) {
            // Only this loop is guarded by the unbraced null check above it.
            WholeSituation.mBaseStoreListInfoList.get(i).setPermission(false);
        }
    }

    @OnClick({R.id.btn_points_deduction})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_points_deduction:

                //将光标清除,让输入框失去焦点
                setCursorVisible();

                // store_id 0 goes into every rule built here, and isOpen reflects the switch at
                // the moment of the tap.
                memberLevelDiscount = new MemberLevelDiscount();
                memberLevelDiscount.setStore_id(0);
                memberLevelDiscount.setIs_open(isOpen);
                // An empty field is skipped and its setter is never called, so that value stays at
                // MemberLevelDiscount's default. A field holding 1.5 becomes 1.5f.
                if (!TextUtils.isEmpty(etnPerUserOnePointsDeduction.getText().toString().intern())){
                    memberLevelDiscount.setOne_points_deductible(Float.parseFloat(etnPerUserOnePointsDeduction.getText().toString().intern()));
                }
                if (!TextUtils.isEmpty(etnSingleMostDeduction.getText().toString().intern())) {
                    memberLevelDiscount.setDeductible_limit_money(Float.parseFloat(etnSingleMostDeduction.getText().toString().intern()));
                }
                if (!TextUtils.isEmpty(singleMostDeductionAmount.getText().toString().intern())){
                    memberLevelDiscount.setDeductible_ratio(Float.parseFloat(singleMostDeductionAmount.getText().toString().intern()));
                }

                //点击确定按钮后，请求接口，成功后提示配置成功关闭页面
                if (btnPointsDeduction.getText().toString().equals("确定")){
                    // The reply arrives later through onCardDiscountDataListener, which initView
                    // registered.
                    DiscountConfigData.getInstance(this).setPointsDiscountConfig(memberLevelDiscount);
                }else {
                    //如果有2个或者大于2个门店，跳转门店页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("discountConfig", memberLevelDiscount);
                    //配置类型，2为积分抵扣
                    WholeSituation.mType = 2;
                    // mType is set before the store page starts, so it already holds 2 when that
                    // page opens. The rule travels under the discountConfig key.
                    this.startActivity(PointsRebateActivity.this, SynchronizationConfigStoreActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void textWatcherListener() {
        // Called on text changes, which keeps the button's enabled state in step with the fields.
        pointsDeductionEditTextIsEmpty();
    }

    /**
     * 判断EditText内容是否都为空，如果全部都为空，则按钮置灰，反之启用按钮
     */
    public void pointsDeductionEditTextIsEmpty(){
        // Example: one field holding 10 and two empty fields fails the all-empty test, so the
        // button is enabled and given bg_button.
        if (TextUtils.isEmpty(etnPerUserOnePointsDeduction.getText().toString().intern())
                &&TextUtils.isEmpty(etnSingleMostDeduction.getText().toString().intern())
                && TextUtils.isEmpty(singleMostDeductionAmount.getText().toString().intern())){
            btnPointsDeduction.setEnabled(false);
            btnPointsDeduction.setBackgroundResource(R.drawable.bg_gray_button);
        }else {
            btnPointsDeduction.setEnabled(true);
            btnPointsDeduction.setBackgroundResource(R.drawable.bg_button);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only isOpen and the animation change here. The new state is sent when the confirm button
        // is pressed, and leaving the page first drops it.
        if (isChecked){
            isOpen = 1;
            //开启是放大动画
            AnimationEffect.setOpenScaleAnimation(this,mLlPointsRebateContent);
        }else {
            isOpen  = 0;
            //关闭是缩放动画
            AnimationEffect.setStopScaleAnimation(this,mLlPointsRebateContent);
        }
    }

    //网络请求结果
    @Override
    public void onCardDiscountDataListener(OperationSucceedInfo operationSucceedInfo) {
        // A non-zero error code is ignored: no message is shown and the page stays open.
        if (operationSucceedInfo.error_code == 0) {
            //网络请求成功
            mSettingDialog.Toast("设置成功");
            // The one-second delay keeps the success toast visible before finish closes the page.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }
    public void setCursorVisible(){
        // Moving focus to the container takes it away from whichever field had it.
        mLlPointsRebate.requestFocus();
    }

    //手指点击屏幕后EditText失去焦点
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //将光标清除,让输入框失去焦点
        setCursorVisible();
        //收起软键盘
        closeSoftKeyboard();
        // Returning false leaves the touch unconsumed, so the event's normal handling continues.
        return false;
    }
}
