/*
 * Shows the sales volume report home screen for the current store and opens the detailed analysis
 * screens from it. initView reads the date range and date type from the starting intent's extras,
 * then labels five entry tiles. It then sets up the action bar and asks the presenter for home
 * page data. The presenter answers through HomePageData or failed and drives showLoading and
 * hideLoading around the request. Each tile click passes the same date range to the next screen.
 * onResume parses the range back into the static calendar start and stop days, so the extras must
 * hold dash-separated date strings.
 */
package com.zalderio.boss.activity.home.Report;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.Report.salesanalysis.CommodityErrorAnalysisActivity;
import com.zalderio.boss.activity.home.Report.salesanalysis.CommoditySalesAnalysisActivity;
import com.zalderio.boss.activity.home.Report.salesanalysis.CommodityTendencySalesReportActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.calendar.DayTimeEntity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.analysis.SalesValueReportContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.report.analysis.SalesValueReportModel;
import com.zalderio.boss.network.api.entity.SalesVolumeHomePageInfo;
import com.zalderio.boss.popup.CalendarPopupWindow;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.Report.analysis.SalesValueReportPresenter;
import com.zalderio.boss.util.AppUtils;

public class SalesVolumeReportActivity extends BaseActivity<SalesValueReportPresenter, SalesValueReportModel> implements SalesValueReportContract.SalesValueReportView, View.OnClickListener {

    @BindView(R.id.CommoditySalesAnalysis)
    RelativeLayout CommoditySalesAnalysis;
    @BindView(R.id.ClassifySalesAnalysis)
    RelativeLayout ClassifySalesAnalysis;
    @BindView(R.id.SalesVolumeAnalysis)
    RelativeLayout SalesVolumeAnalysis;
    @BindView(R.id.ErrorAnalysis)
    RelativeLayout ErrorAnalysis;
    @BindView(R.id.PackageSalesAnalysis)
    RelativeLayout PackageSalesAnalysis;
    @BindView(R.id.ll_SalesVolumeTitel)
    LinearLayout ll_SalesVolumeTitel;
    @BindView(R.id.action_bar)
    CustomActionBarView customActionBarView;

    /**
     * 跳转到销量分析页面时的时间
     */
    private String beginTime;
    /**
     * End of the range, read from the same extras as beginTime. It is passed to child screens and
     * parsed in onResume.
     */
    private String endTime;
    /**
     * Passed through unchanged to every child screen.
     */
    public String dateStr;


    /**
     * Read from the "dateType" extra. Bundle.getInt gives 0 when the key is absent.
     */
    public int selectDateType;

    /**
     * Name and count rows for up to three goods, filled in by HomePageData.
     */
    private TextView tv_CommodityName1;
    private TextView tv_CommodityName2;
    private TextView tv_CommodityName3;
    private TextView tv_CommodityNum1;
    private TextView tv_CommodityNum2;
    private TextView tv_CommodityNum3;
    /**
     * Title and icon views found inside each tile in init.
     */
    private TextView tv_analysis_type1;
    private TextView tv_analysis_type2;
    private TextView tv_analysis_type3;
    private TextView tv_analysis_type4;
    private TextView tv_analysis_type5;
    private ImageView iv_CommoditySalesAnalysis1;
    private ImageView iv_CommoditySalesAnalysis2;
    private ImageView iv_CommoditySalesAnalysis3;
    private ImageView iv_CommoditySalesAnalysis4;
    private ImageView iv_CommoditySalesAnalysis5;
    @BindView(R.id.tv_today_refundtimes)
    TextView tv_today_refundtimes;
    @BindView(R.id.tv_today_gifttimes)
    TextView tv_today_gifttimes;

    /**
     * The starting intent's extras. getExtras returns null when there are none, and initData would
     * then throw on its first read.
     */
    public Bundle bundle_CommoditySalesAnalysisHomePage;
    /**
     * Created in init, which initView runs before requesting data, so the show and hide calls
     * always have a dialog.
     */
    private ChrLoadingDialog mChrLoadingDialog;

