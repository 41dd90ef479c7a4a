/*
 * Shows a store's business report: an amount trend line chart, a pie chart of exceptional amounts,
 * a bill-source pie chart and four switchable analysis fragments. initView reads the time range
 * and report type from the launching intent, builds the views and sends two presenter requests.
 * The presenter answers through the ManageReportView callbacks, which fill cached fields, lists
 * and charts. The date filter sends both requests again for a new range. The tab strip and radio
 * group only redraw from data already cached, so a view chosen before its data arrives is drawn by
 * the later callback.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.PieChartLabelAdapter;
import com.zalderio.boss.adapter.StreamTabAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.ManageReportContract;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.FlowTabSpaceItemDecoration;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MyRecyclerView;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.fragment.home.CashierOperateAnalyzeFragment;
import com.zalderio.boss.fragment.home.CouponStatisticFragment;
import com.zalderio.boss.fragment.home.DiscountAnalyzeFragment;
import com.zalderio.boss.fragment.home.PayMethodStatisticFragment;
import com.zalderio.boss.model.report.business.ManageReportModel;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;
import com.zalderio.boss.network.api.localentity.AbnormalAnalyzeEntity;
import com.zalderio.boss.network.api.localentity.BillAnalyzeEntity;
import com.zalderio.boss.network.api.localentity.FlowTabEntity;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.ManageReportPresenter;
import com.zalderio.boss.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the contract view for ManageReportPresenter, as the date filter listener, as the
 * bill/order source radio listener and as the listener of the two-line mark view over the trend
 * chart.
 */
public class ManageReportActivity extends BaseActivity<ManageReportPresenter, ManageReportModel> implements ManageReportContract.ManageReportView, HomeTimeFilter.OnListener, RadioGroup.OnCheckedChangeListener, BrokenMarkView.BrokenMarkViewListener {

