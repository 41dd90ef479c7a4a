/*
 * Shows the expense share of each category as a pie chart, as a four-column grid of category names
 * with their colors, and as a list of amounts with the change against the previous period.
 * turnoverRatioLogic is the one path that rebuilds all three: initView calls it with
 * WholeSituation.mContrastBeanList, and getContrastDataList calls it with presenter results
 * requested from onResume or from a DateEvent. Vertical drags on the scroll view become a
 * direction flag and a capped offset, which go to an OnTouchEventListener that also learns whether
 * the data is empty. An OK result from the category detail screen posts a DateEvent that this
 * fragment itself receives, which reloads the data.
 */
package com.zalderio.boss.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.NoteBook.CategoryDisburseDetailActivity;
import com.zalderio.boss.adapter.KindsOfNameAdapter;
import com.zalderio.boss.adapter.KindsOfNameAmountAdapter;
import com.zalderio.boss.base.BaseMVPFragment;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.account_book.PayoutRatioContract;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.model.report.account_book.PayoutRatioModel;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;
import com.zalderio.boss.network.api.localentity.KindsOfNameAmountBean;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.account_book.PayoutRatioPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayoutRatioFragment extends BaseMVPFragment<PayoutRatioPresenter, PayoutRatioModel> implements PayoutRatioContract.PayoutRatioView {

    @BindView(R.id.pcs_payoutRatio)
    PieChartSecond mPieChartSecond;

    @BindView(R.id.rcv_differentTypeCharge)
    RecyclerView mRcvDiffTypeCharge;//不同类型收味清单列表

    @BindView(R.id.rcv_allKindsOfChargeState)
    RecyclerView mRcvAllKindsOfChangerStatus;//所有类型收味状态列表

    @BindView(R.id.scrollViewPayout)
    ScrollView mScrollView;

    private ErrorRemindDialog mRemindDialog;//错误弹窗
    //支出比类型列表
    KindsOfNameAdapter mKindsNameAdapter;

    //支出比类型状态列表
    KindsOfNameAmountAdapter mKindsNameAmountAdapter;

    // 触摸事件位移值
    float downY;
    float moveY;
    float upY;
    float translatePos;
    /**
     * offsetValue serves both as the drag distance needed to set a direction and as the cap on the
     * reported translation.
     */
    float offsetValue = 30f;

    private static final int REQUEST_CODE = 1;

    //侧滑事件
    OnTouchEventListener listener;

    //支出比
    private LinkedHashMap<String , Integer> categoryMap;
    List<AccountBookContrastInfo.ResultBean> kindsOfNameBeanList;
    List<KindsOfNameAmountBean> kindsOfNameAmountBeanList;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    //计算流水为空
                    break;

                case 1:
                    //计算流水不为空
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_payout_ratio;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mRemindDialog = new ErrorRemindDialog(getActivity());
        //禁止嵌套滑动
        mRcvDiffTypeCharge.setNestedScrollingEnabled(false);
        mRcvAllKindsOfChangerStatus.setNestedScrollingEnabled(false);
        mPieChartSecond.setBackgroundColor(getResources().getColor(R.color.whiteColor));
        mRcvDiffTypeCharge.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRcvAllKindsOfChangerStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        kindsOfNameBeanList = new ArrayList<>();
        kindsOfNameAmountBeanList = new ArrayList<>();
        categoryMap = new LinkedHashMap<>();
        // This adapter receives the categoryMap instance, and turnoverRatioLogic clears and
        // refills that same instance rather than replacing it.
        mKindsNameAdapter = new KindsOfNameAdapter(categoryMap);
        mKindsNameAmountAdapter = new KindsOfNameAmountAdapter();

        // This call must come after the lists, map and adapters above are created, because it
        // clears them and calls notifyDataSetChanged on both adapters.
        turnoverRatioLogic(WholeSituation.mContrastBeanList);
        // The adapters are given the same list objects that turnoverRatioLogic later refills in
        // place, so later reloads reach them without a new setNewData.
        mKindsNameAdapter.setNewData(kindsOfNameBeanList);
        mRcvDiffTypeCharge.setAdapter(mKindsNameAdapter);

        mKindsNameAmountAdapter.setNewData(kindsOfNameAmountBeanList);
        mRcvAllKindsOfChangerStatus.setAdapter(mKindsNameAmountAdapter);

        initCostCategoryClickListener();
        initScrollViewEvent();
    }

    /**
     * The listener gets both the drag reports and the empty-state flag; while it is null neither
     * is sent.
     */
    public void setOnTouchEventListener(OnTouchEventListener listener){
        this.listener = listener;
    }

    //滑动事件监听
    private void initScrollViewEvent(){
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    //当触摸
                    case MotionEvent.ACTION_DOWN:
                        // downY is the reference point for every MOVE until the next DOWN.
                        downY = event.getY();
                        break;

                    //触摸松开
                    case MotionEvent.ACTION_UP:
                        upY = event.getY();
                        break;

                    //按下移动的位移
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getY();

                        //触摸按下移动的距离
                        Log.d("positionY", "触摸按下滑动的距离" + moveY);

                        //触摸按下移动的距离 - 触摸松开移动的距离
                        Log.d("positionY", "触摸松开滑动的距离" + (moveY - upY));

                        //滑动的距离 - 偏移值Y
                        Log.d("positionY", "滑动的距离判断" + (moveY - offsetValue));
                        //滑动偏移值Y
                        Log.d("positionY", "滑动偏移值Y" + offsetValue);

                        //当触摸出现移动事件，通知监听者滑动方向与位移
                        if(listener != null){
                            //判断事件的方向：（移动位置 - 按下位置）> 偏移值Y 记为true，< （-偏移值Y）记为false
                            if((moveY - downY) > offsetValue){
                                // A drag of more than offsetValue in the positive Y direction sets
                                // true, and one beyond -offsetValue sets false. Between those
                                // limits the previous value in the shared
                                // WholeSituation.mEventMove stays.
                                WholeSituation.mEventMove = true;
                            }else if((moveY - downY) < (-offsetValue)){
                                WholeSituation.mEventMove = false;
                            }

                            //判断平移的距离（位移绝对值 > 偏移值Y 取偏移值Y，否则取绝对值）
                            if(Math.abs((moveY - downY)) > offsetValue){
                                // Worked example with offsetValue 30 and downY 100: moveY 150
                                // gives a difference of 50, capped to 30, while moveY 85 gives
                                // abs(-15) = 15.
                                translatePos = offsetValue;
                            }else{
                                translatePos = Math.abs((moveY - downY));
                            }
                            // The direction comes from the shared static flag, so a small move
                            // repeats whatever direction was last set.
                            listener.onTouchEvent(WholeSituation.mEventMove, translatePos);
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
    }

    private void initCostCategoryClickListener(){
        mKindsNameAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle =new Bundle();
                // position indexes kindsOfNameAmountBeanList, which is the same list the clicked
                // adapter displays.
                bundle.putInt("cateId", kindsOfNameAmountBeanList.get(position).cateId);
                bundle.putString("cateName", kindsOfNameAmountBeanList.get(position).name);
                bundle.putString("amount", kindsOfNameAmountBeanList.get(position).amount);
                bundle.putString("ratio", kindsOfNameAmountBeanList.get(position).ratio);
                // REQUEST_CODE matches the check in onActivityResult.
                startActivityForResult(getActivity(), CategoryDisburseDetailActivity.class, REQUEST_CODE, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh flag is cleared after every resume, so it triggers at most one reload.
        if(WholeSituation.mIsFreshView){
            mPresenter.getAccountBookContrastData(WholeSituation.mStoreId, WholeSituation.mTime);
        }
        WholeSituation.mIsFreshView = false;
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread; the time comes from the event but the
     * store id comes from WholeSituation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateEvent dateEvent){
        String time = dateEvent.getTime();
        mPresenter.getAccountBookContrastData(WholeSituation.mStoreId, time);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getContrastDataList(List<AccountBookContrastInfo.ResultBean> contrastInfoList) {
        // Presenter results go through the same rebuild as the first display in initView.
        turnoverRatioLogic(contrastInfoList);
    }

    @Override
    public void succeed() {

    }

    @Override
    public void failed(String error) {
        mRemindDialog.Toast(error);
    }

    @Override
    public void detailSucceed(List<AccountBookDetailContrastInfo.ResultBean> resultBeanList, int position) {

    }

    @Override
    public void detailFailed(String error) {
        mRemindDialog.Toast(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the pie data, the category color map and the amount rows in place from
     * mResultBeanList. Each item i adds its now_turnover to the total and gets the color keyed by
     * String i. It adds a pie slice only if its amount is non-zero, and it adds a row numbered i +
     * 1.
     */
    public void turnoverRatioLogic(List<AccountBookContrastInfo.ResultBean> mResultBeanList){

        if(kindsOfNameBeanList.size() > 0){
            kindsOfNameBeanList.clear();
        }

        if(categoryMap.size() > 0){
            categoryMap.clear();
        }

        if(kindsOfNameAmountBeanList.size() > 0){
            kindsOfNameAmountBeanList.clear();
        }

        List<Integer> colors = new ArrayList<>();
        List<PieEntry> entries = new ArrayList<>();
        kindsOfNameBeanList.addAll(mResultBeanList);
        float totalTurnoverAmount = 0;
        for(int i = 0; i < mResultBeanList.size(); i ++){

            totalTurnoverAmount += mResultBeanList.get(i).now_turnover;

            //饼状图
            if(mResultBeanList.get(i).now_turnover != 0){
                entries.add(new PieEntry(mResultBeanList.get(i).now_turnover));
                // Colors are keyed by list position, so a skipped zero-amount slice still leaves
                // the remaining slices matching the colors in categoryMap.
                colors.add(WholeSituation.color_hashMap.get(""+i));
            }

            categoryMap.put(mResultBeanList.get(i).cate_name, WholeSituation.color_hashMap.get(""+i));

            // Worked examples: now 150, last 100 gives +50.00% and type 1; now 80, last 100 gives
            // -20.00% and type 3; now 40, last 0 gives "-" and type 2; equal amounts give "-" and
            // type 2.
            float floatRatio = mResultBeanList.get(i).now_turnover - mResultBeanList.get(i).last_turnover;
            String ratio = "";
            int ratioType = 0; //1:本月增长且上月流水不等于0 2：上月流水等于0或持平 3：本月流水小于上月
            if(floatRatio > 0){
                //上月流水不为0时计算环比，否则显示‘-’
                if(mResultBeanList.get(i).last_turnover != 0){
                    ratio = "+" + String.format("%.2f", (floatRatio / mResultBeanList.get(i).last_turnover) * 100) + "%";
                    ratioType = 1;
                }else{
                    ratio = "-";
                    ratioType = 2;
                }
            }else if(floatRatio < 0){
                ratio = String.format("%.2f", (floatRatio / mResultBeanList.get(i).last_turnover) * 100) + "%";
                ratioType = 3;
            }else{
                ratio = "-";
                ratioType = 2;
            }

            KindsOfNameAmountBean kindsOfNameAmountBean = new KindsOfNameAmountBean(
                    i + 1,
                    mResultBeanList.get(i).cate_name,
                    String.format("%.2f",  mResultBeanList.get(i).now_turnover),
                    ratio,
                    mResultBeanList.get(i).cate_id,
                    ratioType
            );

            kindsOfNameAmountBeanList.add(kindsOfNameAmountBean);
        }

        // When the amounts sum to zero, including an empty list, one placeholder slice of value 1
        // with a fixed color keeps the chart from being blank.
        if(totalTurnoverAmount == 0){
            entries.add(new PieEntry(1f));
            colors.add(Color.parseColor("#eff3f6"));
        }
        // The adapters hold these same lists, so notifying them is enough to redraw.
        mKindsNameAmountAdapter.notifyDataSetChanged();
        mKindsNameAdapter.notifyDataSetChanged();
        mPieChartSecond.setData(entries, colors);

        //数据为空时通知显示空视图
        boolean isShowEmptyView = mResultBeanList.size() > 0 ? false : true;
        if(mResultBeanList.size() > 0){
            mHandler.sendEmptyMessageDelayed(1, 300);
        }else{
            mHandler.sendEmptyMessageDelayed(0, 300);
        }

        // The empty state is reported only to the listener; without one, nothing changes on screen
        // for empty data.
        if(listener != null){
            listener.showEmpty(isShowEmptyView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result a DateEvent is built from the stored WholeSituation times and posted.
        // Because this fragment is registered, onEvent receives it and reloads using
        // WholeSituation.mTime.
        if(requestCode == REQUEST_CODE){
            if(resultCode == Activity.RESULT_OK){

                DateEvent dateEvent = new DateEvent(WholeSituation.mBeginTime, WholeSituation.mEndTime, WholeSituation.mTime, true);
                EventBus.getDefault().post(dateEvent);
            }
        }
    }

    /**
     * onTouchEvent receives the direction flag (true after a positive Y drag past offsetValue) and
     * a distance between 0 and offsetValue. showEmpty receives true when the latest data list had
     * no items.
     */
    public interface OnTouchEventListener{
        void onTouchEvent(boolean left, float pos);
        //当接收数据为空的时候，增加空试图
        void showEmpty(boolean isShowEmptyView);
    }
}
