/*
 * Drives the settings tab inside MainActivity: initView wires click handling, the logout action
 * and the pull-to-refresh listener, and shows or hides menu entries from the permissions and roles
 * in WholeSituation.mAccountPermission. On each resume, and on each pull-to-refresh after a 500 ms
 * delay, initData builds a time window ending at the end of today and asks DealRecodeModule to
 * load deal records, with this fragment registered as the listener. succeed writes two net amounts
 * into the cash-out and yesterday-income labels and ends the refresh animation, while failed only
 * ends it. Menu clicks open the matching activity, most of them only when a network is connected,
 * and logout clears stored login data before returning to LoginActivity.
 */
package com.zalderio.boss.setting;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.activity.User.LoginActivity;
import com.zalderio.boss.base.BaseFragment;
import com.zalderio.boss.common.FileService;
import com.zalderio.boss.common.JudgeDay;
import com.zalderio.boss.common.PullToOnlyfreshLayout;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.DealRecodeDataInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.setting.Account.AccountManageActivity;
import com.zalderio.boss.setting.businesscity.BusinessCityInvitationActivity;
import com.zalderio.boss.setting.income_detail.DealRecodeModule;
import com.zalderio.boss.setting.income_detail.IncomeAndExpensesDetailsActivity;
import com.zalderio.boss.setting.memberlevel.MemberLevelActivity;
import com.zalderio.boss.setting.memberregister.MemberRegisterActivity;
import com.zalderio.boss.setting.memberstorage.MemberStorageActivity;
import com.zalderio.boss.setting.register_setting.RegisterSettingActivity;
import com.zalderio.boss.setting.registermaterial.RegisterMaterialActivity;
import com.zalderio.boss.setting.storemanager.StoreManagerActivity;
import com.zalderio.boss.setting.submit.SubmitActivity;
import com.zalderio.boss.util.NetworkUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类说明：
 *  设置页面
 */
