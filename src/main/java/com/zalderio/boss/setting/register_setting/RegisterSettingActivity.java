/*
 * Shows the cashier settings screen. It has two notification switches kept in the "sql" shared
 * preferences, a small-change label read from the same preferences, and three labels for member
 * discount, points deduction and points sending loaded from the server. Every onResume reloads the
 * preferences and requests the server config again with cashierConfigSetting(0), so the labels
 * reflect changes made on the sub-pages after returning. Tapping a row opens its editing page with
 * that section of the last successful response and its on/off flag. Until a response with error
 * code 0 arrives, only the small-change row opens. Accounts holding the business.sub role see only
 * the switches and the small-change row.
 */
package com.zalderio.boss.setting.register_setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;
import com.zalderio.boss.setting.UnBinderDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class RegisterSettingActivity extends CustomBaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.switch_send_new_message)
    Switch switchSendNewMessage;
    @BindView(R.id.ll_message_song)
    LinearLayout mLlMessageSong;
    @BindView(R.id.switch_send_new_message_song)
    Switch switchSendNewMessageSong;
    @BindView(R.id.tv_member_deduction)
    TextView tvMemberDeduction;
    @BindView(R.id.tv_points_deduction)
    TextView tvPointsDeduction;
    @BindView(R.id.tv_small_change)
    TextView tvSmallChange;
    @BindView(R.id.tv_send_points)
    TextView tvSendPoints;
    @BindView(R.id.rl_member_deduction_click)
    LinearLayout rlMemberDeductionClick;
    @BindView(R.id.rl_points_deduction_click)
    LinearLayout rlPointsDeductionClick;
    @BindView(R.id.rl_small_change_click)
    LinearLayout rlSmallChangeClick;
    @BindView(R.id.rl_send_points_click)
    LinearLayout rlSendPointsClick;
    @BindView(R.id.view_devider_one)
    View viewDevideOne;
    @BindView(R.id.view_devider_two)
    View viewDeviderTwo;
    @BindView(R.id.view_devider_three)
    View viewDeviderThree;
    /**
     * Set only after a successful response, and only after all three labels and flags were
     * updated. onClick treats null as not yet loaded.
     */
    private RegisterSettingInfo registerSetting;
    //是否打开积分抵扣，开启时true，关闭时false
    private boolean isPointsDeduction = false;
    //是否开启会员折扣，开启时true，关闭时false
    private boolean isMemberDiscount =false;
    //是否开启积分赠送，开启时true，关闭时false
    private boolean isPointsSend = false;
    @Override
    protected int getContentView() {
        return R.layout.activity_register_setting;
    }

    @Override
    protected void initView() {
        actionBar.initActionBar(true, "收银设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
        //新消息推送开关控件监听
        switchSendNewMessage.setOnCheckedChangeListener(this);
        //播放提示音开关控件监听
        switchSendNewMessageSong.setOnCheckedChangeListener(this);

        // setSelected only marks the switches' selected state. Whether they are checked comes from
        // the preferences in onResume.
        switchSendNewMessage.setSelected(true);
        switchSendNewMessageSong.setSelected(true);

        // All four rows share onClick, which tells them apart by view id.
        rlMemberDeductionClick.setOnClickListener(this);
        rlPointsDeductionClick.setOnClickListener(this);
        rlSendPointsClick.setOnClickListener(this);
        rlSmallChangeClick.setOnClickListener(this);

        setPermission();
    }
    private void setPermission() {
        List<String> roles = null;
        // Without permission data, roles stays null and the full layout is shown.
        if (WholeSituation.mAccountPermission != null && WholeSituation.mAccountPermission.data != null) {
            String[] permissions = WholeSituation.mAccountPermission.data.roles;
            roles = Arrays.asList(permissions);
        }
        //设置员工登录展示界面
        if (roles != null && roles.contains("business.sub")) {
            rlMemberDeductionClick.setVisibility(View.GONE);
            rlPointsDeductionClick.setVisibility(View.GONE);
            rlSendPointsClick.setVisibility(View.GONE);
            viewDevideOne.setVisibility(View.GONE);
            viewDeviderTwo.setVisibility(View.GONE);
            viewDeviderThree.setVisibility(View.GONE);
        }else {
            rlMemberDeductionClick.setVisibility(View.VISIBLE);
            rlPointsDeductionClick.setVisibility(View.VISIBLE);
            rlSendPointsClick.setVisibility(View.VISIBLE);
            viewDevideOne.setVisibility(View.VISIBLE);
            viewDeviderTwo.setVisibility(View.VISIBLE);
            viewDeviderThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same preference file and keys that onCheckedChanged writes, so switch changes
        // survive leaving the screen.
        SharedPreferences spf = getSharedPreferences("sql", MODE_PRIVATE);
        //判断是否推送新消息开关的状态
        boolean spfBoolean = spf.getBoolean("systemNotifyOpen", true);
        // A missing key counts as on for both notification switches but as off for small change.
        // Once initView has set the listeners, setChecked calls onCheckedChanged only when the
        // state actually changes, which runs the bind or unbind path and rewrites the same key.
        if (spfBoolean == true){
            switchSendNewMessage.setChecked(true);
            mLlMessageSong.setVisibility(View.VISIBLE);
        }else {
            switchSendNewMessage.setChecked(false);
            mLlMessageSong.setVisibility(View.GONE);
        }
        if (spf.getBoolean("systemSongOpen", true) == true) {
            switchSendNewMessageSong.setChecked(true);
        }else {
            switchSendNewMessageSong.setChecked(false);
        }
        //找零设置
        if (spf.getBoolean("smallChangeOpen", false) == true) {
            tvSmallChange.setText("开启");
        }else {
            tvSmallChange.setText("关闭");
        }
        // Requested on each resume so that the labels and registerSetting pick up whatever a
        // sub-page just saved.
        setRegisterSettingInfo();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The small-change row is exempt because its page receives only a flag, not part of
        // registerSetting.
        if (registerSetting == null && view.getId() != R.id.rl_small_change_click) {
            return;
        }
        switch (view.getId()){
            case R.id.rl_member_deduction_click:
                // Each page gets its section of the last response under levelDiscount plus its own
                // on/off flag. PointsRebateActivity reads these same keys.
                bundle.putBoolean("isMemberDiscount",isMemberDiscount);
                // registerSetting stays null until the first request succeeds, so tapping these
                // rows before then does nothing.
                bundle.putSerializable("levelDiscount",registerSetting.result.data.card_level_discount);
                this.startActivity(RegisterSettingActivity.this, MemberRebateActivity.class, bundle);
                break;
            case R.id.rl_points_deduction_click:
                bundle.putBoolean("isPointsDeduction",isPointsDeduction);
                bundle.putSerializable("levelDiscount",registerSetting.result.data.card_points_deductible_rule);
                this.startActivity(RegisterSettingActivity.this, PointsRebateActivity.class, bundle);
                break;
            case R.id.rl_small_change_click:
                bundle.putBoolean("isMemberDiscount",isMemberDiscount);
                this.startActivity(RegisterSettingActivity.this, SmallChangeAmountActivity.class, bundle);
                break;
            case R.id.rl_send_points_click:
                bundle.putBoolean("isPointsSend",isPointsSend);
                bundle.putSerializable("levelDiscount",registerSetting.result.data.card_points_send);
                this.startActivity(RegisterSettingActivity.this, SendPointsActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    public void setRegisterSettingInfo() {
        // Runs the request, called with 0, on an io thread and handles the reply on the main
        // thread, where the views can be changed.
        ApiService.createService(RequestApi.class).cashierConfigSetting(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterSettingInfo>() {
                    @Override
                    public void accept(RegisterSettingInfo registerSettingInfo) throws Exception {
                        // A non-zero error code leaves the labels, flags and registerSetting as
                        // they were.
                        if (registerSettingInfo.error_code == 0) {
                            // Each section's is_open sets both its label and the flag that onClick
                            // passes on.
                            if (registerSettingInfo.result.data.card_level_discount.is_open) {
                                tvMemberDeduction.setText("开启");
                                isMemberDiscount = true;
                            }else {
                                tvMemberDeduction.setText("关闭");
                                isMemberDiscount = false;
                            }
                            if (registerSettingInfo.result.data.card_points_deductible_rule.is_open) {
                                tvPointsDeduction.setText("开启");
                                isPointsDeduction = true;
                            }else {
                                tvPointsDeduction.setText("关闭");
                                isPointsDeduction = false;
                            }
                            if (registerSettingInfo.result.data.card_points_send.is_open) {
                                tvSendPoints.setText("开启");
                                isPointsSend = true;
                            }else {
                                tvSendPoints.setText("关闭");
                                isPointsSend = false;
                            }
                            // Assigned last, so the rows open only once every label and flag
                            // matches this response.
                            registerSetting = registerSettingInfo;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are only printed: the screen keeps its previous values and no
                    // message is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 请求失败
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch change is written at once to the same "sql" preferences that onResume reads.
        SharedPreferences spf = getSharedPreferences("sql", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        switch (buttonView.getId()) {
            case R.id.switch_send_new_message:
                // The sound row is shown only while notifications are on. Hiding it leaves its
                // stored value untouched.
                if (isChecked) {
                    //绑定设备与标记
                    bindDeviceMark();
                    editor.putBoolean("systemNotifyOpen", true);
                    mLlMessageSong.setVisibility(View.VISIBLE);
                } else {
                    //解绑标记与设备
                    UnBinderDevice.getInstance().setUnBinderDevice();
                    editor.putBoolean("systemNotifyOpen", false);
                    mLlMessageSong.setVisibility(View.GONE);
                }
                break;
            case R.id.switch_send_new_message_song:
                if (isChecked == true) {
                    editor.putBoolean("systemSongOpen", true);
                } else {
                    editor.putBoolean("systemSongOpen", false);
                }
                break;
            default:
                break;
        }
        // commit writes synchronously. For an unmatched id the editor holds no changes, so nothing
        // new is written.
        editor.commit();
    }
}
