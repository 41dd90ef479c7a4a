/*
 * Shows a report screen with two line charts, one for business amounts and one for operating
 * figures, over a date range and for a business type read from the launching intent. initView
 * reads the extras and builds both chart sections with their tab rows. It then asks the presenter
 * for both data sets, and the presenter answers through businessAnalyze, operateAnalyze and the
 * two label setters. Tapping a tab changes that section's metric key and refetches only that
 * section, while a new range from the date filter refetches both. buiType decides which pair of
 * presenter methods and which metric keys every request uses.
 */
package com.zalderio.boss.activity.home.Report.business.rapid_pay;

import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.StreamTabAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.RapidPayManageRatioContract;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewOneLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.FlowTabSpaceItemDecoration;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.model.report.business.RapidPayManageRatioModel;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;
import com.zalderio.boss.network.api.localentity.FlowTabEntity;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.RapidPayManageRatioPresenter;
import com.zalderio.boss.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is the contract's view, and it also listens to the date filter and to the touch
 * callbacks of the two one-line chart views, which it tells apart by the page number each one was
 * given.
 */
public class RapidPayManageRatioActivity extends BaseActivity<RapidPayManageRatioPresenter, RapidPayManageRatioModel>
        implements RapidPayManageRatioContract.RapidPayManageRatioView, HomeTimeFilter.OnListener ,BrokenMarkView.BrokenMarkViewListener, BrokenMarkView.BrokenMarkHideShowViewListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.homeTimeFiler)
    HomeTimeFilter mHomeTimeFiler;
    @BindView(R.id.ll_date_tag)
    LinearLayout mLlDateTag;
    @BindView(R.id.rapid_business_analyze)
    RelativeLayout mBusinessAnalyzeContent;
    @BindView(R.id.rapid_operate_analyze)
    RelativeLayout mOperateAnalyzeContent;
    RecyclerView mBusinessLabelRecycler, mOperateLabelRecycler;
    private StreamTabAdapter mBusinessAdapter;
    private StreamTabAdapter mOperateAdapter;
    /**
     * Start and end of the queried range; every presenter request passes them, and onListener
     * replaces them.
     */
    private String mBeginTime, mEndTime;
    private LoadingDialog mLoadingDialog;
    private ChrLoadingDialog mChrLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    TextView mBusinessModuleTitle, mBusinessLabelName, mBusinessLabelAmount, mOperateLabelName;
    TextView mOperateModuleTitle, mOperateLabelAmount;
    LineChartSecond mBusinessLineChart, mOperateLineChart;
    /**
     * Metric keys sent with the business and operate requests; initView and the tab clicks set
     * them, and they stay null for a buiType other than 2 or 3.
     */
    private String businessType;
    private String operateType;
    /**
     * Hold the points of the latest response for each chart; the same list objects are wrapped and
     * handed to the one-line views during setup, so they are only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<Entry> businessEntries;
    private ArrayList<Entry> operateEntries;
    /**
     * One label per hour for 24 points, with text on every third hour and blanks between.
     */
    private String[] days = new String[]{"00点","","","03点","","","06点","","","09点","","","12点","","","15点","","","18点","","","21点","",""};
    /**
     * Day labels for a month view, rebuilt by getChartData for 28 to 31 points.
     */
    private String[] months;
    BrokenMarkViewOneLine mBusinessOneLine,mOperateOneLine;
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private int dialogType = 1;
    /**
     * 2 selects the regular-customer requests and 3 the takeaway ones.
     */
    private int buiType;//b,外卖业务类型
    private RelativeLayout rl_OneLineTitle_1,rl_OneLineTitle_2;
    /**
     * Raw time strings of the points last charted; both sections share this one list.
     */
    private List<String> x_info = new ArrayList<>();

    @Override
    protected void initView() {
        mRemindDialog = new ErrorRemindDialog(this);
        mLoadingDialog = new LoadingDialog.Builder(this).create();
        mChrLoadingDialog = new ChrLoadingDialog(this);
        // Created before the init methods below, because each section wraps its list during setup
        // and would otherwise wrap null.
        businessEntries = new ArrayList<>();
        operateEntries = new ArrayList<>();
        // The intent must carry extras, since a null from getExtras() would throw here; the range
        // is read before initDateFiler, which passes it to AppUtils.initDate.
        mBeginTime = getIntent().getExtras().getString("beginTime");
        mEndTime = getIntent().getExtras().getString("endTime");
        buiType = getIntent().getExtras().getInt("BuiType");

        initToolbar();
        initDateFiler();
        initBusinessAnalyzeView();
        initOperateAnalyzeView();

        // Both business types start on the same keys, matching the first tab of each section,
        // which starts selected.
        if (buiType == 2) {//熟客
            businessType = "pay_amount";
            operateType = "order_count";
        } else if (buiType == 3) {//外卖
            businessType = "pay_amount";
            operateType = "order_count";
        }

        // The first load uses mLoadingDialog; later refetches use mChrLoadingDialog, and
        // hideLoading dismisses both.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        getData();


    }



    private void initToolbar() {
        mActionBar.initActionBar(true, "经营数据对比", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
    }

    private void initDateFiler() {
        // dateType and dateStr preset what the filter shows; the filter reports later range
        // changes through onListener.
        int selectDateType = getIntent().getExtras().getInt("dateType");
        String dateStr = getIntent().getExtras().getString("dateStr");

        mHomeTimeFiler.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor, R.color.color_FF918B, R.drawable.white_date_filter_mark, R.color.colorWhite, R.drawable.date_tag);
        mHomeTimeFiler.setOnListener(this);
        mHomeTimeFiler.initCalendarPopupWindow(this, mLlDateTag);
        mHomeTimeFiler.setDateType( selectDateType);
        mHomeTimeFiler.setDateStr(dateStr);
        mHomeTimeFiler.setOnCheckedChangeListener();
        AppUtils.initDate(mHomeTimeFiler, mBeginTime, mEndTime);
    }

    private void initBusinessAnalyzeView() {
        // Both sections use the same child ids, so each view is looked up inside its own container
        // instead of through @BindView.
        mBusinessModuleTitle = mBusinessAnalyzeContent.findViewById(R.id.tv_manage_business_analyze);
        mBusinessLabelRecycler = mBusinessAnalyzeContent.findViewById(R.id.recycler_manage_business_analyze_tab);
        mBusinessLabelName = mBusinessAnalyzeContent.findViewById(R.id.tv_text_business_category_type);
        mBusinessLabelAmount = mBusinessAnalyzeContent.findViewById(R.id.tv_business_category_amount);
        mBusinessLineChart = mBusinessAnalyzeContent.findViewById(R.id.lcs_business_analyze);
        mBusinessOneLine =mBusinessAnalyzeContent.findViewById(R.id.bmv_member_in);
        rl_OneLineTitle_1=mBusinessAnalyzeContent.findViewById(R.id.rl_OneLineTitle);
        // Page number 1 identifies this chart in TouchDownNum; the operate chart uses 2.
        mBusinessOneLine.setPageChartNum(1);//pageChartNum==1，营业分析图表
        mBusinessOneLine.setBrokenMarkHideShowViewListener(this);
        mBusinessOneLine.setFirstName_x("实收金额");
        mBusinessModuleTitle.setText("营业分析");
        mBusinessOneLine.setLineChartSecond(mBusinessLineChart);
        // Horizontal row of metric tabs; the first tab starts selected, matching the businessType
        // set in initView.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBusinessLabelRecycler.setLayoutManager(manager);
        final List<FlowTabEntity> mBusinessList = new ArrayList<>();
        List<Object> mBusinessObjects = new ArrayList<>();
        mBusinessList.add(new FlowTabEntity("实收金额", true));
        mBusinessList.add(new FlowTabEntity("应收金额", false));
        mBusinessList.add(new FlowTabEntity("优惠金额", false));
        mBusinessObjects.addAll(mBusinessList);
        mBusinessAdapter = new StreamTabAdapter();
        mBusinessAdapter.setNewData(mBusinessObjects);
        mBusinessLabelRecycler.setAdapter(mBusinessAdapter);
        mBusinessLabelRecycler.addItemDecoration(new FlowTabSpaceItemDecoration(getResources().getDimension(R.dimen.px29), getResources().getDimension(R.dimen.px9), 2));
        // Each tap picks the metric key for the tapped tab, shows the small loading dialog and
        // refetches only the business chart; the key depends on buiType, so tab 1 sends
        // "bill_amount" for type 2 and "total_amount" for type 3.
        mBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tab 0 sends "pay_amount" for both types; for a buiType other than 2 or 3 no
                // request is made, but the label below still changes.
                switch (position) {
                    case 0:
                        if(buiType==2){//熟客
                            businessType = "pay_amount";
                            mChrLoadingDialog.show();
                            mPresenter.getBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
                        }else if(buiType==3){//外卖
                            businessType = "pay_amount";
                            mChrLoadingDialog.show();
                            mPresenter.getTakeawayBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
                        }
                        // The label text changes at once, before the new data arrives.
                        mBusinessOneLine.setFirstName_x(mBusinessList.get(position).getTabName());
                        mBusinessLabelName.setText(mBusinessList.get(position).getTabName());
                        break;
                    case 1:
                        if(buiType==2){//熟客
                            businessType = "bill_amount";
                            mChrLoadingDialog.show();
                            mPresenter.getBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
                        }else if(buiType==3){//外卖
                            businessType = "total_amount";
                            mChrLoadingDialog.show();
                            mPresenter.getTakeawayBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
                        }
                        mBusinessOneLine.setFirstName_x(mBusinessList.get(position).getTabName());
                        mBusinessLabelName.setText(mBusinessList.get(position).getTabName());
                        break;
                    case 2:
                        // Here any buiType other than 2 takes the takeaway branch, while tabs 0
                        // and 1 send nothing for a type other than 2 or 3.
                        if(buiType==2){//熟客
                            businessType = "dis_amount";
                            mChrLoadingDialog.show();
                            mPresenter.getBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
                        }else{//外卖
                            businessType = "discount_amount";
                            mChrLoadingDialog.show();
                            mPresenter.getTakeawayBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
                        }
                        mBusinessOneLine.setFirstName_x(mBusinessList.get(position).getTabName());
                        mBusinessLabelName.setText(mBusinessList.get(position).getTabName());
                        break;
                    default:
                        new UnsupportedOperationException("UnKnow error");
                        break;
                }
                // Marks only the tapped tab as selected, clears the rest, then redraws the row.
                for (int i = 0; i < mBusinessAdapter.getData().size(); i++) {
                    if (i == position) {
                        mBusinessList.get(i).setSelect(true);
                    } else {
                        mBusinessList.get(i).setSelect(false);
                    }
                }
                mBusinessAdapter.notifyDataSetChanged();
            }
        });


        // The one-line view gets a list holding businessEntries itself, which businessAnalyze
        // later refills in place.
        ArrayList<ArrayList<Entry>> objects = new ArrayList<>();
        objects.add(businessEntries);
        mBusinessOneLine.setArraylist_entry(objects);
    }

    private void initOperateAnalyzeView() {
        mOperateModuleTitle = mOperateAnalyzeContent.findViewById(R.id.tv_manage_business_analyze);
        mOperateLabelRecycler = mOperateAnalyzeContent.findViewById(R.id.recycler_manage_business_analyze_tab);
        mOperateLabelName = mOperateAnalyzeContent.findViewById(R.id.tv_text_business_category_type);
        // Preset to match the first operate tab, which starts selected.
        mOperateLabelName.setText("账单数");
        mOperateLabelAmount = mOperateAnalyzeContent.findViewById(R.id.tv_business_category_amount);
        mOperateLineChart = mOperateAnalyzeContent.findViewById(R.id.lcs_business_analyze);
        mOperateOneLine =mOperateAnalyzeContent. findViewById(R.id.bmv_member_in);
        rl_OneLineTitle_2=mOperateAnalyzeContent.findViewById(R.id.rl_OneLineTitle);
        mOperateOneLine.setLineChartSecond(mOperateLineChart);
        mOperateOneLine.setBrokenMarkHideShowViewListener(this);
        mOperateOneLine.setFirstName_x("账单数");
        // Page number 2 identifies this chart in TouchDownNum.
        mOperateOneLine.setPageChartNum(2);
        mOperateModuleTitle.setText("运营分析");

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOperateLabelRecycler.setLayoutManager(manager);
        mOperateLabelRecycler.addItemDecoration(new FlowTabSpaceItemDecoration(getResources().getDimension(R.dimen.px29), getResources().getDimension(R.dimen.px9), 2));
        final List<FlowTabEntity> mOperateList = new ArrayList<>();
        List<Object> mOperateObjects = new ArrayList<>();
        mOperateList.add(new FlowTabEntity("账单数", true));
        mOperateList.add(new FlowTabEntity("账单价", false));
        mOperateList.add(new FlowTabEntity("会员买单占比", false));
        mOperateObjects.addAll(mOperateList);
        mOperateAdapter = new StreamTabAdapter();
        mOperateAdapter.setNewData(mOperateObjects);
        mOperateLabelRecycler.setAdapter(mOperateAdapter);
        // Same flow as the business tabs; tabs 0 and 1 send the same key for both types, and only
        // tab 2 differs, with "member_order_rate" for type 2 and "member_ratio" for type 3.
        mOperateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (position) {
                    case 0:
                        operateType = "order_count";
                        mChrLoadingDialog.show();
                        // Any buiType other than 2 goes to the takeaway request here.
                        if(buiType==2){//熟客
                            mPresenter.getOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
                        }else{//外卖
                            mPresenter.getTakeawayOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
                        }
                        mOperateLabelName.setText(mOperateList.get(position).getTabName());
                        mOperateOneLine.setFirstName_x(mOperateList.get(position).getTabName());
                        break;
                    case 1:
                        operateType = "order_avg_price";
                        mChrLoadingDialog.show();
                        if(buiType==2){//熟客
                            mPresenter.getOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
                        }else{//外卖
                            mPresenter.getTakeawayOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
                        }
                        mOperateLabelName.setText(mOperateList.get(position).getTabName());
                        mOperateOneLine.setFirstName_x(mOperateList.get(position).getTabName());
                        break;
                    case 2:
                        if(buiType==2){//熟客
                            operateType = "member_order_rate";
                            mChrLoadingDialog.show();
                            mPresenter.getOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
                        }else if(buiType==3){//外卖
                            operateType = "member_ratio";
                            mChrLoadingDialog.show();
                            mPresenter.getTakeawayOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
                        }
                        mOperateLabelName.setText(mOperateList.get(position).getTabName());
                        mOperateOneLine.setFirstName_x(mOperateList.get(position).getTabName());
                        break;
                    default:
                        new UnsupportedOperationException("UnKnow error");
                        break;
                }
                for (int i = 0; i < mOperateAdapter.getData().size(); i++) {
                    if (i == position) {
                        mOperateList.get(i).setSelect(true);
                    } else {
                        mOperateList.get(i).setSelect(false);
                    }
                }
                mOperateAdapter.notifyDataSetChanged();
            }
        });

        // Same wiring as the business section, using operateEntries.
        ArrayList<ArrayList<Entry>> objects = new ArrayList<>();
        objects.add(operateEntries);
        mOperateOneLine.setArraylist_entry(objects);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rapid_pay_manage_ratio;
    }


    /**
     * Requests both charts for the current range and keys; nothing is sent for a buiType other
     * than 2 or 3, and each answer arrives separately through businessAnalyze or operateAnalyze.
     */
    private void getData() {
        if(buiType==2){//熟客
            mPresenter.getBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
            mPresenter.getOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
        }else if(buiType==3){//外卖
            mPresenter.getTakeawayBusinessAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, businessType);
            mPresenter.getTakeawayOperateAnalyzeData(mBeginTime, mEndTime, WholeSituation.mStoreId, operateType);
        }
    }

    /**
     * Shown exactly as received; only the operate label is reformatted.
     */
    @Override
    public void setBusinessLabAmount(String number) {
        mBusinessLabelAmount.setText(number);
    }

    @Override
    public void businessAnalyze(List<BusinessReportValueEntity> valueVosList) {
        // A fresh list goes to the chart, while businessEntries is cleared here and receives a
        // copy of the same points inside getChartData through type 1.
        ArrayList<Entry> entries = new ArrayList<>();
        if (businessEntries.size() > 0) {
            businessEntries.clear();
        }
        getChartData(entries, valueVosList, mBusinessLineChart, mBusinessOneLine,1);
    }

    @Override
    public void operateAnalyze(List<BusinessReportValueEntity> valueVosList) {
        // Mirrors businessAnalyze for the operate chart, using type 2 so operateEntries is
        // refilled.
        ArrayList<Entry> entries = new ArrayList<>();
        if (operateEntries.size() > 0) {
            operateEntries.clear();
        }
        getChartData(entries, valueVosList, mOperateLineChart, mOperateOneLine,2);
    }

    /**
     * Turns a response into chart points, each with its position as x and its value as y, then
     * picks x-axis labels by point count: 7 uses weeks, 24 uses days, and 28 to 31 use months
     * built from the response. The list must not be empty, because Collections.max and
     * Collections.min throw NoSuchElementException on an empty list. For example, values 3.5, 9.2
     * and 1.0 give entries (0,3.5), (1,9.2) and (2,1.0), with a minimum of 1.0.
     */
    private void getChartData(final ArrayList<Entry> entries, List<BusinessReportValueEntity> entities, LineChartSecond mLineChart, BrokenMarkViewOneLine  oneLine,int type) {
        List<Float> floats = new ArrayList<>();
        // Both sections share x_info, so each call starts it over, and it ends up holding only
        // this response's times.
        if (x_info.size() > 0) {
            x_info.clear();
        }
        int count=entities.size();
        for (int i = 0; i < entities.size(); i++) {
            entries.add(new Entry(i, entities.get(i).getVal()));
            floats.add(entities.get(i).getVal());
            String time;
            // For a 24-point regular-customer response, the label is the third "-"-separated part
            // of the time without its first two characters, so "a-b-0713" yields "13". The time
            // must have at least three parts, and that part at least two characters.
            if(entities.size()==24&&buiType==2){
                time=entities.get(i).getTime().split("-")[2].substring(2,entities.get(i).getTime().split("-")[2].length());
            }else {
                time=entities.get(i).getTime();
            }
            x_info.add(time);
        }
        // Type 1 fills businessEntries and type 2 fills operateEntries, keeping the lists held by
        // the one-line views in step with the chart.
        if(type==1){
            businessEntries.addAll(entries);
        }else if(type==2){
            operateEntries.addAll(entries);
        }
        // Counts 7 and 24 use fixed arrays, so only month lengths build labels here.
        switch (count) {
            case 7:
                break;
            case 24:
                break;
            case 28:
                // The month is the second "-"-separated part of the first time, so a first time of
                // "y-07-01" gives labels such as "07.02". Index i stands for day i + 1, and the
                // array length equals count.
                String month = entities.get(0).getTime().split("-")[1];
                months = new String[]{"", month+".02", "", "", month+".05", "", "", "", "", month+".10",
                        "", "", "", "", month+".15", "", "", "", "", month+".20", "",
                        "", "", month+".24", "", "", "", month+".28"};
                break;
            case 29:
                String month1 = entities.get(0).getTime().split("-")[1];
                months = new String[]{"", month1+".02", "", "", month1+".05", "", "", "", "", month1+".10",
                        "", "", "", "", month1+".15", "", "", "", "", month1+".20", "",
                        "", "", month1+".24", "", "", "", "", month1+".29"};
                break;
            case 30:
                String month2 = entities.get(0).getTime().split("-")[1];
                months = new String[]{"", month2+".02", "", "", "", month2+".06", "", "", "", "",
                        month2+".11", "", "", "", "", month2+".16", "", "", "", "", month2+".21", "",
                        "", "", month2+".25", "", "", "", "", month2+".30"};
                break;
            case 31:
                String month3 = entities.get(0).getTime().split("-")[1];
                months = new String[]{"", month3+".02", "", "", "", month3+".06", "", "", "", "",
                        month3+".11", "", "", "", "", month3+".16", "", "", "", "", month3+".21", "",
                        "", "", "", month3+".26", "", "", "", "", month3+".31"};
                break;
            // For any other count, months keeps whatever an earlier call left in it, or null if
            // none, and the final else branch below passes that to the chart.
            default:
                new UnsupportedOperationException("unknown error");
                break;
        }
        // The axis top is the largest value run through AppUtils.getMaxNumber, and the bottom is
        // the smallest value; both are cast to int, which drops the fraction toward zero, so 12.7
        // becomes 12.
        float maxNumber = AppUtils.getMaxNumber(Collections.max(floats));
        float min_num = Collections.min(floats);
        // Uses the same count as the switch, so every count other than 7 or 24 falls through to
        // months.
        if (count == 7) {
            mLineChart.setData(entries, (int) min_num, (int) maxNumber, weeks, true);
            oneLine.setX_info(weeks); //各自设置小红点的值
        } else if (count == 24) {
            mLineChart.setData(entries, (int) min_num, (int) maxNumber, days, true);
            oneLine.setX_info(days); //各自设置小红点的值
        } else {
            mLineChart.setData(entries, (int) min_num, (int) maxNumber, months, true);
            oneLine.setX_info(months); //各自设置小红点的值
        }
        // The one-line view also receives the raw times collected above.
        oneLine.setX_info(x_info);
    }

    @Override
    public void setOperateLabAmount(String number, String mTabNameStr) {
        // mTabNameStr is compared against the operate keys, and a null value would throw on
        // equals. "order_count" rounds to a whole number, so "12.6" shows as "13". If parsing
        // fails, including for a null number, the exception is swallowed and the label keeps its
        // old text.
        if (mTabNameStr.equals("order_count")) {
            try {
                float v = Float.parseFloat(number);
                mOperateLabelAmount.setText(Math.round(v) + "");
            } catch (Exception e) {

            }

        }else if(mTabNameStr.equals("member_order_rate")||mTabNameStr.equals("member_ratio")){
            try {
                float v = Float.parseFloat(number);
                // The member ratio keys show two decimals and a percent sign, so "33.333" shows as
                // "33.33%"; String.format uses the default locale, so the decimal separator
                // follows the device setting.
                mOperateLabelAmount.setText(String.format("%.2f",v) + "%");
            } catch (Exception e) {

            }

        }else {
            // Any other key, such as "order_avg_price", is shown unchanged.
            mOperateLabelAmount.setText(number);
        }
    }

    @Override
    public void failed(String message) {
        mRemindDialog.Toast(message);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Both loading dialogs are closed 500 ms later. isDestroyed exists only from API 17
     * (JELLY_BEAN_MR1). Below that level the destroyed check is skipped.
     */
    @Override
    public void hideLoading() {
        // A Handler built with the no-argument constructor posts to the looper of the thread that
        // calls hideLoading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (mChrLoadingDialog != null) {
                    mChrLoadingDialog.dismiss();
                }
            }
        }, 500);
    }

    @Override
    public void onListener(int type, String beginTime, String endTime) {
        // The new range is stored first, so getData and any later tab tap use it; the type
        // argument is not used here.
        mBeginTime = beginTime;
        mEndTime = endTime;
        mChrLoadingDialog.show();
        // Both charts are refetched 300 ms later, while the small loading dialog is already
        // showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 300);
    }

    @Override
    public void showMemberIncome(boolean show, String member_line) {

    }

    /**
     * PageChartNum is the number each one-line view got through setPageChartNum, so 1 toggles the
     * business title row and 2 the operate one. INVISIBLE hides the row but keeps its space, so
     * the layout does not shift.
     */
    @Override
    public void TouchDownNum(boolean show,int PageChartNum){
        if(PageChartNum==1){
            rl_OneLineTitle_1.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        }else if(PageChartNum==2){
            rl_OneLineTitle_2.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        }

    }

}
