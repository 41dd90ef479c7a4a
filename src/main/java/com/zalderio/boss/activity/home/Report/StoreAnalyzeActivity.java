/*
 * Shows a stored-value analysis report for the current store: totals, exceptional refunds and
 * reversals, a line chart over time, and a per-payment-method list. initView reads the date range
 * and date type from the launching intent, configures the filter and toolbar, and asks the
 * presenter for data. The presenter answers through the StoreAnalyzeContract view callbacks, which
 * fill the text views, the chart series and the list adapter. Picking a new time range or
 * switching between amounts and counts stores the new choice in fields and repeats the same
 * presenter request. Those fields then decide how each later callback formats and scales what it
 * draws.
 */
package com.zalderio.boss.activity.home.Report;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.PayStatStoreValueAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.store.StoreAnalyzeContract;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.MemberRatioLineChart;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.model.report.storevalue.StoreAnalyzeModel;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.WalletFundAnalysisInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.Report.storevalue.StoreAnalyzePresenter;
import com.zalderio.boss.util.AppUtils;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：储值分析
 */

public class StoreAnalyzeActivity extends BaseActivity<StoreAnalyzePresenter,StoreAnalyzeModel> implements HomeTimeFilter.OnListener, BrokenMarkView.BrokenMarkViewListener, StoreAnalyzeContract.StoreAnalyzeView{
    @BindView(R.id.activity_store_analyze)
    LinearLayout activityStoreAnalyze;
    @BindView(R.id.bmv_twoline_AnalyzeStoreValue)
    BrokenMarkViewTwoLine bmvTwoLineAnalyzeStoreValue;
    @BindView(R.id.lineChartAnalyzeStoreValue)
    MemberRatioLineChart lineChartAnalyzeStoreValue;
    @BindView(R.id.mylistview_storevalue_payview)
    MyListView rlPaywayAnalyze;
    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;
    @BindView(R.id.hmv_chooseTypeDate)
    HomeTimeFilter hmvChooseTypeDate;
    @BindView(R.id.rg_Analyze)
    RadioGroup rg_Analyze;
    @BindView(R.id.ll_Analyze_amount)
    RadioButton llAnalyzeAmount;
    @BindView(R.id.ll_Analyze_single_number)
    RadioButton llAnalyzeSingleNumber;
    @BindView(R.id.rl_member_ratio)
    RelativeLayout rlMemberRatio;//储值分析报表

    @BindView(R.id.tv_storevalueNumber)
    TextView mTvStoreValueNum;//储值金额笔数
    @BindView(R.id.tv_storevalue)
    TextView mTvStoreValue;//储值金额
    @BindView(R.id.tv_storevalueAmount)
    TextView mTvStoreValueAmount;//充值金额
    @BindView(R.id.tv_storevalueConsume)
    TextView mTvStoreValueConsume;//储值消费
    @BindView(R.id.tv_error_consume)
    TextView mTvErrorConsume;//异常退款金额
    @BindView(R.id.tv_error_consumeNumber)
    TextView mTvErrorConsumeNum;//异常退款笔数
    @BindView(R.id.tv_error_revert)
    TextView mTvErrorRevert;//冲正金额
    @BindView(R.id.tv_error_revertNumber)
    TextView mTvErrorRevertNum;//冲正笔数

    /**
     * Created once in initView; showLoading and hideLoading reuse this instance.
     */
    private ChrLoadingDialog mLoadingDialog;

    /**
     * Created in initView and used by failed to show error text.
     */
    private ErrorRemindDialog mRemindDialog;
    /**
     * Start of the queried range; set from the intent extras and replaced by each filter callback
     * in onListener.
     */
    private String beginTime;
    private String endTime;
    /**
     * Extras of the launching intent; initView reads beginTime, endTime, dateType and dateStr from
     * it without a null check, so the activity must be started with these extras.
     */
    public Bundle bundle_storeValueAnalyze;

