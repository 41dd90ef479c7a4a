/*
 * Shows a paged list of cashier order records for the current store and date range, grouped by
 * day. It picks one of three presenter queries by buiType from the launching intent. getData asks
 * for the page in begin_page, and the presenter answers through orderDetailList. That method
 * flattens each day into a header row (bean_type 0) followed by order rows (bean_type 1) in
 * list_contentBean, which the inner adapter reads directly. After each page, mHandler messages
 * show the end footer, refresh the list or show the empty text; scrolling to the end calls onLoad
 * for the next page, and tapping an order row opens a detail screen chosen by buiType and the
 * order.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseMvpCalendarActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.business.OrderDetailsContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.massage.details.CounterAccountDetailsActivity;
import com.zalderio.boss.massage.details.MealReceiptActivity;
import com.zalderio.boss.massage.details.QuickPayForDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayRevertForDetailsActivity;
import com.zalderio.boss.model.report.business.OrderDetailsModel;
import com.zalderio.boss.network.api.localentity.CashierDetailLocationContentEntity;
import com.zalderio.boss.network.api.localentity.CashierOrderDetailsEntity;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.presenter.Report.business.OrderDetailsPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *    订单详情(流水)
 */

public class OrderDetailsActivity extends BaseMvpCalendarActivity<OrderDetailsPresenter,OrderDetailsModel> implements OrderDetailsContract.OrderDetailsView,LoadListView.IloadListener {

    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.llv_order_details)
    LoadListView mLlvOrderDetails;

    @BindView(R.id.tv_empty_data)
    TextView mTvEmptyData;
    @BindView(R.id.view_bottom_consumedetails)
    View mViewBottomTag;//选中时间的底部背景

    /**
     * Built with resource -1 and never given items of its own: its count, items and views all come
     * from list_contentBean.
     */
    private OrderDetailsAdapter mOrderDetailAdapter;
    private LoadingDialog mLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    private ChrLoadingDialog mChrLoadingDialog;

    /**
     * The rows actually displayed, headers and order rows mixed in display order; adapter
     * positions index straight into this list.
     */
    List<CashierDetailLocationContentEntity> list_contentBean = new ArrayList<>();
    /**
     * Header rows loaded so far; orderDetailList compares an incoming day's time only with the
     * last entry here to decide whether a new header is needed.
     */
    List<CashierDetailLocationContentEntity> list_contentParentBean = new ArrayList<CashierDetailLocationContentEntity>();
    /**
     * Every order row loaded since page 1; its size drives the end-of-list check in
     * orderDetailList.
     */
    List<CashierDetailLocationContentEntity> list_contentChildBean = new ArrayList<CashierDetailLocationContentEntity>();


    /**
     * Page number sent with the next request; orderDetailList moves it forward only when a
     * response holds at least one entity.
     */
    private int begin_page = 1;  //初始页数为1
    /**
     * Once true, onLoad stops asking for pages and only ends the list's loading state.
     */
    private boolean isLastItem = false; //是否是最后一项 用户判断
    private String mBeginTime;//开始时间
    private String mEndTime;//结束时间
    private boolean dialogType = false;
    /**
     * 1, 2 or 3 selects both the query in getData and the detail screen opened on tap; any other
     * value sends no request.
     */
    public int buiType;
    /**
     * Read from the intent; sent only with the buiType 1 query and also changes how the adapter
     * formats the position text.
     */
    public int  Report_type;
    private TextView foolterView;

    /**
     * What codes: LAST_RECORD shows the end footer, REFRESH_DATA redraws the list, REFRESH_EMPTY
     * shows the empty text.
     */
    private static final int LAST_RECORD=0;
    private static final int REFRESH_DATA=1;
    private static final int REFRESH_EMPTY=2;


    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity,
     * and all list and footer changes happen there.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LAST_RECORD:
                    // Removing the footer first keeps it from being added twice when several pages
                    // in a row end the list.
                    if(mLlvOrderDetails.getFooterViewsCount()>0){
                        mLlvOrderDetails.removeFooterView(foolterView);
                    }
                    mLlvOrderDetails.addFooterView(foolterView);
                    isLastItem = true;
                    // Footer text saying all order records are shown.
                    foolterView.setText("已显示所有订单记录");
                    break;
                case REFRESH_DATA:
                    // Drops the end footer on a normal refresh, so it disappears when a new date
                    // range has more pages to load.
                    if(mLlvOrderDetails.getFooterViewsCount()>0){
                        mLlvOrderDetails.removeFooterView(foolterView);
                    }
                    mOrderDetailAdapter.notifyDataSetChanged();
                    break;
                case REFRESH_EMPTY:
                    mTvEmptyData.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        };
    };

    /** Asks for the page begin_page points at; onLoad posts it and initFormData removes it. */
    private final Runnable mLoadNextPage = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_income;
    }

    @Override
    protected void initView() {
        mRemindDialog = new ErrorRemindDialog(this);
        mOrderDetailAdapter = new OrderDetailsAdapter(this,-1);
		mLoadingDialog = new LoadingDialog.Builder(this).create();
		mChrLoadingDialog = new ChrLoadingDialog(this);

        foolterView= (TextView)View.inflate(this, R.layout.footer_recode_item,null);
        // The launching intent must carry extras with beginTime, endTime, BuiType and report_type;
        // getExtras returning null would throw here.
        Bundle bundle = getIntent().getExtras();//风格不统一
        mBeginTime = bundle.getString("beginTime");
        mEndTime = bundle.getString("endTime");
        buiType=bundle.getInt("BuiType");
        Report_type=getIntent().getExtras().getInt("report_type");
        // Starting at page 1 makes the first getData clear all three lists before asking for data.
        begin_page = 1;
        mLlvOrderDetails.setInterface(this);
        if(mLoadingDialog!=null){
            mLoadingDialog.show();
        }
        getData();
        setOnClickListener();
        // The adapter is attached after the first request is sent; rows appear when
        // orderDetailList posts REFRESH_DATA.
        mLlvOrderDetails.setAdapter(mOrderDetailAdapter);

    }
    
    /**
     * Set by orderDetailList when the end footer is shown and cleared when each new page arrives.
     */
    private boolean isLastItemVisible;//滑动到布局底部倒数第二个。最后一个人view，显示“已显示所有订单记录”
    private void setOnClickListener() {
        //订单详情点击
        mLlvOrderDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the row count belong to the footer and are ignored.
                if (position < list_contentBean.size()) {
                    view.setEnabled(true);
                    // Only order rows (bean_type 1) lead anywhere; a tap on a day header disables
                    // that view.
                    if (list_contentBean.get(position).bean_type == 1) {
                        if(list_contentBean.size()>position){
                            Bundle bundle = new Bundle();
                            bundle.putString("no", list_contentBean.get(position).orderDetailsBean.getNo());
                            // buiType 1 opens a receipt for status 3 or a counter account view for
                            // status 5, and nothing for other statuses. buiType 2 chooses the
                            // revert screen when the order's status labels include the
                            // checkout-reversal label. buiType 3 opens nothing.
                            if (buiType==1){
                                if(list_contentBean.get(position).orderDetailsBean.getStatus()==3){
                                    startActivity(OrderDetailsActivity.this, MealReceiptActivity.class, bundle);
                                }else if (list_contentBean.get(position).orderDetailsBean.getStatus()==5){
                                    startActivity(OrderDetailsActivity.this, CounterAccountDetailsActivity.class,bundle);
                                }
                            }else if (buiType==2){
                                if (list_contentBean.get(position).orderDetailsBean.abnormity_status_ch.contains("反结账")){
                                    startActivity(OrderDetailsActivity.this, QuickPayRevertForDetailsActivity.class,bundle);
                                }else {
                                    startActivity(OrderDetailsActivity.this, QuickPayForDetailsActivity.class,bundle);
                                }
                            }else if (buiType==3){
                                view.setEnabled(false);
                            }
                        }
                        if(isLastItemVisible&&mOrderDetailAdapter.getCount()+1==position){
                            view.setEnabled(false);
                        }
                        view.setEnabled(true);
                    }else{
                        view.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected String getInitTile() {
        return getResources().getString(R.string.orderDetails);
    }

    @Override
    protected View getTargetView() {
        return mViewBottomTag;
    }

    /**
     * Called for a new store or date range: drops a next-page load still waiting, resets paging
     * and the end flag and empties every list before fetching page 1 again.
     */
    @Override
    protected void initFormData(int store_id, String begin_time, String end_time) {
        mHandler.removeCallbacks(mLoadNextPage);
        isLastItem = false;
        begin_page = 1;
        mBeginTime = begin_time;
        mEndTime = end_time;
        list_contentBean.clear();
        list_contentParentBean.clear();
        list_contentChildBean.clear();
        // Redraws at once, so the old range's rows vanish before the new page arrives.
        mOrderDetailAdapter.notifyDataSetChanged();
        if(mLoadingDialog!=null){
            mChrLoadingDialog.show();
        }
        getData();
    }

    // 通用展示Loading样式
    @Override
    public void showLoading() { }


    //隐藏Loading样式
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void hideLoading() {
        // Dismisses both dialogs, since initView shows one and initFormData the other; the
        // isDestroyed check needs API 17, hence the annotation.
        mLoadingDialog.LoadingDialogDismiss();
        if(mChrLoadingDialog!=null&&!isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
    }

    //收银明细
    @Override
    public void orderDetailList(List<CashierOrderDetailsEntity> orderDetailsEntities) {
        mTvEmptyData.setVisibility(View.GONE);
        // On page 1 the displayed rows are replaced rather than appended.
        if (list_contentBean.size()>0&&begin_page==1){
            list_contentBean.clear();
        }
        // Both flags are reset so the end state is worked out again from this response alone.
        isLastItemVisible=false;
        isLastItem=false;
        // An empty response leaves the page number unchanged; the end check below then treats it
        // as the end of the list.
        if (orderDetailsEntities.size()>0){
            begin_page++;
        }
        List<CashierDetailLocationContentEntity> list_temp = new ArrayList<CashierDetailLocationContentEntity>();
        int simple=0;
        for (int i=0;i<orderDetailsEntities.size();i++){//外层头部数据循环
            // A header is added only when the day differs from the last header, even across pages.
            // Example: page 1 ends with day A and page 2 starts with day A, so page 2's rows join
            // A's group without a second header.
            if (list_contentParentBean.size()<=0||!list_contentParentBean.get(list_contentParentBean.size()-1).time.equals(orderDetailsEntities.get(i).time)) {
                list_contentParentBean.add(new CashierDetailLocationContentEntity(0, orderDetailsEntities.get(i).time));
                list_temp.add(new CashierDetailLocationContentEntity(0, orderDetailsEntities.get(i).time));
            }
            for (int j=0;j<orderDetailsEntities.get(i).order_detail.size();j++){//内层详情数据循环
                CashierOrderDetailsEntity.OrderDetailsBean bean=orderDetailsEntities.get(i).order_detail.get(j);
                CashierDetailLocationContentEntity object=new CashierDetailLocationContentEntity(1,bean);
                list_contentChildBean.add(object);
                list_temp.add(object);
                simple++;
            }
        }
        list_contentBean.addAll(list_temp);
        // simple is the number of order rows in this page; the total is all displayed rows minus
        // headers.
        mLlvOrderDetails.setSimple_size(simple);
        mLlvOrderDetails.setTotal_size(list_contentBean.size()-list_contentParentBean.size());
        // Assumes full pages of 15 order rows. Example: 15 + 15 + 7 = 37 rows, and 37 % 15 = 7, so
        // page 3 is the last. With exactly 30 rows another request goes out, and its empty reply
        // (begin_page 3) also ends the list.
        if((list_contentChildBean.size()%15!=0&&list_contentChildBean.size()>0)||
        (orderDetailsEntities.size()==0&&begin_page!=1)){
            isLastItemVisible=true;
            mHandler.sendEmptyMessage(LAST_RECORD);
        }else if((list_contentChildBean.size()==0||orderDetailsEntities==null)&&begin_page==1){
            mHandler.sendEmptyMessage(REFRESH_EMPTY);
            if (list_contentBean.size()==0){
                mHandler.sendEmptyMessage(REFRESH_DATA);
            }
        }else {
            mHandler.sendEmptyMessage(REFRESH_DATA);
        }
        // Tells the list the load has finished, whichever branch ran.
        mLlvOrderDetails.loadComplete();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void failed(String error) {
        // No dialog is shown for a failure that arrives after the activity is destroyed.
        if(!isDestroyed()){
            mRemindDialog.Toast(error);
        }
    }

    @Override
    public void succeed() {

    }

    /**
     * listview自定义的加载
     */
    @Override
    public void onLoad() {
        // Waits 500 ms on the main thread before asking for the next page; initFormData drops a
        // wait still pending, so a new date range is not followed by a stale request.
        if (!isLastItem) {
            mHandler.postDelayed(mLoadNextPage, 500);
        } else {
            // Ends the list's loading state without a request once the last page is known.
            mLlvOrderDetails.loadComplete();
        }
    }

    private void getData() {
        if(buiType==1){
            getOrderDetailData();
        }else if (buiType==2){
            getQuickOrderDetailData();
        }else if (buiType==3){
            getTakeawayOrderDetailsData();
        }
    }

    /**
     * A reload from page 1 clears headers too, so day grouping restarts instead of continuing from
     * the old last header.
     */
    public void getOrderDetailData(){
        if(begin_page==1){//当从头进行下拉加载时
            list_contentBean.clear();
            list_contentParentBean.clear();
            list_contentChildBean.clear();
        }
        // The store id comes from the shared WholeSituation value, not from initFormData's
        // store_id argument; only this query takes Report_type.
        mPresenter.getOrderDetailsData(mBeginTime,mEndTime, WholeSituation.mStoreId, Report_type,begin_page);
    }//订单流水
    public void getQuickOrderDetailData(){
        if(begin_page==1){//当从头进行下拉加载时
            list_contentBean.clear();
            list_contentParentBean.clear();
            list_contentChildBean.clear();
        }
        // Same paging as above against the quick-pay query.
        mPresenter.getQuickPayOrderDetailsData(mBeginTime, mEndTime, WholeSituation.mStoreId,begin_page);
    }//快速收银流水
    private void getTakeawayOrderDetailsData() {
        if(begin_page==1){//当从头进行下拉加载时
            list_contentBean.clear();
            list_contentParentBean.clear();
            list_contentChildBean.clear();
        }
        // Same paging as above against the takeout query; its rows get no status tags in the
        // adapter.
        mPresenter.getTakeoutOrderDetailsData(mBeginTime, mEndTime,WholeSituation.mStoreId,begin_page);
    }




    /*************************************
     *
     *
     *
     *              adapter
     *
     *
     *
     * **************************************
     */

    public class OrderDetailsAdapter extends ArrayAdapter<CashierDetailLocationContentEntity> implements PinnedSectionListView.PinnedSectionListAdapter{

        LayoutInflater inflater;
        public OrderDetailsAdapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            switch (viewType) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Two types match bean_type values 0 and 1; getItemViewType returns bean_type as is,
            // so it must stay inside 0..1.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return  list_contentBean.get(position).bean_type;
        }

        @Override
        public int getCount() {
            return list_contentBean.size();
        }

        @Nullable
        @Override
        public CashierDetailLocationContentEntity getItem(int position) {
            return list_contentBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes when rows before it are removed.
            return position;
        }
        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused: each call inflates a new header or order row layout.
            int type = list_contentBean.get(position).bean_type;
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_head_order_detail, null);
                    TextView mTvOrderType = (TextView) convertView.findViewById(R.id.tv_order_type);
                    mTvOrderType.setText(list_contentBean.get(position).time);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_content_order_detail, null);
                    TextView mTvOrderPosition = (TextView) convertView.findViewById(R.id.tv_order_position);
                    TextView mTvOrderAmount = (TextView) convertView.findViewById(R.id.tv_order_amount);
                    TextView mTvOrderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
                    TextView mTvOrderWay = (TextView) convertView.findViewById(R.id.tv_order_way);
                    TagFlowLayout mTflDish = (TagFlowLayout) convertView.findViewById(R.id.flow_dish_tag);
                    // Status tags are shown only for buiType 1 and 2.
                    if(buiType==1||buiType==2){
                        setFlowDishTag(mTflDish, position);
                        mTflDish.setVisibility(View.VISIBLE);
                    }else {
                        mTflDish.setVisibility(View.GONE);
                    }
                    // The sequence number is padded to two digits, e.g. seq 7 gives "07". With
                    // Report_type 2 and a position of " ()", only the number is shown; otherwise
                    // the position is appended, e.g. seq 12 and "A1" give "12A1".
                    if(Report_type==2&&list_contentBean.get(position).orderDetailsBean.getPosition().equals(" ()")){
                        mTvOrderPosition.setText(list_contentBean.get(position).orderDetailsBean.getSeq()>=10 ? list_contentBean.get(position).orderDetailsBean.getSeq()+"" : "0"+list_contentBean.get(position).orderDetailsBean.getSeq()+"");
                    }else {
                        mTvOrderPosition.setText(list_contentBean.get(position).orderDetailsBean.getSeq()>=10 ? list_contentBean.get(position).orderDetailsBean.getSeq()+""+list_contentBean.get(position).orderDetailsBean.getPosition() : "0"+list_contentBean.get(position).orderDetailsBean.getSeq()+""+list_contentBean.get(position).orderDetailsBean.getPosition());
                    }
                    // Two decimals in the default locale, e.g. 12.5 shows as "12.50".
                    mTvOrderAmount.setText(String.format("%.2f",list_contentBean.get(position).orderDetailsBean.getPaid_amount()));
                    mTvOrderTime.setText(list_contentBean.get(position).orderDetailsBean.getTime());
                    mTvOrderWay.setText(list_contentBean.get(position).orderDetailsBean.getPay_way_ch());
                    break;
                default:
                    break;
            }
            return convertView;
        }
        private void setFlowDishTag(TagFlowLayout tagFlowLayout, final int position) {
            // One red tag per status label of the order; the inner position parameter hides the
            // outer one and is only the tag's index.
            tagFlowLayout.setAdapter(new TagAdapter<String>(list_contentBean.get(position).orderDetailsBean.abnormity_status_ch) {

                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView flow_tag = (TextView) inflater.inflate(R.layout.item_tag_cashier_msg_red, tagFlowLayout, false);
                    flow_tag.setText(tag);
                    return flow_tag;
                }
            });
        }
    }
}
