/*
 * Shows third-party takeout totals as two pie charts, one for paid amounts and one for order
 * counts, each with a two-column label grid covering three platforms. initView creates the
 * dialogs, finds the chart, grid and title inside each of two panels, and reads the date range
 * from the intent. It then asks the presenter for statistics for that range and the store id in
 * WholeSituation. The presenter's callbacks orderStatisticAmount and orderStatisticNum rebuild the
 * label rows and pie slices. A date change in the time filter calls onListener, which stores the
 * new range and requests again.
 */
package com.zalderio.boss.activity.home.Report.business.take_out;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.PieChartLabelAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.ThirdFlatfromStatisticContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.model.report.business.ThirdFlatFromStatisticModel;
import com.zalderio.boss.network.api.localentity.OrderStatisticEntity;
import com.zalderio.boss.network.api.localentity.ThirdFlatFromEntity;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.ThirdFlatFromStatisticPresenter;
import com.zalderio.boss.util.AppUtils;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方平台统计
 */

public class ThirdFlatfromStatisticActivity extends BaseActivity<ThirdFlatFromStatisticPresenter, ThirdFlatFromStatisticModel> implements ThirdFlatfromStatisticContract.ThirdFlatfromStatisticView, HomeTimeFilter.OnListener{


    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;

    @BindView(R.id.homeTimeFiler)
    HomeTimeFilter mHomeTimeFiler;
    //第二菜单日期类型
    @BindView(R.id.ll_date_tag)
    LinearLayout mLlDateTag;
    //时间开始时间和结束时间
    private String mBeginTime;
    private String mEndTime;

    //订单金额统计
    @BindView(R.id.orderAmountStatistic)
    RelativeLayout mOrderAmountStatistic;
    /**
     * Not bound by annotation. orderMoney finds it inside mOrderAmountStatistic, because both
     * panels use the same child ids.
     */
    PieChartSecond mBarChartAmountStatistic;
    /**
     * Typed rows for the amount labels. orderAmountObject holds the same rows as List<Object> for
     * the adapter, and both are cleared and refilled on each result.
     */
    private List<OrderStatisticEntity> mOrderAmountList;
    RecyclerView mRecyclerAmountOrderStatistic;
    private PieChartLabelAdapter mOrderAmountLabAdapter;
    private List<Object> orderAmountObject;//list数据

    //订单数统计
    @BindView(R.id.orderCountStatistic)
    RelativeLayout mOrderCountStatistic;
    /**
     * Found by orderCount inside mOrderCountStatistic, for the same shared-id reason as the amount
     * panel.
     */
    PieChartSecond mBarChartCountStatistic;
    private List<OrderStatisticEntity> mOrderCountList;
    RecyclerView mRecyclerCountOrderStatistic;
    private PieChartLabelAdapter mOrderCountLabAdapter;
    private List<Object> orderCountObject;//list数据

