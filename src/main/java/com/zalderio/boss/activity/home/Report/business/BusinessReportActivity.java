/*
 * An Android screen that lists report entries in three sections: cash register, rapid pay and
 * takeout. Each section has an operating statement, a data ratio and order details, and takeout
 * also has third-party statistics. initView shows a loading dialog, fills each row's label and
 * icon, hides the cash register and takeout sections for free-license accounts, registers click
 * handling, and then asks the presenter for the store's config. The presenter answers through
 * Result, Failed and Complete, which set REPORT_TYPE and dismiss the dialog. A tap only opens a
 * report screen once REPORT_TYPE holds a type, passing on the date extras, that type and a section
 * code.
 */
package com.zalderio.boss.activity.home.Report.business;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.Report.business.cash_register.ManageDataRatioActivity;
import com.zalderio.boss.activity.home.Report.business.cash_register.ManageReportActivity;
import com.zalderio.boss.activity.home.Report.business.cash_register.OrderDetailsActivity;
import com.zalderio.boss.activity.home.Report.business.rapid_pay.RapidPayManageRatioActivity;
import com.zalderio.boss.activity.home.Report.business.rapid_pay.RapidPayManageReportActivity;
import com.zalderio.boss.activity.home.Report.business.take_out.ThirdFlatfromStatisticActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.BusinessReportContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.report.business.BusinessReportModel;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.BusinessReportPresenter;

/*
 * 商业数据  营业报告（报表、数据比例、订单明细）
 */

