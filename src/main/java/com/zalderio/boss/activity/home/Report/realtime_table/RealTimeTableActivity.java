/*
 * Shows a store's report for the current day in one LoadListView: bill totals in the first header,
 * a table-status list in another header, and a paged order list as the rows below. Loading runs as
 * a chain of callbacks. initView asks for the order profile, OrderProfileInfoFinish then asks for
 * the table profile, TableProfileInfoFinish asks for the first order page, and OrderInfoListFinish
 * closes the loading dialog. Switching the radio tab restarts the order list from page 1.
 * Scrolling to the end calls onLoad, which asks for the next page only while pages come back full.
 * The handler puts back or removes the footer that holds the no-data text.
 */
package com.zalderio.boss.activity.home.Report.realtime_table;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.RealTimeOrderProfilInfoAdapter;
import com.zalderio.boss.adapter.RealTimeTableInfoAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.realtimetable.RealTimeTableState;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.model.report.realtimetable.RealTimeTableStateModel;
import com.zalderio.boss.network.api.entity.OrderInfoList;
import com.zalderio.boss.network.api.entity.OrderProfileInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.presenter.Report.realtimetable.RealTimeTableStatePresenter;

import java.util.ArrayList;
import java.util.Calendar;

public class RealTimeTableActivity extends BaseActivity<RealTimeTableStatePresenter, RealTimeTableStateModel> implements RealTimeTableState.RealTimeTableView, LoadListView.IloadListener {
    @BindView(R.id.action_bar)
    CustomActionBarView customActionBarView;
    @BindView(R.id.loadlv_RealTimeTabelState)
    LoadListView loadlv_RealTimeTabelState;

    /**
     * Opened by showLoading and closed in failed or OrderInfoListFinish, but only while the
     * activity is not destroyed.
     */
    private ChrLoadingDialog mChrLoadingDialog;

    /**
     * Inflated in InitHeader with no parent and added above the order rows in the order 1, 2,
     * 2_list, 3.
     */
    public View header_1, header_2, header_3;
    public MyListView header_2_list;
    public TextView tv_BillTotal,
            tv_PreAmount,
            tv_AlreadySettleAccount,
            tv_AlreadySettleAmount,
            tv_UnSettleAccount,
            tv_UnSettleAccountAmount;
    public Calendar calendar;
    public String startTime, endTime;
    public RealTimeOrderProfilInfoAdapter realTimeOrderProfilInfoAdapter;
    public RealTimeTableInfoAdapter realTimeTableInfoAdapter;
    /**
     * Handed to the order adapter once in InitHeader, and only ever cleared or appended in place
     * afterwards, so the adapter keeps seeing this same list.
     */
    public ArrayList<OrderInfoList.ResultBean> result_orderInfoList = new ArrayList<>();
    public RadioGroup radioGroup;
    /**
     * type is 1 on the amount tab and 2 on the order-count tab. page starts at 1. request_size
     * holds the row count of the last page received, which onLoad uses to decide whether more
     * pages exist.
     */
    public int type = 1, page = 1,request_size = 0;
    /**
     * Footer row whose text view, mTvViewDate, shows the no-data message.
     */
    public View foolView;
    private TextView mTvViewDate;
    TextView tv_orderInfo_change;

