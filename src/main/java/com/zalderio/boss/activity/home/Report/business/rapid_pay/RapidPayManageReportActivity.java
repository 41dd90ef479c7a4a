/*
 * Shows a store's business report for a chosen date range. initView reads the range, the date type
 * and the BuiType from the intent extras, sets up the charts, lists and adapters, and asks the
 * presenter for data. The presenter then calls the view methods below, which fill the summary
 * fields, the line chart, the consumer pie chart and the statistics list. BuiType 2 requests index
 * and chart data, and 3 requests a takeaway report. Choosing a new range in the time filter stores
 * the new dates and sends the same request again.
 */
package com.zalderio.boss.activity.home.Report.business.rapid_pay;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BusinessPayStatsAdapter;
import com.zalderio.boss.adapter.PieChartLabelAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.RaidPayManageReportContract;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.model.report.business.RapidPayManageReportModel;
import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;
import com.zalderio.boss.network.api.localentity.BusinessChartEntity;
import com.zalderio.boss.network.api.localentity.ConsumerGroupEntity;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.RapidPayManageReportPresenter;
import com.zalderio.boss.util.AppUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快速收款 经营报表
 *非会员消费
 * 会员消费
 */

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RapidPayManageReportActivity extends BaseActivity<RapidPayManageReportPresenter, RapidPayManageReportModel>
        implements RaidPayManageReportContract.RaidPayManageReportView, HomeTimeFilter.OnListener, View.OnClickListener, BrokenMarkView.BrokenMarkViewListener {


    /**
     * Backs the two-column label grid under the pie chart; it is bound to the objects list in
     * initComsumerAnalyze.
     */
    private PieChartLabelAdapter mLabelAdapter;
    /**
     * Used by showLoading for every request after the first.
     */
    private ChrLoadingDialog mChrLoadingDialog;
    /**
     * Used only for the first request; showLoading then switches to mChrLoadingDialog.
     */
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;

    @BindView(R.id.homeTimeFiler)
    HomeTimeFilter mHomeTimeFiler;

    @BindView(R.id.ll_date_tag)
    LinearLayout mLlDateTag;

    @BindView(R.id.business_analyze)
    RelativeLayout mBusinessAnalyze;
    /**
     * Not bound by ButterKnife; initView looks it up inside mBusinessAnalyze, so it is null until
     * initView runs and showMemberIncome must not be called before that.
     */
    LinearLayout mLlTurnoverContainer;
    @BindView(R.id.LineChartBusinessAnalyze)
    LineChartSecond mLineChartBusinessAnalyzel;

    @BindView(R.id.bmv_twoline_AnalyzeBusinessValue)
    BrokenMarkViewTwoLine mAnalyzeValueLine;

    @BindView(R.id.acv_abnormal_analyze)
    PieChartSecond mComsumerPeopleChart;

    @BindView(R.id.recycler_abnormal_analyze)
    RecyclerView mComsumerLabRecyclerView;
    @BindView(R.id.tv_turnover_amount)
    TextView mTvTurnAmount;

    @BindView(R.id.tv_bill_amount)
    TextView mTvBillAmount;
    @BindView(R.id.tv_coupon_income_amount)
    TextView mTvCouponIncomeAmount;

    @BindView(R.id.tv_bill_count)
    TextView mTvBillCount;
    @BindView(R.id.tv_refund_number)
    TextView mTvRefundNumber;
    @BindView(R.id.tv_bill_value)
    TextView mTvBillValue;

    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;

    //消费人群分析标题
    @BindView(R.id.tv_manage_abnormal_analyze_title)
    TextView mTvRapidAnalyzeTitle;

    /**
     * Holds the two consumer-group rows (member and non-member order price), which are copied into
     * objects on each response.
     */
    private List<ConsumerGroupEntity> businessChartEntities;
    /**
     * The label adapter keeps this same list, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called; reassigning the field would detach the adapter.
     */
    private List<Object> objects;

    /**
     * Stays null until quickPayBillAnalyze runs; addNewCouponData returns early while the selected
     * tab's list is null.
     */
    private List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> discountAnalyzeList;
    private List<QuickpayBusinessIndexInfo.PayWayBean> payWayBeanList1;

    /**
     * Hourly x-axis labels used when the chart has 24 points: one entry per hour, labelled every
     * third hour so the axis stays readable.
     */
    private String[] days = {"00点", "", "", "03点", "", "", "06点", "", "", "09点", "", "", "12点", "", "", "15点", "", "", "18点", "", "", "21点", "", ""};

    /**
     * X-axis labels used when the chart has 7 points.
     */
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Rebuilt for 28 to 31 points from the month in the first point's time; for any other size it
     * keeps its last value, or null if it was never built.
     */
    private String[] months;

    /**
     * Shared backing list for payStatsAdapter, refilled by addNewCouponData for whichever tab is
     * selected.
     */
    private List<Object> couponsObjects;
    /**
     * 1 selects the pay-method tab and 2 the discount tab; onClick sets it before redrawing, and 1
     * is the tab shown first.
     */
    private int couponType = 1;

    //统计
    @BindView(R.id.lv_payMethodStatistics)
    MyListView mLvPayMethodStatistic;

    //消费统计和优惠统计
    @BindView(R.id.tv_paymentMethodStatistics)
    TextView mTvPaymentMethodStatisic;
    @BindView(R.id.tv_preferentialAnalysis)
    TextView mTvPreferentialAnalysis;

    @BindView(R.id.tv_filter_bill_amount)//应收金额
            TextView mTvFilterBillAmount;

    private BusinessPayStatsAdapter payStatsAdapter;
    @BindView(R.id.tv_coupon_bill_amount)//实收金额或优惠总额
            TextView mTvCouponBillAmount;
    @BindView(R.id.tv_text_bill_amount) // 实收金额或优惠总额标题
            TextView mTvTextBillAmount;
    @BindView(R.id.tv_text_coupon_income)//优惠金额
            TextView mTvTextCouponIncome;

    @BindView(R.id.tv_text_refund_amount)//退款金额标题
            TextView mTvTextRefundAmount;

    @BindView(R.id.tv_turnover)//实收金额
            TextView mTvTurnAmountField;

    /**
     * Read from the BuiType extra; 2 and 3 choose both the request in getBusinessReportData and
     * the refund label, and any other value requests nothing.
     */
    private int buiType;

    /**
     * True only until the first showLoading call.
     */
    private boolean isFirstPorgress = true;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Hold the current report range; set from the extras and replaced by each time-filter callback
     * before the next fetch.
     */
    private String mBeginTime, mEndTime;



    @Override
    protected void initView() {
        // The dialogs are created before any request is sent because showLoading, hideLoading and
        // failed use them.
        mRemindDialog = new ErrorRemindDialog(this);
        mLoadingDialog = new LoadingDialog.Builder(this).create();

        mChrLoadingDialog = new ChrLoadingDialog(this);
        mLvPayMethodStatistic.setFocusable(false);
        mAnalyzeValueLine.memberConsumeAndNnmemberCousumeText("实收金额：", "优惠金额：", "应收金额：");
        mAnalyzeValueLine.setNumberTypeFlag(false);
        mAnalyzeValueLine.setBrokenMarkViewListener(this);
        // Must run before the first data callback, since showMemberIncome changes this container's
        // visibility.
        mLlTurnoverContainer=mBusinessAnalyze.findViewById(R.id.ll_turnover_container);

        mAnalyzeValueLine.setLineChartSecond(mLineChartBusinessAnalyzel);
        // Passes the three series lists once, in the order pay, discount, bill.
        // quickPayBusinessChartList clears and refills these same instances instead of replacing
        // them. Field initializers run at construction, so the lists are already non-null here.
        ArrayList<ArrayList<Entry>> objects = new ArrayList<>();
        objects.add(payLists);//添加实收
        objects.add(disLists);//添加优惠
        objects.add(billLists);//添加应收
        mAnalyzeValueLine.setArraylist_entry(objects, false);

        initToolbar();
        // Both init calls create the lists and adapters that the response callbacks write into, so
        // they must run before getBusinessReportData sends a request.
        initComsumerAnalyze();//消费者分析数据处理
        initBillAnalyze();// 优惠分析与统计数据的处理
        //---------------初始化传过来的数据---------------//
        mBeginTime = getIntent().getExtras().getString("beginTime");
        mEndTime = getIntent().getExtras().getString("endTime");
        initHomeTimeFilter();
        // Read before getBusinessReportData, which chooses the request by this value.
        buiType = getIntent().getExtras().getInt("BuiType");
        getBusinessReportData();
        mTvTurnAmountField.setText("实收金额");
        mTvFilterBillAmount.setText("应收金额");
        mTvTextCouponIncome.setText("优惠金额");
        if (buiType == 2) {
            mTvTextRefundAmount.setText("买单退款");
        } else if (buiType == 3) {
            mTvTextRefundAmount.setText("外卖退款");
        }

    }

    /**
     * Sends the requests for the current mBeginTime and mEndTime and the global store id. It is
     * called at start-up and again after each time-filter change.
     */
    private void getBusinessReportData() {

        if (buiType == 2) {
            mPresenter.getQuickPayBusinessIndexData(mBeginTime, mEndTime, WholeSituation.mStoreId);
            //折线图获取数据
            mPresenter.getQuickPayBusinessChartIndex(mBeginTime, mEndTime, WholeSituation.mStoreId);
        } else if (buiType == 3) {
            mPresenter.getTakeawayBusinessReport(mBeginTime, mEndTime, WholeSituation.mStoreId);
        }
    }

    private void initToolbar() {
        mActionBar.initActionBar(true, "经营报表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only runs the exit transition through
                // setTransitionAnimation(false).
                setTransitionAnimation(false);
            }
        });
    }


    private void initHomeTimeFilter() {
        // The filter is set up with date type and date string from the extras so it opens on the
        // same range the caller showed.
        int dateType = getIntent().getExtras().getInt("dateType");
        String dateStr = getIntent().getExtras().getString("dateStr");
        mHomeTimeFiler.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor,R.color.color_FF918B, R.drawable.white_date_filter_mark,
                R.color.colorWhite,R.drawable.date_tag);
        mHomeTimeFiler.setOnListener(this);
        mHomeTimeFiler.initCalendarPopupWindow(this, mLlDateTag);
        mHomeTimeFiler.setDateType(dateType);
        mHomeTimeFiler.setDateStr(dateStr);
        mHomeTimeFiler.setOnCheckedChangeListener();
        AppUtils.initDate(mHomeTimeFiler,mBeginTime,mEndTime);
    }


    private void initBillAnalyze() {
        //优惠分析 消费统计

        // 默认消费统计
        mTvPaymentMethodStatisic.setOnClickListener(this);
        //优惠分析
        mTvPreferentialAnalysis.setOnClickListener(this);

        // The adapter gets its data and is attached to the list view only in addNewCouponData,
        // once a response has arrived.
        payStatsAdapter = new BusinessPayStatsAdapter();
        couponsObjects = new ArrayList<>();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rapidpay_manage_report;
    }

    @Override
    public void showLoading() {
        //  判断是动画进度 还是View Loading
        if (isFirstPorgress) {
            // The flag is cleared right away, so every later request, such as one after a date
            // change, shows the lighter dialog instead.
            mLoadingDialog.show();
            isFirstPorgress = false;
        } else {
            mChrLoadingDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        // Both dialogs are dismissed after a 500 ms delay whichever was shown. isDestroyed, an API
        // 17 call that the class's RequiresApi covers, avoids dismissing on a destroyed activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mLoadingDialog != null && !isDestroyed()) {
                    mLoadingDialog.dismiss();
                }

                if (mChrLoadingDialog != null && !isDestroyed()) {
                    mChrLoadingDialog.dismiss();
                }

            }
        }, 500);
    }


    private void initComsumerAnalyze() {//消费人群数据处理
        // Two columns, one label per consumer group.
        mComsumerLabRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mLabelAdapter = new PieChartLabelAdapter();
        businessChartEntities = new ArrayList<>();
        objects = new ArrayList<>();
        mLabelAdapter.setNewData(objects);
        mComsumerLabRecyclerView.setAdapter(mLabelAdapter);
        mTvRapidAnalyzeTitle.setText("消费人群分析");
    }


    @Override
    public void quickPayBusinessFieldAnalyze(String amount, String tbAmount, String weAmount) {//总营业额
        mTvTurnAmount.setText(amount);
        mTvBillAmount.setText(tbAmount);
        mTvCouponIncomeAmount.setText(weAmount);
    }


    @Override
    public void quickPayOperateAnalyzeField(QuickpayBusinessIndexInfo.OperationAnalysisBean operationAnalysisBean) {//账单总笔数等数据处理
        // order_count is shown as given, with no parsing.
        mTvBillCount.setText(operationAnalysisBean.order_count);
        // Both values are parsed before either is written, so if either fails (non-numeric or
        // null) both fall back to the raw strings. For example, "12.5" becomes "12.50".
        try {
            float average = Float.parseFloat(operationAnalysisBean.order_avg_price);
            float br = Float.parseFloat(operationAnalysisBean.error_order_price);

            mTvBillValue.setText(String.format("%.2f", average));
            mTvRefundAmount.setText(String.format("%.2f", br));
        } catch (Exception e) {
            mTvBillValue.setText(operationAnalysisBean.order_avg_price);
            mTvRefundAmount.setText(operationAnalysisBean.error_order_price);
        }


        // The refund count is wrapped in parentheses with a count suffix, for example "(3笔)".
        mTvRefundNumber.setText("(" + operationAnalysisBean.error_order_count + "笔)");


    }


    /**
     * Chart series for pay, bill and discount amounts, shared with mAnalyzeValueLine through
     * initView; x_info holds each point's time string.
     */
    private ArrayList<Entry> payLists = new ArrayList<>();
    private ArrayList<Entry> billLists = new ArrayList<>();
    private ArrayList<Entry> disLists = new ArrayList<>();
    private List<String> x_info=new ArrayList<>();


    @Override
    public void quickPayBusinessChartList(List<BusinessChartEntity> businessChartEntityList) {//经营指标处理

        //应收坐标点集合（实收 + 优惠）
        List<Entry> entries = new ArrayList<>();
        // The same pay+discount sums as entries; used only to find the y-axis range.
        List<Float> floatList = new ArrayList<>();

        // Cleared in place because mAnalyzeValueLine holds these list instances.
        if (payLists.size() > 0) payLists.clear();
        if (billLists.size() > 0) billLists.clear();
        if (disLists.size() > 0) disLists.clear();
        if (x_info.size() > 0) x_info.clear();

        int size = businessChartEntityList.size();
        for (int i = 0; i < businessChartEntityList.size(); i++) {
            // The plotted value is pay_amount plus dis_amount, for example "80" + "20" gives 100.
            // Any value that is not numeric throws here, and nothing in this method catches it.
            entries.add(new Entry(i, Float.parseFloat(businessChartEntityList.get(i).getPay_amount()) + Float.parseFloat(businessChartEntityList.get(i).getDis_amount())));
            floatList.add(Float.parseFloat(businessChartEntityList.get(i).getPay_amount()) + Float.parseFloat(businessChartEntityList.get(i).getDis_amount()));

            payLists.add(new Entry(i, Float.parseFloat(businessChartEntityList.get(i).getPay_amount())));
            billLists.add(new Entry(i, Float.parseFloat(businessChartEntityList.get(i).getBill_amount())));
            disLists.add(new Entry(i, Float.parseFloat(businessChartEntityList.get(i).getDis_amount())));
            x_info.add(businessChartEntityList.get(i).getTime());
        }
        // Collections.max and min throw on an empty list, so the response must have at least one
        // point. min is used raw while max goes through AppUtils.getMaxNumber.
        float max = AppUtils.getMaxNumber(Collections.max(floatList));
        float min = Collections.min(floatList);


        String month;

        switch (size) {
            case 28:
                // The month is the second dash-separated part of the first time string, so a time
                // like "y-07-01" gives labels such as "07.02".
                month = businessChartEntityList.get(0).getTime().split("-")[1];
                // Each array has exactly size entries, and a label sits at index day-1: here index
                // 1 is ".02", 9 is ".10" and 27 is ".28". Cases 29, 30 and 31 follow the same rule
                // and end on ".29", ".30" and ".31".
                months = new String[]{
                        "", month + ".02", "", "",
                        month + ".05", "", "", "",
                        "", month + ".10", "",
                        "", "", "", month + ".15",
                        "", "", "",
                        "", month + ".20", "",
                        "", "", month + ".24",
                        "", "", "", month + ".28",};
                break;
            case 29:
                month = businessChartEntityList.get(0).getTime().split("-")[1];
                months = new String[]{
                        "", month + ".02", "", "",
                        month + ".05", "", "", "", "",
                        month + ".10", "", "", "", "",
                        month + ".15", "", "", "", "",
                        month + ".20", "", "", "",
                        month + ".24", "", "", "", "",
                        month + ".29"};
                break;
            case 30:
                month = businessChartEntityList.get(0).getTime().split("-")[1];
                months = new String[]{
                        "", month + ".02", "", "", "",
                        month + ".06", "", "", "", "",
                        month + ".11", "", "", "", "",
                        month + ".16", "", "", "", "",
                        month + ".21", "", "", "", "",
                        month + ".26", "", "", "", month + ".30"};
                break;
            case 31:
                month = businessChartEntityList.get(0).getTime().split("-")[1];
                months = new String[]{
                        "", month + ".02", "", "", "",
                        month + ".06", "", "", "", "",
                        month + ".11", "", "", "", "",
                        month + ".16", "", "", "", "",
                        month + ".21", "", "", "", "",
                        month + ".26", "", "", "", "",
                        month + ".31"};
                break;
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }

        // The label set is chosen by point count: 7 means weekdays, 24 means hours, and anything
        // else uses months. The (int) casts truncate, so a min of 12.7 becomes 12.
        if (size == 7) {//周

            mLineChartBusinessAnalyzel.setData(entries, (int) min, (int) max, weeks, false);
            mAnalyzeValueLine.setX_info(weeks);

        } else if (size == 24) {//天
            mLineChartBusinessAnalyzel.setData(entries, (int) min, (int) max, days, false);
            mAnalyzeValueLine.setX_info(days);
        } else {//月

            mLineChartBusinessAnalyzel.setData(entries, (int) min, (int) max, months, false);
            mAnalyzeValueLine.setX_info(months);
        }
        // After the axis labels set above, the raw time strings are passed as well.
        mAnalyzeValueLine.setX_info(x_info);

    }


    @Override
    public void quickPayConsumerGroupStatistic(QuickpayBusinessIndexInfo.PeopleAnalysisBean peopleAnalysisBean) {//消费者分析处理
        if (businessChartEntities.size() > 0) businessChartEntities.clear();
        if (objects.size() > 0) objects.clear();
        // The label grid shows the order-price amounts, while the pie below is sized by order
        // counts.
        businessChartEntities.add(new ConsumerGroupEntity("会员买单", peopleAnalysisBean.member_order_price));
        businessChartEntities.add(new ConsumerGroupEntity("非会员买单", peopleAnalysisBean.not_member_order_price));
        objects.addAll(businessChartEntities);
        mLabelAdapter.notifyDataSetChanged();


        // Entry data
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // A group with zero orders gets no slice, and its colour is left out too, so entries and
        // colors stay the same length and in step. For example, member 3 and non-member 0 draws
        // one full slice.
        if (Float.parseFloat(peopleAnalysisBean.member_order_count) != 0) {
            entries.add(new PieEntry(Float.parseFloat(peopleAnalysisBean.member_order_count)));
            colors.add(Color.rgb(255, 179, 51));
        }
        if (Float.parseFloat(peopleAnalysisBean.not_member_order_count) != 0) {
            entries.add(new PieEntry(Float.parseFloat(peopleAnalysisBean.not_member_order_count)));
            colors.add(Color.rgb(229, 58, 49));
        }
        // When both counts are zero, a single placeholder slice of weight 1 in light grey is drawn
        // so the chart is not empty.
        if (Float.parseFloat(peopleAnalysisBean.member_order_count) == 0 && Float.parseFloat(peopleAnalysisBean.not_member_order_count) == 0) {

            entries.add(new PieEntry(1));
            colors.add(Color.rgb(239, 243, 246));
        }
        mComsumerPeopleChart.setCenterText("账单数", peopleAnalysisBean.order_count, 3, 3);

        mComsumerPeopleChart.setData(entries, colors);


    }

    @Override
    public void quickPayBillAnalyze(List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferentialAnalysisBeanList, List<QuickpayBusinessIndexInfo.PayWayBean> payWayBeanList) {
        // Both lists are kept so that switching tabs later can redraw without a new request.
        discountAnalyzeList = preferentialAnalysisBeanList;
        payWayBeanList1 = payWayBeanList;
        addNewCouponData();
    }

    /**
     * couponType 1 shows pay methods with a "实收金额" total; any other value shows discounts with a
     * "优惠总额" total. Nothing is drawn until the list for the chosen tab has arrived.
     */
    private void addNewCouponData() {
        // A tab clicked before data arrives draws nothing; quickPayBillAnalyze later draws
        // whichever tab is selected by then.
        if ((couponType == 1 ? payWayBeanList1 : discountAnalyzeList) == null) return;
        if (couponType == 1) {
            if (couponsObjects.size() > 0) couponsObjects.clear();
            couponsObjects.addAll(payWayBeanList1);

            // The list is given to the adapter and attached again on every redraw, so the list
            // view picks up the current tab's rows.
            payStatsAdapter.reset(couponsObjects);
            payStatsAdapter.setTotalAmount(couponsObjects);
            mLvPayMethodStatistic.setAdapter(payStatsAdapter);
            double dlessPayTotal = 0;
            for (int i = 0; i < payWayBeanList1.size(); i++) {

                // The header total is summed here from each row's amount string; for example
                // "10.5" and "4.25" show as "14.75". A non-numeric amount throws.
                dlessPayTotal = dlessPayTotal + Double.parseDouble(payWayBeanList1.get(i).amount);

            }
            mTvTextBillAmount.setText("实收金额");
            mTvCouponBillAmount.setText(String.format("%.2f", dlessPayTotal));

        } else {
            if (couponsObjects.size() > 0) couponsObjects.clear();
            couponsObjects.addAll(discountAnalyzeList);
            payStatsAdapter.reset(couponsObjects);
            payStatsAdapter.setTotalAmount(couponsObjects);
            mLvPayMethodStatistic.setAdapter(payStatsAdapter);
            double dlessDisTotal = 0;
            for (int i = 0; i < discountAnalyzeList.size(); i++) {
                dlessDisTotal = dlessDisTotal + Double.parseDouble(discountAnalyzeList.get(i).amount);
            }
            mTvTextBillAmount.setText("优惠总额");
            mTvCouponBillAmount.setText(String.format("%.2f", dlessDisTotal));

        }

    }

    @Override
    public void failed(String msg) {
        // The message is not shown on a destroyed activity, so a late failed response does not try
        // to open a dialog.
        if (!isDestroyed()) {
            mRemindDialog.Toast(msg);
        }
    }

    @Override
    public void succeed() {
        // 不做处理
    }

    @Override
    public void onListener(final int type, String beginDate, String endDate) {

        // The new range is stored first, so the delayed fetch and any later refresh use it.
        mBeginTime = beginDate;
        mEndTime = endDate;


        // The request is sent 300 ms after the filter callback rather than right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBusinessReportData();
            }
        }, 300);

    }


    /**
     * Colours are read through ContextCompat so older devices work; the two tabs swap red and grey
     * styles and then redraw the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_paymentMethodStatistics:
                // couponType is set before addNewCouponData because that method reads it to pick
                // the list and the total label.
                couponType = 1;
                mTvPreferentialAnalysis.setTextColor(ContextCompat.getColor(this, R.color.color_62717F));
                mTvPreferentialAnalysis.setBackgroundResource(R.drawable.bg_operate_analyze_flaw_gray);
                mTvPaymentMethodStatisic.setTextColor(ContextCompat.getColor(this, R.color.color_E3150A));
                mTvPaymentMethodStatisic.setBackgroundResource(R.drawable.bg_operate_analyze_flaw_red);
                addNewCouponData();
                break;
            case R.id.tv_preferentialAnalysis:
                couponType = 2;
                mTvPaymentMethodStatisic.setTextColor(ContextCompat.getColor(this, R.color.color_62717F));
                mTvPaymentMethodStatisic.setBackgroundResource(R.drawable.bg_operate_analyze_flaw_gray);
                mTvPreferentialAnalysis.setTextColor(ContextCompat.getColor(this, R.color.color_E3150A));
                mTvPreferentialAnalysis.setBackgroundResource(R.drawable.bg_operate_analyze_flaw_red);
                addNewCouponData();

                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE hides the container but keeps its space in the layout.
     */
    @Override
    public void showMemberIncome(boolean isShow, String amount) {
        if (isShow) {
            mLlTurnoverContainer.setVisibility(View.VISIBLE);
        }else {
            mLlTurnoverContainer.setVisibility(View.INVISIBLE);
        }

    }

}
