/*
 * Shows a list of payment-method statistics together with their summed bill amount. newInstance
 * puts the given list into the fragment arguments as a Serializable. initView reads that list
 * back, copies it into payStatsBeanList and asks the adapter for the total. It then binds the
 * adapter to the list view and prints the total with two decimals.
 */
package com.zalderio.boss.fragment.home;

import android.os.Bundle;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BusinessPayStatsAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.customview.NumberTextView;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayMethodStatisticFragment extends CustomBaseFragment  {
    /**
     * The key is the class's simple name, so newInstance and initView always write and read the
     * same argument.
     */
    private static final String ARG_PAY_METHOD_LIST=PayMethodStatisticFragment.class.getSimpleName();
    @BindView(R.id.lv_payMethodStatistics) MyListView lvPayMethodStatistics;
    @BindView(R.id.tv_bill_amount) NumberTextView tvBillAmount;//账单金额
    private List<Object> payStatsBeanList = new ArrayList<>();
    private BusinessPayStatsAdapter payStatsAdapter;//支付方式统计适配器
    public static PayMethodStatisticFragment newInstance(List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payMethodBeanList) {
        PayMethodStatisticFragment fragment=new PayMethodStatisticFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list passed in to really be Serializable, such as an ArrayList; any
        // other List makes this line throw ClassCastException.
        bundle.putSerializable(ARG_PAY_METHOD_LIST, (Serializable) payMethodBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_pay_ment_statistic;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
        List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payMethodBeanList = (List<CashierBusinessReportInfo.ResultBean.PayStatsBean>) getArguments().getSerializable(ARG_PAY_METHOD_LIST);
            payStatsAdapter = new BusinessPayStatsAdapter();
            // Clearing first means a repeated initView replaces the rows instead of appending a
            // second copy.
            if (payStatsBeanList.size() > 0)
                payStatsBeanList.clear();

            payStatsBeanList.addAll(payMethodBeanList);
            // The float returned by setTotalAmount is what tvBillAmount shows, so a returned 12.5
            // appears as "12.50".
            float totalPayAmount = payStatsAdapter.setTotalAmount(payStatsBeanList);
            payStatsAdapter.addAll(payStatsBeanList);
            lvPayMethodStatistics.setAdapter(payStatsAdapter);
            tvBillAmount.setText(String.format("%.2f", totalPayAmount));
        }

    }
}
