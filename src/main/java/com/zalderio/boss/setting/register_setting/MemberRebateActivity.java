/*
 * Screen for the member-level discount setting. It opens with the switch state and per-level
 * discounts taken from the intent, and lets each level's discount be edited in a list. The button
 * then either saves the body at once or passes it to the store-sync screen. isOpen follows the
 * switch and detailBeanList holds the edits; onClick reads both into a MemberLevelDiscount body,
 * and the button label, chosen from the size of the shared store list, decides which path it
 * takes. A success reported through onCardDiscountDataListener shows a toast and closes the screen
 * a second later.
 */
package com.zalderio.boss.setting.register_setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.LevelDiscountAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.OperationSucceedInfo;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.util.ExitAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员折扣：按会员等级设置折扣，只有一个门店时直接保存，多个门店时同步配置到门店。
 */
public class MemberRebateActivity extends CustomBaseActivity implements CompoundButton.OnCheckedChangeListener,
        LevelDiscountAdapter.OnLevelDiscountListener, DiscountConfigData.OnCardDiscountDataListener, View.OnTouchListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.switch_member_rebate)
    Switch switchMemberRebate;
    @BindView(R.id.recycler_level_discount)
    RecyclerView mRecyclerLevelDiscount;
    @BindView(R.id.btn_member_discount_sure)
    Button mBtnMemberDiscountSure;
    @BindView(R.id.rl_member_discontent_list_parent)
    RelativeLayout mRlListContent;
    @BindView(R.id.view_line)
    TextView mViewLien;
    @BindView(R.id.activity_member_rebate)
    RelativeLayout mMemberRebate;

    //会员折扣开关状态，0关闭，1开启
    private int isOpen;
    //各等级的折扣，编辑后随之更新
    private List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detailBeanList = new ArrayList<>();
    /**
     * Shows the success toast; created in initView.
     */
    private SettingSucceedDialog mSettingDialog;
    /**
     * Created on the thread that builds the activity, which delays finish after a save.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_member_rebate;
    }

    @Override
    protected void initView() {
        mSettingDialog = new SettingSucceedDialog(this);
        // Touching the page outside the fields clears focus and hides the keyboard (see onTouch).
        mMemberRebate.setOnTouchListener(this);
        ExitAppUtils.getInstance().addActivity(this);
        actionBar.initActionBar(true, "会员折扣", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });

        // The intent must carry extras; a missing levelDiscount entry gives null, which leaves the
        // list empty below.
        Bundle bundle = getIntent().getExtras();
        RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean cardLevelDiscountBean =
                (RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean) bundle.getSerializable("levelDiscount");
        // A missing isMemberDiscount flag reads as false, so the switch starts off and the list
        // collapsed.
        if (bundle.getBoolean("isMemberDiscount")) {
            isOpen = 1;
            switchMemberRebate.setChecked(true);
            AnimationEffect.setOpenScaleAnimation(this, mRlListContent);
        } else {
            isOpen = 0;
            switchMemberRebate.setChecked(false);
            AnimationEffect.setStopScaleAnimation(this, mRlListContent);
        }
        // Registered after the initial setChecked so that call does not reach onCheckedChanged and
        // replay the animation.
        switchMemberRebate.setOnCheckedChangeListener(this);

        if (cardLevelDiscountBean != null && cardLevelDiscountBean.detail != null) {
            // The adapter below is built on this same list, so the body built in onClick carries
            // the values held here.
            detailBeanList = cardLevelDiscountBean.detail;
        }
        mRecyclerLevelDiscount.setNestedScrollingEnabled(false);
        mRecyclerLevelDiscount.setLayoutManager(new LinearLayoutManager(this));
        LevelDiscountAdapter adapter = new LevelDiscountAdapter(this, detailBeanList);
        adapter.setOnLevelDiscountListener(this);
        mRecyclerLevelDiscount.setAdapter(adapter);

        //只有一个门店显示确定，多于一个门店显示：同步配置到门店
        if (WholeSituation.mBaseStoreListInfoList != null && WholeSituation.mBaseStoreListInfoList.size() > 0) {
            // Exactly one store saves directly; with no store list the label stays as the layout
            // set it.
            if (WholeSituation.mBaseStoreListInfoList.size() == 1) {
                mBtnMemberDiscountSure.setText("确定");
            } else {
                mBtnMemberDiscountSure.setText("同步配置到门店");
            }
        }
        // Registers for the save result that comes back after setCardDiscountData.
        DiscountConfigData.getInstance(this).setOnCardDiscountDataListener(this);

        //初始化数据，如果选中了门店，在这里设置为未选中
        for (int i = 0; WholeSituation.mBaseStoreListInfoList != null && i < WholeSituation.mBaseStoreListInfoList.size(); i++) {
            WholeSituation.mBaseStoreListInfoList.get(i).setPermission(false);
        }
    }

    @OnClick({R.id.btn_member_discount_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_member_discount_sure:
                // Takes focus off any discount field before the body is read.
                mMemberRebate.requestFocus();
                MemberLevelDiscount memberLevelDiscount = new MemberLevelDiscount();
                memberLevelDiscount.setStore_id(0);
                memberLevelDiscount.setIs_open(isOpen);
                memberLevelDiscount.setDetail(detailBeanList);
                // The label chosen in initView picks the path: a single store saves here, several
                // stores go through the sync screen, which gets the body under discountConfig.
                if (mBtnMemberDiscountSure.getText().toString().equals("确定")) {
                    DiscountConfigData.getInstance(this).setCardDiscountData(memberLevelDiscount);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("discountConfig", memberLevelDiscount);
                    //配置类型，1为会员折扣
                    WholeSituation.mType = 1;
                    this.startActivity(MemberRebateActivity.this, SynchronizationConfigStoreActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the adapter with a level's edited text; writes it into that entry of the list
     * passed in, so when that list is detailBeanList the edit reaches the body sent from onClick.
     */
    @Override
    public void onLevelDiscountListener(List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detailBeanList, String editStr, int position) {
        detailBeanList.get(position).level_discount = editStr;
    }

    /**
     * Only isOpen and the list's visibility change here; nothing is saved until the button is
     * pressed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isOpen = 1;
            AnimationEffect.setOpenScaleAnimation(this, mRlListContent);
        } else {
            isOpen = 0;
            AnimationEffect.setStopScaleAnimation(this, mRlListContent);
        }
    }

    /**
     * Any error_code other than 0 leaves the screen open without a message.
     */
    @Override
    public void onCardDiscountDataListener(OperationSucceedInfo operationSucceedInfo) {
        if (operationSucceedInfo.error_code == 0) {
            mSettingDialog.Toast("设置成功");
            // The one-second delay lets the toast be seen before the activity closes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * Returning false lets the touch carry on to normal handling once the keyboard is closed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mMemberRebate.requestFocus();
        closeSoftKeyboard();
        return false;
    }
}