    /**
     * Month-axis labels, one slot per day. Only businessAnalyzeRatio sets this array, for 28 to 31
     * points; until then it is null.
     */
    private String[] months;
    /**
     * 24 hourly slots with a label on every third hour (00, 03 … 21), used when the trend data has
     * 24 points.
     */
    private String[] days = {"00点", "", "", "03点", "", "", "06点", "", "", "09点", "", "", "12点",
            "", "", "15点", "", "", "18点", "", "", "21点", "", ""};
    /**
     * Seven weekday labels, used when the trend data has exactly 7 points.
     */
    private String[] weeks = {"周一", "周二", "周三",
            "周四", "周五", "周六", "周日"};

    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.htf_date_filter)
    HomeTimeFilter mHTFDateFilter;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    /**
     * Adapter of the horizontal tab strip that picks which analysis fragment fills
     * framelayout_operate_analyze.
     */
    private StreamTabAdapter mStreamTabAdapter;
    @BindView(R.id.recycler_operate_flow_tab)
    RecyclerView mRecyclerOperateFlowTab;
    /**
     * Holds the same FlowTabEntity objects as the adapter's data, so changing a select flag here
     * changes what the adapter draws.
     */
    private List<FlowTabEntity> operateTabList;
    private String mBeginTime;//开始时间
    private String mEndTime;//结束时间
    /**
     * Read from the intent extra "report_type" and sent with every presenter request; 1 shows the
     * bill analysis block, 2 hides it.
     */
    public int Report_type;

    private ErrorRemindDialog mRemindDialog;
    private LoadingDialog mLoadingDialog;
    private ChrLoadingDialog mChrLoadingDialog;

    @BindView(R.id.LineChartBusinessAnalyze)
    LineChartSecond mLineChartBusinessAnalyze;
    @BindView(R.id.tv_turnover_amount)
    TextView mTvTurnoverAmount;
    @BindView(R.id.tv_bill_amount)
    TextView mTvPayAmount;
    @BindView(R.id.tv_coupon_income_amount)
    TextView mTvCouponIncomeAmount;
    @BindView(R.id.acv_abnormal_analyze)
    PieChartSecond mPieChartAbnormalAnalyze;
    private List<AbnormalAnalyzeEntity> abnormalLabelList;//异常细节分类集合
    private PieChartLabelAdapter abnormalLabelAdapter;
    private List<Object> abnormalObject;//异常细节流水
    @BindView(R.id.recycler_abnormal_analyze)
    MyRecyclerView mRecyclerAbnormalAnalyze;
    @BindView(R.id.pieChartBillCount)
    PieChartSecond mPieChartBillAnalyze;
    private List<BillAnalyzeEntity> billAnalyzeList;//订单分类集合
    private ArrayList<Integer> billColors;
    private List<PieEntry> abnormalPieEntry;//异常分析
    private ArrayList<PieEntry> billPieEntry;//订单分析
    private List<Integer> abnormalColors;
    private PieChartLabelAdapter billSourceLabelAdapter;
    private List<Object> billObjects;//订单分析流水
    @BindView(R.id.recycler_billAnalyze)
    RecyclerView mRecyclerBillAnalyze;
    @BindView(R.id.rb_billSource)
    RadioButton mRbBillSource;
    @BindView(R.id.rb_invoiceSource)
    RadioButton mRbInvoiceSource;
    @BindView(R.id.rg_BillAnalyze)
    RadioGroup mRgBillAnalyze;
    @BindView(R.id.tv_bill_analyze_title)
    TextView mTvBillAnalyzeTitle;//账单分析的标题

    /**
     * Selected tab, 1 to 4 in the strip's order. Each data callback rebuilds its fragment only
     * when its own tab is the one selected.
     */
    private int type = 1;
    /**
     * Selected bill source: 1 for open_source counts, 2 for end_source counts. It starts at 1 to
     * match the radio button checked in initBillSourceAnalyze.
     */
    private int sourceType = 1;
    /**
     * Turnover plus the bill amount from businessAnalyze, passed to DiscountAnalyzeFragment; it
     * stays 0 until that callback runs.
     */
    private float billAmount;
    private List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountBeanList;
    private List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payMethodBeanList;
    private List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> couponBeanList;
    private CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean operateAnalyzeBean;
    private BusinessOrderAnalyzeInfo.ResultBean.EndSourceBean endSourceBean;
    private BusinessOrderAnalyzeInfo.ResultBean.OpenSourceBean openSourceBean;
    @BindView(R.id.ll_billAnalyze)
    LinearLayout llBillAnalyze;
    @BindView(R.id.ll_turnover_container)
    LinearLayout mLlTurnoverContainer;

    /**
     * These three lists are handed to mTwoLineBusinessValue in initView. businessAnalyzeRatio
     * clears and refills these same objects and never assigns new lists.
     */
    private ArrayList<Entry> turnoverEntrys = new ArrayList<>();
    private ArrayList<Entry> payEntrys = new ArrayList<>();
    private ArrayList<Entry> couponEntrys = new ArrayList<>();
    /**
     * Raw time strings of the trend points, in the order the server returned them.
     */
    private ArrayList<String> x_info = new ArrayList<>();

    /**
     * Two-line mark view tied to the trend chart; it gets the three entry lists and their three
     * captions.
     */
    @BindView(R.id.bmv_twoline_AnalyzeBusinessValue)
    BrokenMarkViewTwoLine mTwoLineBusinessValue;

    /**
     * Precondition: the activity is started with an extras bundle holding beginTime, endTime,
     * report_type, dateType and dateStr. Without the bundle getExtras() returns null and the first
     * read throws.
     */
    @Override
    protected void initView() {
        mRemindDialog = new ErrorRemindDialog(this);
        mChrLoadingDialog = new ChrLoadingDialog(this);
        mLoadingDialog = new LoadingDialog.Builder(this).create();
        mStreamTabAdapter = new StreamTabAdapter();
        operateTabList = new ArrayList<>();
        abnormalPieEntry = new ArrayList<>();
        abnormalColors = new ArrayList<>();
        abnormalLabelList = new ArrayList<>();
        abnormalLabelAdapter = new PieChartLabelAdapter();
        abnormalObject = new ArrayList<>();
        billAnalyzeList = new ArrayList<>();
        billColors = new ArrayList<>();
        billPieEntry = new ArrayList<>();
        billSourceLabelAdapter = new PieChartLabelAdapter();
        billObjects = new ArrayList<>();
        // The range must be read before initDateFilter, which passes mBeginTime and mEndTime to
        // AppUtils.initDate.
        mBeginTime = getIntent().getExtras().getString("beginTime");
        mEndTime = getIntent().getExtras().getString("endTime");
        Report_type = getIntent().getExtras().getInt("report_type");
        initToolbar();
        initViewLayout();
        initDateFilter();
        // Both requests use the shared store id; with the fixed last argument 1 the second one
        // asks for the ratio data that reaches businessAnalyzeRatio.
        mPresenter.getBusinessManageReportData(mBeginTime, mEndTime, WholeSituation.mStoreId, Report_type);
        mPresenter.getBusinessAnalyzeRatioData(mBeginTime, mEndTime, WholeSituation.mStoreId, Report_type, 1);
        // This dialog covers the first load only; date changes use mChrLoadingDialog, and
        // hideLoading dismisses both after a delay.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        // Both set-ups run after the requests are sent but on the same thread, so they finish
        // before any result callback touches these views.
        initOperateAnalyze();
        initBillSourceAnalyze();
        mRecyclerAbnormalAnalyze.setLayoutManager(new GridLayoutManager(this, 2));
        // The order turnover, coupon, pay matches the caption order of the three strings passed on
        // the last line of this method.
        ArrayList<ArrayList<Entry>> objectList = new ArrayList<>();
        objectList.add(turnoverEntrys);
        objectList.add(couponEntrys);
        objectList.add(payEntrys);
        mTwoLineBusinessValue.setArraylist_entry(objectList);
        mTwoLineBusinessValue.setLineChartSecond(mLineChartBusinessAnalyze);
        mTwoLineBusinessValue.setBrokenMarkViewListener(this);
        mTwoLineBusinessValue.memberConsumeAndNnmemberCousumeText("营业额： ", "活动券收入： ", "实收金额： ");
    }

    //根据Report_type判断显示哪种状态的布局，1为账单分析，2为下单来源分析
    private void initViewLayout() {
        // Any value other than 1 or 2 leaves both the title and the block's visibility as the
        // layout set them. INVISIBLE keeps the block's space in the layout.
        if (Report_type == 1) {
            mTvBillAnalyzeTitle.setText("账单分析");
            llBillAnalyze.setVisibility(View.VISIBLE);
        } else if (Report_type == 2) {
            mTvBillAnalyzeTitle.setText("下单来源分析");
            llBillAnalyze.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The back handler only calls setTransitionAnimation(false) with no explicit finish here.
     */
    private void initToolbar() {
        mActionBar.initActionBar(true, getResources().getString(R.string.operatingStatement), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
    }

    /**
     * dateType and dateStr come from the same extras, so the filter opens on the period the caller
     * chose.
     */
    private void initDateFilter() {
        int selectDateType = getIntent().getExtras().getInt("dateType");
        String dateStr = getIntent().getExtras().getString("dateStr");
        mHTFDateFilter.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor, R.color
                .color_FF918B, R.drawable.white_date_filter_mark, R.color.colorWhite, R.drawable
                .date_tag);
        mHTFDateFilter.setOnListener(this);
        mHTFDateFilter.initCalendarPopupWindow(this, mLlBottomBar);
        // The listener is set before the type and date, and setOnCheckedChangeListener is called
        // last, after the filter state is restored.
        mHTFDateFilter.setDateType(selectDateType);
        mHTFDateFilter.setDateStr(dateStr);
        mHTFDateFilter.setOnCheckedChangeListener();
        AppUtils.initDate(mHTFDateFilter,mBeginTime,mEndTime);
    }

    /**
     * The first tab is created selected, matching type's start value of 1 so that
     * businessAnalyzeBean fills the first fragment.
     */
    private void initOperateAnalyze() {
        //设置布局管理器
        LinearLayoutManager llm = new LinearLayoutManager(this);
        //设置为横向滑动，如果不设置，默认为纵向滑动
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerOperateFlowTab.setLayoutManager(llm);
        mRecyclerOperateFlowTab.addItemDecoration(new FlowTabSpaceItemDecoration(getResources().getDimension(R.dimen.px29),
                getResources().getDimension(R.dimen.px9), 3));
        operateTabList.add(new FlowTabEntity(getResources().getString(R.string.operationAnalysis), true));
        operateTabList.add(new FlowTabEntity(getResources().getString(R.string.paymentMethodStatistics), false));
        operateTabList.add(new FlowTabEntity(getResources().getString(R.string.eventCouponStatistics), false));
        operateTabList.add(new FlowTabEntity(getResources().getString(R.string.preferentialAnalysis), false));

        // The list is new and always empty here, so only addAll has an effect; it copies the tab
        // references into the adapter's data.
        List<Object> objects = new ArrayList<>();
        if (objects.size() > 0) {
            objects.clear();
        }
        objects.addAll(operateTabList);
        mStreamTabAdapter.setNewData(objects);
        mRecyclerOperateFlowTab.setAdapter(mStreamTabAdapter);
        // A click first stores the new type and shows the fragment built from the cached field,
        // then moves the selection flag. Before its callback has arrived, the cached field is
        // still null and the fragment is built from null.
        mStreamTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match the order the four tabs were added; type is position plus one,
                // e.g. position 2 gives type 3, the coupon fragment.
                switch (position) {
                    case 0://经营分析
                        type = 1;
                        replaceTranslateFragment(CashierOperateAnalyzeFragment.newInstance(operateAnalyzeBean), type);
                        break;
                    case 1://支付方式
                        type = 2;
                        replaceTranslateFragment(PayMethodStatisticFragment.newInstance(payMethodBeanList), type);
                        break;
                    case 2://优惠券统计
                        type = 3;
                        replaceTranslateFragment(CouponStatisticFragment.newInstance(couponBeanList), type);
                        break;
                    case 3://优惠分析
                        type = 4;
                        replaceTranslateFragment(DiscountAnalyzeFragment.newInstance(discountBeanList, billAmount), type);
                        break;
                    default:
                        new UnsupportedOperationException("unKnow error");
                        break;
                }
                // Exactly one entry ends up selected, the clicked one; notifyDataSetChanged then
                // redraws the strip from the shared entity objects.
                for (int i = 0; i < mStreamTabAdapter.getData().size(); i++) {
                    if (i == position) {
                        operateTabList.get(i).setSelect(true);
                    } else {
                        operateTabList.get(i).setSelect(false);
                    }
                }
                mStreamTabAdapter.notifyDataSetChanged();
            }
        });
    }

    //请求到接口数据后替换Fragment
    private void replaceTranslateFragment(Fragment fragment, int type) {
        // Each call swaps the single fragment in framelayout_operate_analyze; the tag is the type
        // as text, e.g. "4" for the discount fragment.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framelayout_operate_analyze, fragment, type + "");
        fragmentTransaction.commit();
    }


    /**
     * The title is set again here; unlike initViewLayout, every value other than 1 gets the order
     * source title.
     */
    private void initBillSourceAnalyze() {
        if (Report_type == 1) {
            mTvBillAnalyzeTitle.setText("账单分析");
        } else {
            mTvBillAnalyzeTitle.setText("下单来源分析");
        }
        mRecyclerBillAnalyze.setLayoutManager(new GridLayoutManager(this, 2));
        // The button is checked before the listener is attached, so no onCheckedChanged call
        // happens at start-up; orderAnalyze draws the first chart.
        mRbBillSource.setChecked(true);
        mRbInvoiceSource.setChecked(false);
        mRgBillAnalyze.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mamager_report;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Waits 500 ms before dismissing, then closes both dialogs because the caller cannot tell
        // whether the first load or a date change opened one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (mChrLoadingDialog != null) {
                    mChrLoadingDialog.dismiss();
                }
            }
        }, 500);
    }

    //日历监听
    @Override
    public void onListener(int type, String beginTime, String endTime) {
        // Shows the dialog at once, while the requests themselves wait 300 ms on the Handler.
        if (mChrLoadingDialog != null) {
            mChrLoadingDialog.show();
        }
        // The fields are updated before the delayed Runnable runs, and the Runnable reads the
        // fields, so if a second change lands within 300 ms both queued runs use the newer range.
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getBusinessManageReportData(mBeginTime, mEndTime, WholeSituation.mStoreId, Report_type);
                mPresenter.getBusinessAnalyzeRatioData(mBeginTime, mEndTime, WholeSituation.mStoreId, Report_type, 1);
            }
        }, 300);
    }


    //经营额等金额
    @Override
    public void businessAnalyze(String turnoverAmount, String payAmount, String couponAmount, String mbillAmount) {
        // The three texts are shown as received, with no formatting.
        mTvPayAmount.setText(payAmount);
        mTvCouponIncomeAmount.setText(couponAmount);//这个是优惠券的总金额
        mTvTurnoverAmount.setText(turnoverAmount);
        // Both strings must parse as floats, or parseFloat throws NumberFormatException. Example:
        // "100.50" and "20" give billAmount 120.5.
        billAmount = Float.parseFloat(turnoverAmount) + Float.parseFloat(mbillAmount);
    }

    @Override
    public void showMemberIncome(boolean isShow, String memberIncome) {
        // INVISIBLE hides the turnover row but keeps its space; memberIncome is not used here.
        if (isShow) {
            mLlTurnoverContainer.setVisibility(View.VISIBLE);
        } else {
            mLlTurnoverContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void businessAnalyzeBean(CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean operateAnalyzeBean) {
        this.operateAnalyzeBean = operateAnalyzeBean;
        // The bean is cached even when another tab is showing, so a later click on tab 0 can build
        // the fragment from it.
        if (type == 1) {
            replaceTranslateFragment(CashierOperateAnalyzeFragment.newInstance(operateAnalyzeBean), type);
        }
    }

    @Override
    public void payStatsBean(List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payMethodBeanList) {
        this.payMethodBeanList = payMethodBeanList;
        // Same cache-then-redraw rule as businessAnalyzeBean, for the payment method tab (type 2).
        if (type == 2) {
            replaceTranslateFragment(PayMethodStatisticFragment.newInstance(payMethodBeanList), type);
        }
    }

    @Override
    public void tpcStatsBean(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> couponBeanList) {
        this.couponBeanList = couponBeanList;
        if (type == 3) {
            replaceTranslateFragment(CouponStatisticFragment.newInstance(couponBeanList), type);
        }
    }

    @Override
    public void discountBean(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountBeanList) {
        this.discountBeanList = discountBeanList;
        if (type == 4) {
            replaceTranslateFragment(DiscountAnalyzeFragment.newInstance(discountBeanList, billAmount), type);
        }
    }

    @Override
    public void abnormalAnalyze(BusinessAbnormalAnalyzeInfo.ResultBean resultBean) {
        // Reused lists are emptied first, so a new date range does not add slices on top of the
        // previous result.
        if (abnormalPieEntry.size() > 0) {
            abnormalPieEntry.clear();
        }
        if (abnormalColors.size() > 0) {
            abnormalColors.clear();
        }
        // Only nonzero amounts get a slice, and each slice adds its color in the same step, so
        // entries and colors stay index-aligned for setData.
        if (resultBean.order_revert_amount != 0) {
            abnormalPieEntry.add(new PieEntry(resultBean.order_revert_amount));
            abnormalColors.add(Color.rgb(255, 179, 51));//反结账退款
        }
        if (resultBean.goods_refund_amount != 0) {
            abnormalPieEntry.add(new PieEntry(resultBean.goods_refund_amount));
            abnormalColors.add(Color.rgb(229, 58, 49));//退菜份数
        }
        if (resultBean.goods_gift_amount != 0) {
            abnormalPieEntry.add(new PieEntry(resultBean.goods_gift_amount));
            abnormalColors.add(Color.rgb(249, 114, 165));//商品赠送
        }
        if (resultBean.part_refund_amount != 0) {
            abnormalPieEntry.add(new PieEntry(resultBean.part_refund_amount));
            abnormalColors.add(Color.rgb(124, 135, 243));//部分退款
        }
        // When all four amounts are 0 a single light gray slice of value 1 is drawn, so the ring
        // still appears; the center text then reads "0.00".
        if (resultBean.order_revert_amount == 0 && resultBean.goods_refund_amount == 0 &&
                resultBean.goods_gift_amount == 0 && resultBean.part_refund_amount == 0) {
            abnormalPieEntry.add(new PieEntry(1));
            abnormalColors.add(Color.rgb(239, 243, 246));
        }
        // The center total adds all four amounts and is shown with two decimals, e.g. 12.5 + 0 + 3
        // + 0 gives "15.50".
        float abnormalAmount = resultBean.order_revert_amount + resultBean.goods_refund_amount + resultBean.goods_gift_amount + resultBean.part_refund_amount;
        mPieChartAbnormalAnalyze.setCenterText("异常金额", String.format("%.2f", abnormalAmount), 4, 1);
        mPieChartAbnormalAnalyze.setData(abnormalPieEntry, abnormalColors);
        //设置细节分类
        if (abnormalLabelList.size() > 0) {
            abnormalLabelList.clear();
        }
        // The label grid always shows all four categories, with their counts rather than amounts,
        // zeros included, even when the pie has fewer slices.
        abnormalLabelList.add(new AbnormalAnalyzeEntity("反结账退款", resultBean.order_revert_num));//反结账退款
        abnormalLabelList.add(new AbnormalAnalyzeEntity("退菜份数", resultBean.goods_refund_num));//退菜份数
        abnormalLabelList.add(new AbnormalAnalyzeEntity("商品赠送", resultBean.goods_gift_num));//商品赠送
        abnormalLabelList.add(new AbnormalAnalyzeEntity("部分退款", resultBean.part_refund_num));//部分退款
        if (abnormalObject.size() > 0) {
            abnormalObject.clear();
        }
        // The adapter gets the reused abnormalObject list and is set on the recycler again on
        // every callback.
        abnormalObject.addAll(abnormalLabelList);
        abnormalLabelAdapter.setNewData(abnormalObject);
        mRecyclerAbnormalAnalyze.setAdapter(abnormalLabelAdapter);
    }

    @Override
    public void orderAnalyze(BusinessOrderAnalyzeInfo.ResultBean resultBean) {
        // Both sources are cached together, so switching the radio buttons later needs no new
        // request.
        openSourceBean = resultBean.open_source;
        endSourceBean = resultBean.end_source;
        // Draws for whichever source is currently checked, which also covers a switch made before
        // this data arrived.
        orderOrInvoiceSource(sourceType);
    }

    @Override
    public void failed(String code) {
        // The received code is passed straight to the reminder dialog's Toast.
        mRemindDialog.Toast(code);

    }

    @Override
    public void succeed() {

    }

    //营业额统计（营业额、实收金额、活动券收入）
    @Override
    public void businessAnalyzeRatio(List<BusinessAnalyzeRatioInfo.ResultBean> resultBeanList) {
        // Trend chart callback. Each point i gets turnover = pay_total_amount + tpc_total_amount,
        // plus separate pay and coupon entries, and its time string. The point count then chooses
        // the x-axis labels.
        List<Entry> getX_valueList = new ArrayList<>();
        int size = resultBeanList.size();
        List<Float> getX_value_separateList = new ArrayList<>();
        //防止出现重复数据，在每次获得接口数据后，清空一次数组
        if (getX_valueList.size() > 0) {
            getX_valueList.clear();
        }
        if (getX_value_separateList.size() > 0) {
            getX_value_separateList.clear();
        }
        // The member entry lists and x_info are cleared in place, since mTwoLineBusinessValue was
        // given these same list objects in initView.
        if (turnoverEntrys.size() > 0) {
            turnoverEntrys.clear();
        }
        if (payEntrys.size() > 0) {
            payEntrys.clear();
        }
        if (couponEntrys.size() > 0) {
            couponEntrys.clear();
        }
        if (x_info.size() > 0) {
            x_info.clear();
        }
        // Entry x values are the list index, so point i lines up with label i of the chosen axis
        // array. Example: pay 80 and coupon 20 at i = 3 give turnover Entry(3, 100).
        for (int i = 0; i < resultBeanList.size(); i++) {
            float getX_value = resultBeanList.get(i).pay_total_amount + resultBeanList.get(i).tpc_total_amount;
            getX_valueList.add(new Entry(i, getX_value));
            getX_value_separateList.add(resultBeanList.get(i).pay_total_amount + resultBeanList.get(i).tpc_total_amount + resultBeanList.get(i).tpc_total_amount);
            turnoverEntrys.add(new Entry(i, resultBeanList.get(i).pay_total_amount + resultBeanList.get(i).tpc_total_amount));//营业额
            payEntrys.add(new Entry(i, resultBeanList.get(i).pay_total_amount));//支付金额
            couponEntrys.add(new Entry(i, resultBeanList.get(i).tpc_total_amount));//活动券收入
            // Keeps the server's own time string for each point next to the index-based entries.
            x_info.add(resultBeanList.get(i).time);//x轴集合
        }
        //根据传回集合的长度来判断折线图的量度
        switch (size) {
            case 24://按日统计
                break;
            case 7://按周统计
                break;
            case 28://按月统计
                // Month cases need at least one point and a time with a dash-separated second
                // field, taken as the month. Example: a time whose second field is "03" gives
                // labels like "03.02".
                String month_28 = resultBeanList.get(0).time.split("-")[1];
                // 28 slots with labels at days 2, 5, 10, 15, 20, 24 and 28; slot index is day
                // minus one.
                months = new String[]{"", month_28 + ".02", "", "", month_28 + ".05", "", "", "", "", month_28 + ".10", "", "", "",
                        "", month_28 + ".15", "", "", "", "", month_28 + ".20", "", "", "", month_28 + ".24", "", "",
                        "", month_28 + ".28"};
                break;
            case 29://按月统计
                String month_29 = resultBeanList.get(0).time.split("-")[1];
                // There must be 29 entries, one per day.
                months = new String[]{"", month_29 + ".02", "", "", month_29 + ".05", "", "", "", "", month_29 + ".10", "", "",
                        "", "", month_29 + ".15", "", "", "", "", month_29 + ".20", "", "", "", month_29 + ".24", "", "",
                        "", "", month_29 + ".29"};
                break;
            // 30 slots, labelled at days 2, 6, 11, 16, 21, 25 and 30.
            case 30://按月统计
                String month_30 = resultBeanList.get(0).time.split("-")[1];
                months = new String[]{"", month_30 + ".02", "", "", "", month_30 + ".06", "", "", "", "", month_30 + ".11", "", "",
                        "", "", month_30 + ".16", "", "", "", "", month_30 + ".21", "", "", "", month_30 + ".25", "", "",
                        "", "", month_30 + ".30"};
                break;
            case 31://按月统计
                // 31 slots, labelled at days 2, 6, 11, 16, 21, 26 and 31.
                String month_31 = resultBeanList.get(0).time.split("-")[1];
                months = new String[]{"", month_31 + ".02", "", "", "", month_31 + ".06", "", "", "", "", month_31 + ".11", "", "",
                        "", "", month_31 + ".16", "", "", "", "", month_31 + ".21", "", "", "", "", month_31 + ".26", "", "",
                        "", "", month_31 + ".31"};
                break;
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }
        // The axis bounds come from the per-point values in getX_value_separateList; the list must
        // be non-empty, since Collections.max and min throw on an empty list. The max is first
        // passed through AppUtils.getMaxNumber.
        float getHighest_X_value_number = AppUtils.getMaxNumber(Collections.max(getX_value_separateList));//营业额中的最大值
        float getLowest_X_value_number = Collections.min(getX_value_separateList);//最小值
        // The bounds are cast to int, which drops any fraction. The label array chosen here must
        // match the point count so each index has a label.
        if (size == 7) {
            mLineChartBusinessAnalyze.setData(getX_valueList, (int) getLowest_X_value_number, (int) getHighest_X_value_number, weeks, false);
            mTwoLineBusinessValue.setX_info(weeks);
        } else if (size == 24) {
            mLineChartBusinessAnalyze.setData(getX_valueList, (int) getLowest_X_value_number, (int) getHighest_X_value_number, days, false);
            mTwoLineBusinessValue.setX_info(days);
        } else {
            mLineChartBusinessAnalyze.setData(getX_valueList, (int) getLowest_X_value_number, (int) getHighest_X_value_number, months, false);
            mTwoLineBusinessValue.setX_info(months);
        }
        mTwoLineBusinessValue.setNumberTypeFlag(false);
        // After the label array, the raw time strings of the points are also handed to the mark
        // view.
        mTwoLineBusinessValue.setX_info(x_info);//设置x轴集合
    }

    //订单分析,下单来源切换
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button gets the dark text color and the other the gray one; sourceType is
        // stored before redrawing so that orderAnalyze later uses the same source.
        switch (checkedId) {
            case R.id.rb_billSource://账单来源
                mRbBillSource.setTextColor(getResources().getColor(R.color.text_darkColor));
                mRbInvoiceSource.setTextColor(getResources().getColor(R.color.color_AFBCC9));
                sourceType = 1;
                orderOrInvoiceSource(sourceType);
                break;
            case R.id.rb_invoiceSource://下单来源分析
                mRbInvoiceSource.setTextColor(getResources().getColor(R.color.text_darkColor));
                mRbBillSource.setTextColor(getResources().getColor(R.color.color_AFBCC9));
                sourceType = 2;
                orderOrInvoiceSource(sourceType);
                break;
        }
    }

    //订单来源下面的上半部分饼状图与下半部分label列表的实现
    private void orderOrInvoiceSource(int sourceType) {
        // Builds the bill pie and its three-label grid from the open_source counts (1) or the
        // end_source counts (any other value), using the same three labels for both.
        int totalBillNum;
        if (sourceType == 1) {//订单来源
            // Until orderAnalyze sets openSourceBean, the branch returns early and orderAnalyze
            // redraws for the checked source.
            if (openSourceBean == null) {
                return;
            }
            if (openSourceBean != null) {
                if (billPieEntry.size() > 0) {
                    billPieEntry.clear();
                }
                if (billColors.size() > 0) {
                    billColors.clear();
                }
                // As in the exceptional-amount pie, zero counts get no slice and each slice adds
                // its color at the same time, keeping both lists index-aligned.
                if (openSourceBean.num_desktop != 0) {
                    billPieEntry.add(new PieEntry(openSourceBean.num_desktop));
                    billColors.add(Color.rgb(255, 179, 51));//收银机
                }
                if (openSourceBean.num_handheld != 0) {
                    billPieEntry.add(new PieEntry(openSourceBean.num_handheld));
                    billColors.add(Color.rgb(229, 58, 49));//P1/V1/M1
                }
                if (openSourceBean.num_mobile != 0) {
                    billPieEntry.add(new PieEntry(openSourceBean.num_mobile));
                    billColors.add(Color.rgb(249, 114, 165));//扫码点餐
                }
                // All three counts zero gives one light gray placeholder slice of value 1, while
                // the center total shows "0".
                if (openSourceBean.num_desktop == 0 && openSourceBean.num_handheld == 0 && openSourceBean.num_mobile == 0) {
                    billPieEntry.add(new PieEntry(1));
                    billColors.add(Color.rgb(239, 243, 246));
                }
            }
            // The center total is the sum of the three counts, e.g. 5 desktop, 3 handheld and 0
            // mobile give "8" with two slices.
            totalBillNum = openSourceBean.num_desktop + openSourceBean.num_handheld + openSourceBean.num_mobile;
            if (billAnalyzeList.size() > 0) {
                billAnalyzeList.clear();
            }
            // The grid always lists all three sources with their counts, zeros included.
            billAnalyzeList.add(new BillAnalyzeEntity("收  银   机", openSourceBean.num_desktop));
            billAnalyzeList.add(new BillAnalyzeEntity("P1/V1/M1", openSourceBean.num_handheld));
            billAnalyzeList.add(new BillAnalyzeEntity("扫 码 点 餐", openSourceBean.num_mobile));
        } else {//发票来源
            if (endSourceBean == null) {
                return;
            }
            // The reused lists are cleared only after the null check passes, so a return here
            // keeps the last drawn data.
            if (billPieEntry.size() > 0) {
                billPieEntry.clear();
            }
            if (billColors.size() > 0) {
                billColors.clear();
            }
            // endSourceBean is non-null here. Until orderAnalyze sets it, the branch returns
            // early and orderAnalyze redraws for the checked source.
            if (endSourceBean.num_desktop != 0) {
                billPieEntry.add(new PieEntry(endSourceBean.num_desktop));
                billColors.add(Color.rgb(255, 179, 51));//收银机
            }
            if (endSourceBean.num_handheld != 0) {
                billPieEntry.add(new PieEntry(endSourceBean.num_handheld));
                billColors.add(Color.rgb(229, 58, 49));//手持机
            }
            if (endSourceBean.num_mobile != 0) {
                billPieEntry.add(new PieEntry(endSourceBean.num_mobile));
                billColors.add(Color.rgb(249, 114, 165));//点餐机
            }
            // Same light gray placeholder as the open-source branch when all three end-source
            // counts are zero.
            if (endSourceBean.num_desktop == 0 && endSourceBean.num_handheld == 0 && endSourceBean.num_mobile == 0) {
                billPieEntry.add(new PieEntry(1));
                billColors.add(Color.rgb(239, 243, 246));
            }
            //设置label的列表数据
            totalBillNum = endSourceBean.num_desktop + endSourceBean.num_handheld + endSourceBean.num_mobile;
            if (billAnalyzeList.size() > 0) {
                billAnalyzeList.clear();
            }
            billAnalyzeList.add(new BillAnalyzeEntity("收  银   机", endSourceBean.num_desktop));
            billAnalyzeList.add(new BillAnalyzeEntity("P1/V1/M1", endSourceBean.num_handheld));
            billAnalyzeList.add(new BillAnalyzeEntity("扫 码 点 餐", endSourceBean.num_mobile));

        }
        // Reached only from a branch that set totalBillNum; each early return leaves this method
        // before this point.
        mPieChartBillAnalyze.setCenterText("账单数", String.valueOf(totalBillNum), 3, 3);
        mPieChartBillAnalyze.setNoLineData(billPieEntry, billColors);
        // billObjects is cleared and refilled in place, then passed to the adapter again, so the
        // grid shows only the current source's three labels.
        if (billObjects.size() > 0) {
            billObjects.clear();
        }
        billObjects.addAll(billAnalyzeList);
        billSourceLabelAdapter.setNewData(billObjects);
        mRecyclerBillAnalyze.setAdapter(billSourceLabelAdapter);
    }
}
