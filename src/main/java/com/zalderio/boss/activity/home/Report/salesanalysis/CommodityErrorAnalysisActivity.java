/*
 * Runs an abnormal-sales analysis screen with four lists: a refund/gift summary, refund reasons,
 * gift reasons and order remarks. initView builds the header views and adapters, reads the date
 * range from the intent extras and asks the presenter for two results. The presenter answers
 * through returnErrorCommodityAnalysis and returnErrorCommodityAnalysisReason, which fill the
 * ArrayLists handed to the adapters, toggle each list's empty-state footer and notify the adapter.
 * A date change from the filter reloads all four lists. The sort tabs in the summary header reload
 * only the summary, sorted by refund count (sort_type 1) or by the gift tab (sort_type 2).
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.ErrorAnalysisAdapter;
import com.zalderio.boss.adapter.ErrorAnalysisGeneralizeAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.analysis.CommodityErrorAnalysisContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.model.report.analysis.CommodityErrorAnalysisModel;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.presenter.Report.analysis.CommodityErrorAnalysisPresenter;

import java.util.ArrayList;

public class CommodityErrorAnalysisActivity extends BaseActivity<CommodityErrorAnalysisPresenter, CommodityErrorAnalysisModel> implements HomeTimeFilter.OnListener, CommodityErrorAnalysisContract.CommodityErrorAnalysisView {

    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;

    @BindView(R.id.rl_error_filter)
    RelativeLayout rl_error_filter;

    @BindView(R.id.hometime_filter)
    HomeTimeFilter hometime_filter;

    @BindView(R.id.ll_error_low)
    LinearLayout ll_error_low;


    @BindView(R.id.list_RefundGiftGeneralize)
    MyListView list_RefundGiftGeneralize;

    @BindView(R.id.list_RefundReason)
    MyListView list_RefundReason;

    @BindView(R.id.list_GiftReason)
    MyListView list_GiftReason;

    @BindView(R.id.list_RemarkInfo)
    MyListView list_RemarkInfo;


    @BindView(R.id.rl_nothing_info)
    RelativeLayout rl_nothing_info;

    @BindView(R.id.rl_RefundGiftGeneralize)
    RelativeLayout rl_RefundGiftGeneralize;

    @BindView(R.id.rl_RefundReason)
    RelativeLayout rl_RefundReason;

    @BindView(R.id.rl_GiftReason)
    RelativeLayout rl_GiftReason;

    @BindView(R.id.rl_RemarkInfo)
    RelativeLayout rl_RemarkInfo;

    public ErrorAnalysisGeneralizeAdapter errorAnalysisGeneralizeAdapter_1;
    public ErrorAnalysisAdapter errorAnalysisAdapter_2;
    public ErrorAnalysisAdapter errorAnalysisAdapter_3;
    public ErrorAnalysisAdapter errorAnalysisAdapter_4;


    public Bundle bundle_CommodityErrorAnalysis;
    public View refundGiftHeader;
    public View refundReasonHeader;
    public View giftReasonHeader;
    public View remarkHeader;

    public View footer_view;
    public View footer_view_2;
    public View footer_view_3;
    public View footer_view_4;
    /**
     * Arrow marker shown beside whichever sort tab is active; init gives it bounds because
     * setCompoundDrawables draws nothing without them.
     */
    public Drawable drawable;
    public String dateStr;
    public int selectDateType;

    /**
     * Shown and hidden by the presenter through showLoading and hideLoading.
     */
    private ChrLoadingDialog mChrLoadingDialog;//显示进度

    /**
     * Both dates come from the intent extras and are replaced on each filter change; they are sent
     * with every request.
     */
    private String beginTime;//开始日期
    private String endTime;//结束时间

    public ArrayList<AbnormalAnalysisInfo.ResultBean.DataBean> arraylist_refundgift = new ArrayList<>();
    public ArrayList<AbnormalAnalysisReasonInfo.ResultBean.RefundBean> arraylist_refund = new ArrayList<>();
    public ArrayList<AbnormalAnalysisReasonInfo.ResultBean.GiftBean> arraylist_gift = new ArrayList<>();
    public ArrayList<AbnormalAnalysisReasonInfo.ResultBean.OrderRemarksBean> arraylist_remark = new ArrayList<>();

    /**
     * The gift-count tab in the summary header sets 2; the refund-count tab switches back to 1.
     * Changing it resets page to 1.
     */
    public int sort_type = 1; // 退款次数
    /**
     * Reset to 1 on every new query; page 1 makes returnErrorCommodityAnalysis replace the summary
     * list instead of appending to it.
     */
    public int page = 1;
    /**
     * Size of the most recent summary batch, not the total held in arraylist_refundgift.
     */
    public int refund_giftNum = 0;

    public String no_data1 = "";
    public String no_data2 = "";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_error_analysis;
    }

    @Override
    protected void initView() {
        // Order matters: init creates the adapters and headers used below, and initData sets
        // beginTime and endTime before initRefundGiftData sends them.
        init();
        initData();
        initToolBar();
        // Each of the four lists has its own footer view as its empty-state marker. It is removed
        // before it is re-added, so it is never left hanging on a list that has data.
        footer_view = LayoutInflater.from(this).inflate(R.layout.layout_error_item, null);  //footerview
        footer_view_2 = LayoutInflater.from(this).inflate(R.layout.layout_error_item, null);
        footer_view_3 = LayoutInflater.from(this).inflate(R.layout.layout_error_item, null);
        footer_view_4 = LayoutInflater.from(this).inflate(R.layout.layout_error_item, null);

        // The response callbacks add to and clear these same list fields, then only call
        // notifyDataSetChanged.
        errorAnalysisGeneralizeAdapter_1.setGiftRefundArrayList(arraylist_refundgift);
        errorAnalysisAdapter_2.setGiftRefundArrayList(arraylist_refund);
        errorAnalysisAdapter_3.setGiftRefundArrayList(arraylist_gift);
        errorAnalysisAdapter_4.setGiftRefundArrayList(arraylist_remark);

        // Headers are added before setAdapter because older ListView versions reject addHeaderView
        // once an adapter is set.
        list_RefundGiftGeneralize.addHeaderView(refundGiftHeader);
        list_RefundReason.addHeaderView(refundReasonHeader);
        list_GiftReason.addHeaderView(giftReasonHeader);
        list_RemarkInfo.addHeaderView(remarkHeader);

        list_RefundGiftGeneralize.setAdapter(errorAnalysisGeneralizeAdapter_1);
        list_RefundReason.setAdapter(errorAnalysisAdapter_2);
        list_GiftReason.setAdapter(errorAnalysisAdapter_3);
        list_RemarkInfo.setAdapter(errorAnalysisAdapter_4);



        // Type 1 wires the sort tabs of the summary header; types 2 to 4 only set the column
        // labels of the three reason headers.
        initErrorHeader(1,refundGiftHeader);
        initErrorHeader(2,refundReasonHeader);
        initErrorHeader(3,giftReasonHeader);
        initErrorHeader(4,remarkHeader);

        // Initial load, using the date range taken from the extras.
        initRefundGiftData();

    }
    /**
     * Clears the three reason lists here because returnErrorCommodityAnalysisReason only appends
     * to them. The summary list is left alone, since its callback clears it itself when page is 1.
     */
    public void initRefundGiftData(){
        arraylist_refund.clear();
        arraylist_gift.clear();
        arraylist_remark.clear();
        errorAnalysisAdapter_2.notifyDataSetChanged();
        errorAnalysisAdapter_3.notifyDataSetChanged();
        errorAnalysisAdapter_4.notifyDataSetChanged();

        // Both requests share the store id and date range; only the summary request carries the
        // sort order and page.
        mPresenter.ErrorCommodityAnalysis(CommodityErrorAnalysisActivity.this, WholeSituation.mStoreId, beginTime, endTime, sort_type, page);
        mPresenter.ErrorCommodityAnalysisReason(CommodityErrorAnalysisActivity.this, WholeSituation.mStoreId, beginTime, endTime);

    }
    /**
     *  添加头部格式
     * @param type   1退赠概括    2退菜理由    3赠送理由  4备注内容     列表类型
     * @param view   头部视图
     */
    public void initErrorHeader(final int type, View view){

        // Tapping the tab that is already active skips the request but still restyles both tabs.
        // Example: with sort_type 1, tapping the gift tab sets sort_type 2 and page 1 and requests
        // again; tapping the refund tab then switches back to 1.
        if(type==1){
            final TextView tv_title = (TextView) view.findViewById(R.id.tv_TipName);
            final TextView tv_numGift  = (TextView) view.findViewById(R.id.tv_ErrorGiftNum);
            final TextView tv_numRefund  = (TextView) view.findViewById(R.id.tv_ErrorRefundNum);

            tv_title.setText("退赠概况");
            tv_numGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sort_type!=2){
                        sort_type = 2;
                        page =1;
                        mPresenter.ErrorCommodityAnalysis(CommodityErrorAnalysisActivity.this, WholeSituation.mStoreId, beginTime, endTime, sort_type, page);
                    }
                    tv_numGift.setCompoundDrawables(null,null,drawable,null);
                    tv_numRefund.setCompoundDrawables(null,null,null,null);
                    tv_numRefund.setTextColor(getResources().getColor(R.color.color_98A4AE));
                    tv_numGift.setTextColor(getResources().getColor(R.color.color_4D7DFE));
                }
            });
            tv_numRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sort_type!=1){
                        sort_type = 1;
                        page =1;
                        mPresenter.ErrorCommodityAnalysis(CommodityErrorAnalysisActivity.this, WholeSituation.mStoreId, beginTime, endTime, sort_type, page);
                    }
                    tv_numGift.setCompoundDrawables(null,null,null,null);
                    tv_numRefund.setCompoundDrawables(null,null,drawable,null);
                    tv_numRefund.setTextColor(getResources().getColor(R.color.color_4D7DFE));
                    tv_numGift.setTextColor(getResources().getColor(R.color.color_98A4AE));
                }
            });

            return;
        }

        // Any type other than 2, 3 or 4 reaches the switch with no match and leaves these labels
        // as the layout set them.
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_TipName);
        final TextView tv_name  = (TextView) view.findViewById(R.id.tv_ErrorCommodityName_2);
        final TextView  tv_num1  = (TextView) view.findViewById(R.id.tv_ErrorCommodityTime_2);

        switch (type){
            case 2:
                tv_name.setText("退菜理由");
                tv_num1.setText("退菜次数");
                tv_title.setText("退菜理由");
                break;
            case 3:
                tv_name.setText("赠送理由");
                tv_num1.setText("赠送次数");
                tv_title.setText("赠送理由");
                break;
            case 4:
                tv_name.setText("备注内容");
                tv_num1.setText("备注次数");
                tv_title.setText("备注内容");
                break;
        }

    }

    private void init() {
        mChrLoadingDialog = new ChrLoadingDialog(this);

        // Each reason header is inflated separately, even though all three share one layout,
        // because a view can belong to only one list.
        refundGiftHeader =LayoutInflater.from(this).inflate(R.layout.layout_error_analysis_header,null);
        refundReasonHeader =LayoutInflater.from(this).inflate(R.layout.layout_error_analysis_header_2,null);
        giftReasonHeader =LayoutInflater.from(this).inflate(R.layout.layout_error_analysis_header_2,null);
        remarkHeader =LayoutInflater.from(this).inflate(R.layout.layout_error_analysis_header_2,null);

        errorAnalysisGeneralizeAdapter_1 = new ErrorAnalysisGeneralizeAdapter(this);
        errorAnalysisAdapter_2 = new ErrorAnalysisAdapter(this);
        errorAnalysisAdapter_3 = new ErrorAnalysisAdapter(this);
        errorAnalysisAdapter_4 = new ErrorAnalysisAdapter(this);

        // setBounds uses the drawable's own size; setCompoundDrawables applies bounds as given and
        // does not compute them.
        drawable = getResources().getDrawable(R.drawable.arrow_down_sale);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
    }


    private void initData() {
        // Expects the extras beginTime, endTime, dateType and dateStr, which the calling screen
        // puts in the intent.
        bundle_CommodityErrorAnalysis = getIntent().getExtras();
        beginTime = bundle_CommodityErrorAnalysis.getString("beginTime");
        endTime = bundle_CommodityErrorAnalysis.getString("endTime");
        selectDateType = bundle_CommodityErrorAnalysis.getInt("dateType");
        dateStr = bundle_CommodityErrorAnalysis.getString("dateStr");

        // The filter reports date changes back through onListener, and its calendar popup is
        // anchored to ll_error_low.
        hometime_filter.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor,R.color.color_FF918B,R.drawable.white_date_filter_mark, R.color.colorWhite, R.drawable.date_tag);
        hometime_filter.setOnListener(this);
        hometime_filter.initCalendarPopupWindow(CommodityErrorAnalysisActivity.this, ll_error_low);
        hometime_filter.setDateType(selectDateType);
        hometime_filter.setDateStr(dateStr);
        hometime_filter.setOnCheckedChangeListener();

    }

    private void initToolBar() {
        // The back action delegates to setTransitionAnimation(false).
        action_bar.initActionBar(true, "异常分析", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);

            }
        });

    }


    @Override
    public void onListener(int type, String beginTime, String endTime) {
        page = 1;
        this.beginTime = beginTime;
        this.endTime = endTime;
        initRefundGiftData();
    }

    @Override
    public void returnErrorCommodityAnalysis(AbnormalAnalysisInfo abnormalAnalysisInfo) {
        // Page 1 starts a fresh summary; any later page appends to the rows already shown.
        if(page==1){
            arraylist_refundgift.clear();
        }
        arraylist_refundgift.addAll(abnormalAnalysisInfo.getResult().getData());
        refund_giftNum= abnormalAnalysisInfo.getResult().getData().size();

        // The footer is dropped whenever any footer is attached, then re-added only if the list is
        // empty after this batch.
        if(list_RefundGiftGeneralize.getFooterViewsCount()>0){
            list_RefundGiftGeneralize.removeFooterView(footer_view);
        }
        if(arraylist_refundgift.size()==0){
            list_RefundGiftGeneralize.addFooterView(footer_view);
        }

        errorAnalysisGeneralizeAdapter_1.notifyDataSetChanged();
    }

    @Override
    public void returnErrorCommodityAnalysisReason(AbnormalAnalysisReasonInfo abnormalAnalysisSeasonInfo) {
        // Appends without clearing, so initRefundGiftData must clear these lists before each
        // request, or rows from the previous range stay in the lists.
        arraylist_refund.addAll(abnormalAnalysisSeasonInfo.getResult().getRefund());
        arraylist_gift.addAll(abnormalAnalysisSeasonInfo.getResult().getGift());
        arraylist_remark.addAll(abnormalAnalysisSeasonInfo.getResult().getOrder_remarks());

        // A list's footer may still sit on it after the previous result. Each list
        // drops it before the emptiness checks re-add it.
        if(list_RefundReason.getFooterViewsCount()>0){
            list_RefundReason.removeFooterView(footer_view_2);
        }

        if(list_GiftReason.getFooterViewsCount()>0){
            list_GiftReason.removeFooterView(footer_view_3);
        }

        if(list_RemarkInfo.getFooterViewsCount()>0){
            list_RemarkInfo.removeFooterView(footer_view_4);
        }
        // An empty list gets its own footer as the "no data" row; a list with rows shows none.
        if(arraylist_refund.size()==0){
            list_RefundReason.addFooterView(footer_view_2);
        }
        if(arraylist_gift.size()==0){
            list_GiftReason.addFooterView(footer_view_3);
        }
        if(arraylist_remark.size()==0){
            list_RemarkInfo.addFooterView(footer_view_4);
        }


        errorAnalysisAdapter_2.notifyDataSetChanged();
        errorAnalysisAdapter_3.notifyDataSetChanged();
        errorAnalysisAdapter_4.notifyDataSetChanged();

    }

    /**
     * show takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void errorAnalysis(MyListView listview, int show){
        listview.setVisibility(show);
    }



    @Override
    public void succeed() {

    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // A response can arrive after the screen has closed, and dismissing the dialog of a
        // destroyed activity can fail, so it is skipped then.
        if (!isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
    }
}
