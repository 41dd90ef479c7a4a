/*
 * Shows a ranked sales list for one of three report kinds, chosen by the intent's "type" extra: 1
 * for goods, 2 for packages, 3 for categories. initView reads the date range and type from the
 * extras and sets up the time filter, toolbar, category popup and list. It then requests either
 * the category list (type 1, whose callback fires the first goods request) or the first data page.
 * A change to the time filter, category or sort column resets page to 1, queues handler message 2
 * to drop the footer and calls RefreshAnalysisData, which picks the presenter request for the
 * type. The presenter answers through the return* callbacks, which feed oprationAnalysisData; it
 * appends rows, advances page and posts handler messages 0 and 1 to update the footer and redraw
 * the adapter.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.analysis.CommoditySalesAnalysisContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.model.report.analysis.CommoditySalesAnalysisModel;
import com.zalderio.boss.network.api.entity.CommoditySalesAnalysisInfo;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.SalesVolumePopupWindow;
import com.zalderio.boss.presenter.Report.analysis.CommoditySalesAnalysisPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品销量分析
 */

public class CommoditySalesAnalysisActivity extends BaseActivity<CommoditySalesAnalysisPresenter, CommoditySalesAnalysisModel> implements CommoditySalesAnalysisContract.CommoditySalesAnalysisView,
        HomeTimeFilter.OnListener, SalesVolumePopupWindow.onItemclickListener, LoadListView.IloadListener, PopupWindow.OnDismissListener {

    @BindView(R.id.rl_commodityanalysis_parent)
    LinearLayout rl_commodityanalysis_parent;
    //自定义标题actionbar
    @BindView(R.id.action_bar)
    CustomActionBarView customActionBarView;
    //日历筛选
    @BindView(R.id.hometime_filter)
    HomeTimeFilter homeTimeFilter;
    //销量分析商品列表
    @BindView(R.id.salesvolumeAnalysis_list)
    LoadListView loadListView;
    /**
     * 按销量排序类型（降序1   升序2）
     * 按金额排序类型（降序3   升序4）
     */
    @BindView(R.id.rl_sortby_sales_volume)
    RelativeLayout rl_sortby_sales_volume;
    @BindView(R.id.ll_Sales_Amount)
    LinearLayout ll_Sales_Amount;
    //按销量排序
    @BindView(R.id.tv_sortby_sales_volume)
    TextView tv_sortby_sales_volume;
    //按销售额排序
    @BindView(R.id.tv_Sales_Amount)
    TextView tv_Sales_Amount;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    public com.zalderio.boss.popup.PopupWindow popupWindow;
    public Bundle bundle_CommoditySalesAnalysis;
    public ArrayList<GoodsCateInfo> commodity_type;
    /**
     * Rows from every page loaded so far; the adapter is handed this same list, so clearing it on
     * page 1 also empties what the adapter shows.
     */
    public ArrayList<CommoditySalesAnalysisInfo.ResultBean.DataBean> data = new ArrayList<>();
    /**
     * Next page to request: starts at 1 and rises by one after each non-empty response, so it
     * reads 2 right after the first page arrives.
     */
    public int page = 1;
    public int category_id = 0;//0为全部分类
    /**
     * Sort code sent to the server: with sort_way 0 (by volume) it is 1 for descending or 2 for
     * ascending; with sort_way 1 (by amount) it is 3 for descending or 4 for ascending.
     */
    public int sort = 1;//首次进入销量按照降序排列
    public int sort_way = 0;//首次进入按照销量排序
    //销量分析商品列表适配器
    public SalesVolumeAdapter salesVolumeAdapter;
    //开始日期，结束日期，日期类型，日期名称
    private String beginTime;
    private String endTime;
    public int selectDateType;
    public String dateStr;
    //没有更多数据
    public TextView view;
    //加载对话框
    private ChrLoadingDialog mChrLoadingDialog;
    public String activity_type;
    /**
     * Row count of the latest response; onLoad uses it to decide whether another page may exist.
     */
    public int request_size;//上次请求返回的条数
    //品类筛选弹窗
    public SalesVolumePopupWindow salesVolumePopupWindow;
    /**
     * Messages are handled one at a time on this handler's looper: 0 decides the end-of-list
     * footer, 1 redraws the list, 2 removes the footer, and 3 applies a new sort and reloads.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //显示尾部视图：是否长度大于30，不是套餐销量分析，不是分类销量分析（这三个条件都满足才显示尾部视图）
                case 0:
                    // The footer is removed before it may be added again, so repeated message 0
                    // never stacks two copies of the same footer view.
                    if (loadListView.getFooterViewsCount() > 0) {
                        loadListView.removeFooterView(view);
                    }
                    // The footer is added only when more than 30 rows are loaded and the type is
                    // neither package ("2") nor category ("3").
                    if (data.size() > 30 && !activity_type.equals("2") && !activity_type.equals("3")) {
                        loadListView.addFooterView(view);
                    }
                    view.setText("已显示全部商品销量排行");
                    break;
                //刷新销量分析商品列表，第一页时回到顶部
                case 1:
                    salesVolumeAdapter.notifyDataSetChanged();
                    // page equals 2 only right after a non-empty first page has arrived, so the
                    // list jumps to the top on a fresh query but keeps its position after a
                    // load-more.
                    if (page == 2) {
                        loadListView.setSelection(0);
                    }
                    break;
                //对销量分析商品列表尾部视图数据及其控件重置
                case 2:
                    if (loadListView.getFooterViewsCount() > 0) {
                        loadListView.removeFooterView(view);
                    }
                    break;
                //给按销量/金额排序的逻辑处理,尾部视图数据及其控件重置，重新请求数据
                case 3:
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                    // arrow is given its intrinsic size first.
                    Drawable down = getResources().getDrawable(R.drawable.arrow_down_sale);
                    down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
                    Drawable up = getResources().getDrawable(R.drawable.arrow_up_sale_blue);
                    up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());
                    // The active column gets the highlight colour and an arrow for its direction,
                    // and the other column loses its arrow; for example sort_way 1 with sort 4
                    // gives the amount column an up arrow.
                    if (sort_way == 0){
                        if (sort == 1){
                            tv_sortby_sales_volume.setCompoundDrawables(null,null,down,null);
                            tv_Sales_Amount.setCompoundDrawables(null,null,null,null);
                        }else if (sort == 2){
                            tv_sortby_sales_volume.setCompoundDrawables(null,null,up,null);
                            tv_Sales_Amount.setCompoundDrawables(null,null,null,null);
                        }
                        tv_sortby_sales_volume.setTextColor(getResources().getColor(R.color.color_4D7DFE));
                        tv_Sales_Amount.setTextColor(getResources().getColor(R.color.color_98A4AE));
                    }else{
                        if (sort == 3){
                            tv_sortby_sales_volume.setCompoundDrawables(null,null,null,null);
                            tv_Sales_Amount.setCompoundDrawables(null,null,down,null);
                        }else if (sort == 4){
                            tv_sortby_sales_volume.setCompoundDrawables(null,null,null,null);
                            tv_Sales_Amount.setCompoundDrawables(null,null,up,null);
                        }
                        tv_Sales_Amount.setTextColor(getResources().getColor(R.color.color_4D7DFE));
                        tv_sortby_sales_volume.setTextColor(getResources().getColor(R.color.color_98A4AE));
                    }

                     // A new sort restarts from page 1; message 2 is only queued, so the footer is
                     // removed after this message finishes, once the reload below has been issued.
                     page = 1;
                     sendEmptyMessage(2);
                     // setInit(true) goes with every fresh query, while load-more passes false.
                     mPresenter.setInit(true);
                     RefreshAnalysisData();
                    break;
            }

        }
    };



    @Override
    protected void initView() {
        salesVolumeAdapter = new SalesVolumeAdapter();
        popupWindow = new com.zalderio.boss.popup.PopupWindow(this, null);
        mChrLoadingDialog = new ChrLoadingDialog(this);
        salesVolumePopupWindow = new SalesVolumePopupWindow(this);
        //品类展示点击事件注册
        salesVolumePopupWindow.setOnItemclickListener(this);
        //品类弹出框消失事件注册
        salesVolumePopupWindow.setOnDismissListener(this);
        initData();
        initToolBar();
        loadListView.setInterface(this);
        loadListView.setSimple_size(30);
        loadListView.setAdapter(salesVolumeAdapter);
        initListener();
    }
    //注册监听按销量/销售额排序点击事件
    private void initListener() {
        rl_sortby_sales_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the volume column while it is active flips between 1 and 2; tapping it
                // while amount is active switches to volume, descending.
                if (sort_way == 0){
                    if (sort == 1){
                        sort = 2;
                    }
                    else if (sort == 2){
                        sort = 1;
                    }
                }else {
                    sort_way = 0;
                    sort = 1;
                }
                handler.sendEmptyMessage(3);
            }
        });
        ll_Sales_Amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the amount column: 3 and 4 swap while it is active, otherwise it
                // becomes active at 3, descending.
                if (sort_way == 1){
                    if (sort == 3){
                        sort = 4;
                    }
                    else if (sort == 4){
                        sort = 3;
                    }
                }else {
                    sort_way = 1;
                    sort = 3;
                }
                handler.sendEmptyMessage(3);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_salesvalue_commodityanalysis;
    }
    //初始化数据（筛选框，套餐名称/品类名称/商品名称等）
    private void initData() {
        // The extras "beginTime" and "endTime" must be present and shaped year-month-day; the day
        // is the first two characters of the third dash-separated part after cutting at the first
        // colon, so a one-digit day without padding fails to parse.
        bundle_CommoditySalesAnalysis = getIntent().getExtras();
        beginTime = bundle_CommoditySalesAnalysis.getString("beginTime");
        endTime = bundle_CommoditySalesAnalysis.getString("endTime");
        int beginYear = Integer.parseInt(beginTime.split("-")[0].trim());
        int beginMonth = Integer.parseInt(beginTime.split("-")[1].trim());
        int beginDay = Integer.parseInt(beginTime.split("-")[2].split(":")[0].substring(0,2).trim());
        int endYear = Integer.parseInt(endTime.split("-")[0].trim());
        int endMonth = Integer.parseInt(endTime.split("-")[1].trim());
        int endDay = Integer.parseInt(endTime.split("-")[2].split(":")[0].substring(0,2).trim());
        homeTimeFilter.initCalendarPopupWindow(this, rl_commodityanalysis_parent);
        homeTimeFilter.setDateBeginAndEnd(beginYear, beginMonth, beginDay,0, endYear, endMonth, endDay,0 - 1);
        //筛选类型
        selectDateType = bundle_CommoditySalesAnalysis.getInt("dateType");
        //筛选条件
        dateStr = bundle_CommoditySalesAnalysis.getString("dateStr");
        //活动类型：1：商品销量分析 2：套餐销量分析 3：分类销量分析
        activity_type = bundle_CommoditySalesAnalysis.getString("type");
        // Index 0 is a built-in "all categories" entry; the fetched categories are appended after
        // it, so a popup position maps straight to this list.
        commodity_type = new ArrayList<>();
        commodity_type.add(0, new GoodsCateInfo("全部分类"));

        homeTimeFilter.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor, R.color.color_FF918B, R.drawable.white_date_filter_mark,
                R.color.colorWhite, R.drawable.date_tag);
        homeTimeFilter.setOnListener(this);
        homeTimeFilter.setDateType(selectDateType);
        homeTimeFilter.setDateStr(dateStr);
        homeTimeFilter.setOnCheckedChangeListener();
        // The footer TextView is inflated once and reused by handler messages 0 and 2, which add
        // and remove this same instance.
        view = (TextView) View.inflate(this, R.layout.footer_recode_item, null);
        initCommoditySalesVolumeCateData();
    }
    //按活动类型请求品类数据或首页销量数据
    private void initCommoditySalesVolumeCateData() {
        // Goods analysis loads categories first and gets its data in returnLastCategories; package
        // and category analysis request page 1 at once; any other type requests nothing here.
        if(activity_type.equals("1")){
            mPresenter.getLastCategories(this,WholeSituation.mStoreId,1);
        }else if(activity_type.equals("2")){
            mPresenter.setInit(true);
            mPresenter.packageSalesVolumeAnalysis(this,WholeSituation.mStoreId,beginTime, endTime, sort,page);
        }else if(activity_type.equals("3")){
            mPresenter.setInit(true);
            mPresenter.typeSalesVolumeAnalysis(this,WholeSituation.mStoreId,beginTime, endTime, sort,page);
        }

    }
    //请求商品销量分析数据
    private void initCommoditySalesVolumeData() {
        mPresenter.commoditySalesVolumeAnalysis(this, WholeSituation.mStoreId, category_id, beginTime, endTime, sort, page);
    }

    private void initToolBar() {
        String title = "";
        // Only goods analysis gets a right-hand toolbar action, which flips the arrow up and opens
        // the category popup; onDismiss flips it back down.
        if(activity_type.equals("1")){
            title = "商品销量分析";
            tvBusinessName.setText("商品名称");
            customActionBarView.initActionBar(true, title, "全部分类", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTransitionAnimation(false);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customActionBarView.isUpTagArrow(true);
                    showPopupStoreWindow();
                }
            });
        }else{
            if (activity_type.equals("2"))
                {
                    title = "套餐销量分析";
                    tvBusinessName.setText("套餐名称");
                }
                else if (activity_type.equals("3"))
                {
                    title = "分类销量分析";
                    tvBusinessName.setText("分类名称");
                }

                // Package and category analysis have no category filter, so their toolbar hides
                // the right-hand action and keeps only the back handler.
                customActionBarView.initActionBarRightHide(true, title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTransitionAnimation(false);
                    }
                });

        }

    }
    //显示品类筛选框
    private void showPopupStoreWindow() {
        salesVolumePopupWindow.show(customActionBarView,commodity_type);
    }

    //时间筛选监听
    @Override
    public void onListener(int type, String beginTime, String endTime) {
        // The new range replaces the stored one, so later requests, load-more included, use these
        // dates.
        this.beginTime = beginTime;
        this.endTime = endTime;
        //当筛选条件变化后，默认从page=1开始
        page = 1;
        handler.sendEmptyMessage(2);
        mPresenter.setInit(true);
        RefreshAnalysisData();
    }
    //品类筛选点击事件
    @Override
    public void checkItem(int position) {
        // Position 0 shows "全部分类" and sends category_id 0; any other position uses that entry's
        // name and id, so position 2 picks the second fetched category.
        customActionBarView.tvBackRight(position == 0 ? "全部分类" : commodity_type.get(position).getName());
        //全部分类时category_id为0
        category_id = position == 0 ? 0 : commodity_type.get(position).getId();
        //当筛选条件变化后，默认从page=1开始
        page = 1;
        handler.sendEmptyMessage(2);
        mPresenter.setInit(true);
        RefreshAnalysisData();
    }
    //上拉加载更多
    @Override
    public void onLoad() {
        // Another page is requested only when the last response was a positive multiple of 10
        // rows; with 30 it loads on from the current page, while with 25 or 0 loading stops and
        // message 0 decides the end footer.
        if (request_size > 0){
            if (request_size %10 == 0){
                mPresenter.setInit(false);
                RefreshAnalysisData();
            }else {
                loadListView.loadComplete();
                handler.sendEmptyMessage(0);
            }
        }else {
            loadListView.loadComplete();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 商品销量适配器
     */
    public class SalesVolumeAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        /**
         * Starts empty and is replaced by setDataBeanArrayList with the activity's shared data
         * list.
         */
        ArrayList<CommoditySalesAnalysisInfo.ResultBean.DataBean> dataBeanArrayList = new ArrayList<CommoditySalesAnalysisInfo.ResultBean.DataBean>();

        public void setDataBeanArrayList(ArrayList<CommoditySalesAnalysisInfo.ResultBean.DataBean> dataBeanArrayList) {
            this.dataBeanArrayList = dataBeanArrayList;
        }

        @Override
        public int getCount() {
            return dataBeanArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return dataBeanArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // No view type is pinned, so the pinned-section list shows no sticky headers.
            return false;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(CommoditySalesAnalysisActivity.this).inflate(R.layout.layout_salesvolume_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_no = (TextView) view.findViewById(R.id.tv_SalesVolumeNo);
                viewHolder.iv_no = (ImageView) view.findViewById(R.id.iv_SalesVolumeNo);
                viewHolder.tv_no_CommodityName = (TextView) view.findViewById(R.id.tv_NoSalesVolumeCommodityName);
                viewHolder.tv_no_salesvolume = (TextView) view.findViewById(R.id.tv_NoSalesVolumeNumber);
                viewHolder.tv_no_salesamount = (TextView) view.findViewById(R.id.tv_NoSalesVolumeAmount);
                viewHolder.rl_item_parent = (LinearLayout) view.findViewById(R.id.rl_NoSalesVolumeParent);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Even positions get a white background and odd ones light grey, giving alternating
            // stripes.
            if(i%2==0){
                viewHolder.rl_item_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            else
                viewHolder.rl_item_parent.setBackgroundColor(Color.parseColor("#F8F8F8"));
            // The first three ranks show medal images and hide the number; from position 3 on the
            // image is gone and the text shows position plus one, so position 3 reads "4".
            if (i <= 2) {
                viewHolder.iv_no.setVisibility(View.VISIBLE);
                viewHolder.tv_no.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    viewHolder.iv_no.setImageResource(R.drawable.salesno1);
                } else if (i ==1) {
                    viewHolder.iv_no.setImageResource(R.drawable.salesno2);
                } else {
                    viewHolder.iv_no.setImageResource(R.drawable.salesno3);
                }
            } else {
                viewHolder.iv_no.setVisibility(View.GONE);
                viewHolder.tv_no.setVisibility(View.VISIBLE);
                viewHolder.tv_no.setText("" + (i + 1));
            }
            viewHolder.tv_no_CommodityName.setText(dataBeanArrayList.get(i).getName());
            viewHolder.tv_no_salesvolume.setText("" + dataBeanArrayList.get(i).getSales_num());
            // The amount goes through Double.valueOf and is printed with two decimals, so 12.5 is
            // shown as 12.50.
            viewHolder.tv_no_salesamount.setText("" + String.format("%.2f", Double.valueOf(dataBeanArrayList.get(i).getSales_amount())));
            return view;
        }

        class ViewHolder {
            ImageView iv_no;
            TextView tv_no;
            TextView tv_no_CommodityName;
            TextView tv_no_salesvolume;
            TextView tv_no_salesamount;
            LinearLayout rl_item_parent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void succeed() {

    }

    @Override
    public void failed(String msg) {
        // On a failed request the list's loading state is ended and the dialog is closed unless
        // the activity is destroyed, so a later pull can try again.
        if (loadListView != null){
            loadListView.loadComplete();
        }
        if (mChrLoadingDialog != null && !isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissing the dialog is skipped once the activity is destroyed, because its window no
        // longer exists.
        if (!isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
        Log.i("时间显示hideLoading",""+System.currentTimeMillis());
    }

    //请求得到的品类数据，用作品类筛选显示
    @Override
    public void returnLastCategories(List<GoodsCateInfo> goodsCateInfos_list) {
        // Categories go after the built-in "all categories" entry, keeping popup positions aligned
        // with checkItem.
        commodity_type.addAll(goodsCateInfos_list);
        //品类数据加载完后请求商品销量数据
        mPresenter.setInit(false);
        initCommoditySalesVolumeData();
    }
    //商品销量分析数据返回
    @Override
    public void returnCommoditySalesVolumeAnalysis(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo) {
        Log.i("时间显示returnCommodity",""+System.currentTimeMillis());
        // request_size is saved before the rows are merged so that onLoad judges the next page by
        // this response.
        request_size = commoditySalesAnalysisInfo.getResult().getData().size();
        oprationAnalysisData(commoditySalesAnalysisInfo);
    }

    @Override
    public void returnPackageSalesVolumeAnalysis(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo) {
        request_size = commoditySalesAnalysisInfo.getResult().getData().size();
        oprationAnalysisData(commoditySalesAnalysisInfo);
    }

    @Override
    public void returnTypeSalesVolumeAnalysis(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo) {
        request_size = commoditySalesAnalysisInfo.getResult().getData().size();
        oprationAnalysisData(commoditySalesAnalysisInfo);
    }
    //刷新商品销量分析列表展示
    public void RefreshAnalysisData(){
        if(activity_type.equals("1")){
            mPresenter.commoditySalesVolumeAnalysis(this, WholeSituation.mStoreId, category_id, beginTime, endTime, sort, page);
        }else if(activity_type.equals("2")){
            mPresenter.packageSalesVolumeAnalysis(this,WholeSituation.mStoreId,beginTime, endTime, sort,page);
        }else if(activity_type.equals("3")){
            mPresenter.typeSalesVolumeAnalysis(this,WholeSituation.mStoreId,beginTime, endTime, sort,page);
        }
    }
    //oprationAnalysisData对API数据进行整理加工，供商品销量展示
    public void oprationAnalysisData(CommoditySalesAnalysisInfo commoditySalesAnalysisInfo){
        // A response that arrives after the screen is gone, or before the list is bound, is
        // dropped.
        if (isDestroyed() || loadListView == null){
            return;
        }
        // Page 1 means a fresh query, so earlier rows are discarded instead of appended to.
        if(page == 1){
            data.clear();
        }

        // page advances only when rows came back, so an empty response leaves it unchanged and a
        // retry asks for the same page.
        if (commoditySalesAnalysisInfo.getResult().getData().size()>0) {
            page ++;
        }
        data.addAll(commoditySalesAnalysisInfo.getResult().getData());
        loadListView.setTotal_size(data.size());
        // A count that is not a multiple of 30 marks the last page and triggers message 0; for
        // example pages of 30, 30 and 12 rows add the footer after the third, with 72 rows loaded.
        if (request_size < 0 || request_size %30 != 0){
            handler.sendEmptyMessage(0);
        }
        // The list is redrawn through message 1, so notifyDataSetChanged runs from the handler
        // after the footer message queued above.
        salesVolumeAdapter.setDataBeanArrayList(data);
        handler.sendEmptyMessage(1);
        loadListView.loadComplete();
    }
    //品类弹窗消失监听
    @Override
    public void onDismiss() {
        // The category popup is shown only from the toolbar action, so closing it puts the toolbar
        // arrow back down.
        customActionBarView.isUpTagArrow(false);
    }


}
