/*
 * Shows the stored-value report home page. On start it reads the date range passed in from the
 * previous screen. It then asks the presenter for today's wallet figures for the current store and
 * fills in the total balance, today's top-up and today's consumption as the view callbacks arrive.
 * Three rows open detail screens, and each passes the incoming date range on with a SubsidiaryType
 * of 0, 1 or 2. initView depends on the bound action bar, and the dialogs it creates are used by
 * the loading and failure callbacks.
 */
package com.zalderio.boss.activity.home.Report;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.store.StoreWalletValueContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.report.storevalue.StoreWalletValueModel;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.storevalue.StoreWalletValuePresenter;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 储值分析首页
 */

public class StoreValueActivity extends BaseActivity<StoreWalletValuePresenter, StoreWalletValueModel>
                                implements StoreWalletValueContract.StoreWalletValueView{

    /**
     * Read from the "dateStr" extra and only forwarded to the detail screens, never shown here.
     */
    public String dateStr; //标题显示的时间
    //整体情况的日期和标记时间
    private String beginTime;
    private String endTime;
    /**
     * Read from the "dateType" extra and forwarded unchanged together with beginTime and endTime.
     */
    public int selectDateType;

    @BindView(R.id.action_bar) CustomActionBarView customActionBarView;
    @BindView(R.id.rl_storevalueAnalysisreport) RelativeLayout rlStorevalueAnalysisreport; //储值分析报表
    @BindView(R.id.rl_storevalueSubsidiary)RelativeLayout rlStorevalueSubsidiary; //储值流水
    @BindView(R.id.rl_storevalueConsumeSubsidiary) RelativeLayout rlStorevalueConsumeSubsidiary; //储值消费流水

    @BindView(R.id.rl_storevalue_TotalAmount) RelativeLayout mRlStoreValueTotalAmount;//储值总余额
    @BindView(R.id.tv_storevalue_TotalMoney) TextView mTvStoreValueTotalMoney; //储值总余额
    @BindView(R.id.tv_storevalueTotalMoneyToday) TextView mTvStoreValueTotalMoneyToday; //今日充值
    @BindView(R.id.tv_storevalueConsumeMoneyToday) TextView mTvStoreValueConsumeMoneyToday; //今日消费
    private LoadingDialog mLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Kept so the values passed in stay reachable after initData has read them.
     */
    public Bundle bundle_storeValueHomePage; //从上一页面传入的参数

    @Override
    protected void initView() {
        // Both dialogs must exist before initData runs, because initData starts the request whose
        // showLoading and failed callbacks use them.
        mRemindDialog = new ErrorRemindDialog(this);
        mLoadingDialog = new LoadingDialog.Builder(this).create();
        initToolBar();
        initData();
    }

    //初始化数据
    private void initData(){
        // The extras are expected to carry beginTime, endTime, dateType and dateStr. These are
        // passed on to the detail screens and are not used for this page's own request.
        bundle_storeValueHomePage = getIntent().getExtras();
        beginTime = bundle_storeValueHomePage.getString("beginTime");
        endTime = bundle_storeValueHomePage.getString("endTime");
        selectDateType = bundle_storeValueHomePage.getInt("dateType");
        dateStr = bundle_storeValueHomePage.getString("dateStr");
        //当前日期
        Calendar calendar=Calendar.getInstance();
        //下面可以设置显示的格式
        String today_startTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH) + " " + "00:00:00";
        // Builds today's range from the device clock. Calendar months start at 0, hence the +1.
        // Month and day are not zero-padded, so a one-digit month or day is written as a single
        // digit. The range covers the whole day, from 00:00:00 to 23:59:59.
        String today_endTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH) + " " + "23:59:59";
        // The request uses today's range rather than beginTime and endTime, so this page always
        // shows figures for the current day, for the store in WholeSituation.mStoreId.
        mPresenter.getStoreWalletValueData(this, WholeSituation.mStoreId,today_startTime,today_endTime);
    }
    private void initToolBar() {
        customActionBarView.initActionBar("储值报表");
        customActionBarView.initActionBar(true, false, "储值报表", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left action-bar button leaves this screen through the base class's
                // transition.
                setTransitionAnimation(false);
            }
        });
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_storevalue_homepage;
    }
    @OnClick({R.id.rl_storevalueAnalysisreport,R.id.rl_storevalueSubsidiary,R.id.rl_storevalueConsumeSubsidiary})
    public void onClick(View view) {
        // A new bundle is built on every click, so each detail screen gets the current range
        // fields plus its own SubsidiaryType.
        Bundle bundle = new Bundle();
        bundle.putString("beginTime", beginTime);
        bundle.putString("endTime", endTime);
        bundle.putInt("dateType", selectDateType);
        bundle.putString("dateStr", dateStr);
        // An id not listed here starts nothing. The two detail rows open the same activity, and
        // the SubsidiaryType of 1 or 2 is what tells it which list to show.
        switch (view.getId()) {
            case R.id.rl_storevalueAnalysisreport: //储值分析
                bundle.putInt("SubsidiaryType",0);
                startActivity(StoreValueActivity.this,StoreAnalyzeActivity.class,bundle);
                break;
            case R.id.rl_storevalueSubsidiary: //储值流水
                bundle.putInt("SubsidiaryType",1);
                startActivity(StoreValueActivity.this,StoreValueConsumeSubsidiaryActivity.class,bundle);
                break;
            case R.id.rl_storevalueConsumeSubsidiary: //储值消费流水
                bundle.putInt("SubsidiaryType",2);
                startActivity(StoreValueActivity.this,StoreValueConsumeSubsidiaryActivity.class,bundle);
                break;
        }
    }

    @Override
    public void succeed() {

    }

    @Override
    public void failed(String error) {
        // Skips the error dialog once the activity is destroyed, since a late failure callback
        // could otherwise try to show a dialog for a screen that is gone.
        if (!isDestroyed()) {
            mRemindDialog.Toast(error);
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void totalBalanceWallet(String balance) {

        // The roles array is wrapped as a list so contains can be used. When "business.sub" is
        // among the roles, the whole balance row is hidden and the balance text is left unset.
        if (Arrays.asList(WholeSituation.mAccountPermission.data.roles).contains("business.sub")) {
            mRlStoreValueTotalAmount.setVisibility(View.GONE);
        } else {
            mRlStoreValueTotalAmount.setVisibility(View.VISIBLE);
            mTvStoreValueTotalMoney.setText(balance);
        }
    }

    @Override
    public void fundWalletAmount(String fundWallet) {
        mTvStoreValueTotalMoneyToday.setText(fundWallet);
    }

    @Override
    public void walletConsumeAmount(String walletConsumeAmount) {
        mTvStoreValueConsumeMoneyToday.setText(walletConsumeAmount);
    }
}