    /**
     * Hides both today-count lines on any message. The handler is created with the activity on the
     * main thread, so failed can post to it from whatever thread reports the error.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_today_refundtimes.setVisibility(View.GONE);
            tv_today_gifttimes.setVisibility(View.GONE);
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_salesvalue_report;
    }


    @Override
    protected void initView() {
        // initData must come first because onClick and onResume read the range fields. init must
        // run before the request so the text views and loading dialog exist when callbacks arrive.
        initData();
        init();
        initToolBar();
        getHomePageData();

    }

    private void getHomePageData() {
        // Uses the store id held in WholeSituation. The result comes back through HomePageData or
        // failed.
        mPresenter.getHomePageData(this, WholeSituation.mStoreId);
    }

    private void initData() {
        bundle_CommoditySalesAnalysisHomePage = getIntent().getExtras();
        beginTime = bundle_CommoditySalesAnalysisHomePage.getString("beginTime");
        endTime = bundle_CommoditySalesAnalysisHomePage.getString("endTime");
        selectDateType = bundle_CommoditySalesAnalysisHomePage.getInt("dateType");
        dateStr = bundle_CommoditySalesAnalysisHomePage.getString("dateStr");
    }

    private void init() {
        tv_CommodityName1 = (TextView) findViewById(R.id.tv_CommodityName_homepage);
        tv_CommodityName2 = (TextView) findViewById(R.id.tv_CommodityName_2_homepage);
        tv_CommodityName3 = (TextView) findViewById(R.id.tv_CommodityName_3_homepage);
        tv_CommodityNum1 = (TextView) findViewById(R.id.tv_CommodityNum_homepage);
        tv_CommodityNum2 = (TextView) findViewById(R.id.tv_CommodityNum_2_homepage);
        tv_CommodityNum3 = (TextView) findViewById(R.id.tv_CommodityNum_3_homepage);


        // Every tile contains the same child ids, so each search is scoped to its tile to get that
        // tile's own title and icon rather than the first match in the window.
        tv_analysis_type1 = CommoditySalesAnalysis.findViewById(R.id.tv_analysis_type);
        iv_CommoditySalesAnalysis1 = CommoditySalesAnalysis.findViewById(R.id.iv_CommoditySalesAnalysis);
        tv_analysis_type1.setText("商品销量分析");
        iv_CommoditySalesAnalysis1.setImageResource(R.drawable.icon_salesvolume);

        tv_analysis_type2 = PackageSalesAnalysis.findViewById(R.id.tv_analysis_type);
        iv_CommoditySalesAnalysis2 = PackageSalesAnalysis.findViewById(R.id.iv_CommoditySalesAnalysis);
        tv_analysis_type2.setText("套餐销量分析");
        iv_CommoditySalesAnalysis2.setImageResource(R.drawable.icon_packagesalesvolume);

        tv_analysis_type3 = ClassifySalesAnalysis.findViewById(R.id.tv_analysis_type);
        iv_CommoditySalesAnalysis3 = ClassifySalesAnalysis.findViewById(R.id.iv_CommoditySalesAnalysis);
        tv_analysis_type3.setText("分类销量分析");
        iv_CommoditySalesAnalysis3.setImageResource(R.drawable.icon_typesalesvolume);

        tv_analysis_type4 = SalesVolumeAnalysis.findViewById(R.id.tv_analysis_type);
        iv_CommoditySalesAnalysis4 = SalesVolumeAnalysis.findViewById(R.id.iv_CommoditySalesAnalysis);
        tv_analysis_type4.setText("单品销量趋势报表");
        iv_CommoditySalesAnalysis4.setImageResource(R.drawable.icon_tendencysalesvolume);

        tv_analysis_type5 = ErrorAnalysis.findViewById(R.id.tv_analysis_type);
        iv_CommoditySalesAnalysis5 = ErrorAnalysis.findViewById(R.id.iv_CommoditySalesAnalysis);
        tv_analysis_type5.setText("异常分析");
        iv_CommoditySalesAnalysis5.setImageResource(R.drawable.icon_errorsalesvolume);

        // All five tiles share this activity as their listener, and onClick tells them apart by
        // view id.
        CommoditySalesAnalysis.setOnClickListener(this);
        PackageSalesAnalysis.setOnClickListener(this);
        ClassifySalesAnalysis.setOnClickListener(this);
        SalesVolumeAnalysis.setOnClickListener(this);
        ErrorAnalysis.setOnClickListener(this);

        mChrLoadingDialog = new ChrLoadingDialog(this);

    }

    private void initToolBar() {
        customActionBarView.initActionBar("销量报表");
        // The second call passes two flags, the title, an empty string and a listener that runs
        // setTransitionAnimation(false).
        customActionBarView.initActionBar(true, false,
                "销量报表", "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTransitionAnimation(false);
                    }
                });
    }


    @Override
    public void succeed() {
    }

    public void failed(String data) {
        // Hides the today counts through the handler, then shows the error text in the error
        // dialog's toast.
        handler.sendEmptyMessage(0);
        new ErrorRemindDialog(this).Toast(data);
    }

    /**
     * 获取销量分析首页数据，主要是首页商品数据和退菜赠送数据
     *
     */
    @Override
    public void HomePageData(SalesVolumeHomePageInfo salesVolumeHomePageInfo) {

        // The list size decides how many rows are filled. With 2 goods, rows 1 and 2 are set and
        // row 3 keeps whatever it showed before. Names go through AppUtils.OverFiveText, and
        // counts are joined to "" to become text.
        int productNumber = salesVolumeHomePageInfo.getResult().getGoods().size();
        if (productNumber >= 1) {
            tv_CommodityName1.setText(AppUtils.OverFiveText(salesVolumeHomePageInfo.getResult().getGoods().get(0).getName()));
            tv_CommodityNum1.setText("" + salesVolumeHomePageInfo.getResult().getGoods().get(0).getSales_num());
        }
        if (productNumber >= 2) {
            tv_CommodityName2.setText(AppUtils.OverFiveText(salesVolumeHomePageInfo.getResult().getGoods().get(1).getName()));
            tv_CommodityNum2.setText("" + salesVolumeHomePageInfo.getResult().getGoods().get(1).getSales_num());
        }
        if (productNumber >= 3) {
            tv_CommodityName3.setText(AppUtils.OverFiveText(salesVolumeHomePageInfo.getResult().getGoods().get(2).getName()));
            tv_CommodityNum3.setText("" + salesVolumeHomePageInfo.getResult().getGoods().get(2).getSales_num());
        }

        // refund_num arrives as a string and is parsed as a float, so "0" hides the line and "2"
        // shows "今日退菜 2 份" with the number in white. A non-numeric string makes parseFloat throw.
        if (Float.parseFloat(salesVolumeHomePageInfo.getResult().getRefund_num()) <= 0) {
            tv_today_refundtimes.setVisibility(View.GONE);
        } else {
            tv_today_refundtimes.setVisibility(View.VISIBLE);
            tv_today_refundtimes.setText(Html.fromHtml("今日退菜 <font color=\"" +
                    "#ffffff" + "\">" + salesVolumeHomePageInfo.getResult().getRefund_num() + "</font> 份"));
        }
        // Same rule for the gift count: zero or less hides the line, and a positive value shows it
        // with the number highlighted.
        if (Float.parseFloat(salesVolumeHomePageInfo.getResult().getGift_num()) <= 0) {
            tv_today_gifttimes.setVisibility(View.GONE);
        } else {
            tv_today_gifttimes.setVisibility(View.VISIBLE);
            tv_today_gifttimes.setText(Html.fromHtml("今日赠送 <font color=\"" +
                    "#ffffff" + "\">" + salesVolumeHomePageInfo.getResult().getGift_num() + "</font> 份"));
        }

    }

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mChrLoadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // A fresh bundle is built on each click so that every child screen receives the same
        // range, date type and date text this screen was opened with.
        Bundle bundle = new Bundle();
        bundle.putString("beginTime", beginTime);
        bundle.putString("endTime", endTime);
        bundle.putInt("dateType", selectDateType);
        bundle.putString("dateStr", dateStr);

