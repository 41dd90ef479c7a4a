/*
 * Shows a store's business data report as five chart sections: business amounts, abnormal revenue,
 * operations, table usage and bill sources. initView reads the date range and report mode from the
 * intent extras and wires each section's tab bar or radio group. getData then sends one presenter
 * request per section, and the contract callbacks turn each result list into chart entries, axis
 * labels and a value range. Report_type 2 hides the table and bill sections and draws order-source
 * data inside the operations section instead. A date change reloads all five requests; a tab or
 * radio change sends only one request, and the abnormal radio just redraws cached data.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.StreamTabAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.BusinessManageDataRatioContract;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewFourLine;
import com.zalderio.boss.customview.BrokenMarkViewOneLine;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.FlowTabSpaceItemDecoration;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MemberRatioLineChart;
import com.zalderio.boss.customview.MyBrokenMarkView;
import com.zalderio.boss.model.report.business.BusinessManageDataRatioModel;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.localentity.AbnormalFiled;
import com.zalderio.boss.network.api.localentity.BusinessReportAbnormalEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportIncomeEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportTurnoverEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;
import com.zalderio.boss.network.api.localentity.FlowTabEntity;
import com.zalderio.boss.network.api.localentity.OperateTabEntity;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.BusinessManageDataRatioPresenter;
import com.zalderio.boss.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the report's view: results come in through the contract callbacks,
 * HomeTimeFilter.OnListener reports date changes, and the two BrokenMarkView listeners report
 * chart touches by page number.
 */