    /**
     * Picks the x-axis labels in walletAnalyzeList: 1 uses hours, 2 uses weeks, 3 uses days; any
     * other value leaves the chart axis unchanged.
     */
    public int selectDateType;
    public String dateStr;
    public PayStatStoreValueAdapter payStatStoreValueAdapter;
    /**
     * Backing list for the payment-method adapter; abnormalPayWayList empties and refills it in
     * place.
     */
    ArrayList<AbnormalWalletAnalysisInfo.PayWayBean> payStatsBeen = new ArrayList<>();

    /**
     * Chart series built by walletAnalyzeList, one Entry per bean with the bean index as x; the
     * same list objects are handed to the marker view in initData.
     */
    ArrayList<Entry> storevalueEntrys = new ArrayList<>();//储值金额
    ArrayList<Entry> storevalueConsumeEntrys = new ArrayList<>();//储值消费
    ArrayList<Entry> storevalueGiftEntrys = new ArrayList<>();//赠送金额

    /**
     * Raw time strings of the current beans, one per chart point, passed to the marker view as its
     * x labels.
     */
    List<String> x_flag = new ArrayList<String>();

    /**
     * Day labels built by AppUtils.dayType from the bean count and the first bean's time, used
     * when selectDateType is 3.
     */
    String[]days;
    String[] weeks = new String[]{"周一","周二","周三","周四","周五","周六","周日"};
    /**
     * 24 hourly slots; only every third slot has text (00, 03 … 21) so the axis labels stay sparse
     * while each hour keeps a position.
     */
    String[] hours = new String[]{"00点","","","03点","","","06点","","","09点","","","12点","","","15点","","","18点","","","21点","",""};

    @Override
    protected void initView() {
        // The list sits inside a scrolling layout; making it non-focusable keeps it from taking
        // focus away from the page.
        rlPaywayAnalyze.setFocusable(false);
        bundle_storeValueAnalyze = getIntent().getExtras();
        beginTime = bundle_storeValueAnalyze.getString("beginTime");
        endTime = bundle_storeValueAnalyze.getString("endTime");
        selectDateType = bundle_storeValueAnalyze.getInt("dateType");
        dateStr = bundle_storeValueAnalyze.getString("dateStr");

        // Dialogs need this activity as context, so they are built here rather than at field
        // declaration.
        mLoadingDialog = new ChrLoadingDialog(this);

        mRemindDialog = new ErrorRemindDialog(this);

        // Labels for the three values in the chart marker, in the same order as the series list
        // built in initData: stored amount, consumption, gift.
        bmvTwoLineAnalyzeStoreValue.memberConsumeAndNnmemberCousumeText("储值金额： ","储值消费： ","赠送金额： ");
        bmvTwoLineAnalyzeStoreValue.setLineChartSecond(lineChartAnalyzeStoreValue);

        // initFilter must run after the extras are read, because it passes selectDateType and
        // dateStr to the time filter.
        initToolBar();
        initFilter();

        initData();
    }
    /**
     * Issues the first chart request, then wires the marker view to the three series lists and
     * creates the payment-method adapter.
     */
    private void initData(){
        mPresenter.storeAnalyzeInfoData(StoreAnalyzeActivity.this, WholeSituation.mStoreId,beginTime,endTime);//折线图数据

        // Order here matches the three marker labels set in initView.
        ArrayList<ArrayList<Entry>> objectList = new ArrayList<ArrayList<Entry>>();
        objectList.add(storevalueEntrys);
        objectList.add(storevalueConsumeEntrys);
        objectList.add(storevalueGiftEntrys);

        bmvTwoLineAnalyzeStoreValue.setArraylist_entry(objectList);
        bmvTwoLineAnalyzeStoreValue.setBrokenMarkViewListener(this);

        payStatStoreValueAdapter = new PayStatStoreValueAdapter();
    }
    /**
     * Sets up the time filter and the amount/count radio group; both end up calling
     * storeAnalyzeInfoData with the current range.
     */
    private void initFilter() {
        hmvChooseTypeDate.setOnListener(this);
        hmvChooseTypeDate.initCalendarPopupWindow(this, activityStoreAnalyze);
        // Colours and drawables for the filter tabs and its date marker.
        hmvChooseTypeDate.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor,
                R.color.color_FF918B, R.drawable.white_date_filter_mark,
                R.color.colorWhite, R.drawable.date_tag);
        // Restores the date type and text chosen on the screen that launched this one.
        hmvChooseTypeDate.setDateType(selectDateType);
        hmvChooseTypeDate.setDateStr(dateStr);
        hmvChooseTypeDate.setOnCheckedChangeListener();