    /**
     * Built with the no-argument Handler constructor while the activity's fields are set up, so
     * messages run on the looper of that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Removing the footer before adding it keeps foolView from being added twice
                    // when message 0 arrives more than once.
                    if(loadlv_RealTimeTabelState.getFooterViewsCount() > 0){
                        loadlv_RealTimeTabelState.removeFooterView(foolView);
                    }
                    loadlv_RealTimeTabelState.addFooterView(foolView);
                    // An empty accumulated list shows the no-data text, and any rows at all leave
                    // the footer blank.
                    if (result_orderInfoList.size() == 0) {
                        mTvViewDate.setText("暂无数据");
                    } else {
                        mTvViewDate.setText("");
                    }
                    break;
                case 1:
                    realTimeOrderProfilInfoAdapter.notifyDataSetChanged();
                    if (page == 2) {
                        loadlv_RealTimeTabelState.setSelection(0);
                    }
                    break;
                case 2:
                    if(loadlv_RealTimeTabelState.getFooterViewsCount() > 0){
                        loadlv_RealTimeTabelState.removeFooterView(foolView);
                    }
                    break;
            }
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_realtimetable;
    }

    @Override
    protected void initView() {
        mChrLoadingDialog = new ChrLoadingDialog(this);
        result_orderInfoList.clear();
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The fields are not zero-padded, so a
        // single-digit month or day is written as one digit. Both strings cover today, from
        // 00:00:00 to 23:59:59.
        startTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE) + " 00:00:00";
        endTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE) + " 23:59:59";
        realTimeOrderProfilInfoAdapter = new RealTimeOrderProfilInfoAdapter(this);
        realTimeTableInfoAdapter = new RealTimeTableInfoAdapter(this);
        // Needs to run before InitHeader, because InitHeader uses the adapters and the footer set
        // up here.
        foolView = LayoutInflater.from(this).inflate(R.layout.layout_error_item, null);
        mTvViewDate = foolView.findViewById(R.id.tv_text_no_date);
        InitHeader();
        InitToolBar();
        InitBillProfile();
    }

    private void InitBillProfile() {
        // setInit(true) goes before the first request of the chain, and OrderProfileInfoFinish
        // sets it back to false for the requests that follow.
        mPresenter.setInit(true);
        mPresenter.getOrderProfileInfo(this, WholeSituation.mStoreId, startTime, endTime);
    }

    private void InitHeader() {
        LayoutInflater inflater = LayoutInflater.from(this);
        header_1 = inflater.inflate(R.layout.activity_realtimetable_headerview1, null);
        header_2 = inflater.inflate(R.layout.activity_realtimetable_headerview2, null);
        header_2_list = (MyListView) inflater.inflate(R.layout.activity_realtimetable_headerview2listitem, null);
        header_3 = inflater.inflate(R.layout.activity_realtimetable_headerview3, null);
        tv_BillTotal = header_1.findViewById(R.id.tv_BillTotal);
        tv_PreAmount = header_1.findViewById(R.id.tv_PreAmount);
        tv_AlreadySettleAccount = header_1.findViewById(R.id.tv_AlreadySettleAccount);
        tv_AlreadySettleAmount = header_1.findViewById(R.id.tv_AlreadySettleAmount);
        tv_UnSettleAccount = header_1.findViewById(R.id.tv_UnSettleAccount);
        tv_UnSettleAccountAmount = header_1.findViewById(R.id.tv_UnSettleAccountAmount);
        radioGroup = header_3.findViewById(R.id.rg_ChooseSingleNumber);
        final RadioButton clickAmount = header_3.findViewById(R.id.ll_click_amount);
        final RadioButton clickSingleNumebr = header_3.findViewById(R.id.ll_click_single_number);
        tv_orderInfo_change = header_3.findViewById(R.id.tv_orderInfo_change);
        header_2_list.setAdapter(realTimeTableInfoAdapter);
        loadlv_RealTimeTabelState.setAdapter(realTimeOrderProfilInfoAdapter);
        loadlv_RealTimeTabelState.setInterface(this);
        // The headers are added in this order, so they sit above the order rows in the same order,
        // with the table list between header_2 and header_3.
        loadlv_RealTimeTabelState.addHeaderView(header_1);
        loadlv_RealTimeTabelState.addHeaderView(header_2);
        loadlv_RealTimeTabelState.addHeaderView(header_2_list);
        loadlv_RealTimeTabelState.addHeaderView(header_3);
        // 15 is the same page size that onLoad checks against when it decides whether to ask for
        // another page.
        loadlv_RealTimeTabelState.setSimple_size(15);
        realTimeOrderProfilInfoAdapter.setDataBeanArrayList(result_orderInfoList);
        // Changing the tab swaps the column label and the tab colours, then drops every loaded
        // order and reloads page 1 of the new type.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.ll_click_amount) {//总额
                    tv_orderInfo_change.setText("应收金额");
                    clickAmount.setTextColor(getResources().getColor(R.color.text_darkColor));
                    clickSingleNumebr.setTextColor(getResources().getColor(R.color.color_AFBCC9));
                    type = 1;
                } else if (checkedId == R.id.ll_click_single_number) {//单量
                    tv_orderInfo_change.setText("实收金额");
                    clickAmount.setTextColor(getResources().getColor(R.color.color_AFBCC9));
                    clickSingleNumebr.setTextColor(getResources().getColor(R.color.text_darkColor));
                    type = 2;
                }
                // Clearing and notifying first makes the old type's rows disappear at once, before
                // the new request comes back.
                result_orderInfoList.clear();
                realTimeOrderProfilInfoAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.setInit(true);
                mPresenter.getOrderInfoList(RealTimeTableActivity.this, WholeSituation.mStoreId, startTime, endTime, type, page);
            }
        });
    }

    private void InitToolBar() {
        customActionBarView.initActionBar(true, "实时桌态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
    }


    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void succ() {

    }

    @Override
    public void failed(String msg) {
        // Runs before the destroyed check, so the list leaves its loading state even after the
        // activity is gone.
        loadlv_RealTimeTabelState.loadComplete();
        if(RealTimeTableActivity.this.isDestroyed()){
            return;
        }
        mChrLoadingDialog.dismiss();

    }

    /**
     * 账单信息
     * @param orderProfileInfo
     */
    @Override
    public void returnOrderProfileInfo(OrderProfileInfo orderProfileInfo) {
        // "" + turns the number into text. %.2f rounds to two decimals in the default locale, so
        // 12.5 is shown as 12.50.
        tv_BillTotal.setText("" + orderProfileInfo.getResult().getOrder_num());
        tv_PreAmount.setText("" + String.format("%.2f", orderProfileInfo.getResult().getOrder_amount()));
        tv_AlreadySettleAccount.setText("" + orderProfileInfo.getResult().getEnd_order_num());
        tv_AlreadySettleAmount.setText("" + String.format("%.2f", orderProfileInfo.getResult().getEnd_order_amount()));
        tv_UnSettleAccount.setText("" + orderProfileInfo.getResult().getUnend_order_num());
        tv_UnSettleAccountAmount.setText("" + String.format("%.2f", orderProfileInfo.getResult().getUnend_order_amount()));
    }

