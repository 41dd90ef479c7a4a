/*
 * Shows discount statistics: the merchant's receivable amount, a list of discount entries and
 * their total. newInstance packs the list and the bill amount into the arguments. initView unpacks
 * them, fills the list adapter and shows the total that the adapter computes. initBillAmount later
 * updates only the receivable line.
 */
package com.zalderio.boss.fragment.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BusinessPayStatsAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.NumberTextView;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 对账页  优惠统计
 */
public class DiscountAnalyzeFragment extends CustomBaseFragment {
    @BindView(R.id.tv_coupon_all_income)
    NumberTextView tvCouponAllIncome;
    @BindView(R.id.tv_receiveAmount)
    TextView tvReceiveAmount;
    @BindView(R.id.mlv_coupon_allAmount)
    MyListView mlvCouponAllAmount;
    private BusinessPayStatsAdapter discountStatsAdapter;
    /**
     * Holds the instance most recently created by newInstance; the static field is shared by all
     * callers.
     */
    private static DiscountAnalyzeFragment fragment;
    /**
     * Argument key for the discount list, the class's simple name.
     */
    private static final String UUID= DiscountAnalyzeFragment.class.getSimpleName();
    private static final String BILL_AMOUNT="BILL_AMOUNT";
    List<Object> objects =new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.layout_coupon_analyze_container;
    }

    public static DiscountAnalyzeFragment newInstance(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountBeanList,float billAmount) {
        fragment = new DiscountAnalyzeFragment();
        Bundle bundle=new Bundle();
        // The list must be Serializable (an ArrayList is), or this cast throws ClassCastException.
        bundle.putSerializable(UUID, (Serializable) discountBeanList);
        bundle.putFloat(BILL_AMOUNT,billAmount);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView() {
        // 获取传递过来的数据
        if(getArguments()!=null){
            List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountBeanList = (List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean>) getArguments().getSerializable(UUID);
            float billAmount = getArguments().getFloat(BILL_AMOUNT);
            // Shows the label, two spaces and the amount with two decimals, e.g. 1234.5 becomes
            // "1234.50".
            tvReceiveAmount.setText(getString(R.string.daily_should_paid)+"  "+String.format("%.2f",billAmount));
            discountStatsAdapter = new BusinessPayStatsAdapter();
            // 数据处理
            if (objects.size()>0){
                objects.clear();
            }
            // objects is cleared first so a repeated initView does not duplicate entries; a null
            // list here would make addAll throw NullPointerException.
            objects.addAll(discountBeanList);
            discountStatsAdapter.addAll(objects);
            // The adapter both holds the entries and computes the total shown in
            // tvCouponAllIncome.
            float discountIncome = discountStatsAdapter.setTotalAmount(objects);
            tvCouponAllIncome.setText(String.format("%.2f",discountIncome));
            mlvCouponAllAmount.setAdapter(discountStatsAdapter);
        }

    }

    /**
     * 商家应收款
     */
    public void initBillAmount(float billAmount){
        // Any exception is swallowed, e.g. when the views are not bound yet or getString fails
        // because the fragment is detached.
        try {
            tvReceiveAmount.setText(getString(R.string.daily_should_paid)+"  "+String.format("%.2f", billAmount));
        }catch (Exception exception){

        }
    }
}
