/*
 * Lists coupon income entries from a report and shows their total. newInstance puts the list into
 * the arguments. initView reads it back, fills the list adapter and sums the amounts. It also
 * posts a message to mHandler, which chooses between showing the coupon-name row and showing a
 * no-data footer.
 */
package com.zalderio.boss.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BusinessCouponAnalyzeAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.NumberTextView;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponStatisticFragment extends CustomBaseFragment {
    private static final String UUID = CouponStatisticFragment.class.getSimpleName();
    private static CouponStatisticFragment fragment;

    @BindView(R.id.ntv_coupon_income)
    NumberTextView ntvCouponIncome; //卡券总收入
    @BindView(R.id.mlv_coupon_income)
    MyListView mlvCouponIncome;  //卡券订社信息
    @BindView(R.id.ll_coupon_name)
    LinearLayout mLlCouponName;  //卡券名字

    private BusinessCouponAnalyzeAdapter couponAnalyzeAdapter;
    /**
     * Footer row shown only when the list is empty; it is kept in a field so the handler removes
     * the same instance it added.
     */
    View foolView;
    TextView mTvViewDate;

    public static CouponStatisticFragment newInstance(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> couponBeanList) {

        fragment = new CouponStatisticFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UUID, (Serializable) couponBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_operate_conpou_income;
    }

    /**
     * Feeds the adapter; it is cleared before each fill, so entries are not doubled if initView
     * runs again.
     */
    private List<Object> objects = new ArrayList<>();

    @Override
    public void initView() {
        foolView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error_item, null);
        mTvViewDate = (TextView) foolView.findViewById(R.id.tv_text_no_date);
        couponAnalyzeAdapter = new BusinessCouponAnalyzeAdapter();
        if (getArguments() != null) {
            // The argument must be a non-null list: a missing key returns null and size() would
            // throw.
            List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> couponBeanList = (List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean>) getArguments().getSerializable(UUID);
            if (couponBeanList.size() > 0) {
                // Message 0 means entries exist and 1 means none; the handler acts on it after
                // initView returns, on the handler's looper.
                mHandler.sendEmptyMessage(0);
            } else {
                mHandler.sendEmptyMessage(1);
            }

            if (objects.size() > 0) {
                objects.clear();
            }
            objects.addAll(couponBeanList);
            couponAnalyzeAdapter.addAll(objects);
            mlvCouponIncome.setAdapter(couponAnalyzeAdapter);
            // Amounts are summed as float and shown with two decimals, so 10.5 and 4.25 give
            // 14.75.
            float totalCouponIncome = 0;
            for (int i = 0; i < couponBeanList.size(); i++) {
                totalCouponIncome += couponBeanList.get(i).amount;
            }
            ntvCouponIncome.setText(String.format("%.2f", totalCouponIncome));
        }
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // With entries, any earlier no-data footer is removed and the coupon-name row
                    // is shown.
                    if (mlvCouponIncome.getFooterViewsCount() > 0) {
                        mlvCouponIncome.removeFooterView(foolView);
                    }
                    mLlCouponName.setVisibility(View.VISIBLE);

                    break;
                case 1:
                    // Removing before adding keeps at most one no-data footer if message 1 arrives
                    // again.
                    if (mlvCouponIncome.getFooterViewsCount() > 0) {
                        mlvCouponIncome.removeFooterView(foolView);
                    }
                    mTvViewDate.setText("暂无数据");
                    mlvCouponIncome.addFooterView(foolView);
                    mLlCouponName.setVisibility(View.GONE);
                    break;
            }
        }
    };

}