    @Override
    public void returnTableProfileInfo(TableProfileInfo tableProfileInfo) {
        // Unchecked cast: the result is expected to already be an ArrayList.
        realTimeTableInfoAdapter.setDataBeanArrayList((ArrayList) tableProfileInfo.getResult());
        realTimeTableInfoAdapter.notifyDataSetChanged();

    }

    @Override
    public void returnOrderInfoList(OrderInfoList orderInfoList) {
        // Only the size of this page is kept. For example, 15 rows lets onLoad ask for the next
        // page, while 7 rows tells it the list has ended.
        request_size = orderInfoList.getResult().size();
        result_orderInfoList.addAll(orderInfoList.getResult());
        // Given the running total of rows, not the size of this page.
        loadlv_RealTimeTabelState.setTotal_size(result_orderInfoList.size());
        realTimeOrderProfilInfoAdapter.notifyDataSetChanged();
        handler.sendEmptyMessage(0);
    }

    @Override
    public void OrderProfileInfoFinish() {
        // Second link of the chain: the table profile request starts only after the order profile
        // has finished.
        mPresenter.setInit(false);
        mPresenter.getTableProfileInfo(this, WholeSituation.mStoreId, startTime, endTime);
    }

    @Override
    public void TableProfileInfoFinish() {
        // Uses the current page, which is 1 at the start of the chain.
        mPresenter.getOrderInfoList(this, WholeSituation.mStoreId, startTime, endTime, type, page);
    }

    @Override
    public void OrderInfoListFinish() {
        if(!RealTimeTableActivity.this.isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
        loadlv_RealTimeTabelState.loadComplete();
    }

    @Override
    public void onLoad() {
        // A full page of 15 moves on to the next page. Zero rows or a short page stops paging and
        // shows the footer. If the total is an exact multiple of 15, one extra request comes back
        // empty and then paging stops.
        if (request_size > 0 && request_size % 15 == 0) {
            page++;
            mPresenter.setInit(false);
            mPresenter.getOrderInfoList(this, WholeSituation.mStoreId, startTime, endTime, type, page);
        }else{
            loadlv_RealTimeTabelState.loadComplete();
            handler.sendEmptyMessage(0);
        }
    }
}