public class ManageDataRatioActivity extends BaseActivity<BusinessManageDataRatioPresenter, BusinessManageDataRatioModel>
        implements BusinessManageDataRatioContract.BusinessManageDataRatioView, HomeTimeFilter.OnListener,
        BrokenMarkView.BrokenMarkViewListener, BrokenMarkView.BrokenMarkHideShowViewListener {

    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.homeTimeFiler) HomeTimeFilter mHTFDateFilter;
    @BindView(R.id.view_bottom) LinearLayout mViewBottom;
    /**
     * Five section containers. The business, operate and table containers hold views with the same
     * child ids, so every lookup below goes through the right container rather than through the
     * activity.
     */
    @BindView(R.id.manage_data_ratio_business_analyze) RelativeLayout mDgtRlBusinessAnalyze;
    @BindView(R.id.manage_data_ratio_abnormal) RelativeLayout mDgtRlAbnormal;
    @BindView(R.id.manage_data_ratio_operate_analyze) RelativeLayout mDgtRlOperateAnalyze;
    @BindView(R.id.manage_data_ratio_table_location_analyze) RelativeLayout mDgtRlTableAnalyze;
    @BindView(R.id.manage_data_ratio_bill_analyze) RelativeLayout mDgtRlBillAnalyze;
    /**
     * Shown and hidden together with the bill section, according to the report mode.
     */
    @BindView(R.id.v_need_hide) View vNeedHide;

    /**
     * Looked up in the operate container by the same id that initOperateAnalyzeView later uses for
     * mOperateOneLine.
     */
    BrokenMarkViewOneLine bmv_member_in;
    public LinearLayout ll_abnormal_amount_detail_container;
    /**
     * Read once from the "report_type" extra and sent with every presenter request. The branches
     * in this class test only for 1 and 2.
     */
    private int Report_type;//判断进入报表的类型 1是正常模式 2是三联单模式
    BrokenMarkViewOneLine mBusinessOneLine;//营业分析切换
    private StreamTabAdapter mBusinessAnalyzeTabAdapter;//营业分析选择栏adapter
    private List<FlowTabEntity> mBusinessAnalyzeTabList;//营业分析选择栏实体集
    private LoadingDialog mLoadingDialog;//Loading弹框
    private ChrLoadingDialog mChrLoadingDialog;//Loading弹框
    private ErrorRemindDialog mRemindDialog;//报错提示框
    private String mBeginTime; //开始时间
    private String mEndTime;//结束时间
    /**
     * Rebuilt by each list renderer when a result has 28 to 31 points: one label per day, with
     * only a few days named. It is null until the first such result.
     */
    private String[] months;//月的X轴
    /**
     * Twenty-four X labels, one for each point of a 24-point result. Only every third hour carries
     * text; for example, index 3 reads 03点 and indices 1 and 2 are blank.
     */
    private String[] days = {"00点" ,"","","03点","","","06点","","","09点"
            ,"","","12点","","","15点","","","18点","","","21点","",""};
    /**
     * Seven labels, Monday first, used when a result has exactly 7 points.
     */
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private int businessAnalyzeType = 1;//营业分析类型,1=实收金额、2=应收金额、3=优惠金额

    /**
     * Last abnormal totals received. It is null until the first response, and abnormalField checks
     * for that.
     */
    private BusinessAbnormalAnalyzeInfo.ResultBean abnormalFieldBean;//异常营收
    /**
     * Sent unchanged with every abnormal-revenue request; nothing in this class reassigns it.
     */
    private int abnormalAnalyzeType = 4;
    private int abnormalType = 2; //异常营收展示方式,1=按单数，2=按金额
    /**
     * Last abnormal-revenue series received, kept so that the amount/count radio can redraw the
     * chart without sending a new request.
     */
    private List<BusinessReportAbnormalEntity> abnormalEntities = new ArrayList<>();
    RadioGroup mRgAbnormalAnalyze;
    TextView mTvAccountRefund; //反结账退款标题
    TextView mTvAccountRefundAmount;//反结账退款金额
    TextView mTvReturnDish; //退菜金额标题
    TextView mTvReturnDishAmount;//退菜金额
    TextView mTvGoodsGift; //商品赠送金额标题
    TextView mTvGoodsGiftAmount;//商品赠送金额
    TextView mTvOtherRefund; //其他退款金额标题
    TextView mTvOtherRefundAmount;//其他退款金额
    RadioButton mRbPressAmount;
    RadioButton mRbPressCount;
    MemberRatioLineChart mLineChartAbnormalAnalyze;//异常营收
    BrokenMarkViewFourLine mBrokenMarkViewFourLine;

    BrokenMarkViewOneLine mOperateOneLine;//营运折线图字段
    /**
     * Created in initOperateAnalyzeView and handed to mOperateOneLine once. businessValue then
     * refills this same list instead of replacing it.
     */
    private ArrayList<Entry> operateEntries;//营运实体数据
    LineChartSecond mLineChartOperateAnalyze;
    StreamTabAdapter mOperateTabAdapter;
    List<OperateTabEntity> mOperateTabList;
    /**
     * getData sends the last chosen value, so the selected operate tab survives a date change.
     */
    private int operateAnalyzeType = 5;//营运分析类型,5=账单数、6=账单价、7=客流量、8=客单价、15=会员买单占比
    public RelativeLayout rl_OneLineTitle;
    public RelativeLayout rl_OneLineTitle_3;
    RadioGroup mRgBillAnalyze;
    RadioButton mRbOrderSource;
    RadioButton mRbColseAccountSource;
    BrokenMarkViewTwoLine mBillAnalyzeLine;//双折线图
    TextView tv_bill_analyze_title;
    MemberRatioLineChart mLineChartBillAnalyze;//双折线图折线
    TextView mTvCashierRegisterAmount;
    TextView mTvHandNum;
    TextView mTvScanMobileNum;
    public LinearLayout ll_bill_analyze_detail_container;

    private StreamTabAdapter mTableTabAdapter;//翻台率选择栏adapter
    private List<FlowTabEntity> mTableAnalyzeList;//翻台率选择栏实体集
    /**
     * Same arrangement as operateEntries, but for mTableOneLine: registered once at setup and
     * refilled by businessValue with type 2.
     */
    private ArrayList<Entry> tableEntries;
    LineChartSecond mLineChartTableAnalyze;
    /**
     * Like operateAnalyzeType, this keeps the last chosen table tab so that getData sends it
     * again.
     */
    private int tableAnalyzeType = 9;//翻台分析类型,9=上座率、10=开台率、11=翻台率、12=平均用餐时间
    RecyclerView mRecyclerTableAnalyzeTab;
    TextView mTvTableAnalyzeTabName;
    TextView mTvTableAnalyzeTabAmount;
    TextView mTvTabAnalyzeTitle;
    BrokenMarkViewOneLine mTableOneLine;
    public RelativeLayout rl_OneLineTitle_4;

    TextView mOperateAnalyzeTitle;
    RecyclerView mRecyclerOperateAnalyzeTab;
    TextView mTvOperateAnalyzeTabName;
    TextView mTvOperateAnalyzeTabAmount;
    TextView mTvBusinessAnalyzeTitle;
    RecyclerView mRecyclerBusinessAnalyzeTab;
    TextView mTvBusinessAnalyzeTabName;
    TextView mTvBusinessAnalyzeTabAmount;
    LineChartSecond mLineChartBusinessAnalyze;//营业分析折线图

    private BusinessOrderAnalyzeInfo.ResultBean orderAnalyzeFieldBean;//下单来源
    /**
     * orderAnalyze receives 13 or 14. The invoice-source radio and the 下单来源 operate tab set 13,
     * the order-source radio sets 14, and getData sends whichever value is current.
     */
    private int billAnalyzeType = 13;//下单来源
    private int sourceType=1;//1=订单来源、2=开单来源
    /**
     * Time strings of the last business or bill result, one per point. businessRatio and
     * orderAnalyzeData clear and refill it; the abnormal, operate and table renderers pass it on
     * as it stands.
     */
    private List<String> x_info = new ArrayList<>();
    /**
     * These three series are passed by reference to mBillAnalyzeLine and, in mode 2, to
     * my_BrokenMarkThree. orderAnalyzeData clears and refills them in place, so the same list
     * objects stay registered with those views.
     */
    private ArrayList<Entry> cashierEntris = new ArrayList<>();
    private ArrayList<Entry> p1Entris = new ArrayList<>();
    private ArrayList<Entry> scanEntris = new ArrayList<>();

    /**
     * Normal and three-line variants of the operate section's content. operationLayout shows one
     * of them and hides the other.
     */
    RelativeLayout rl_BusinessAnalyzeNormal;
    RelativeLayout rl_BusinessAnalyzeThree;

    /**
     * Page number 3 is shared with mOperateOneLine, so a touch on either operate chart goes
     * through the same TouchDownNum branch.
     */
    MyBrokenMarkView my_BrokenMarkNormal;//经营字段区域
    BrokenMarkViewTwoLine my_BrokenMarkThree;//经营字段-三联单
    MemberRatioLineChart lineChartBusinessAnalyzeThree;//三联单模式折线图
    TextView tv_cash_regisetr_amount_analyze_three,tv_scan_order_meal_amount_analyze_three,tv_PVM_amount_analyze_three;
    public LinearLayout ll_bill_BusinessAnalyzeThree;//字段区域-三联单

    TextView mTvAbnormalAmountTitle;//异常营收标题



    /**
     * Builds the screen in a fixed order: read the extras, create the adapters and dialogs, show
     * the full-screen loader, set up each section, then request the data. hideLoading later
     * dismisses the loader.
     */
    @Override
    protected void initView(){
        // The launching intent must carry the beginTime, endTime and report_type extras.
        // getExtras() returns null when there are no extras, and these chained calls would then
        // throw.
        mBeginTime = getIntent().getExtras().getString("beginTime");
        mEndTime =getIntent().getExtras().getString("endTime");
        Report_type = getIntent().getExtras().getInt("report_type");

        // The lists and adapters are created here because the init methods below fill and attach
        // them and expect them to be non-null.
        mBusinessAnalyzeTabList = new ArrayList<>();
        mBusinessAnalyzeTabAdapter = new StreamTabAdapter();

        mOperateTabList = new ArrayList<>();
        mOperateTabAdapter = new StreamTabAdapter();

        mTableAnalyzeList  = new ArrayList<>();
        mTableTabAdapter = new StreamTabAdapter();

        // mLoadingDialog covers the first load. mChrLoadingDialog is the one shown on later tab,
        // radio and date changes.
        mLoadingDialog = new LoadingDialog.Builder(this).create();
        mChrLoadingDialog = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);

        if (mLoadingDialog != null){
            mLoadingDialog.show();
        }
        // Order matters. initLayoutView must run before initOperateAnalyzeView, whose mode-2
        // branch uses my_BrokenMarkThree and lineChartBusinessAnalyzeThree. getData comes last, so
        // every chart and listener exists before any result is drawn.
        initLayoutView();
        initToolBar();
        initDateFilter();
        initBusinessAnalyzeView();
        initAbnormalAmountView();
        initTableAnalyzeView();
        initOperateAnalyzeView();
        initBillAnalyzeView();
        getData();
    }

    //初始化经营数据分析布局view
    private void initLayoutView() {
        // Every lookup is scoped to the operate container; the same ids also exist in the business
        // and table containers.
        rl_BusinessAnalyzeNormal = mDgtRlOperateAnalyze.findViewById(R.id.rl_BusinessAnalyzeNormal);
        rl_BusinessAnalyzeThree = mDgtRlOperateAnalyze.findViewById(R.id.rl_BusinessAnalyzeThree);
        my_BrokenMarkNormal = mDgtRlOperateAnalyze.findViewById(R.id.my_BrokenMarkNormal);
        my_BrokenMarkThree =mDgtRlOperateAnalyze.findViewById( R.id.my_BrokenMarkThree);//经营字段区域
        ll_bill_BusinessAnalyzeThree = mDgtRlOperateAnalyze.findViewById(R.id.ll_bill_BusinessAnalyzeThree);
        bmv_member_in = mDgtRlOperateAnalyze.findViewById(R.id.bmv_member_in);
        lineChartBusinessAnalyzeThree =mDgtRlOperateAnalyze.findViewById(R.id.lineChartBusinessAnalyzeThree);
        tv_cash_regisetr_amount_analyze_three =mDgtRlOperateAnalyze.findViewById(R.id.tv_cash_regisetr_amount_analyze_three);
        tv_scan_order_meal_amount_analyze_three =mDgtRlOperateAnalyze.findViewById(R.id.tv_scan_order_meal_amount_analyze_three);
        tv_PVM_amount_analyze_three =mDgtRlOperateAnalyze.findViewById(R.id.tv_PVM_amount_analyze_three);

        // Registers this activity so that touches on the three-line chart reach TouchDownNum with
        // page 3.
        my_BrokenMarkThree.setPageChartNum(3);
        my_BrokenMarkThree.setBrokenMarkHideShowViewListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manage_data_ratio;
    }


    private void initToolBar() {
        mActionBar.initActionBar(true, getString(R.string.businessDataRatio), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
    }

    /**
     * 初始化时间筛选相关
     */
    private void initDateFilter() {
        // The filter's initial type and label come from the "dateType" and "dateStr" extras.
        // AppUtils.initDate then receives the begin and end times that initView already read.
        int selectDateType = getIntent().getExtras().getInt("dateType");
        String dateStr = getIntent().getExtras().getString("dateStr");
        mHTFDateFilter.TextViewAndImageTabColor(R.color.color_d43b33,R.color.whiteColor,R.color.color_FF918B,
                R.drawable.white_date_filter_mark,R.color.colorWhite,R.drawable.date_tag);
        // With this activity as listener, a newly picked range arrives in onListener.
        mHTFDateFilter.setOnListener(this);
        mHTFDateFilter.initCalendarPopupWindow(this, mViewBottom);
        mHTFDateFilter.setDateType(selectDateType);
        mHTFDateFilter.setDateStr(dateStr);
        mHTFDateFilter.setOnCheckedChangeListener();
        AppUtils.initDate(mHTFDateFilter,mBeginTime,mEndTime);
    }

    /**
     * 初始化营业分析
     */
    public void initBusinessAnalyzeView(){
        // Lookups are scoped to the business container because the operate and table containers
        // reuse these child ids.
        mTvBusinessAnalyzeTitle = mDgtRlBusinessAnalyze.findViewById(R.id.tv_manage_business_analyze);
        mRecyclerBusinessAnalyzeTab = mDgtRlBusinessAnalyze.findViewById(R.id.recycler_manage_business_analyze_tab);
        mTvBusinessAnalyzeTabName = mDgtRlBusinessAnalyze.findViewById(R.id.tv_text_business_category_type);
        mTvBusinessAnalyzeTabAmount = mDgtRlBusinessAnalyze.findViewById(R.id.tv_business_category_amount);
        mLineChartBusinessAnalyze = mDgtRlBusinessAnalyze.findViewById(R.id.lcs_business_analyze);
        rl_OneLineTitle =mDgtRlBusinessAnalyze.findViewById( R.id.rl_OneLineTitle);
        //设置数据折线图的折线
        mBusinessOneLine = mDgtRlBusinessAnalyze.findViewById(R.id.bmv_member_in);
        // Page 1 makes TouchDownNum toggle rl_OneLineTitle when this chart is touched.
        mBusinessOneLine.setPageChartNum(1);
        mBusinessOneLine.setBrokenMarkHideShowViewListener(this);
        mBusinessOneLine.setLineChartSecond(mLineChartBusinessAnalyze);
        mBusinessOneLine.setBrokenMarkViewListener(this);
        mBusinessOneLine.setFirstName_x("实收金额");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerBusinessAnalyzeTab.setLayoutManager(manager);
        mRecyclerBusinessAnalyzeTab.addItemDecoration(new FlowTabSpaceItemDecoration(getResources().getDimension(R.dimen.px29)
                ,getResources().getDimension(R.dimen.px9),2));
        // The list is cleared first so that a second call does not double the three tabs.
        if (mBusinessAnalyzeTabList.size() >0){
            mBusinessAnalyzeTabList.clear();
        }
        mBusinessAnalyzeTabList.add(new FlowTabEntity("实收金额",true));
        mBusinessAnalyzeTabList.add(new FlowTabEntity("应收金额",false));
        mBusinessAnalyzeTabList.add(new FlowTabEntity("优惠金额",false));

        // Copies the tab entities into a List<Object> for setNewData. The entity objects
        // themselves are shared, so the setSelect calls on mBusinessAnalyzeTabList in the click
        // handler change the objects the adapter holds.
        List<Object> objects = new ArrayList<>();
        if (objects.size() > 0){
            objects.clear();
        }
        objects.addAll(mBusinessAnalyzeTabList);
        mBusinessAnalyzeTabAdapter.setNewData(objects);

        mRecyclerBusinessAnalyzeTab.setAdapter(mBusinessAnalyzeTabAdapter);
        mBusinessAnalyzeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps to businessAnalyzeType: 0 gives 1, 1 gives 2 and 2 gives 3. Each
                // case shows the small loader, renames the chart's first line and re-requests only
                // business analysis for the current range.
                switch (position){
                    case 0:
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        businessAnalyzeType = 1; //营业分析类型,1=实收金额、2=应收金额、3=优惠金额
                        mBusinessOneLine.setFirstName_x("实收金额");
                        mPresenter.businessAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,businessAnalyzeType);
                        break;
                    case 1:
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        businessAnalyzeType = 2;
                        mBusinessOneLine.setFirstName_x("应收金额");
                        mPresenter.businessAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,businessAnalyzeType);
                        break;
                    case 2:
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        businessAnalyzeType = 3;
                        mBusinessOneLine.setFirstName_x("优惠金额");
                        mPresenter.businessAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,businessAnalyzeType);
                        break;
                    default:
                        new UnsupportedOperationException("UnKnow Error");
                }
                // Leaves exactly one tab selected, the clicked one. The loop runs over the
                // adapter's data size, which equals mBusinessAnalyzeTabList's size because both
                // were filled with the same three tabs.
                for (int i = 0; i < mBusinessAnalyzeTabAdapter.getData().size(); i++) {
                    if (i == position){
                        mBusinessAnalyzeTabList.get(i).setSelect(true);
                    }else {
                        mBusinessAnalyzeTabList.get(i).setSelect(false);
                    }
                }
                // The header shows the clicked tab's name. notifyDataSetChanged then redraws the
                // tab strip with the new selection.
                mTvBusinessAnalyzeTabName.setText(mBusinessAnalyzeTabList.get(position).getTabName());
                mBusinessAnalyzeTabAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 初始化异常营收
     */
    public void initAbnormalAmountView(){
        // Sets up the abnormal section: four totals, a four-line chart and an amount/count radio,
        // all found under the abnormal container.
        mTvAbnormalAmountTitle = mDgtRlAbnormal.findViewById(R.id.tv_text_abnormal_amount);
        mRgAbnormalAnalyze = mDgtRlAbnormal.findViewById(R.id.rg_AbnormalAmountOrCount);
        mRbPressAmount = mDgtRlAbnormal.findViewById(R.id.rb_press_amount);
        mRbPressCount = mDgtRlAbnormal.findViewById(R.id.rb_press_count);
        mTvAccountRefund = mDgtRlAbnormal.findViewById(R.id.tv_text_back_check);
        mTvAccountRefundAmount = mDgtRlAbnormal.findViewById(R.id.tv_back_check_amount);
        mTvReturnDish = mDgtRlAbnormal.findViewById(R.id.tv_text_back_dish);
        mTvReturnDishAmount = mDgtRlAbnormal.findViewById(R.id.tv_back_dish_amount);
        mTvGoodsGift = mDgtRlAbnormal.findViewById(R.id.tv_text_goods_gift);
        mTvGoodsGiftAmount = mDgtRlAbnormal.findViewById(R.id.tv_goods_gift_amount);
        mTvOtherRefund = mDgtRlAbnormal.findViewById(R.id.tv_text_other_refund);
        mTvOtherRefundAmount = mDgtRlAbnormal.findViewById(R.id.tv_tv_other_refund_amount);
        mLineChartAbnormalAnalyze =mDgtRlAbnormal.findViewById(R.id.lineChartAbnormal);
        mBrokenMarkViewFourLine = mDgtRlAbnormal.findViewById(R.id.bmvf_abnormalAmount);
        ll_abnormal_amount_detail_container = mDgtRlAbnormal.findViewById(R.id.ll_abnormal_amount_detail_container);
        // Page 2 ties touches on this chart to ll_abnormal_amount_detail_container in
        // TouchDownNum.
        mBrokenMarkViewFourLine.setLineChartSecond(mLineChartAbnormalAnalyze);
        mBrokenMarkViewFourLine.setPageChartNum(2);
        mBrokenMarkViewFourLine.setBrokenMarkHideShowViewListener(this);
        // These four tag names set the order of the four series that abnormalAmountData hands over
        // later.
        mBrokenMarkViewFourLine.setAbnormalTagName(new AbnormalFiled("反结账退款","退菜金额","商品赠送","部分退款"));
        mBrokenMarkViewFourLine.setBrokenMarkViewListener(this);
        // At first setup x_info is still empty, so it is only passed here if this method runs
        // after a business or bill result.
        if (x_info.size() >0){
            mBrokenMarkViewFourLine.setX_info(x_info);
        }

        mRbPressAmount.setText(getString(R.string.pressAmount));
        mRbPressCount.setText(getString(R.string.pressCount));
        // The amount radio is checked before the listener is attached, so setup causes no redraw.
        // This matches abnormalType's default of 2.
        mRbPressAmount.setChecked(true);
        mRbPressCount.setChecked(false);
        mTvAccountRefund.setText(getString(R.string.refund_chargeBack));
        mTvReturnDish.setText(getString(R.string.returnFood_sum));
        mTvGoodsGift.setText(getString(R.string.goods_gift));
        mTvOtherRefund.setText(getString(R.string.otherRefund1));

        // Switching only redraws from abnormalFieldBean and abnormalEntities and sends no request.
        // Before the first response, abnormalField returns at once and the chart is drawn from an
        // empty list.
        mRgAbnormalAnalyze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_press_amount: //按金额
                        abnormalType = 2;
                        mRbPressAmount.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.text_darkColor));
                        mRbPressCount.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.color_AFBCC9));
                        abnormalField(abnormalFieldBean,abnormalType);
                        abnormalAmountData(abnormalEntities,abnormalType);
                        break;
                    case R.id.rb_press_count: //按单数
                        abnormalType = 1;
                        mRbPressCount.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.text_darkColor));
                        mRbPressAmount.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.color_AFBCC9));
                        abnormalField(abnormalFieldBean,abnormalType);
                        abnormalAmountData(abnormalEntities,abnormalType);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Chooses the operate section's content. The three-line layout is shown only when Report_type
     * is 2 and need_show is true; the normal layout when Report_type is 1 or need_show is false.
     * With any other Report_type and need_show true, neither branch runs and visibility stays as
     * it was.
     */
    public void operationLayout(boolean need_show) {
        if (Report_type == 2 && need_show){
            rl_BusinessAnalyzeNormal.setVisibility(View.GONE);
            my_BrokenMarkNormal.setVisibility(View.GONE);
            rl_BusinessAnalyzeThree.setVisibility(View.VISIBLE);
        }
        else if (Report_type == 1 || !need_show){
            rl_BusinessAnalyzeNormal.setVisibility(View.VISIBLE);
            my_BrokenMarkNormal.setVisibility(View.VISIBLE);
            rl_BusinessAnalyzeThree.setVisibility(View.GONE);
        }
    }
    /**
     * 初始化营运分析
     */
    public void initOperateAnalyzeView(){
        //报表类型 1=正常模式、2=三联单模式
        if (Report_type==1){
            // Mode 1 shows the table section and mode 2 hides it. Its views are still set up by
            // initTableAnalyzeView in both modes.
            mDgtRlTableAnalyze.setVisibility(View.VISIBLE);
        }else if (Report_type==2){
            mDgtRlTableAnalyze.setVisibility(View.GONE);
        }
        // Uses the same child ids as the business section, resolved inside the operate container.
        mOperateAnalyzeTitle = mDgtRlOperateAnalyze.findViewById(R.id.tv_manage_business_analyze);
        mRecyclerOperateAnalyzeTab = mDgtRlOperateAnalyze.findViewById(R.id.recycler_manage_business_analyze_tab);
        mTvOperateAnalyzeTabName = mDgtRlOperateAnalyze.findViewById(R.id.tv_text_business_category_type);
        mTvOperateAnalyzeTabAmount = mDgtRlOperateAnalyze.findViewById(R.id.tv_business_category_amount);
        mLineChartOperateAnalyze = mDgtRlOperateAnalyze.findViewById(R.id.lcs_business_analyze);
        rl_OneLineTitle_3 = mDgtRlOperateAnalyze.findViewById(R.id.rl_OneLineTitle);


        //设置数据折线图的折线
        mOperateOneLine = mDgtRlOperateAnalyze.findViewById(R.id.bmv_member_in);
        // Page 3 makes TouchDownNum toggle rl_OneLineTitle_3 and ll_bill_BusinessAnalyzeThree
        // together.
        mOperateOneLine.setPageChartNum(3);
        mOperateOneLine.setBrokenMarkHideShowViewListener(this);
        mOperateOneLine.setLineChartSecond(mLineChartOperateAnalyze);
        mOperateOneLine.setBrokenMarkViewListener(this);
        mOperateOneLine.setFirstName_x(getString(R.string.bill_count));

        mOperateAnalyzeTitle.setText(getString(R.string.operation_analysis));
        mTvOperateAnalyzeTabName.setText(getString(R.string.bill_count));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerOperateAnalyzeTab.setLayoutManager(manager);
        mRecyclerOperateAnalyzeTab.addItemDecoration(new FlowTabSpaceItemDecoration(getResources().getDimension(R.dimen.px29)
                ,getResources().getDimension(R.dimen.px9),4));
        if (mOperateTabList.size() >0){
            mOperateTabList.clear();
        }
        // Both modes start with 账单数 and 账单价. Mode 1 adds 客流量, 客单价 and 会员买单占比, for five tabs; mode
        // 2 adds 会员买单占比 and 下单来源, for four. Because positions differ by mode, the click handler
        // matches tab names rather than positions.
        mOperateTabList.add(new OperateTabEntity("账单数",true));
        mOperateTabList.add(new OperateTabEntity("账单价",false));

        if (Report_type == 1) {
            mOperateTabList.add(new OperateTabEntity("客流量", false));
            mOperateTabList.add(new OperateTabEntity("客单价", false));
            mOperateTabList.add(new OperateTabEntity("会员买单占比", false));
        }
        else if (Report_type == 2) {
            mOperateTabList.add(new OperateTabEntity("会员买单占比", false));
            mOperateTabList.add(new OperateTabEntity("下单来源", false));
            // In mode 2, order-source data is also drawn in the operate section. The three-line
            // chart therefore gets the same three shared series lists that initBillAnalyzeView
            // gives the bill chart.
            my_BrokenMarkThree.setLineChartSecond(lineChartBusinessAnalyzeThree);
            ArrayList<ArrayList<Entry>> objects = new ArrayList<>();
            objects.add(cashierEntris);
            objects.add(p1Entris);
            objects.add(scanEntris);
            my_BrokenMarkThree.setArraylist_entry(objects);
            my_BrokenMarkThree.setBrokenMarkViewListener(this);
            my_BrokenMarkThree.setNumberTypeFlag(true);
            my_BrokenMarkThree.setTagNum(3);
            my_BrokenMarkThree.memberConsumeAndNnmemberCousumeText("收银机: ","P1/V1/M1: ","扫码点餐: ");

        }

        // This copy works the same way as in initBusinessAnalyzeView: a fresh List<Object> holding
        // the shared tab entities.
        List<Object> objects = new ArrayList<>();
        if (objects.size() > 0){
            objects.clear();
        }
        objects.addAll(mOperateTabList);
        mOperateTabAdapter.setNewData(objects);

        mRecyclerOperateAnalyzeTab.setAdapter(mOperateTabAdapter);
        mOperateTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The small loader is shown before the name dispatch. The else branch dismisses it
                // again because no request follows there.
                if (mChrLoadingDialog != null)
                {
                    mChrLoadingDialog.show();
                }
                // 账单数, 账单价, 客流量, 客单价 and 会员买单占比 map to operateAnalyzeType 5, 6, 7, 8 and 15 and
                // reload the single-line chart through operateAnalyze.
                if (mOperateTabList.get(position).getTabName().equals("账单数")){
                    // Restores the normal layout, undoing operationLayout(true) from an earlier
                    // 下单来源 click.
                    operationLayout(false);
                    operateAnalyzeType = 5;
                    mOperateOneLine.setFirstName_x("账单数");
                    mPresenter.operateAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,operateAnalyzeType);
                }
                else if (mOperateTabList.get(position).getTabName().equals("账单价")){
                    operationLayout(false);
                    operateAnalyzeType = 6;
                    mOperateOneLine.setFirstName_x("账单价");
                    mPresenter.operateAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,operateAnalyzeType);
                }
                else if ( mOperateTabList.get(position).getTabName().equals("客流量")){
                    operationLayout(false);
                    operateAnalyzeType = 7;
                    mOperateOneLine.setFirstName_x("客流量");
                    mPresenter.operateAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,operateAnalyzeType);
                }
                else if ( mOperateTabList.get(position).getTabName().equals("客单价")){
                    operationLayout(false);
                    operateAnalyzeType = 8;
                    mOperateOneLine.setFirstName_x("客单价");
                    mPresenter.operateAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,operateAnalyzeType);
                }
                else if ( mOperateTabList.get(position).getTabName().equals("会员买单占比")){
                    operationLayout(false);
                    operateAnalyzeType = 15;
                    mOperateOneLine.setFirstName_x("会员买单占比");
                    mPresenter.operateAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,operateAnalyzeType);
                }
                else if ( mOperateTabList.get(position).getTabName().equals("下单来源")){
                    // Shows the three-line layout and resets billAnalyzeType to 13, so a later
                    // getData also sends 13. Only mode 2 has this tab, which is the case
                    // operationLayout(true) acts on.
                    operationLayout(true);
                    billAnalyzeType = 13;
                    mPresenter.orderAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,billAnalyzeType);
                }
                else {
                    // An unrecognised tab name sends no request, so the loader shown above is
                    // dismissed here.
                    if (mChrLoadingDialog != null){
                        mChrLoadingDialog.dismiss();
                    }
                    new UnsupportedOperationException("UnKnow Error");
                }

                // Marks only the clicked tab as selected, in the same way as the business tab
                // handler.
                for (int i = 0; i < mOperateTabAdapter.getData().size(); i++) {
                    if (i == position){
                        mOperateTabList.get(i).setSelect(true);
                    }else {
                        mOperateTabList.get(i).setSelect(false);
                    }
                }
                mTvOperateAnalyzeTabName.setText(mOperateTabList.get(position).getTabName());
                mOperateTabAdapter.notifyDataSetChanged();
            }
        });

        // The single series list is registered with mOperateOneLine once, while still empty.
        // businessValue later refills operateEntries in place.
        ArrayList<ArrayList<Entry>> operateObjects = new ArrayList<>();
        operateEntries = new ArrayList<>();
        operateObjects.add(operateEntries);
        mOperateOneLine.setArraylist_entry(operateObjects,false);
    }

    /**
     * 初始化翻台率
     */
    private void initTableAnalyzeView() {
        // The table section reuses the business section's child ids, looked up inside its own
        // container.
        mTvTabAnalyzeTitle = mDgtRlTableAnalyze.findViewById(R.id.tv_manage_business_analyze);
        mRecyclerTableAnalyzeTab = mDgtRlTableAnalyze.findViewById(R.id.recycler_manage_business_analyze_tab);
        mTvTableAnalyzeTabName = mDgtRlTableAnalyze.findViewById(R.id.tv_text_business_category_type);
        mTvTableAnalyzeTabAmount = mDgtRlTableAnalyze.findViewById(R.id.tv_business_category_amount);
        mLineChartTableAnalyze = mDgtRlTableAnalyze.findViewById(R.id.lcs_business_analyze);
        mTableOneLine = mDgtRlTableAnalyze.findViewById(R.id.bmv_member_in);
        rl_OneLineTitle_4 = mDgtRlTableAnalyze.findViewById(R.id.rl_OneLineTitle);
        // Page 4 makes TouchDownNum toggle rl_OneLineTitle_4.
        mTableOneLine.setPageChartNum(4);
        mTableOneLine.setBrokenMarkHideShowViewListener(this);
        mTableOneLine.setLineChartSecond(mLineChartTableAnalyze);
        mTableOneLine.setBrokenMarkViewListener(this);
        mTableOneLine.setFirstName_x(getString(R.string.seat_rate));
        mTvTabAnalyzeTitle.setText(getString(R.string.tableAnalyze));
        mTvTableAnalyzeTabName.setText(getString(R.string.seat_rate));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerTableAnalyzeTab.setLayoutManager(manager);
        mRecyclerTableAnalyzeTab.addItemDecoration(new FlowTabSpaceItemDecoration(getResources().getDimension(R.dimen.px29)
                ,getResources().getDimension(R.dimen.px9),3));
        if (mTableAnalyzeList.size() >0){
            mTableAnalyzeList.clear();
        }
        // Four tabs. The click handler maps positions 0 to 3 to tableAnalyzeType 9 to 12.
        mTableAnalyzeList.add(new FlowTabEntity("上座率",true));
        mTableAnalyzeList.add(new FlowTabEntity("开台率",false));
        mTableAnalyzeList.add(new FlowTabEntity("翻台率",false));
        mTableAnalyzeList.add(new FlowTabEntity("平均用餐时间",false));

        List<Object> objects = new ArrayList<>();
        if (objects.size() > 0){
            objects.clear();
        }
        objects.addAll(mTableAnalyzeList);
        mTableTabAdapter.setNewData(objects);

        mRecyclerTableAnalyzeTab.setAdapter(mTableTabAdapter);
        mTableTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case sets the type and the line name, shows the small loader and
                // re-requests only table analysis. Case 0 renames before showing the loader and
                // the others after; the request is the same either way.
                switch (position){
                    case 0:
                        tableAnalyzeType = 9;
                        mTableOneLine.setFirstName_x("上座率");
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        mPresenter.tableAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,tableAnalyzeType);
                        break;
                    case 1:
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        tableAnalyzeType = 10;
                        mTableOneLine.setFirstName_x("开台率");
                        mPresenter.tableAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,tableAnalyzeType);
                        break;
                    case 2:
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        tableAnalyzeType = 11;
                        mTableOneLine.setFirstName_x("翻台率");
                        mPresenter.tableAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,tableAnalyzeType);
                        break;
                    case 3:
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        tableAnalyzeType = 12;
                        mTableOneLine.setFirstName_x("平均用餐时间");
                        mPresenter.tableAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,tableAnalyzeType);
                        break;
                    default:
                        new UnsupportedOperationException("UnKnow Error");
                }

                // Marks only the clicked tab as selected, then shows its name in the header.
                for (int i = 0; i < mTableTabAdapter.getData().size(); i++) {
                    if (i == position){
                        mTableAnalyzeList.get(i).setSelect(true);
                    }else {
                        mTableAnalyzeList.get(i).setSelect(false);
                    }
                }

                mTvTableAnalyzeTabName.setText(mTableAnalyzeList.get(position).getTabName());
                mTableTabAdapter.notifyDataSetChanged();
            }
        });
        // As in the operate section, the line view gets the empty tableEntries list once, and
        // businessValue refills it.
        ArrayList<ArrayList<Entry>> tabelObjects = new ArrayList<>();
        tableEntries = new ArrayList<>();
        tabelObjects.add(tableEntries);
        mTableOneLine.setArraylist_entry(tabelObjects);
    }

    //初始化账单分析
    private void initBillAnalyzeView() {
        //报表的类型 1=正常模式、2=三联单模式
        if (Report_type==1){
            // Mode 1 shows the bill section and vNeedHide; mode 2 hides both, and the order-source
            // data appears in the operate section instead.
            mDgtRlBillAnalyze.setVisibility(View.VISIBLE);
            vNeedHide.setVisibility(View.VISIBLE);
        }else if (Report_type==2){
            mDgtRlBillAnalyze.setVisibility(View.GONE);
            vNeedHide.setVisibility(View.GONE);
        }
        // The totals views are also filled in mode 2 by billAnalyzeDataParent, even though the
        // section is hidden.
        mRgBillAnalyze = mDgtRlBillAnalyze.findViewById(R.id.rg_BillAnalyze);
        mRbOrderSource = mDgtRlBillAnalyze.findViewById(R.id.rb_orderSource);
        mRbColseAccountSource = mDgtRlBillAnalyze.findViewById(R.id.rb_invoiceSource);
        mTvCashierRegisterAmount = mDgtRlBillAnalyze.findViewById(R.id.tv_cash_regisetr_amount);//收银机
        mTvHandNum =mDgtRlBillAnalyze.findViewById( R.id.tv_PVM_amount);//P1
        mTvScanMobileNum = mDgtRlBillAnalyze.findViewById(R.id.tv_scan_order_meal_amount);//手机
        mLineChartBillAnalyze = mDgtRlBillAnalyze.findViewById(R.id.lineChartBillAnalyze);
        mBillAnalyzeLine = mDgtRlBillAnalyze.findViewById(R.id.bmv_twoline_AnalyzeBillValue);
        ll_bill_analyze_detail_container = mDgtRlBillAnalyze.findViewById(R.id.ll_bill_analyze_detail_container);

        // The three shared series are handed over in the order desktop, handheld, mobile. This
        // matches the label order passed to memberConsumeAndNnmemberCousumeText below and the
        // series order built in orderAnalyzeData.
        mBillAnalyzeLine.setLineChartSecond(mLineChartBillAnalyze);
        ArrayList<ArrayList<Entry>> objects = new ArrayList<>();
        objects.add(cashierEntris);//收银笔数
        objects.add(p1Entris);//手持点餐
        objects.add(scanEntris);//扫码点餐
        // Page 5 makes TouchDownNum toggle ll_bill_analyze_detail_container.
        mBillAnalyzeLine.setPageChartNum(5);
        mBillAnalyzeLine.setBrokenMarkHideShowViewListener(this);
        mBillAnalyzeLine.setArraylist_entry(objects);
        mBillAnalyzeLine.setBrokenMarkViewListener(this);
        mBillAnalyzeLine.setNumberTypeFlag(true);
        mBillAnalyzeLine.setTagNum(3);
        mBillAnalyzeLine.memberConsumeAndNnmemberCousumeText("收银机: ","P1/V1/M1: ","扫码点餐: ");

        mRbOrderSource.setText(getString(R.string.orderSource));
        mRbOrderSource.setChecked(false);
        mRbColseAccountSource.setText(getString(R.string.invoiceSource));
        // The invoice-source radio is checked before the listener is set, so setup sends no extra
        // request. Its type, 13, matches billAnalyzeType's default.
        mRbColseAccountSource.setChecked(true);
        mRgBillAnalyze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each choice shows the small loader and re-requests only order analysis: order
                // source sends 14 and invoice source sends 13. It also sets the text colours so
                // that the chosen radio appears dark.
                switch (i){
                    case R.id.rb_orderSource: //订单来源的信息
                        sourceType = 1;
                        billAnalyzeType = 14;
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                       mPresenter.orderAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,billAnalyzeType);
                       mRbOrderSource.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.text_darkColor));
                       mRbColseAccountSource.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.color_AFBCC9));
                        break;
                    case R.id.rb_invoiceSource:
                        sourceType = 2;
                        billAnalyzeType = 13;
                        if (mChrLoadingDialog != null){
                            mChrLoadingDialog.show();
                        }
                        mRbColseAccountSource.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.text_darkColor));
                        mRbOrderSource.setTextColor(ContextCompat.getColor(ManageDataRatioActivity.this, R.color.color_AFBCC9));
                       mPresenter.orderAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,billAnalyzeType);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Receives a new date range from the filter. The range is stored first so that every later tab
     * or radio request uses it.
     */
    @Override
    public void onListener(int type, String beginTime, String endTime) {
        if (mChrLoadingDialog != null){
            mChrLoadingDialog.show();
        }
        mBeginTime = beginTime;
        mEndTime = endTime;
        // getData runs 300 ms later through a Handler on the calling thread's Looper, with the
        // small loader already showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        },300);
    }

    /**
     * Sends all five section requests with the current range, store id, mode and each section's
     * last chosen type, so selected tabs keep their choice across a date change.
     */
    private void getData() {
        mPresenter.businessAnalyze(mBeginTime,mEndTime, WholeSituation.mStoreId,Report_type,businessAnalyzeType);//营业分析
        mPresenter.abnormalAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,abnormalAnalyzeType);//异常营收
        mPresenter.operateAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,operateAnalyzeType);//营运分析
        mPresenter.tableAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,tableAnalyzeType);//翻台率
        mPresenter.orderAnalyze(mBeginTime,mEndTime,WholeSituation.mStoreId,Report_type,billAnalyzeType);//下单来源
    }

    /**
     * Left empty: initView and the click handlers show the loaders themselves.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Dismisses both loading dialogs after 500 ms, so the first-load dialog and the small one are
     * closed by the same call.
     */
    @Override
    public void hideLoading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null){
                    mLoadingDialog.dismiss();
                }
                if (mChrLoadingDialog != null){
                    mChrLoadingDialog.dismiss();
                }
            }
        },500);
    }

    /**
     * Shows the selected business tab's total as a string, without formatting.
     */
    @Override
    public void businessTabAmount(String amount) {
        mTvBusinessAnalyzeTabAmount.setText(amount);
    }

    /**
     * type is passed through to businessRatio, which plots pay_total_amount for 1 and val for any
     * other value.
     */
    @Override
    public void businessAnalyzeListData(List<BusinessReportTurnoverEntity> resultBeanList, int type) {
        businessRatio(resultBeanList,type,mLineChartBusinessAnalyze);
    }

    @Override
    public void abnormalAnalyzeFeild(BusinessAbnormalAnalyzeInfo.ResultBean resultBean) {
    }

    /**
     * Copies the list into abnormalEntities so the amount/count radio can redraw later, then draws
     * it with the current abnormalType. resultBeanList must not be null.
     */
    @Override
    public void abnormalAnalyzeDataList(List<BusinessReportAbnormalEntity> resultBeanList) {
        if (abnormalEntities.size() >0){
            abnormalEntities.clear();
        }
        abnormalEntities.addAll(resultBeanList);
        abnormalAmountData(abnormalEntities,abnormalType);
    }

    /**
     * Stores the totals in abnormalFieldBean for the radio and shows them in the current mode.
     */
    @Override
    public void abnormalErrorData(BusinessAbnormalAnalyzeInfo.ResultBean resultBean) {
        abnormalFieldBean = resultBean;
        abnormalField(abnormalFieldBean,abnormalType);
    }

    /**
     * Draws the operate chart. Type 1 makes businessValue refill operateEntries.
     */
    @Override
    public void operateAnalyze(List<BusinessReportValueEntity> resultBeanList) {
        businessValue(resultBeanList,mLineChartOperateAnalyze,mOperateOneLine,1);
    }

    @Override
    public void operateTabAmount(String amount, int order_type) {
        // The string is parsed before any branch, so a non-numeric amount leaves the old text for
        // every type. Types 5 and 7 round to a whole number, e.g. "12.6" shows 13. Type 15 shows
        // two decimals and a percent sign, e.g. "33.333" shows 33.33%. Other types show the string
        // as received.
        try {
            float fl = Float.parseFloat(amount);
            if (order_type == 5 ||order_type == 7){
                mTvOperateAnalyzeTabAmount.setText(Math.round(fl)+"");
            }
            else if ( order_type == 15){
                mTvOperateAnalyzeTabAmount.setText(String.format("%.2f",fl)+"%");
            }else {
                mTvOperateAnalyzeTabAmount.setText(amount);
            }
        }catch (Exception e){

        }

    }

    /**
     * Draws the table chart. Type 2 makes businessValue refill tableEntries.
     */
    @Override
    public void tableLocationAnalyze(List<BusinessReportValueEntity> resultBeanList) {
        businessValue(resultBeanList,mLineChartTableAnalyze,mTableOneLine,2);
    }

    @Override
    public void tableLocationTabAmount(String amount, int order_type) {
        // Type 12 rounds to whole minutes and adds 分; "45.5" shows 46分 because Math.round rounds
        // half up. A non-numeric value leaves the text as it was. Other types add % to the string
        // as received, without parsing it.
        if ( order_type == 12){
            try {
                float fl = Float.parseFloat(amount);
                mTvTableAnalyzeTabAmount.setText(Math.round(fl)+"分");
            }catch (Exception e){

            }
        }else {
            mTvTableAnalyzeTabAmount.setText(amount+"%");
        }
    }

    @Override
    public void billAnalyzeFeild(BusinessOrderAnalyzeInfo.ResultBean resultBean) {
    }

    /**
     * Draws the bill-source series. orderAnalyzeData decides by Report_type which chart receives
     * them.
     */
    @Override
    public void billAnalyzeDataList(List<BusinessReportIncomeEntity> resultBeanList) {//折线图
        orderAnalyzeData(resultBeanList);
    }

    /**
     * Shows the three source totals. resultBean and its result field must be non-null here.
     */
    @Override
    public void billAnalyzeDataParent(BusinessAnalyzeRatioInfo resultBean) {
        // Mode 2 also fills the totals in the operate section's three-line field area.
        if (Report_type == 2){
            tv_cash_regisetr_amount_analyze_three.setText(resultBean.result.total_num_desktop+"");
            tv_scan_order_meal_amount_analyze_three.setText(resultBean.result.total_num_mobile+"");
            tv_PVM_amount_analyze_three.setText(resultBean.result.total_num_handheld+"");
        }

        // The bill section's own totals are set in both modes.
        mTvCashierRegisterAmount.setText(resultBean.result.total_num_desktop+"");
        mTvHandNum.setText(resultBean.result.total_num_handheld+"");
        mTvScanMobileNum.setText(resultBean.result.total_num_mobile+"");

    }

    @Override
    public void succeed() {

    }

    /**
     * Shows the presenter's error message through mRemindDialog's Toast.
     */
    @Override
    public void failed(String error) {
        mRemindDialog.Toast(error);
    }

    /**
     * Shows the four abnormal totals. Type 1 shows counts as they are; any other type shows
     * amounts with two decimals, e.g. 12.5 becomes "12.50". String.format uses the default locale
     * here, so the decimal separator follows the device.
     */
    private void abnormalField(BusinessAbnormalAnalyzeInfo.ResultBean resultBean,int type) {
        // Before the first response the bean is null; the radio handler can still call this
        // method, so returning keeps the old texts.
        if (resultBean == null){
            return;
        }
        if (type == 1){ //按单数
            mTvAccountRefundAmount.setText(resultBean.order_revert_num+"");
            mTvReturnDishAmount.setText(resultBean.goods_refund_num+"");
            mTvGoodsGiftAmount.setText(resultBean.goods_gift_num+"");
            mTvOtherRefundAmount.setText(resultBean.part_refund_num+"");
        }else {
            mTvAccountRefundAmount.setText(String.format("%.2f",resultBean.order_revert_amount));
            mTvReturnDishAmount.setText(String.format("%.2f",resultBean.goods_refund_amount));
            mTvGoodsGiftAmount.setText(String.format("%.2f",resultBean.goods_gift_amount));
            mTvOtherRefundAmount.setText(String.format("%.2f",resultBean.part_refund_amount));
        }
    }

    /**
     * Turns an order-source result into three series (desktop, handheld, mobile counts), refills
     * the shared series lists and x_info, picks X labels by point count, and draws on the bill
     * chart in mode 1 or the three-line operate chart in mode 2.
     */
    public void orderAnalyzeData(List<BusinessReportIncomeEntity> resultBeanList) {
        ArrayList<Entry> entries1 = new ArrayList<>();//收银笔数
        ArrayList<Entry> entries2 = new ArrayList<>();//p1手持点餐手持设备
        ArrayList<Entry> entries3 = new ArrayList<>();//扫码点餐
        // The shared lists are cleared in place rather than replaced, so the list objects given to
        // the line views at setup are the ones that get the new points.
        if (cashierEntris.size()>0){
            cashierEntris.clear();
        }
        if (p1Entris.size()>0){
            p1Entris.clear();
        }
        if (scanEntris.size()>0){
            scanEntris.clear();
        }

        // count picks the X labels below: 7 gives weeks, 24 gives days, and any other count gives
        // months.
        int count = resultBeanList.size();
        // Each series' maximum starts from its first point. The minima start at 0F, so they change
        // only when a value is negative.
        float max1 =0F;float min1 = 0F;
        float max2 =0F;float min2 = 0F;
        float max3 =0F;float min3 = 0F;
        if (x_info.size() >0){ x_info.clear(); }
        // x_info gets one time string per point, in the same order as the entry x indexes 0, 1, 2
        // and so on.
        for (int i = 0; i < resultBeanList.size(); i++) {
            x_info.add(resultBeanList.get(i).getTime());
            entries1.add(new Entry(i,resultBeanList.get(i).getNum_desktop()));
            entries2.add(new Entry(i,resultBeanList.get(i).getNum_handheld()));
            entries3.add(new Entry(i,resultBeanList.get(i).getNum_mobile()));
            if (i==0){
                max1 = resultBeanList.get(i).getNum_desktop();
                max2 = resultBeanList.get(i).getNum_handheld();
                max3 = resultBeanList.get(i).getNum_mobile();
            }else {
                if (max1<resultBeanList.get(i).getNum_desktop()){
                    max1 = resultBeanList.get(i).getNum_desktop();
                }
                if (max2<resultBeanList.get(i).getNum_handheld()){
                    max2 = resultBeanList.get(i).getNum_handheld();
                }
                if (max3<resultBeanList.get(i).getNum_mobile()){
                    max3 = resultBeanList.get(i).getNum_mobile();
                }
            }
            if (min1>resultBeanList.get(i).getNum_desktop()){
                min1 = resultBeanList.get(i).getNum_desktop();
            }
            if (min2>resultBeanList.get(i).getNum_handheld()){
                min2 = resultBeanList.get(i).getNum_handheld();
            }
            if (min3>resultBeanList.get(i).getNum_mobile()){
                min3 = resultBeanList.get(i).getNum_mobile();
            }
        }

        // The shared lists are refilled only after the loop, from the local lists built in it.
        cashierEntris.addAll(entries1);
        p1Entris.addAll(entries2);
        scanEntris.addAll(entries3);

        // For 28 to 31 points there is one label per day, with only some days named. The month is
        // the second dash-separated part of the first point's time. For 28 points with month part
        // MM, labels sit at indices 1, 4, 9, 14, 19, 23 and 27 as MM.02, MM.05 through MM.28, so
        // index i is day i+1. Any other count leaves months as it was.
        switch (count){
            case 28: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", month + ".28"};
            }
            break;
            case 29: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", "", month + ".29"};
            }
            break;
            case 30:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11","", "", "", "", month + ".16", "", "", "", "", month + ".21","", "", "", month + ".25", "", "", "", "", month + ".30"};
            }
            break;
            case 31:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11", "", "", "", "", month + ".16", "", "","", "", month + ".21", "", "", "", "", month + ".26", "", "", "", "", month + ".31"};
            }
            break;
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }
        // The overall range covers all three sources. The largest maximum goes through
        // AppUtils.getMaxNumber, while the smallest minimum is used as it is. Both are cast to int
        // for the chart, so 7.8 becomes 7.
        List<Float> maxLists = new ArrayList<>();
        maxLists.add(max1);
        maxLists.add(max2);
        maxLists.add(max3);
        float max = Collections.max(maxLists);
        max = AppUtils.getMaxNumber(max);

        List<Float> minLists = new ArrayList<>();
        minLists.add(min1);
        minLists.add(min2);
        minLists.add(min3);
        // Collections.min and max do not throw here even for an empty result, because each list
        // always holds three values.
        float min = Collections.min(minLists);

        // Mode 1 draws on the bill section chart and mode 2 on the three-line operate chart. null
        // fills the fourth-series slot because there are only three sources.
        if (count == 7){
            if (Report_type == 1){
                mLineChartBillAnalyze.setMemberData((int) min, (int) max, entries1, entries2, entries3, null, weeks);
                mBillAnalyzeLine.setX_info(weeks);
            }
            else if (Report_type == 2){
                lineChartBusinessAnalyzeThree.setMemberData((int) min, (int) max, entries1, entries2, entries3, null, weeks);
                my_BrokenMarkThree.setX_info(weeks);
            }
        }
        else if (count == 24){
            if (Report_type == 1){
                mLineChartBillAnalyze.setMemberData((int) min, (int) max, entries1, entries2, entries3, null, days);
                mBillAnalyzeLine.setX_info(days);
            }
            else if (Report_type == 2){
                lineChartBusinessAnalyzeThree.setMemberData((int) min, (int) max, entries1, entries2, entries3, null, days);
                my_BrokenMarkThree.setX_info(days);
            }
        }
        else {
            if (Report_type == 1){
                mLineChartBillAnalyze.setMemberData((int) min, (int) max, entries1, entries2, entries3, null, months);
                mBillAnalyzeLine.setX_info(months);
            }
            else if (Report_type == 2){
                lineChartBusinessAnalyzeThree.setMemberData((int) min, (int) max, entries1, entries2, entries3, null, months);
                my_BrokenMarkThree.setX_info(months);
            }
        }
        // x_info is passed after the label array, so the line view receives the axis labels first
        // and then this result's raw time strings.
        if (Report_type == 1){
            mBillAnalyzeLine.setX_info(x_info);
        }
        else if (Report_type == 2){
            my_BrokenMarkThree.setX_info(x_info);
        }
    }

    /**
     * Builds the four abnormal series in the order of the tag names set in initAbnormalAmountView,
     * using counts or amounts depending on type. It picks X labels by point count, then draws the
     * four-line chart and hands the same four lists to mBrokenMarkViewFourLine.
     */
    public void abnormalAmountData(List<BusinessReportAbnormalEntity> resultBeanList,int type) {
        ArrayList<Entry> entries1 = new ArrayList<>();//反结账退款
        ArrayList<Entry> entries2 = new ArrayList<>();//退菜金额
        ArrayList<Entry> entries3 = new ArrayList<>();//商品赠送
        ArrayList<Entry> entries4 = new ArrayList<>();//部分退款

        // count picks weeks, days or months for the X labels, in the same way as in
        // orderAnalyzeData.
        int count = resultBeanList.size();
        // As in orderAnalyzeData, the maxima start from the first point and the minima from 0F.
        float max1 =0F;float min1 = 0F;
        float max2 =0F;float min2 = 0F;
        float max3 =0F;float min3 = 0F;
        float max4 =0F;float min4 = 0F;
        for (int i = 0; i < resultBeanList.size(); i++) {
            // Type 1 reads the *_count getters and any other type reads the *_amount getters, so
            // the same chart switches between order counts and money.
            if (type == 1) { //按单数
                entries1.add(new Entry(i,resultBeanList.get(i).getRefund_order_count()));
                entries2.add(new Entry(i,resultBeanList.get(i).getRefund_goods_count()));
                entries3.add(new Entry(i,resultBeanList.get(i).getGift_goods_count()));
                entries4.add(new Entry(i,resultBeanList.get(i).getPart_refund_count()));
                if (i==0){
                    max1 = resultBeanList.get(i).getRefund_order_count();
                    max2 = resultBeanList.get(i).getRefund_goods_count();
                    max3 = resultBeanList.get(i).getGift_goods_count();
                    max4 = resultBeanList.get(i).getPart_refund_count();
                }else {
                    if (max1<resultBeanList.get(i).getRefund_order_count()){
                        max1 = resultBeanList.get(i).getRefund_order_count();
                    }
                    if (max2<resultBeanList.get(i).getRefund_goods_count()){
                        max2 = resultBeanList.get(i).getRefund_goods_count();
                    }
                    if (max3<resultBeanList.get(i).getGift_goods_count()){
                        max3 = resultBeanList.get(i).getGift_goods_count();
                    }
                    if (max4<resultBeanList.get(i).getPart_refund_count()){
                        max4 = resultBeanList.get(i).getPart_refund_count();
                    }
                }
                if (min1>resultBeanList.get(i).getRefund_order_count()){
                    min1 = resultBeanList.get(i).getRefund_order_count();
                }
                if (min2>resultBeanList.get(i).getRefund_goods_count()){
                    min2 = resultBeanList.get(i).getRefund_goods_count();
                }
                if (min3>resultBeanList.get(i).getGift_goods_count()){
                    min3 = resultBeanList.get(i).getGift_goods_count();
                }
                if (min4>resultBeanList.get(i).getPart_refund_count()){
                    min4 = resultBeanList.get(i).getPart_refund_count();
                }
            }else { //按金额
                entries1.add(new Entry(i,resultBeanList.get(i).getRefund_order_amount()));
                entries2.add(new Entry(i,resultBeanList.get(i).getRefund_goods_amount()));
                entries3.add(new Entry(i,resultBeanList.get(i).getGift_goods_amount()));
                entries4.add(new Entry(i,resultBeanList.get(i).getPart_refund_amount()));
                if (i==0){
                    max1 = resultBeanList.get(i).getRefund_order_amount();
                    max2 = resultBeanList.get(i).getRefund_goods_amount();
                    max3 = resultBeanList.get(i).getGift_goods_amount();
                    max4 = resultBeanList.get(i).getPart_refund_amount();
                }else {
                    if (max1<resultBeanList.get(i).getRefund_order_amount()){
                        max1 = resultBeanList.get(i).getRefund_order_amount();
                    }
                    if (max2<resultBeanList.get(i).getRefund_goods_amount()){
                        max2 = resultBeanList.get(i).getRefund_goods_amount();
                    }
                    if (max3<resultBeanList.get(i).getGift_goods_amount()){
                        max3 = resultBeanList.get(i).getGift_goods_amount();
                    }
                    if (max4<resultBeanList.get(i).getPart_refund_amount()){
                        max4 = resultBeanList.get(i).getPart_refund_amount();
                    }
                }
                if (min1>resultBeanList.get(i).getRefund_order_amount()){
                    min1 = resultBeanList.get(i).getRefund_order_amount();
                }
                if (min2>resultBeanList.get(i).getRefund_goods_amount()){
                    min2 = resultBeanList.get(i).getRefund_goods_amount();
                }
                if (min3>resultBeanList.get(i).getGift_goods_amount()){
                    min3 = resultBeanList.get(i).getGift_goods_amount();
                }
                if (min4>resultBeanList.get(i).getPart_refund_amount()){
                    min4 = resultBeanList.get(i).getPart_refund_amount();
                }
            }
        }
        // Month labels work as in orderAnalyzeData. For 30 points with month part MM, labels sit
        // at indices 1, 5, 10, 15, 20, 24 and 29 as MM.02, MM.06, MM.11, MM.16, MM.21, MM.25 and
        // MM.30.
        switch (count){
            case 28: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", month + ".28"};
            }
            break;
            case 29: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", "", month + ".29"};
            }
            break;
            case 30:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11","", "", "", "", month + ".16", "", "", "", "", month + ".21","", "", "", month + ".25", "", "", "", "", month + ".30"};
            }
            break;
            case 31:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11", "", "", "", "", month + ".16", "", "","", "", month + ".21", "", "", "", "", month + ".26", "", "", "", "", month + ".31"};
            }
            break;
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }
        // maxLists always holds four values, so Collections.max cannot fail even on an empty
        // result; all maxima are then 0.
        List<Float> maxLists = new ArrayList<>();
        maxLists.add(max1);
        maxLists.add(max2);
        maxLists.add(max3);
        maxLists.add(max4);
        // Only the maximum goes through AppUtils.getMaxNumber; the minimum below is used as it is.
        // Both are cast to int when passed to the chart.
        float max = Collections.max(maxLists);
        max = AppUtils.getMaxNumber(max);

        List<Float> minLists = new ArrayList<>();
        minLists.add(min1);
        minLists.add(min2);
        minLists.add(min3);
        minLists.add(min4);
        float min = Collections.min(minLists);

        // The same seven-, 24- and other-point label choice as the bill renderer, applied to the
        // four-line chart.
        if (count == 7){
            mLineChartAbnormalAnalyze.setMemberData((int) min, (int) max, entries1, entries2, entries3, entries4, weeks);
            mBrokenMarkViewFourLine.setX_info(weeks);
        }else if (count == 24){
            mLineChartAbnormalAnalyze.setMemberData((int) min, (int) max, entries1, entries2, entries3,entries4,days);
            mBrokenMarkViewFourLine.setX_info(days);
        }else {
            mLineChartAbnormalAnalyze.setMemberData((int) min, (int) max, entries1, entries2, entries3,entries4,months);
            mBrokenMarkViewFourLine.setX_info(months);
        }
        // x_info is not rebuilt here. It holds the time strings of whichever business or bill
        // result was handled last.
        mBrokenMarkViewFourLine.setX_info(x_info);

        // The four series lists are handed to the line view on every call, in tag-name order.
        ArrayList<ArrayList<Entry>> objects = new ArrayList<>();
        objects.add(entries1);//反结账退款
        objects.add(entries2);//退菜金额
        objects.add(entries3);//商品赠送
        objects.add(entries4);//部分退款
        mBrokenMarkViewFourLine.setArraylist_entry(objects);
    }


    /**
     * Turns a business result into one series. Type 1 plots pay_total_amount and any other type
     * plots val. It refills the shared x_info, picks X labels by point count and draws on the
     * given chart, while the line view updated is always mBusinessOneLine.
     */
    private void businessRatio(List<BusinessReportTurnoverEntity> resultBeanList, int type,LineChartSecond lineChartSecond) {
        ArrayList<ArrayList<Entry>> objectList = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        int count = resultBeanList.size();
        if (entries.size() >0){
            entries.clear();
        }
        // x_info is shared, so refilling it here also changes what the abnormal, operate and table
        // renderers pass on afterwards.
        if (x_info.size() >0){
            x_info.clear();
        }
        // collectFloats collects the same values as entries, for the range check after the loop.
        List<Float> collectFloats = new ArrayList<>();
        for (int i = 0; i < resultBeanList.size(); i++) {
            x_info.add(resultBeanList.get(i).getTime());
            // The type here is the one forwarded by businessAnalyzeListData. It chooses the getter
            // for both the chart point and the range list.
            if (type == 1){
                entries.add(new Entry(i,resultBeanList.get(i).getPay_total_amount()));
                collectFloats.add(resultBeanList.get(i).getPay_total_amount());
            }else {
                entries.add(new Entry(i,resultBeanList.get(i).getVal()));
                collectFloats.add(resultBeanList.get(i).getVal());
            }
        }

        // Month labels are built as in orderAnalyzeData, from the first point's time.
        switch (count){
            case 28: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", month + ".28"};
            }
            break;
            case 29: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", "", month + ".29"};
            }
            break;
            case 30:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11","", "", "", "", month + ".16", "", "", "", "", month + ".21","", "", "", month + ".25", "", "", "", "", month + ".30"};
            }
            break;
            case 31:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11", "", "", "", "", month + ".16", "", "","", "", month + ".21", "", "", "", "", month + ".26", "", "", "", "", month + ".31"};
            }
            break;
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }
        // The result must be non-empty, because Collections.max and min throw
        // NoSuchElementException on an empty list. Unlike the multi-series renderers, min is the
        // true smallest value, e.g. values 5, 3 and 9 give min 3.
        float max = Collections.max(collectFloats);
        max = AppUtils.getMaxNumber(max);
        float min = Collections.min(collectFloats);
        // Seven points use weeks, 24 use days and any other count uses months. The chosen labels
        // go to both the chart and mBusinessOneLine.
        if (count == 7){
            lineChartSecond.setData(entries,(int) min, (int) max, weeks,true);
            mBusinessOneLine.setX_info(weeks);
        }else if (count == 24){
            lineChartSecond.setData(entries,(int) min, (int) max, days,true);
            mBusinessOneLine.setX_info(days);
        }else {
            lineChartSecond.setData(entries,(int) min, (int) max, months,true);
            mBusinessOneLine.setX_info(months);
        }
        // The label array is followed by the raw time strings of this result.
        mBusinessOneLine.setX_info(x_info);
        // A new series list is registered on every call, unlike the operate and table lines, which
        // keep one list that is refilled.
        objectList.add(entries);
        mBusinessOneLine.setArraylist_entry(objectList,false);
    }

    /**
     * Draws one val series on the given chart and line view. Type 1 also copies it into
     * operateEntries and type 2 into tableEntries, the lists those line views received at setup.
     * Any other type updates neither list.
     */
    private void businessValue(List<BusinessReportValueEntity> resultBeanList, LineChartSecond lineChartSecond,BrokenMarkViewOneLine oneLine,int type) {
        ArrayList<Entry> entries = new ArrayList<>();
        List<Float> collectFloats = new ArrayList<>();
        int count = resultBeanList.size();
        if (entries.size() >0){
            entries.clear();
        }
        // Entry x values are the point indexes 0, 1, 2 and so on, which line up with the label
        // arrays chosen below.
        for (int i = 0; i < resultBeanList.size(); i++) {
            entries.add(new Entry(i,resultBeanList.get(i).getVal()));
            collectFloats.add(resultBeanList.get(i).getVal());
        }
        // The shared list is refilled in place, so the list the line view got in
        // initOperateAnalyzeView or initTableAnalyzeView receives the new values.
        if (type==1){
            if (operateEntries.size() >0){
                operateEntries.clear();
            }
            operateEntries.addAll(entries);
        }else if (type==2){
            if (tableEntries.size() >0){
                tableEntries.clear();
            }
            tableEntries.addAll(entries);
        }
        // Month labels are built as in orderAnalyzeData, from the first point's time.
        switch (count){
            case 28: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", month + ".28"};
            }
            break;
            case 29: {
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", month + ".05", "", "", "", "", month + ".10","", "", "", "", month + ".15", "", "", "", "", month + ".20","", "", "", month + ".24", "", "", "", "", month + ".29"};
            }
            break;
            case 30:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11","", "", "", "", month + ".16", "", "", "", "", month + ".21","", "", "", month + ".25", "", "", "", "", month + ".30"};
            }
            break;
            case 31:{
                String month = resultBeanList.get(0).getTime().split("-")[1];
                months = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11", "", "", "", "", month + ".16", "", "","", "", month + ".21", "", "", "", "", month + ".26", "", "", "", "", month + ".31"};
            }
            break;
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }
        // The result must be non-empty, since Collections.max and min throw on an empty list. The
        // minimum is the true smallest value, used as it is.
        float max = Collections.max(collectFloats);
        max = AppUtils.getMaxNumber(max);
        float min = Collections.min(collectFloats);
        // The same label choice as businessRatio, but sent to the oneLine passed in rather than to
        // mBusinessOneLine.
        if (count == 7){
            lineChartSecond.setData(entries,(int) min, (int) max, weeks,true);
            oneLine.setX_info(weeks);
        }else if (count == 24){
            lineChartSecond.setData(entries,(int) min, (int) max, days,true);
            oneLine.setX_info(days);
        }else {
            lineChartSecond.setData(entries,(int) min, (int) max, months,true);
            oneLine.setX_info(months);
        }
        // x_info is not refilled here; it carries the time strings of the last business or bill
        // result.
        oneLine.setX_info(x_info);
    }

    /**
     * Only logs the callback, with the show flag in the tag and the line name in the message.
     */
    @Override
    public void showMemberIncome(boolean show, String member_line) {
        Log.i("showMemberIncome:"+show,"member_line:"+member_line);
    }

    //折线图按下时显示或隐藏对应的字段区域
    @Override
    public void TouchDownNum(boolean show, int PageChartNum) {
        // show true sets the page's field area to VISIBLE, and false sets it to INVISIBLE so the
        // layout keeps its space. Page numbers come from setPageChartNum: 1 is business, 2 is
        // abnormal, 3 is operate, 4 is table and 5 is bill.
        if(PageChartNum == 1){
            rl_OneLineTitle.setVisibility(show == true?View.VISIBLE : View.INVISIBLE);
        }
        else if ( PageChartNum == 2){
            ll_abnormal_amount_detail_container.setVisibility(show == true?View.VISIBLE : View.INVISIBLE);
        }else if(PageChartNum == 3){
            // Both operate views report page 3, so the single-line title and the three-line field
            // area are toggled together.
            rl_OneLineTitle_3.setVisibility(show == true?View.VISIBLE : View.INVISIBLE);
            ll_bill_BusinessAnalyzeThree.setVisibility(show == true?View.VISIBLE : View.INVISIBLE);

        }else if ( PageChartNum == 4){
            rl_OneLineTitle_4.setVisibility(show == true?View.VISIBLE : View.INVISIBLE);
        }else if ( PageChartNum == 5){
            ll_bill_analyze_detail_container.setVisibility(show == true?View.VISIBLE : View.INVISIBLE);
        }

    }



}