public class BusinessReportActivity extends BaseActivity<BusinessReportPresenter, BusinessReportModel>
        implements BusinessReportContract.BusinessReportView, View.OnClickListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.RegisterBusinessOperateReport)
    LinearLayout mCashRegisterOperateReport;  //收银经营报表
    @BindView(R.id.RegisterBusinessOperateDataRatio)
    LinearLayout mCashierRegisterOperateRatio;  //收银经营数据比例
    @BindView(R.id.RegisterBusinessOrderDetails)
    LinearLayout mCashierRegisterOrderDetails;  //收银订单明细
    @BindView(R.id.RapidPayBusinessOperateReport)
    LinearLayout mRapidOperateReport;  //速必达经营报表
    @BindView(R.id.RapidPayBusinessOperateDataRatio)
    LinearLayout mRapidPayOperateRatio;  //速必达经营数据比例
    @BindView(R.id.RapidPayBusinessOrderDetails)
    LinearLayout mRapidPayOrderDetails;  //速必达订单明细
    @BindView(R.id.TakeoutBusinessOperateReport)
    LinearLayout mTakeoutOperateReport;  //外卖经营报表
    @BindView(R.id.TakeoutBusinessOperateDataRatio)
    LinearLayout mTakeoutOperateRatio;  //外卖经营数据比例
    @BindView(R.id.TakeoutThirtFlatAnalyze)
    LinearLayout mTakeoutThirtFlatAnalyze;  //第三方统计
    @BindView(R.id.TakeoutBusinessOrderDetails)
    LinearLayout mTakeoutOrderDetails;  //外卖订单明细
    @BindView(R.id.tv_cash_register_name)
    TextView mCashRegisterName;
    @BindView(R.id.tv_rapidPay_name)
    TextView mRapidPayName;
    @BindView(R.id.tv_takeout_name)
    TextView mTakeoutName;
    @BindView(R.id.ll_TakeAwayReport)
    LinearLayout ll_TakeAwayReport;
    @BindView(R.id.ll_CashierReport)
    LinearLayout ll_CashierReport;
    @BindView(R.id.view_TakeAwayReport)
    View view_TakeAwayReport;
    @BindView(R.id.view_CashierReport)
    View view_CashierReport;

    /**
     * Shown at the start of initView and dismissed in Complete, so it covers the config request
     * made in initData.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * These are child views of the bound row containers, looked up by initBusinessReportData with
     * findViewById. BusinessReportActivity_ViewBinding neither sets nor clears them.
     */
    TextView mRapidManageReportName;  //速必达经营报表子项
    ImageView mRapidManageReportIc;
    TextView mRapidManageRatioName;  //速必达经营数据比例子项
    ImageView mRapidManageRatioIc;
    TextView mRapidOrderDetailsName;  //速必达经营订单明细子项
    ImageView mRapidOrderDetailsIc;

    TextView mCashierManageReportName;  //收银经营报表子项
    ImageView mCashierManageReportIc;
    TextView mCashierManageRatioName;  //收银经营数据比例子项
    ImageView mCashierManageRatioIc;
    TextView mCashierOrderDetailsName;  //收银经营订单明细子项
    ImageView mCashierOrderDetailsIc;

    TextView mTakeoutManageReportName;  //外卖经营报表子项
    ImageView mTakeoutManageReportIc;
    TextView mTakeoutManageRatioName;  //外卖经营数据比例子项
    ImageView mTakeoutManageRatioIc;
    TextView mTakeoutThirtFlatformAnalyzeName;  //外卖第三方统计子项
    ImageView mTakeoutThirtFlatAnalyzeIc;
    TextView mTakeoutOrderDetailsName;  //外卖经营订单明细子项
    ImageView mTakeoutOrderDetailsIc;


    /**
     * -1 means no config type is known, either because Result has not arrived yet or because
     * Failed reset it. onClick ignores every tap while it is -1, and Result replaces it with the
     * server's type.
     */
    public int REPORT_TYPE = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_report;
    }

    /**
     * Order matters: the dialog is created and shown before initData sends the request, so
     * Complete has a dialog to dismiss. Rows are labelled and wired before any config arrives, but
     * taps stay inert until Result sets REPORT_TYPE.
     */
    @Override
    protected void initView() {
        mLoadingDialog = new LoadingDialog.Builder(this).create();

        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }

        initToolBar();
        initBusinessReportData();
        initOnClickListener();
        initData();
    }

    private void initData() {
        // Expects the launching intent to carry extras with store_id; Bundle.getInt gives 0 if the
        // key is absent. The reply comes back through Result or Failed, followed by Complete.
        mPresenter.getConfig(getIntent().getExtras().getInt("store_id"));
    }

    private void initToolBar() {
        mActionBar.initActionBar(true, getResources().getString(R.string.businessReport),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTransitionAnimation(false);
                    }
                });
    }

    //商业报表--收银、速必达、外卖子项数据填充
    private void initBusinessReportData() {
        mCashRegisterName.setText(getResources().getString(R.string.cashRegisterReport));
        mRapidPayName.setText(getResources().getString(R.string.rapidpayReport));
        mTakeoutName.setText(getResources().getString(R.string.takeoutReport));


        // is_free becomes true only when account permissions are loaded and software_license
        // equals 1. If mAccountPermission is null, nothing is hidden and all three sections show.
        boolean is_free = false;
        if (WholeSituation.mAccountPermission != null && WholeSituation.mAccountPermission.data.org_info.software_license == 1) {
            is_free = true;
        }
        //使用免费版则不展示收银和外卖
        ll_TakeAwayReport.setVisibility(is_free ? View.GONE : View.VISIBLE);
        // Each hidden section loses both its container and its separator view, so a license of 1
        // leaves only the rapid-pay section. GONE rows cannot receive taps even though their
        // listeners are still registered.
        ll_CashierReport.setVisibility(is_free ? View.GONE : View.VISIBLE);
        view_CashierReport.setVisibility(is_free ? View.GONE : View.VISIBLE);
        view_TakeAwayReport.setVisibility(is_free ? View.GONE : View.VISIBLE);


        /**--------------------收银使用报表----------------------**/
        mCashierManageReportName = mCashRegisterOperateReport.findViewById(R.id.tv_business_report_item_name);
        mCashierManageReportIc = mCashRegisterOperateReport.findViewById(R.id.iv_business_report);
        mCashierManageRatioName = mCashierRegisterOperateRatio.findViewById(R.id.tv_business_report_item_name);
        mCashierManageRatioIc = mCashierRegisterOperateRatio.findViewById(R.id.iv_business_report);
        mCashierOrderDetailsName = mCashierRegisterOrderDetails.findViewById(R.id.tv_business_report_item_name);
        mCashierOrderDetailsIc = mCashierRegisterOrderDetails.findViewById(R.id.iv_business_report);


        // Only the order-details row of this group hides its divider; the statement and ratio rows
        // keep theirs.
        View mCashierDividerLine = mCashierRegisterOrderDetails.findViewById(R.id.view_divider_line);
        mCashierDividerLine.setVisibility(View.GONE);

        mCashierManageReportName.setText(getResources().getString(R.string.operatingStatement));
        mCashierManageRatioName.setText(getResources().getString(R.string.businessDataRatio));
        mCashierOrderDetailsName.setText(getResources().getString(R.string.orderDetailIncome));

        mCashierManageReportIc.setImageResource(R.drawable.ic_register_report);
        mCashierManageRatioIc.setImageResource(R.drawable.ic_register_data_ratio);
        mCashierOrderDetailsIc.setImageResource(R.drawable.ic_register_order_details);
        /**-----------------------------end----------------------**/

        /**------------------------速必达使用报表----------------------**/
        mRapidManageReportName = mRapidOperateReport.findViewById(R.id.tv_business_report_item_name);
        mRapidManageReportIc = mRapidOperateReport.findViewById(R.id.iv_business_report);
        mRapidManageRatioName = mRapidPayOperateRatio.findViewById(R.id.tv_business_report_item_name);
        mRapidManageRatioIc = mRapidPayOperateRatio.findViewById(R.id.iv_business_report);
        mRapidOrderDetailsName = mRapidPayOrderDetails.findViewById(R.id.tv_business_report_item_name);
        mRapidOrderDetailsIc = mRapidPayOrderDetails.findViewById(R.id.iv_business_report);

        mRapidManageReportName.setText(getResources().getString(R.string.operatingStatement));
        mRapidManageRatioName.setText(getResources().getString(R.string.businessDataRatio));
        mRapidOrderDetailsName.setText(getResources().getString(R.string.orderDetailIncome));

        mRapidManageReportIc.setImageResource(R.drawable.ic_rapid_report);
        mRapidManageRatioIc.setImageResource(R.drawable.ic_rapid_data_ratio);
        mRapidOrderDetailsIc.setImageResource(R.drawable.ic_rapid_order_details);

        // Same divider rule for the rapid-pay group: only its order-details row hides the line.
        View mCashierDividerLine1 = mRapidPayOrderDetails.findViewById(R.id.view_divider_line);
        mCashierDividerLine1.setVisibility(View.GONE);
        /**-----------------------------end----------------------**/

        /**------------------------外卖使用报表----------------------**/

        mTakeoutManageReportName = mTakeoutOperateReport.findViewById(R.id.tv_business_report_item_name);
        mTakeoutManageReportIc = mTakeoutOperateReport.findViewById(R.id.iv_business_report);
        mTakeoutManageRatioName = mTakeoutOperateRatio.findViewById(R.id.tv_business_report_item_name);
        mTakeoutManageRatioIc = mTakeoutOperateRatio.findViewById(R.id.iv_business_report);
        mTakeoutThirtFlatformAnalyzeName = mTakeoutThirtFlatAnalyze.findViewById(R.id.tv_business_report_item_name);
        mTakeoutThirtFlatAnalyzeIc = mTakeoutThirtFlatAnalyze.findViewById(R.id.iv_business_report);
        mTakeoutOrderDetailsName = mTakeoutOrderDetails.findViewById(R.id.tv_business_report_item_name);
        mTakeoutOrderDetailsIc = mTakeoutOrderDetails.findViewById(R.id.iv_business_report);

        // In the takeout group the third-party statistics row keeps its divider, and only the
        // order-details row hides it.
        View mCashierDividerLine2 = mTakeoutOrderDetails.findViewById(R.id.view_divider_line);
        mCashierDividerLine2.setVisibility(View.GONE);

        mTakeoutManageReportName.setText(getResources().getString(R.string.operatingStatement));
        mTakeoutManageRatioName.setText(getResources().getString(R.string.businessDataRatio));
        mTakeoutThirtFlatformAnalyzeName.setText(getResources().getString(R.string.thirdPlatfromStatistics));
        mTakeoutOrderDetailsName.setText(getResources().getString(R.string.orderDetailIncome));

        mTakeoutManageReportIc.setImageResource(R.drawable.ic_takeout_report);
        mTakeoutManageRatioIc.setImageResource(R.drawable.ic_takeout_data_ratio);
        mTakeoutThirtFlatAnalyzeIc.setImageResource(R.drawable.ic_takeout_third_flat_statistic);
        mTakeoutOrderDetailsIc.setImageResource(R.drawable.ic_takeout_order_details);
        /**-----------------------------end----------------------**/

    }

    /**
     * All ten rows share this activity as their listener, and onClick tells them apart by view id.
     */
    private void initOnClickListener() {
        mCashRegisterOperateReport.setOnClickListener(this);
        mCashierRegisterOperateRatio.setOnClickListener(this);
        mCashierRegisterOrderDetails.setOnClickListener(this);
        mRapidOperateReport.setOnClickListener(this);
        mRapidPayOperateRatio.setOnClickListener(this);
        mRapidPayOrderDetails.setOnClickListener(this);
        mTakeoutOperateReport.setOnClickListener(this);
        mTakeoutOperateRatio.setOnClickListener(this);
        mTakeoutThirtFlatAnalyze.setOnClickListener(this);
        mTakeoutOrderDetails.setOnClickListener(this);
    }

    /**
     * The presenter's loading hooks do nothing here; the dialog is driven by initView and Complete
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // beginTime, endTime, dateType and, after the guard, dateStr are copied unchanged from
        // this screen's launch extras to the target screen.
        Bundle bundle = new Bundle();
        bundle.putString("beginTime", getIntent().getExtras().getString("beginTime"));
        bundle.putString("endTime", getIntent().getExtras().getString("endTime"));
        bundle.putInt("dateType", getIntent().getExtras().getInt("dateType"));

        // A tap before Result arrives, or after Failed, returns without navigating and without any
        // message to the user.
        if (REPORT_TYPE == -1) {
            return;
        }
        bundle.putInt("report_type", REPORT_TYPE);
        bundle.putString("dateStr", getIntent().getExtras().getString("dateStr"));

        // BuiType tags the section: 1 is cash register, 2 is rapid pay and 3 is takeout. The
        // rapid-pay and takeout rows open the same RapidPayManageReportActivity and
        // RapidPayManageRatioActivity, and all three order-details rows open OrderDetailsActivity.
        // In each case the receiving screen can only tell the sections apart by BuiType. For
        // example, a takeout ratio tap with config type 2 sends report_type 2 and BuiType 3.
        switch (v.getId()) {
            /**收银经营报表，经营数据比例，订单明细**/
            case R.id.RegisterBusinessOperateReport:
                bundle.putInt("BuiType", 1);
                startActivity(this, ManageReportActivity.class, bundle);
                break;
            case R.id.RegisterBusinessOperateDataRatio:
                bundle.putInt("BuiType", 1);
                startActivity(this, ManageDataRatioActivity.class, bundle);
                break;
            case R.id.RegisterBusinessOrderDetails:
                bundle.putInt("BuiType", 1);
                startActivity(this, OrderDetailsActivity.class, bundle);
                break;

            /**速必达经营报表，经营数据比例，订单明细**/
            case R.id.RapidPayBusinessOperateReport:
                bundle.putInt("BuiType", 2);
                startActivity(this, RapidPayManageReportActivity.class, bundle);
                break;
            case R.id.RapidPayBusinessOperateDataRatio:
                bundle.putInt("BuiType", 2);
                startActivity(this, RapidPayManageRatioActivity.class, bundle);
                break;
            case R.id.RapidPayBusinessOrderDetails:
                bundle.putInt("BuiType", 2);
                startActivity(this, OrderDetailsActivity.class, bundle);
                break;

            /**外卖经营报表，经营数据比例，订单明细**/
            case R.id.TakeoutBusinessOperateReport:
                bundle.putInt("BuiType", 3);
                startActivity(this, RapidPayManageReportActivity.class, bundle);
                break;
            case R.id.TakeoutBusinessOperateDataRatio:
                bundle.putInt("BuiType", 3);
                startActivity(this, RapidPayManageRatioActivity.class, bundle);
                break;
            // This is the one branch that puts no BuiType into the bundle.
            case R.id.TakeoutThirtFlatAnalyze:
                startActivity(this, ThirdFlatfromStatisticActivity.class, bundle);
                break;
            case R.id.TakeoutBusinessOrderDetails:
                bundle.putInt("BuiType", 3);
                startActivity(this, OrderDetailsActivity.class, bundle);
                break;
            default:
                break;
        }

    }


    /**
     * Success needs no action here; the type is stored in Result and the dialog is dismissed in
     * Complete.
     */
    @Override
    public void Succ() {
    }

    /**
     * Resetting to -1 drops any type stored by an earlier Result, so later taps are ignored again;
     * msg is not shown.
     */
    @Override
    public void Failed(String msg) {
        REPORT_TYPE = -1;
    }

    /**
     * Any exception thrown by dismiss is caught and ignored, so it does not escape this callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void Complete() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stores the server's report type, which onClick forwards as report_type. A type of -1 here
     * would keep taps inert, the same as no reply.
     */
    @Override
    public void Result(ConfigList configList) {
        REPORT_TYPE = configList.result.type;

    }
}