public class ResetFragment extends BaseFragment implements View.OnClickListener, DealRecodeModule.OnDealRecodeDataListener, PullToOnlyfreshLayout.OnRefreshListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.tv_CanCashOutMoney)
    TextView tvCanCashOutMoney;
    @BindView(R.id.tv_CanCashOutYesterdayMoney)
    TextView mTvYesterdayIncomeMoney;
    @BindView(R.id.tv_CashOut)
    TextView tvCashOut;
    @BindView(R.id.ll_CanCashOut)
    LinearLayout mLlCanCashOut;
    @BindView(R.id.rl_CanCashOut)
    RelativeLayout mRlCanCashOut;
    @BindView(R.id.iv_today_account_remind)
    ImageView mTodayAccountRemind;
    @BindView(R.id.rl_count_after_remind)
    RelativeLayout mRlCountAfterRemind;
    @BindView(R.id.tv_IncomePayDetails)
    TextView tvInComePayDetails;
    @BindView(R.id.tv_BusinessCityInvitation)
    TextView tvBusinessCityInvitation;
    @BindView(R.id.tv_member_register)
    TextView tvMemberRegister;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_member_storage)
    TextView tvMemberStorage;
    @BindView(R.id.tv_PrintSet)
    TextView tvPrintSet;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.ll_system_setting)
    LinearLayout mLlSystemSetting;
    @BindView(R.id.tv_cashier_setting)
    TextView mTvCashierSetting;
    @BindView(R.id.tv_setting_account_manage)
    TextView tvAccountManage;
    /**
     * Created in initView and used on logout to overwrite the stored password file.
     */
    FileService fileService;

    @BindView(R.id.tv_store_manage)
    TextView tvStoreManage;
    @BindView(R.id.ll_member_card_storage_content)
    LinearLayout mMemberCardStorageContent;
    @BindView(R.id.ll_SettingFragmentTitle)
    LinearLayout ll_SettingFragmentTitle;
    @BindView(R.id.pto_head_fresh_setting)
    PullToOnlyfreshLayout mProHeadFreshSetting;
    @BindView(R.id.tv_setting_register_material)
    TextView mTvSettingRegisterMaterial;
    /**
     * Static and reassigned on every initData call; they hold the month numbers with 31 and with
     * 30 days, used to find the last day of the previous month.
     */
    private static List<String> list_big;
    private static List<String> list_little;
    @BindView(R.id.view_reset_line)
    View mViewResetLine;
    @BindView(R.id.view_store_manage_line)
    View mViewStoreManageLine;
    /**
     * Obtained from MainActivity in initView; shows the no-network notice for menu entries that
     * need a connection.
     */
    private ErrorRemindDialog mRemindDialog;
    @Override
    protected int getResId() {
        return R.layout.fragment_reset;
    }

    @Override
    public void initView() {
        // Must be created before the logout confirmation can run, because that handler writes
        // through it.
        fileService = new FileService(getContext());
        tvMemberRegister.setOnClickListener(this);
        tvMemberLevel.setOnClickListener(this);
        tvMemberStorage.setOnClickListener(this);
        tvStoreManage.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvPrintSet.setOnClickListener(this);
        tvBusinessCityInvitation.setOnClickListener(this);
        mTvCashierSetting.setOnClickListener(this);
        tvInComePayDetails.setOnClickListener(this);
        tvCashOut.setOnClickListener(this);
        tvAccountManage.setOnClickListener(this);
        mTodayAccountRemind.setOnClickListener(this);
        mTvSettingRegisterMaterial.setOnClickListener(this);
        // The cast requires the host context to be MainActivity.
        mRemindDialog = ErrorRemindDialog.getInstance((MainActivity) mContext);
        // Sets the title bar and the refresh listener; the right-hand action asks for confirmation
        // before logging out.
        backLoginActivity();
        initPermissionVisible();
        // Like initPermissionVisible, this leaves the layout's default visibility when the
        // permission data has not been loaded.
        if (WholeSituation.mAccountPermission != null && WholeSituation.mAccountPermission.data != null &&
                WholeSituation.mAccountPermission.data.permissions != null) {
            // Runs after initPermissionVisible, so for accounts without the business.sub role, and
            // whenever roles is null, this block alone decides the cash-out views; for sub
            // accounts it gives the same result as the earlier check.
            if (Arrays.asList(WholeSituation.mAccountPermission.data.permissions).contains("payment.channel.auth")) {
                mLlCanCashOut.setVisibility(View.VISIBLE);
                mRlCanCashOut.setVisibility(View.VISIBLE);
            } else {
                mLlCanCashOut.setVisibility(View.GONE);
                mRlCanCashOut.setVisibility(View.GONE);
            }
        }
    }

    private void backLoginActivity() {
        mActionBarView.initActionBar(false, "设置", "退出",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAlertDialog("确认退出吗?");
                    }
                });
        // Pull gestures call onOnlyRefresh on this fragment.
        mProHeadFreshSetting.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the figures every time the fragment resumes, which also re-registers this
        // fragment as the module's listener.
        initData();
    }

    public void initPermissionVisible() {
        // Does nothing unless both permissions and roles are loaded, leaving the layout's default
        // visibility.
        if (WholeSituation.mAccountPermission != null && WholeSituation.mAccountPermission.data != null &&
                WholeSituation.mAccountPermission.data.permissions != null && WholeSituation.mAccountPermission.data.roles != null) {
            List<String> permissionList = Arrays.asList(WholeSituation.mAccountPermission.data.permissions);
            // Any role list containing business.sub is treated as a sub account; otherwise the
            // admin-only entries are shown.
            boolean subRoles = Arrays.asList(WholeSituation.mAccountPermission.data.roles).contains("business.sub");
            if (subRoles) {//只有admin账户才可以看见
                mMemberCardStorageContent.setVisibility(View.GONE);
                mViewResetLine.setVisibility(View.GONE);
                tvAccountManage.setVisibility(View.GONE);
                tvStoreManage.setVisibility(View.GONE);
                tvBusinessCityInvitation.setVisibility(View.GONE);
                mRlCanCashOut.setVisibility(permissionList.contains("payment.channel.auth") ? View.VISIBLE : View.GONE);
                mLlCanCashOut.setVisibility(permissionList.contains("payment.channel.auth") ? View.VISIBLE : View.GONE);
            } else {
                mMemberCardStorageContent.setVisibility(View.VISIBLE);
                mViewResetLine.setVisibility(View.VISIBLE);
                tvAccountManage.setVisibility(View.VISIBLE);
                tvStoreManage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initData() {
        // Registered before the request is sent so the result reaches this instance.
        DealRecodeModule.getInstance().setOnDealRecodeDataListener(this);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get 1 to 12.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // End of today, with month and day not zero-padded; month 5 day 15 gives "Y-5-15
        // 23:59:59", where Y is the year.
        String currentEndTime = currentYear + "-" + currentMonth + "-" + currentDay + " 23:59:59";
        String currentBeginTime = "";
        String[] str_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] str_little = {"4", "6", "9", "11"};
        list_big = Arrays.asList(str_big);
        list_little = Arrays.asList(str_little);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // First supported day of the current month, formatted as yyyy-MM-dd so it can be compared
        // with today's padded date string below.
        Date monthBeginDay = JudgeDay.getSupportBeginDayofMonth(currentYear, currentMonth);
        String monthBeginDaySTR = sdf.format(monthBeginDay);
        String strMonth = "";
        String strDay = "";
        // Padding to two digits matches the yyyy-MM-dd format; month 3 day 7 becomes "Y-03-07".
        if (currentMonth < 10) {
            strMonth = "0" + currentMonth;
        } else {
            strMonth = "" + currentMonth;
        }
        if (currentDay < 10) {
            strDay = "0" + currentDay;
        } else {
            strDay = "" + currentDay;
        }
        String currentDateSTR = currentYear + "-" + strMonth + "-" + strDay;
        // When today is that first day, the window starts on the last day of the previous month
        // instead of yesterday. For month 5 the previous month 4 is in the 30-day list, giving
        // "Y-4-30 00:00:00"; for month 1 it wraps to December 31 of year Y-1.
        if (currentDateSTR.equals(monthBeginDaySTR)) {
            if (currentMonth == 1){
                currentBeginTime = currentYear - 1 + "-12-31 00:00:00";
            }else if (list_big.contains(String.valueOf(currentMonth - 1))) {
                currentBeginTime = currentYear + "-" + (currentMonth - 1) + "-31 00:00:00";
            } else if (list_little.contains(String.valueOf(currentMonth - 1))) {
                currentBeginTime = currentYear + "-" + (currentMonth - 1) + "-30 00:00:00";
            } else if (currentMonth - 1 == 2) {
                // Leap-year rule: divisible by 4 but not by 100, or divisible by 400; a year
                // divisible by 100 but not by 400 gets February 28.
                if (currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0) {
                    //闰年
                    currentBeginTime = currentYear + "-" + 2 + "-" + 29 + " 00:00:00";
                } else {
                    //平年
                    currentBeginTime = currentYear + "-" + 2 + "-" + 28 + " 00:00:00";
                }
            }
        } else {
            // Otherwise the window starts at midnight yesterday: day 15 gives "Y-M-14 00:00:00",
            // so the range covers yesterday and today.
            currentBeginTime = currentYear + "-" + currentMonth + "-" + (currentDay - 1) + " 00:00:00";
        }

        // The module reports back through succeed or failed on the listener registered above.
        DealRecodeModule.getInstance().setDealRecodeData((MainActivity) getActivity(), currentBeginTime, currentEndTime);
    }

    @Override
    public void onClick(View v) {
        // Every entry except the cashier setting needs Wi-Fi or another internet connection;
        // without one the remind dialog is shown and nothing is opened.
        switch (v.getId()) {
            case R.id.iv_today_account_remind:
                // Dismisses the reminder row; this fragment does not store that choice.
                mRlCountAfterRemind.setVisibility(View.GONE);
                break;
            case R.id.tv_CashOut: //提现
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, SubmitActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_BusinessCityInvitation:
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, BusinessCityInvitationActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_IncomePayDetails://收入支出明细
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, IncomeAndExpensesDetailsActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_PrintSet: //打印机设置
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, PrintSettingActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_about_us: //关于
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, AboutUsActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_cashier_setting: //收银机设置
                // Opens without a network check, unlike the other entries.
                startActivity((MainActivity) mContext, RegisterSettingActivity.class);
                break;
            case R.id.tv_member_level: //会员等级
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, MemberLevelActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_member_register: //会员注册
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, MemberRegisterActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_member_storage: //会员储值
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, MemberStorageActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_setting_account_manage: //账号管理
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, AccountManageActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_setting_register_material:
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, RegisterMaterialActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
            case R.id.tv_store_manage:
                if (NetworkUtils.isConnectWifi(getContext()) || NetworkUtils.isConnectInternet(getContext())) {
                    startActivity((MainActivity) mContext, StoreManagerActivity.class);
                } else {
                    // 无网络 提示
                    mRemindDialog.NoNetWorkRemind();
                }
                break;
        }
    }

    @Override
    public void succeed(DealRecodeDataInfo remitParticularsInfo) {
        // Only error_code 0 updates the labels and ends the refresh; other codes change nothing
        // here.
        if (remitParticularsInfo.error_code == 0) {
            // Index 1 is shown as yesterday's income and index 0 as the cash-out amount, each with
            // two decimal places, so the result list must hold at least two entries.
            mTvYesterdayIncomeMoney.setText(String.format("%.2f",remitParticularsInfo.result.get(1).net_amount));
            tvCanCashOutMoney.setText(String.format("%.2f",remitParticularsInfo.result.get(0).net_amount));
            mProHeadFreshSetting.refreshOnlyFinish(0);
        }
    }

    @Override
    public void failed(String reason) {
        // Ends the refresh animation without changing the shown amounts.
        mProHeadFreshSetting.refreshOnlyFinish(0);

    }

    @Override
    public void onOnlyRefresh(final PullToOnlyfreshLayout pullToOnlyfreshLayout) {
        // The Handler is tied to the calling thread's looper, so initData runs on that thread
        // after 500 ms.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                initData();
            }
        }.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Builds the logout confirmation from dialog_delete_view with s as its title; cancel only
     * dismisses it.
     */
    public void showAlertDialog(String s) {
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // default alert content.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_view);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_title.setText(s);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout order: unbind the device, overwrite the saved password file with an empty
                // string, open LoginActivity, then finish MainActivity so back does not return to
                // it.
                UnBinderDevice.getInstance().setUnBinderDevice();
                try {
                    fileService.saveToRom("", "password.txt");
                } catch (IOException e) {
                    // A failed write is only printed; logout still continues.
                    e.printStackTrace();
                }
                startActivity(getActivity(), LoginActivity.class);
                ((MainActivity) mContext).finish();
                dialog.dismiss();
            }
        });
    }
}