    //订单金额标题，订单数标题
    TextView mTvOrderStatsticTitle;
    TextView mTvOrderStatisticCountTitle;
    //错误提示框
    private ErrorRemindDialog mRemindDialog;
    //普通dialog
    private LoadingDialog mLoadingDialog;
    //后续请求使用的加载框
    private ChrLoadingDialog mChrLoadingDialog;
    //判断loadingDialog的类型，
    private boolean DialogType=true;
    @Override
    protected void initView() {
            // showLoading, hideLoading and failed all use these dialogs, so they are created
            // before the request at the end of this method.
            mRemindDialog=new ErrorRemindDialog(this);
            mLoadingDialog=new LoadingDialog.Builder(this).create();
            mChrLoadingDialog=new ChrLoadingDialog(this);
          //初始化recycler及数据
            orderMoney();
            orderCount();
          //初始化homeFilter
            initHomeTimeFilter();
           //初始化toolbar
            initToolbar();
        //数据请求
        mPresenter.thirdFlatFromTotalStatistic(mBeginTime,mEndTime, WholeSituation.mStoreId);

    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        mActionBar.initActionBar(true, "第三方平台统计", new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
    }
    /**
     * 初始化头部导航栏
     */
    private void initHomeTimeFilter() {
        // getExtras() is null when the intent carries no extras, which would throw here. The
        // launching screen must pass beginTime, endTime, dateType and dateStr. A missing dateType
        // reads as 0, and a missing string reads as null.
        mBeginTime = getIntent().getExtras().getString("beginTime");
        mEndTime= getIntent().getExtras().getString("endTime");
        int selectDateType = getIntent().getExtras().getInt("dateType");
        String dateStr=getIntent().getExtras().getString("dateStr");
        mHomeTimeFiler.TextViewAndImageTabColor(R.color.color_d43b33,R.color.whiteColor,R.color.color_FF918B,R.drawable.white_date_filter_mark,R.color.colorWhite,R.drawable.date_tag);
        //时间控件点击监听
        mHomeTimeFiler.setOnListener(this);
        mHomeTimeFiler.initCalendarPopupWindow(this,mLlDateTag);
        mHomeTimeFiler.setDateType(selectDateType);
        mHomeTimeFiler.setDateStr(dateStr);
        //设置tab点击监听，是否弹出二级菜单
        mHomeTimeFiler.setOnCheckedChangeListener();
        //设置时间
        AppUtils.initDate(mHomeTimeFiler, mBeginTime, mEndTime);
    }


    /**
     * 订单数统计
     */
    private void orderCount() {
        // Lookups go through the panel, not the activity. Both panels contain the same child ids,
        // and an activity-wide lookup would return the first panel's views.
        mTvOrderStatisticCountTitle = (TextView) mOrderCountStatistic.findViewById(R.id.tv_orderAmountStatistic);
        mBarChartCountStatistic = (PieChartSecond) mOrderCountStatistic.findViewById(R.id.barChartStatistic);
        mRecyclerCountOrderStatistic = (RecyclerView) mOrderCountStatistic.findViewById(R.id.recycler_order_statistic);
        // Two columns means the three platform rows wrap onto two lines.
        mRecyclerCountOrderStatistic.setLayoutManager(new GridLayoutManager(this,2));
        mTvOrderStatisticCountTitle.setText("订单数统计");
        mOrderCountLabAdapter = new PieChartLabelAdapter();
        mOrderCountList = new ArrayList<>();
        orderCountObject = new ArrayList<>();
        // mOrderCountList is still empty here, so the grid starts with no rows. The callbacks
        // later refill this same orderCountObject list and then call notifyDataSetChanged, rather
        // than passing the adapter a new list.
        orderCountObject.addAll(mOrderCountList);
        mOrderCountLabAdapter.setNewData(orderCountObject);
        mRecyclerCountOrderStatistic.setAdapter(mOrderCountLabAdapter);

    }

    /**
     * 订单金额统计
     */
    private void orderMoney() {
        mTvOrderStatsticTitle = (TextView) mOrderAmountStatistic.findViewById(R.id.tv_orderAmountStatistic);
        mBarChartAmountStatistic = (PieChartSecond) mOrderAmountStatistic.findViewById(R.id.barChartStatistic);
        mRecyclerAmountOrderStatistic = (RecyclerView) mOrderAmountStatistic.findViewById(R.id.recycler_order_statistic);
        // Same two-column grid as the count panel.
        mRecyclerAmountOrderStatistic.setLayoutManager(new GridLayoutManager(this,2));
        mTvOrderStatsticTitle.setText("订单金额统计");
        mOrderAmountLabAdapter = new PieChartLabelAdapter();
        mOrderAmountList = new ArrayList<>();
        orderAmountObject = new ArrayList<>();
        orderAmountObject.addAll(mOrderAmountList);
        mOrderAmountLabAdapter.setNewData(orderAmountObject);
        mRecyclerAmountOrderStatistic.setAdapter(mOrderAmountLabAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_third_flatfrom_statistic;
    }


    @Override
    public void orderStatisticAmount(ThirdFlatFromEntity.OrderTotalBean orderTotline) {
        // Both lists are cleared so that each new result, such as after a date change, replaces
        // the rows instead of appending to them.
        if (orderAmountObject.size()>0){
            orderAmountObject.clear();
        }
        if (mOrderAmountList.size()>0){
            mOrderAmountList.clear();
        }
        // The label rows always list all three platforms, with two decimals; for example, 12.5
        // becomes "12.50". String.format uses the default locale, so the decimal separator follows
        // the device settings.
        mOrderAmountList.add(new OrderStatisticEntity("微信外卖", String.format("%.2f",orderTotline.getWx())));
        mOrderAmountList.add(new OrderStatisticEntity("美团外卖", String.format("%.2f",orderTotline.getMt())));
        mOrderAmountList.add(new OrderStatisticEntity("饿 了 么", String.format("%.2f",orderTotline.getElm())));
        ArrayList<PieEntry> pieEntrys = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Only nonzero platforms get a slice, each with its own fixed color. Entries and colors
        // are appended in step, so they stay matched by index. For example, values 0, 30 and 10
        // give two slices, 30 and 10, with the second and third colors.
        if (orderTotline.getWx() != 0) {
            pieEntrys.add(new PieEntry((float) orderTotline.getWx()));
            colors.add(Color.rgb(255, 179, 51));
        }
        if (orderTotline.getMt() != 0){
            pieEntrys.add(new PieEntry((float) orderTotline.getMt()));
            colors.add(Color.rgb(229, 58, 49));
        }
        if (orderTotline.getElm() != 0){
            pieEntrys.add(new PieEntry((float) orderTotline.getElm()));
            colors.add(Color.rgb(249, 114,165));
        }
        // When all three values are zero, the pie would have no entries. A single slice of value 1
        // in its own color is drawn instead.
        if (orderTotline.getElm() == 0 && orderTotline.getMt() == 0 && orderTotline.getWx() == 0 ) {
            pieEntrys.add(new PieEntry(1));
            colors.add(Color.rgb(239, 243,246));
        }
        orderAmountObject.addAll(mOrderAmountList);
        mOrderAmountLabAdapter.notifyDataSetChanged();
        mBarChartAmountStatistic.setNoLineData(pieEntrys,colors);
        // The center value comes from getTotal, not from adding up the three platform values.
        mBarChartAmountStatistic.setCenterText("用户实付金额",""+String.format("%.2f",orderTotline.getTotal()),6,1);
    }

    @Override
    public void orderStatisticNum(ThirdFlatFromEntity.OrderTotalNumBean orderTotlineNum) {

        if (mOrderCountList.size()>0){
            mOrderCountList.clear();
        }
        if (orderCountObject.size()>0){
            orderCountObject.clear();
        }
        // Counts are shown with String.valueOf, without decimal formatting.
        mOrderCountList.add(new OrderStatisticEntity("微信外卖", String.valueOf(orderTotlineNum.getWx())));
        mOrderCountList.add(new OrderStatisticEntity("美团外卖", String.valueOf(orderTotlineNum.getMt())));
        mOrderCountList.add(new OrderStatisticEntity("饿 了 么",String.valueOf(orderTotlineNum.getElm())));
        orderCountObject.addAll(mOrderCountList);
        mOrderCountLabAdapter.notifyDataSetChanged();
        ArrayList<PieEntry> pieEntrys = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
            // Uses the same nonzero-slice and all-zero placeholder rules as the amount chart.
            if (orderTotlineNum.getWx() !=0) {
            pieEntrys.add(new PieEntry(orderTotlineNum.getWx()));
            colors.add(Color.rgb(255, 179, 51));
        }
        if (orderTotlineNum.getMt() != 0){
            pieEntrys.add(new PieEntry(orderTotlineNum.getMt()));
            colors.add(Color.rgb(229, 58, 49));
        }
        if (orderTotlineNum.getElm() != 0){
            pieEntrys.add(new PieEntry(orderTotlineNum.getElm()));
            colors.add(Color.rgb(249, 114,165));
        }
            if (orderTotlineNum.getElm() == 0 && orderTotlineNum.getMt() == 0 && orderTotlineNum.getWx() == 0 ) {
                pieEntrys.add(new PieEntry(1));
                colors.add(Color.rgb(239, 243,246));
            }
        // The center shows getTotal, and here it is set before the slice data.
        mBarChartCountStatistic.setCenterText("订单数","" + orderTotlineNum.getTotal(),3,1);
        mBarChartCountStatistic.setNoLineData(pieEntrys,colors);
    }

    @Override
    public void failed(String result) {
        // Only shows the message. The charts and label rows keep whatever they last displayed.
        mRemindDialog.Toast(result);
    }

    @Override
    public void showLoading() {
        // The first call shows the plain dialog and flips DialogType. The flag is never reset, so
        // every later load, including those after date changes, uses mChrLoadingDialog.
        if (DialogType){
            mLoadingDialog.show();
            DialogType=false;
        }else{
            mChrLoadingDialog.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void hideLoading() {
        // Both dialogs are dismissed whichever one was shown. The isDestroyed check skips
        // dismissing once the activity is destroyed. isDestroyed needs API 17, which is what the
        // RequiresApi annotation records.
        if (mLoadingDialog!=null&&!this.isDestroyed()){
            mLoadingDialog.dismiss();
        }
        if (mChrLoadingDialog!=null&&!this.isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
    }

    /**
     * 时间改变监听
     * @param index 时间类型
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Override
    public void onListener(int index, String startTime, String endTime) {
        // The date type index is ignored; only the new range is kept and sent, along with the
        // store id from WholeSituation.
        mBeginTime=startTime;
        mEndTime=endTime;
        mPresenter.thirdFlatFromTotalStatistic(mBeginTime,mEndTime, WholeSituation.mStoreId);
    }







}