        switch (view.getId()) {
            case R.id.CommoditySalesAnalysis:
                // Types "1", "2" and "3" select goods, package or category analysis within the
                // single CommoditySalesAnalysisActivity, matching the tile labels set in init.
                bundle.putString("type", "1");
                startActivity(this, CommoditySalesAnalysisActivity.class, bundle);
                break;

            case R.id.PackageSalesAnalysis:
                bundle.putString("type", "2");
                startActivity(this, CommoditySalesAnalysisActivity.class, bundle);
                break;

            case R.id.ClassifySalesAnalysis:
                bundle.putString("type", "3");
                startActivity(this, CommoditySalesAnalysisActivity.class, bundle);
                break;

            case R.id.SalesVolumeAnalysis:
                // The trend and error screens receive the range without a type.
                startActivity(this, CommodityTendencySalesReportActivity.class, bundle);
                break;

            case R.id.ErrorAnalysis:
                startActivity(this, CommodityErrorAnalysisActivity.class, bundle);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Year and month come from the first two dash-separated parts. The day comes from the
        // first two characters of the third part before any colon, so a remainder of "07 10" gives
        // day 7. Fewer than two characters there makes substring throw.
        int yearBegin = Integer.parseInt(beginTime.split("-")[0].trim());
        int monthBegin = Integer.parseInt(beginTime.split("-")[1].trim());
        int dayBegin = Integer.parseInt(beginTime.split("-")[2].split(":")[0].substring(0,2).trim());
        int yearEnd = Integer.parseInt(endTime.split("-")[0].trim());
        int monthEnd = Integer.parseInt(endTime.split("-")[1].trim());
        int dayEnd = Integer.parseInt(endTime.split("-")[2].split(":")[0].substring(0,2).trim());
        // These are static fields, so resetting them on each resume puts the calendar back to this
        // screen's range after a child screen has changed it.
        CalendarPopupWindow.startDay = new DayTimeEntity(dayBegin,monthBegin,yearBegin,0);
        CalendarPopupWindow.stopDay = new DayTimeEntity(dayEnd,monthEnd,yearEnd,-1);
    }
}
