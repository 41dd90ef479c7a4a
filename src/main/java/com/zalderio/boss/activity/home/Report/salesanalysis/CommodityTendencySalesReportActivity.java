/*
 * Shows one commodity's sales trend over a chosen period: initView reads the period from the
 * intent extras and wires the time filter, the search box and the result list, and the presenter
 * answers through returnKeyWordSearchGoods and returnCommoditySalesTendency. A non-empty query
 * runs a keyword search and shows the matching list; clicking an item stores its id and requests
 * the trend for beginTime to endTime. Changing the period stores the new range and type and
 * requests the trend again for the stored id. keyWords_GoodsId, beginTime, endTime and
 * choose_dateType are shared between these callbacks, and -1 in the id means no item from the
 * current results is chosen. A trend response fills the totals, passes volume and amount series to
 * the mark view and the volume series to the line chart, with x labels picked by date type.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.KeyWordsCommodityAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.analysis.CommodityTendencySalesReportContract;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewOneLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.SimpleSearchView;
import com.zalderio.boss.model.report.analysis.CommodityTendencySalesReportModel;
import com.zalderio.boss.network.api.entity.CommodityTendencyInfo;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.presenter.Report.analysis.CommodityTendencySalesReportPresenter;
import com.zalderio.boss.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class CommodityTendencySalesReportActivity extends BaseActivity<CommodityTendencySalesReportPresenter, CommodityTendencySalesReportModel> implements HomeTimeFilter.OnListener, SimpleSearchView.OnSearchListener, BrokenMarkView.BrokenMarkViewListener, CommodityTendencySalesReportContract.CommodityTendencySalesReportView, SimpleSearchView.OnDeleteClickListener {
    @BindView(R.id.action_bar)
    CustomActionBarView customActionBarView;
    @BindView(R.id.hometime_filter)
    HomeTimeFilter homeTimeFilter;
    @BindView(R.id.commodity_tendency_searchview)
    SimpleSearchView searchView;
    /**
     * Created in initView; showLoading and hideLoading assume it exists.
     */
    private ChrLoadingDialog mChrLoadingDialog;
    @BindView(R.id.rl_ShowKeyWordsCommodity)
    RelativeLayout rl_ShowKeyWordsCommodity;

    @BindView(R.id.rl_ShowCommodityTendency)
    RelativeLayout rl_ShowCommodityTendency;
    @BindView(R.id.rc_KeyWordsCommodity)
    RecyclerView rc_KeyWordsCommodity;
    public KeyWordsCommodityAdapter keyWordsCommodityAdapter;
    @BindView(R.id.rl_search_no_data)
    RelativeLayout rl_search_no_data;
    //选中的商品ID
    public int keyWords_GoodsId;



    //选中的时间
    public Bundle bundle_CommodityTendencySalesReport;
    //显示选择的日期
    public String dateStr;
    //选中的日期类型
    public int selectDateType;
    @BindView(R.id.rl_CommodityChartTendency)
    RelativeLayout rl_CommodityChartTendency;
    @BindView(R.id.tv_commodityName)
    TextView tv_commodityName;
    @BindView(R.id.tv_CommodityVolume)
    TextView tv_CommodityVolume;
    @BindView(R.id.tv_CommodityAmount)
    TextView tv_CommodityAmount;
    @BindView(R.id.bmv_CommodityVolumeMark)
    BrokenMarkViewOneLine bmv_CommodityVolumeMark;
    @BindView(R.id.lc_CommodityVolumeLineChartSecond)
    LineChartSecond lc_CommodityVolumeLineChartSecond;
    /**
     * beginTime and endTime start from the intent extras and are replaced on every onListener
     * call; every trend request uses the current pair.
     */
    private String beginTime;
    private String endTime;
    /**
     * Picks the x-axis labels in returnCommoditySalesTendency: 1 uses hours, 2 weeks and 3 days;
     * with any other value setData is not called.
     */
    private int  choose_dateType;
    @BindView(R.id.ll_commoditytendencyreport)
    LinearLayout ll_commoditytendencyreport;
    @BindView(R.id.rl_SalesVolumeReport)
    LinearLayout rl_SalesVolumeReport;
    @Override
    protected void initView() {
        searchView.setQuery_show(false);//第一次进来不是search模式
        searchView.setOnSearchListener(this);
        searchView.setmEtQueryHintText("商品名称/套餐名称");
        searchView.initShowKeyBroad();
        searchView.SetListenerForKeyBroad(this);
        // The adapter and the dialog must exist before initData and initListener run, because
        // initData hands the adapter to the RecyclerView and initListener registers the adapter's
        // click handler.
        keyWordsCommodityAdapter=new KeyWordsCommodityAdapter();
        mChrLoadingDialog=new ChrLoadingDialog(this);
        initData();
        initTool();
        initListener();
        bmv_CommodityVolumeMark.setFirstName_x("销量:");
        bmv_CommodityVolumeMark.setLineChartSecond(lc_CommodityVolumeLineChartSecond);

    }
    private void initListener() {
        keyWordsCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Id and name are read from the adapter's current data at the clicked position, so
                // they come from the latest search result set by returnKeyWordSearchGoods.
                keyWords_GoodsId = keyWordsCommodityAdapter.getData().get(position).getId();
                searchView.searchTextInfo(keyWordsCommodityAdapter.getData().get(position).getName());
                tv_commodityName.setText(keyWordsCommodityAdapter.getData().get(position).getName());
                // The request uses whatever period onListener stored last, or the one from the
                // extras if the filter was never changed.
                mPresenter.CommoditySalesTendency(CommodityTendencySalesReportActivity.this, WholeSituation.mStoreId, keyWords_GoodsId,beginTime,endTime );
            }
        });
    }

    private void initTool() {
        customActionBarView.initActionBar(true, "单品销量趋势报表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
    }
    private void initData() {
        // The starting intent must carry extras holding beginTime, endTime, dateType and dateStr;
        // getInt yields 0 when dateType is missing, which matches none of the chart branches.
        bundle_CommodityTendencySalesReport = getIntent().getExtras();
        beginTime = bundle_CommodityTendencySalesReport.getString("beginTime");
        endTime = bundle_CommodityTendencySalesReport.getString("endTime");
        selectDateType = bundle_CommodityTendencySalesReport.getInt("dateType");
        dateStr = bundle_CommodityTendencySalesReport.getString("dateStr");
        homeTimeFilter.setOnCheckedChangeListener();
        homeTimeFilter.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor, R.color.color_FF918B, R.drawable.white_date_filter_mark, R.color.colorWhite, R.drawable.date_tag);
        homeTimeFilter.setOnListener(this);
        homeTimeFilter.initCalendarPopupWindow(this, ll_commoditytendencyreport);
        homeTimeFilter.setDateType(selectDateType);
        homeTimeFilter.setDateStr(dateStr);
        // Starting choose_dateType at the incoming type makes the first trend response pick labels
        // that match the period the filter shows.
        choose_dateType=selectDateType;
        searchView.setOnDeleteClickListener(this);
        rc_KeyWordsCommodity.setLayoutManager(new LinearLayoutManager(this));
        rc_KeyWordsCommodity.setAdapter(keyWordsCommodityAdapter);
        // Opens with the result list hidden and the trend area visible, the same state
        // onDeleteClickListener restores.
        rl_ShowKeyWordsCommodity.setVisibility(View.GONE);
        rl_ShowCommodityTendency.setVisibility(View.VISIBLE);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_salesvalue_tendencyreport;
    }


    @Override
    public void succeed() {

    }

    @Override
    public void failed(String msg) {

    }
    @Override
    public void onListener(int type, String beginTime, String endTime) {
        // The type and range are stored before the check, so a later item click also uses the new
        // period even when no request is sent now.
        choose_dateType=type;
        this.beginTime=beginTime;
        this.endTime=endTime;
        // The trend is reloaded only while the box has text and an item from the current results
        // has been picked (a new search sets the id to -1); otherwise the old chart is hidden.
        if (!searchView.getQueryText().equals("") && keyWords_GoodsId != -1) {
            mPresenter.CommoditySalesTendency(this, WholeSituation.mStoreId, keyWords_GoodsId, beginTime, endTime);
        }
       else {
            rl_CommodityChartTendency.setVisibility(View.GONE);
        }
    }

    @Override
    public void search(String query) {
        //输入框为空的时候不进行搜索商品
        if (query.equals("")) {
            rl_CommodityChartTendency.setVisibility(View.GONE);
        } else {
            // The chart container is set visible while its parent area rl_ShowCommodityTendency is
            // hidden, so the chart appears only once returnCommoditySalesTendency shows the parent
            // again.
            rl_CommodityChartTendency.setVisibility(View.VISIBLE);
            rl_ShowKeyWordsCommodity.setVisibility(View.VISIBLE);
            rl_ShowCommodityTendency.setVisibility(View.GONE);
            // Resetting the id makes a period change during this search hide the chart instead of
            // reloading an item from older results.
            keyWords_GoodsId = -1;
            mPresenter.keyWordSearchGoods(this,query, WholeSituation.mStoreId);
        }
    }
   //控制显示与隐藏
    @Override
    public void showMemberIncome(boolean show, String member_line) {
        // Only the key "member_line2" is handled; any other key is ignored, and INVISIBLE keeps
        // the area's space in the layout.
        if(member_line.equals("member_line2")){
            if (show) {
                rl_SalesVolumeReport.setVisibility(View.VISIBLE);
            } else {
                rl_SalesVolumeReport.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // A response can come back after the screen is closed, so the dismiss is skipped once the
        // activity is destroyed.
        if(!isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
    }

    //折线图相关标示
    List<String> x_flag = new ArrayList<>();
    /**
     * Rebuilt only when a response has 28 to 31 points; any other size keeps the labels of the
     * last such response.
     */
    String[] days;
    /**
     * Seven labels, one per index, with index 0 for Monday.
     */
    String[] weeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * One slot per hour of the day (24 entries), named only every third hour: index 0 is "00点",
     * index 3 is "03点".
     */
    String[] hours = new String[]{"00点", "", "", "03点", "", "", "06点", "", "", "09点", "", "", "12点", "", "", "15点", "", "", "18点", "", "", "21点", "", ""};

    @Override
    public void returnKeyWordSearchGoods(SearchedCommodityInfo searchedCommodityInfo) {
        if (searchedCommodityInfo.getResult().size() > 0) {
            rl_search_no_data.setVisibility(View.GONE);
        } else {
            rl_search_no_data.setVisibility(View.VISIBLE);
        }
        // An empty result also clears the chosen id, so a period change will not reload an item
        // that is no longer listed.
        if(searchedCommodityInfo.getResult().size()<=0){
            keyWords_GoodsId=-1;
        }

        // setNewData replaces the list that the click handler indexes into.
        keyWordsCommodityAdapter.setNewData(searchedCommodityInfo.getResult());
        keyWordsCommodityAdapter.notifyDataSetChanged();
    }
    @Override
    public void returnCommoditySalesTendency(CommodityTendencyInfo commodityTendencyInfo) {
        //清空List
        if (x_flag.size()>0){
            // x_flag is reused across responses; without this, labels from earlier periods would
            // pile up in front of the new ones.
            x_flag.clear();
        }
        rl_ShowKeyWordsCommodity.setVisibility(View.GONE);
        rl_ShowCommodityTendency.setVisibility(View.VISIBLE);
        rl_CommodityChartTendency.setVisibility(View.VISIBLE);
        tv_CommodityVolume.setText(commodityTendencyInfo.getResult().getSales_num()+"");
        // Formats the amount with two decimals, e.g. 12.5 becomes "12.50".
        tv_CommodityAmount.setText(String.format("%.2f",commodityTendencyInfo.getResult().getSales_amount()));
        List<CommodityTendencyInfo.ResultBean.DataBean>growthChartBeenList=commodityTendencyInfo.getResult().getData();
        //这是折线图中第一条折线的数据
        final ArrayList<Entry> entries = new ArrayList<>();
        //折线图显示的第二条数据
        final ArrayList<Entry> entries1 = new ArrayList<>();
        //定义最大值（用做显示折线图的Y轴的最大值）
        int maxNumber;
        //定义一个最小值
        int minNumber=0;
        // The maximum starts at 0, so empty or all-negative data give 0. The minimum is taken from
        // the first point and truncated to int: nums "3.7", "1.2", "5" give max 5.0, then min 3,
        // then 1. Float.parseFloat throws on a non-numeric or null num, which stops the whole
        // update.
        float maxNumber_pre=0.0f;
        for (int i = 0; i < growthChartBeenList.size(); i++) {
            if (maxNumber_pre<Float.parseFloat(growthChartBeenList.get(i).getNum())) {
                maxNumber_pre=Float.parseFloat(growthChartBeenList.get(i).getNum());
            }
            if (i==0){
                minNumber=(int)Float.parseFloat(growthChartBeenList.get(i).getNum());
            }else {
                if (minNumber>Float.parseFloat(growthChartBeenList.get(i).getNum())){
                    minNumber=(int)Float.parseFloat(growthChartBeenList.get(i).getNum());
                }
            }
            String time=growthChartBeenList.get(i).getTime();
            x_flag.add(time);
            // 按当月天数生成X轴日期标签，月份取自第一条数据的时间
            switch (growthChartBeenList.size()){
                case 28:
                    String[] s = growthChartBeenList.get(0).getTime().split("-");
                    String month = s[1];
                    days=new String[]{ "",month+".02","","",month+".05","","","","",month+".10","","","","",month+".15","","","","",month+".20","","","",month+".24","","","",month+".28"};
                    break;
                case 29:
                    String[] s1 = growthChartBeenList.get(0).getTime().split("-");
                    String month1 = s1[1];
                    days=new String[]{"",month1+".02","","",month1+".05","","","","",month1+".10","","","","",month1+".15","","","","",month1+".20","","","",month1+".24","","","","",month1+".29"};
                    break;
                case 30:
                    String[] s2 = growthChartBeenList.get(0).getTime().split("-");
                    String month2 = s2[1];
                    days=new String[]{"",month2+".02","","","",month2+".06","","","","",month2+".11","","","","",month2+".16","","","","",month2+".21","","","",month2+".25","","","","",month2+".30"};
                    break;
                case 31:
                    String[] s3=growthChartBeenList.get(0).getTime().split("-");
                    String month3 = s3[1];
                    days=new String[]{"",month3+".02","","","",month3+".06","","","","",month3+".11","","","","",month3+".16","","","","",month3+".21","","","","",month3+".26","","","","",month3+".31"};
                    break;
            }

            // Each entry's x is its list index, so chart points line up with the label arrays by
            // position; entries holds volume and entries1 holds amount.
            entries.add(new Entry(i, Float.parseFloat(growthChartBeenList.get(i).getNum())));
            entries1.add(new Entry(i, (float) growthChartBeenList.get(i).getAmount()));

        }
        ArrayList<ArrayList<Entry>> objectList = new ArrayList<>();
        objectList.add(entries);
        objectList.add(entries1);
        // Both series go to the mark view, while only the volume series reaches the line chart
        // below.
        bmv_CommodityVolumeMark.setArraylist_entry(objectList, false);
        // For date types 1 to 3 the branches below replace these raw times with hours, weeks or
        // days; with any other type the raw times stay.
        bmv_CommodityVolumeMark.setX_info(x_flag);
        bmv_CommodityVolumeMark.setBrokenMarkViewListener(this);
        // Example: with no sales the maximum is 0.0, and if getMaxNumber returns 0 the y-axis top
        // becomes 10 so the chart still has a nonzero range.
        maxNumber = AppUtils.getMaxNumber(maxNumber_pre);
        //给折线图表设置数据(最大值为0的时候，设置最大值为10)
        if (maxNumber == 0) {
            //今日
            if (choose_dateType == 1) {
                lc_CommodityVolumeLineChartSecond.setData(entries, minNumber, 10, hours, true);
                bmv_CommodityVolumeMark.setX_info(hours);
            }
            //本周
            else if (choose_dateType== 2) {
                lc_CommodityVolumeLineChartSecond.setData(entries, minNumber, 10, weeks, true);
                bmv_CommodityVolumeMark.setX_info(weeks);
                //本月
            } else if (choose_dateType == 3) {
                lc_CommodityVolumeLineChartSecond.setData(entries, minNumber, 10, days, true);
                bmv_CommodityVolumeMark.setX_info(days);
            }
        } else {
            if (choose_dateType == 1) {
                lc_CommodityVolumeLineChartSecond.setData(entries, minNumber, maxNumber, hours, true);
                bmv_CommodityVolumeMark.setX_info(hours);
            }
            //本周
            else if (choose_dateType == 2) {
                lc_CommodityVolumeLineChartSecond.setData(entries, minNumber, maxNumber, weeks, true);
                bmv_CommodityVolumeMark.setX_info(weeks);
                //本月
            } else if (choose_dateType == 3) {
                lc_CommodityVolumeLineChartSecond.setData(entries, minNumber, maxNumber, days, true);
                bmv_CommodityVolumeMark.setX_info(days);
            }
        }
    }

    @Override
    public void onDeleteClickListener() {
        // Returns the screen to its opening state: no-data view, chart and result list are hidden,
        // and the trend area is shown.
        rl_search_no_data.setVisibility(View.GONE);
        rl_CommodityChartTendency.setVisibility(View.GONE);
        rl_ShowKeyWordsCommodity.setVisibility(View.GONE);
        rl_ShowCommodityTendency.setVisibility(View.VISIBLE);
        //清空关键词搜索结果，让列表及时刷新
        keyWordsCommodityAdapter.setNewData(new ArrayList<SearchedCommodityInfo.ResultBean>());
        keyWordsCommodityAdapter.notifyDataSetChanged();
        // Focus is given back to the field only when the soft keyboard is not already showing.
        if(!searchView.isSoftShowing(this)){
            searchView.setEditTextFocus(this);
        }
    }
}