        rg_Analyze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets amountAndNumType and numberType before requesting data, so the
                // callbacks that follow format amounts (1) or counts (2).
                switch (checkedId){
                    case R.id.ll_Analyze_amount:
                        amountAndNumType = 1;
                        llAnalyzeAmount.setTextColor(getResources().getColor(R.color.text_darkColor));
                        llAnalyzeSingleNumber.setTextColor(getResources().getColor(R.color.color_AFBCC9));
                        numberType =false;
                        mPresenter.storeAnalyzeInfoData(StoreAnalyzeActivity.this, WholeSituation.mStoreId,beginTime,endTime);//折线图数据
                        // Amount mode shows all three marker labels.
                        bmvTwoLineAnalyzeStoreValue.memberConsumeAndNnmemberCousumeText("储值金额： ","储值消费： ","赠送金额： ");

                        break;
                    case R.id.ll_Analyze_single_number:
                        amountAndNumType = 2;
                        llAnalyzeAmount.setTextColor(getResources().getColor(R.color.color_AFBCC9));
                        llAnalyzeSingleNumber.setTextColor(getResources().getColor(R.color.text_darkColor));
                        numberType =true;
                        mPresenter.storeAnalyzeInfoData(StoreAnalyzeActivity.this, WholeSituation.mStoreId,beginTime,endTime);//折线图数据
                        // Count mode leaves the third marker label empty.
                        bmvTwoLineAnalyzeStoreValue.memberConsumeAndNnmemberCousumeText("储值金额： ","储值消费： ","");

                        break;
                }

            }
        });
    }
    /**
     * The back button runs setTransitionAnimation(false).
     */
    private void initToolBar() {
        action_bar.initActionBar(true, "储值分析报表", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_analyze;
    }

    /**
     * Filter callback: stores the new type and range, then re-requests data; the chart callback
     * uses selectDateType to choose labels.
     */
    @Override
    public void onListener(int type, String beginTime, String endTime) {
        selectDateType = type;
        this.beginTime = beginTime;
        this.endTime = endTime;

        mPresenter.storeAnalyzeInfoData(StoreAnalyzeActivity.this,WholeSituation.mStoreId,this.beginTime,this.endTime);//折线图数据

        Log.i("type："+type,"beginTime:"+beginTime+"   endTime:"+endTime);
    }

    @Override
    public void showMemberIncome(boolean show,String member_line) {
        if(show){
            rlMemberRatio.setVisibility(View.VISIBLE);
        }else{
            rlMemberRatio.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void succeed() {//折线图or筛选

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void failed(String error) {
        if (!isDestroyed()) {
            mRemindDialog.Toast(error);
        }
    }

    /**
     * Declared below the methods but initialised at construction, so the default of 1 (amounts)
     * holds before any callback. Only 1 and 2 are handled by the switches.
     */
    private int amountAndNumType = 1;//1:金额，2:笔数
    /**
     * Passed to the marker view at the end of walletAnalyzeList; true in count mode.
     */
    private boolean numberType = false;//储值金额&储值消费 标题切换
    /**
     * 储值金额 & 充值金额
     * */
    @Override
    public void walletAndGiveAmount(String walletAmount,String giveAmount,int walletNumber,int giveNumber) {
        // Any amountAndNumType other than 1 or 2 leaves this empty, so the view shows blank text.
        String storeAmountContent = "";
        switch (amountAndNumType){
            case 1:
                // Example in amount mode with walletAmount "120.00" and giveAmount "20.00": red
                // "120.00" followed by grey "(赠送20.00)".
                storeAmountContent = "<font color=\"#D43B33\">  " + walletAmount+ "</font>"+"<font color=\"#9EAAB6\">  (赠送"+ giveAmount+ ")</font>";
                break;
            case 2:
                // Count mode shows only walletNumber with the 笔 suffix; giveNumber is not
                // displayed.
                storeAmountContent = "<font color=\"#D43B33\">  " + walletNumber+ "笔</font>";
                break;
            default:
                break;
        }
        mTvStoreValueAmount.setText(Html.fromHtml(storeAmountContent));
    }

    /**储值消费*/
    @Override
    public void consumeAmount(String consumeAmount,int consumeNumber) {
        // Same mode switch as walletAndGiveAmount, in blue; only amountAndNumType 1 or 2 produce
        // text.
        String storeConsumeContent = "";
        switch (amountAndNumType){
            case 1:
                storeConsumeContent = "<font color=\"#4D7DFE\">  " + consumeAmount+ "</font>";
                break;
            case 2:
                storeConsumeContent = "<font color=\"#4D7DFE\">  " + consumeNumber + "笔</font>";
                break;
            default:
                break;
        }
        mTvStoreValueConsume.setText(Html.fromHtml(storeConsumeContent));
    }

    /**储值折线图数据*/
    @Override
    public void walletAnalyzeList(List<WalletFundAnalysisInfo.ResultBean.ListsBean> beanList) {

        // The three series are cleared together only when all three already hold entries; they are
        // always filled together below, so after the first call all three are non-empty.
        if(storevalueEntrys.size()>0 && storevalueConsumeEntrys.size()>0 && storevalueGiftEntrys.size()>0){
            storevalueGiftEntrys.clear();
            storevalueConsumeEntrys.clear();
            storevalueEntrys.clear();
        }

        if(x_flag.size() > 0){
            x_flag.clear();
        }

        int i;
        int count = beanList.size();
        days = AppUtils.dayType(count,beanList.get(0).time);

        switch (amountAndNumType){
            case 1:
                // Amount mode: each bean gives one point per series at x = its index, plus its
                // time as the x label.
                for(i = 0;i < beanList.size(); i++){
                    storevalueConsumeEntrys.add(new Entry(i,beanList.get(i).consume_amount ));
                    storevalueEntrys.add(new Entry(i,beanList.get(i).fund_amount));
                    storevalueGiftEntrys.add(new Entry(i,beanList.get(i).gift_amount));
                    x_flag.add(beanList.get(i).time);
                }

                //按最大最小值确定y轴范围
                float max_pre;
                // Example with fund values 5, 12, 3 and consumption 8, 2, 10: the max scans give
                // 12 and 10, the min scans give 3 and 2, so max_pre = 12 and min = 2.
                float min;
                float fundAmount;//储值金额
                float fundConsume;//储值消费
                // Maxima start at 0, so if all values are negative the maximum stays 0. Minima are
                // seeded from the first element instead.
                float maxFundAmount=0;//储值金额最大值
                float minFundAmount=0;//储值金额最小值
                float maxConsumeAmount=0;//储值消费最大值
                float minConsumeAmount=0;//储值消费最小值
                // Only the stored-amount and consumption series set the y range; gift values are
                // not scanned.
                for (int kk = 0; kk < storevalueEntrys.size(); kk++) {
                    fundAmount = storevalueEntrys.get(kk).getY();
                    if (maxFundAmount < fundAmount){
                        maxFundAmount = storevalueEntrys.get(kk).getY();
                    }
                    if(kk == 0){
                        minFundAmount = storevalueEntrys.get(kk).getY();
                    }else {
                        if(minFundAmount>storevalueEntrys.get(kk).getY()){
                            minFundAmount = storevalueEntrys.get(kk).getY();
                        }
                    }
                }
                for (int kk = 0; kk < storevalueConsumeEntrys.size(); kk++) {
                    fundConsume = storevalueConsumeEntrys.get(kk).getY();
                    if (maxConsumeAmount < fundConsume){
                        maxConsumeAmount = storevalueConsumeEntrys.get(kk).getY();
                    }
                    if(kk == 0){
                        minConsumeAmount = storevalueConsumeEntrys.get(kk).getY();
                    }else {
                        if(minConsumeAmount>storevalueConsumeEntrys.get(kk).getY()){
                            minConsumeAmount = storevalueConsumeEntrys.get(kk).getY();
                        }
                    }
                }
                if(maxFundAmount>maxConsumeAmount){
                    max_pre=maxFundAmount;
                }else {
                    max_pre=maxConsumeAmount;
                }

                if(minFundAmount>minConsumeAmount){
                    min=minConsumeAmount;
                }else {
                    min=minFundAmount;
                }
                // The peak is passed through AppUtils.getMaxNumber before use as the axis top.
                float max= AppUtils.getMaxNumber(max_pre);

                switch (selectDateType){
                    case 1:
                        // A zero top falls back to a fixed 0–80 axis so the chart still has a
                        // visible range.
                        if(max==0){
                            setStoreValueXAndYData(0,80,hours);
                        }else {
                            // Float bounds are rounded; one is added to the top, so the example
                            // with min 2 gives a bottom of 2.
                            setStoreValueXAndYData(Math.round(min), Math.round(max)+1, hours);
                        }
                        break;
                    case 2:
                        if(max==0){
                            setStoreValueXAndYData(0,80,weeks);
                        }else {
                            setStoreValueXAndYData(Math.round(min), Math.round(max)+1, weeks);
                        }
                        break;
                    case 3:
                        if(max==0){
                            setStoreValueXAndYData(0,80,days);
                        }else {
                            setStoreValueXAndYData(Math.round(min), Math.round(max)+1, days);
                        }
                        break;
                }

                break;
            case 2:
                // Count mode fills the series from the *_num fields instead of the amount fields.
                for(i = 0;i < beanList.size(); i++){
                    storevalueGiftEntrys.add(new Entry(i,beanList.get(i).gift_num ));
                    storevalueConsumeEntrys.add(new Entry(i,beanList.get(i).consume_num ));
                    storevalueEntrys.add(new Entry(i,beanList.get(i).fund_num));
                    x_flag.add(beanList.get(i).time);

                }

                //按最大最小值确定y轴范围
                int maxNum_pre;
                int minNum;
                int fundNum;//储值金额
                int fundConsumeNum;//储值消费
                int maxFundNum=0;//储值金额最大值
                int minFundNum=0;//储值金额最小值
                int maxConsumeNum=0;//储值消费最大值
                int minConsumeNum=0;//储值消费最小值
                for (int kk = 0; kk < storevalueEntrys.size(); kk++) {
                    // Y values are floats in Entry; casting back to int truncates, which is exact
                    // here because they came from counts.
                    fundNum = (int) storevalueEntrys.get(kk).getY();
                    if (maxFundNum < fundNum){
                        maxFundNum = (int) storevalueEntrys.get(kk).getY();
                    }
                    if(kk == 0){
                        minFundNum = (int) storevalueEntrys.get(kk).getY();
                    }else {
                        if(minFundNum>storevalueEntrys.get(kk).getY()){
                            minFundNum = (int) storevalueEntrys.get(kk).getY();
                        }
                    }
                }
                for (int kk = 0; kk < storevalueConsumeEntrys.size(); kk++) {
                    fundConsumeNum = (int) storevalueConsumeEntrys.get(kk).getY();
                    if (maxConsumeNum < fundConsumeNum){
                        maxConsumeNum = (int) storevalueConsumeEntrys.get(kk).getY();
                    }
                    if(kk == 0){
                        minConsumeNum = (int) storevalueConsumeEntrys.get(kk).getY();
                    }else {
                        if(minConsumeNum>storevalueConsumeEntrys.get(kk).getY()){
                            minConsumeNum = (int) storevalueConsumeEntrys.get(kk).getY();
                        }
                    }
                }
                if(maxFundNum>maxConsumeNum){
                    maxNum_pre=maxFundNum;
                }else {
                    maxNum_pre=maxConsumeNum;
                }

                if(minFundNum>minConsumeNum){
                    minNum=minConsumeNum;
                }else {
                    minNum=minFundNum;
                }
                // In count mode the rounded top is used without the extra 1 added in amount mode.
                int maxNum= AppUtils.getMaxNumber(maxNum_pre);

                switch (selectDateType){
                    case 1:
                        if(maxNum==0){
                            setStoreValueXAndYData(0,80,hours);
                        }else {
                            // minNum is passed as the axis bottom unchanged.
                            setStoreValueXAndYData(minNum, maxNum, hours);
                        }
                        break;
                    case 2:
                        if(maxNum==0){
                            setStoreValueXAndYData(0,80,weeks);
                        }else {
                            setStoreValueXAndYData(minNum, maxNum, weeks);
                        }
                        break;
                    case 3:
                        if(maxNum==0){
                            setStoreValueXAndYData(0,80,days);
                        }else {
                            setStoreValueXAndYData(minNum, maxNum, days);
                        }
                        break;
                }

                break;
        }
        // Runs after either mode so the marker view knows whether it shows amounts or counts.
        bmvTwoLineAnalyzeStoreValue.setNumberTypeFlag(numberType);
    }
    /**底部X轴,顶部Y轴*/
    public void setStoreValueXAndYData(int min,int max,String[] data){
        lineChartAnalyzeStoreValue.setMemberData(min, max, storevalueEntrys, storevalueConsumeEntrys, null, null,data);
        // The marker view receives the axis label array first and then the per-point time strings
        // in x_flag.
        bmvTwoLineAnalyzeStoreValue.setX_info(data);
        bmvTwoLineAnalyzeStoreValue.setX_info(x_flag);
    }
    /**支付方式分析*/
    @Override
    public void abnormalPayWayList(List<AbnormalWalletAnalysisInfo.PayWayBean> payWayBeanList) {
        if (payStatsBeen != null&&payStatsBeen.size()>0) {
            payStatsBeen.clear();
        }
        payStatsBeen.addAll(payWayBeanList);
        // The adapter gets the same list three times, for its totals and then its rows.
        payStatStoreValueAdapter.setTotalPaint(payStatsBeen);
        payStatStoreValueAdapter.setTotalAmount(payStatsBeen);
        payStatStoreValueAdapter.reset(payStatsBeen);
        // Re-setting the adapter after each result makes the list view rebuild its rows from the
        // refreshed data.
        rlPaywayAnalyze.setAdapter(payStatStoreValueAdapter);
    }
    /**异常退款金额*/
    @Override
    public void abnormalWalletRefund(String walletRefundAmount) {
        mTvErrorConsume.setText(walletRefundAmount);
    }
    /**异常退款笔数*/
    @Override
    public void abnormalWalletRefundPaint(int walletRefundNumber) {
        // Counts are wrapped as "(n 笔)"; example: 3 gives "(3 笔)".
        mTvErrorConsumeNum.setText("("+walletRefundNumber+" 笔)");
    }
    /**冲正金额*/
    @Override
    public void abnormalWalletRefundRepeal(String walletRepealAmount) {
        mTvErrorRevert.setText(walletRepealAmount);
    }
    /**冲正笔数*/
    @Override
    public void abnormalWalletRefundRepealPaint(int walletRepealNumber) {
        // Same "(n 笔)" format as the refund count.
        mTvErrorRevertNum.setText("("+walletRepealNumber+" 笔)");
    }
    /**储值金额*/
    @Override
    public void abnormalWalletFundIncome(String walletIncomeAmount) {
        mTvStoreValue.setText(walletIncomeAmount);
    }
    /**储值笔数*/
    @Override
    public void abnormalWalletFundIncomePaint(int walletIncomeNumber) {
        // Example: 15 gives "共 15 笔".
        mTvStoreValueNum.setText("共 "+walletIncomeNumber+" 笔");
    }


    @Override
    public void showLoading() {
        // Shows the single dialog created in initView; hideLoading dismisses that same instance.
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

}
