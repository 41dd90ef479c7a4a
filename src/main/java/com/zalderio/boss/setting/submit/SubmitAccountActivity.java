/*
 * Shows the settlement account of one store. initView reads the store id from the launching
 * Intent, shows a loading dialog, asks the ChannelAccountDetailModule singleton for that store's
 * account details and registers itself as the listener. onChannelAccountDetailsListener fills the
 * text fields only when error_code is 0, and dismisses the dialog either way. onDestroy disposes
 * the Disposable the module returned.
 */
package com.zalderio.boss.setting.submit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.ChannelAccountDetailInfo;
import com.zalderio.boss.network.api.localentity.ChannelAccountDetailModule;
import com.zalderio.boss.popup.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * 查看账户跳转详情页
 */
public class SubmitAccountActivity extends CustomBaseActivity implements ChannelAccountDetailModule.OnChannelAccountDetailDataListener {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_tell_number)
    TextView tvTellNumber;
    @BindView(R.id.ll_open_name)
    LinearLayout llOpenName;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;
    @BindView(R.id.tv_the_name_of_the_branch)
    TextView tvTheNameOfTheBranch;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.activity_submit_account)
    RelativeLayout activitySubmitAccount;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can dispose the subscription returned when the detail request was started.
     */
    private Disposable accountDetailDisposable;

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_account;
    }

    @Override
    protected void initView() {
        actionBar.initActionBar(true, "结算账户", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //连接动画的结束动画
                setTransitionAnimation(false);
            }
        });

        //创建自定义加载框
        loadingDialog = new LoadingDialog
                .Builder(this)
                .create();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The launcher must pass extras: Bundle.getInt gives 0 when "store_id" is absent, while a
        // null extras Bundle throws a NullPointerException here; SubmitActivity supplies the key.
        int store_id = getIntent().getExtras().getInt("store_id");
        //查看账户详情
        ChannelAccountDetailModule channelAccountDetailModule = ChannelAccountDetailModule.getInstance();
        accountDetailDisposable = channelAccountDetailModule.setChannelAccountDetailModuleData(store_id);
        //请求数据回掉 添加数据
        channelAccountDetailModule.setOnChannelAccountDetailData(this);
    }


    @Override
    public void onChannelAccountDetailsListener(ChannelAccountDetailInfo channelAccountDetailInfo) {
        if (channelAccountDetailInfo.error_code == 0) {
            tvIdNumber.setText(channelAccountDetailInfo.data.id_code);
            tvAccountName.setText(channelAccountDetailInfo.data.bank_card_user);
            tvTellNumber.setText(channelAccountDetailInfo.data.mobile_phone);
            tvBankOfDeposit.setText(channelAccountDetailInfo.data.bank_name);
            tvTheNameOfTheBranch.setText(channelAccountDetailInfo.data.sub_bank_name);
            // Only the first and last four characters are shown, e.g. "6222021234567890" becomes
            // "6222 **** **** 7890"; the card number needs at least four characters or substring
            // throws.
            tvCardNumber.setText(channelAccountDetailInfo.data.bank_card_id.substring(0, 4) + " **** **** " + channelAccountDetailInfo.data.bank_card_id.substring(channelAccountDetailInfo.data.bank_card_id.length() - 4));
        }
        // Dismissed whatever error_code came back, so a non-zero code still ends the loading
        // state, just with the fields left empty.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscription from the detail request once the activity has been torn down.
        if (accountDetailDisposable != null) accountDetailDisposable.dispose();
    }

    @Override
    public void onFailedListener() {

    }
}
