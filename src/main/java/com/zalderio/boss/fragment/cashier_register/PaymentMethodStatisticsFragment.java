/*
 * Lists received payments by payment method from the report posted by BusinessDailyFragment,
 * rebuilding the list on each CashierEventEntity. It reuses the listview_header layout and its
 * ids, relabelling the title to 实收金额, and adds a cashier_footer below the rows. Both header and
 * footer are attached in initView before any adapter, and EventBus registration lasts until
 * onDestroy.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.PayStatAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.data.CashierEventEntity;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentMethodStatisticsFragment extends CustomBaseFragment {

    @BindView(R.id.lv_funds_received)
    ListView lv_funds_received;
    /**
     * Found in the inflated header, under the tv_favorable ids that the shared header layout
     * defines.
     */
    TextView tv_funds_received_numberValues;
    TextView tv_funds_received_count;
    TextView mTvRefundReceivedTitle;//实收金额
    private List<RegisterReportDetails.PayStatsBean> payStatsBeanList;
    private PayStatAdapter payStatAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_register_payment_method_statistics;
    }

    @Override
    protected void initView() {
        LayoutInflater lif = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headView = lif.inflate(R.layout.listview_header, lv_funds_received, false);
        // The footer is attached, but none of its views are referenced.
        View footerView = lif.inflate(R.layout.cashier_footer, lv_funds_received, false);
        tv_funds_received_numberValues = (TextView) headView.findViewById(R.id.tv_favorable_totalAmount_numberValues);
        tv_funds_received_count = (TextView) headView.findViewById(R.id.tv_favorable_totalAmount_count);
        mTvRefundReceivedTitle = (TextView) headView.findViewById(R.id.tv_cashier_favor_title);
        lv_funds_received.setFocusable(false);
        lv_funds_received.addHeaderView(headView);
        lv_funds_received.addFooterView(footerView);
        EventBus.getDefault().register(this);
    }

    //定义处理接收的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCashierEvent(CashierEventEntity event) {
        // Delivered on the main thread, so the list can be replaced directly.
        getCashierDetailsData(event.getCashierEventEntity());
    }

    /**
     * pay_stats must be non-null; a fresh list and adapter replace the old ones each time. Unlike
     * the coupon fragment, no empty view is set, so an empty report shows only header and footer.
     */
    protected void getCashierDetailsData(RegisterReportDetails registerReportDetailsBean) {
         // 收款统计
            payStatsBeanList = new ArrayList<>();
            payStatsBeanList.addAll(registerReportDetailsBean.pay_stats);
            payStatAdapter = new PayStatAdapter();
            payStatAdapter.reset(payStatsBeanList);
            // The total and count come from the return values of PayStatAdapter's set methods,
            // shown to two decimals and as 共N笔.
            tv_funds_received_numberValues.setText(String.format("%.2f", payStatAdapter.setTotalAmount(payStatsBeanList)));
            tv_funds_received_count.setText("共" + payStatAdapter.setTotalPaint(payStatsBeanList) + "笔");
            mTvRefundReceivedTitle.setText("实收金额");
            lv_funds_received.setAdapter(payStatAdapter);

    }

    /**
     * Pairs with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //最后在onDestroy注销
        EventBus.getDefault().unregister(this);
    }





}
