/*
 * Edits the per-level points-gift rules passed in by the caller, then saves them directly or hands
 * them to a store-sync screen. initView reads the serialized card bean and the on/off flag from
 * the intent extras, shows each level row in a recycler, and copies the rows into detailBeanList.
 * That list, not the bean, is what gets submitted. The adapter's edit callback replaces entries in
 * the list by position and rechecks whether the confirm button may be pressed. On confirm the
 * activity builds a SendPointsModule and waits for the save result through DiscountConfigData,
 * closing only when the error code is 0.
 */
package com.zalderio.boss.setting.register_setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.MemberSendPointsAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.OperationSucceedInfo;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;
import com.zalderio.boss.util.ExitAppUtils;

import java.util.ArrayList;
import java.util.List;

public class SendPointsActivity extends CustomBaseActivity implements MemberSendPointsAdapter.OnEditTextListener,
        CompoundButton.OnCheckedChangeListener, DiscountConfigData.OnCardDiscountDataListener, View.OnTouchListener {

    /**
     * Working copy of the per-level rules, kept index-aligned with cardPointsSendBean.detail;
     * OnEditTextListener depends on that alignment.
     */
    List<DetailBean> detailBeanList = new ArrayList<>();

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.switch_points_send)
    Switch switchPointsSend;
    @BindView(R.id.recycler_member_list_send_points)
    RecyclerView recyclerMemberListSendPoints;
    @BindView(R.id.button_points_send_sure)
    Button buttonPointsSendSure;
    @BindView(R.id.etn_single_most_send_points)
    EditText mEtnSingleMostSendPoints;
    @BindView(R.id.rl_send_points_content)
    LinearLayout mRlSendPointsContent;
    MemberSendPointsAdapter memberSendPointsAdapter;
    private RegisterSettingInfo.ResultBean.DataBean.CardPointsSendBean cardPointsSendBean;
    private int isOpen;//是否打开积分赠送 0 代表否 1 代表是
    @BindView(R.id.ll_sends_points_button)
    LinearLayout mLlSendsPointsButton;
    @BindView(R.id.activity_send_points)
    LinearLayout parentView;
    /**
     * Created at field initialisation, so it posts to the thread that built the activity; the
     * layout listener uses it to defer a relayout.
     */
    private Handler mHandler = new Handler();


    @Override
    protected int getContentView() {
        return R.layout.activity_send_points;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(this);
        recyclerMemberListSendPoints.setNestedScrollingEnabled(false);
        recyclerMemberListSendPoints.setFocusable(false);

        // Any touch on the root reaches onTouch, which pulls focus into the content area and
        // closes the soft keyboard.
        parentView.setOnTouchListener(this);

        actionBar.initActionBar(true, "积分赠送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // The caller must supply the bean under "levelDiscount", since its give_limit and detail
        // are read directly below; a missing "isPointsSend" reads as false.
        Bundle bundle = getIntent().getExtras();
        cardPointsSendBean = (RegisterSettingInfo.ResultBean.DataBean.CardPointsSendBean) bundle.getSerializable("levelDiscount");
        boolean isPointsSend = bundle.getBoolean("isPointsSend");
        if (isPointsSend) {
            switchPointsSend.setChecked(true);
            isOpen = 1;
            AnimationEffect.setOpenScaleAnimation(this, mRlSendPointsContent);
        } else {
            switchPointsSend.setChecked(false);
            isOpen = 0;
            AnimationEffect.setStopScaleAnimation(this, mRlSendPointsContent);
        }
        // The limit is shown as text; on confirm an empty field is sent as 0.
        mEtnSingleMostSendPoints.setText(cardPointsSendBean.give_limit + "");

        // The listener is attached after the initial setChecked calls, so restoring the state does
        // not fire onCheckedChanged again.
        switchPointsSend.setOnCheckedChangeListener(this);

        recyclerMemberListSendPoints.setLayoutManager(new LinearLayoutManager(this));
        memberSendPointsAdapter = new MemberSendPointsAdapter(this, cardPointsSendBean.detail);
        recyclerMemberListSendPoints.setAdapter(memberSendPointsAdapter);

        memberSendPointsAdapter.setOnEditTextListener(this);

        // Seeds one working entry per bean row, in the same order, copying its level id, consume
        // amount and points.
        for (int i = 0; i < cardPointsSendBean.detail.size(); i++) {
            detailBeanList.add(new DetailBean(cardPointsSendBean.detail.get(i).level_id, cardPointsSendBean.
                    detail.get(i).consume_amount, cardPointsSendBean.detail.get(i).give_points));
        }

        setBackgroundButton();

        // One store gives the direct-save label, several stores give the sync label, and an empty
        // or null list keeps the layout's label. onClick chooses its path by comparing against
        // this text.
        if (WholeSituation.mBaseStoreListInfoList != null && WholeSituation.mBaseStoreListInfoList.size() > 0) {
            if (WholeSituation.mBaseStoreListInfoList.size() == 1) {
                buttonPointsSendSure.setText("确定");
            } else {
                buttonPointsSendSure.setText("同步配置到门店");
            }
        }

        // Clears the permission flag of every entry in the shared global store list each time this
        // screen is set up.
        for (int i = 0; WholeSituation.mBaseStoreListInfoList != null && i < WholeSituation.mBaseStoreListInfoList.size(); i++) {
            WholeSituation.mBaseStoreListInfoList.get(i).setPermission(false);
        }

        // Registers this activity as the callback of the shared DiscountConfigData instance, so
        // the save result arrives in onCardDiscountDataListener.
        DiscountConfigData.getInstance(this).setOnCardDiscountDataListener(this);
    }

    private SendPointsModule sendPointsModule;

    @OnClick({ R.id.button_points_send_sure })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_points_send_sure:
                mRlSendPointsContent.requestFocus();
                sendPointsModule = new SendPointsModule();
                sendPointsModule.setStore_id(0);
                sendPointsModule.setIs_open(isOpen);
                sendPointsModule.setDetail(detailBeanList);

                // Empty text is sent as 0. Otherwise parseInt runs, which throws
                // NumberFormatException on text outside the int range, for example "3000000000".
                if (TextUtils.isEmpty(mEtnSingleMostSendPoints.getText().toString().intern())) {
                    sendPointsModule.setGive_limit(0);
                } else {
                    sendPointsModule.setGive_limit(Integer.parseInt(mEtnSingleMostSendPoints.getText().toString().intern()));
                }
                // With the single-store label the module is saved at once. Otherwise it goes under
                // "discountConfig" to SynchronizationConfigStoreActivity, after the shared type
                // marker is set to 3.
                if (buttonPointsSendSure.getText().toString().equals("确定")) {
                    DiscountConfigData.getInstance(this).setPointsGiveConfig(sendPointsModule);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("discountConfig", sendPointsModule);
                    WholeSituation.mType = 3;//积分赠送
                    startActivity(this, SynchronizationConfigStoreActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void OnEditTextListener(String perConsumption, String memberSendPoints, int position) {
        // The entry at the same index is replaced, and level_id comes from the original bean row.
        // For example, editing row 2 to "100" and "10" rebuilds entry 2 with the level id of
        // detail row 2.
        detailBeanList.remove(position);
        detailBeanList.add(position, new DetailBean(cardPointsSendBean.detail.get(position).level_id, perConsumption, memberSendPoints));
        setBackgroundButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only local state and the animation change here; nothing is sent until confirm.
        if (isChecked) {
            isOpen = 1;
            AnimationEffect.setOpenScaleAnimation(this, mRlSendPointsContent);
        } else {
            isOpen = 0;
            AnimationEffect.setStopScaleAnimation(this, mRlSendPointsContent);
        }
    }

    @Override
    public void onCardDiscountDataListener(OperationSucceedInfo operationSucceedInfo) {
        // Only error_code 0 closes the screen and shows the toast; any other code leaves the
        // screen open with no message.
        if (operationSucceedInfo.error_code == 0) {
            finish();
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard watcher is attached to the root each time the activity resumes.
        parentView.addOnLayoutChangeListener(changeListener);
    }

    private boolean isEnable=false;

    /**
     * 设置按钮的背景色
     */
    public void setBackgroundButton() {
        // A row with exactly one of its two fields empty disables the button and stops the scan. A
        // row with both filled enables it. A row with both empty leaves the previous value.
        // Example: ("10","1"), ("","") ends enabled, while ("10","1"), ("","5") ends disabled at
        // the second row. Because isEnable is a field, an empty list keeps the result of the last
        // call, starting from false.
        for (int i = 0; i < detailBeanList.size(); i++) {
            if (!detailBeanList.get(i).give_points.equals("") && detailBeanList.get(i).consume_amount.equals("")) {
                isEnable=false;
                break;
            } else if (detailBeanList.get(i).give_points.equals("") && !detailBeanList.get(i).consume_amount.equals("")) {
                isEnable=false;
                break;
            }else if(!detailBeanList.get(i).give_points.equals("") && !detailBeanList.get(i).consume_amount.equals("")){
                isEnable=true;
            }
        }
        // Making the button unclickable also blocks onClick, so a save only starts with every row
        // either fully filled or fully empty.
        if(isEnable){
            buttonPointsSendSure.setBackgroundResource(R.drawable.bg_button);
            buttonPointsSendSure.setClickable(true);
        }else{
            buttonPointsSendSure.setBackgroundResource(R.drawable.bg_gray_button);
            buttonPointsSendSure.setClickable(false);
        }
    }

    //键盘打开关闭的监听
    private View.OnLayoutChangeListener changeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Compares the root's old and new bottom edges and skips layouts where either is 0. A
            // shrink larger than the fixed threshold hides the bottom button bar and posts a
            // relayout so it runs after the current pass. A growth larger than the threshold shows
            // the bar again.
            if (oldBottom != 0 && bottom != 0 && ((oldBottom - bottom) > 16843326)) {
                mLlSendsPointsButton.setVisibility(View.GONE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        parentView.requestLayout();
                    }
                });
            } else if (oldBottom != 0 && bottom != 0 && ((bottom - oldBottom) > 16843326)) {
                mLlSendsPointsButton.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so other handlers still receive it.
        mRlSendPointsContent.requestFocus();
        closeSoftKeyboard();
        return false;
    }

}
