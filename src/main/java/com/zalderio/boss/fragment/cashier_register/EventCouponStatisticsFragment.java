/*
 * Lists coupon-activity income from the report posted by BusinessDailyFragment. It registers on
 * EventBus in initView and, on each CashierEventEntity, rebuilds the list and its header total
 * from the report's tpc_stats. The header is inflated from listview_header by hand, so its three
 * TextViews are found in initView rather than bound, and must exist before the first event
 * arrives.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.CouponsAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.data.CashierEventEntity;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventCouponStatisticsFragment extends CustomBaseFragment {

    @BindView(R.id.lv_favorable)
    ListView lv_favorable;
    @BindView(R.id.iv_empty)
    TextView iv_empty;
    /**
     * Not annotated: these live in the list header and are assigned in initView.
     */
    TextView tv_favorable_totalAmount_numberValues;
    TextView tv_favorable_totalAmount_count;
    TextView mTvFavorTitle;//活动券收入
    private List<RegisterReportDetails.TpcStatsBean> tpcStatsBeanList;
    private CouponsAdapter couponsAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_event_coupon_statistics;
    }

    /**
     * The header is added before any adapter is set, and iv_empty is registered as the list's
     * empty view.
     */
    @Override
    protected void initView() {
        LayoutInflater lif = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headView = lif.inflate(R.layout.listview_header, lv_favorable, false);
        tv_favorable_totalAmount_numberValues = (TextView) headView.findViewById(R.id.tv_favorable_totalAmount_numberValues);
        tv_favorable_totalAmount_count = (TextView) headView.findViewById(R.id.tv_favorable_totalAmount_count);
        mTvFavorTitle = (TextView) headView.findViewById(R.id.tv_cashier_favor_title);
        lv_favorable.addHeaderView(headView);
        lv_favorable.setFocusable(false);
        lv_favorable.setEmptyView(iv_empty);
        EventBus.getDefault().register(this);
    }

    //定义处理接收的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCashierEvent(CashierEventEntity event) {
        // Runs on the main thread per the subscription mode, so the list and header are updated
        // directly.
        getCashierDetailsData(event.getCashierEventEntity());
    }


    /**
     * Replaces the list and adapter on every event instead of updating them. tpc_stats must be
     * non-null, since ArrayList.addAll throws on null. With no entries iv_empty is made visible.
     */
    protected void getCashierDetailsData(RegisterReportDetails registerReportDetailsBean) {
          // 优惠活动统计
            tpcStatsBeanList = new ArrayList<>();
            tpcStatsBeanList.addAll(registerReportDetailsBean.tpc_stats);
            iv_empty.setVisibility(tpcStatsBeanList.size()==0? View.VISIBLE:View.GONE);
            couponsAdapter = new CouponsAdapter();
            couponsAdapter.reset(tpcStatsBeanList);
            mTvFavorTitle.setText("活动券收入");
            // The total and the count both come from the return values of CouponsAdapter's set
            // methods; the count is wrapped as 共N笔.
            tv_favorable_totalAmount_numberValues.setText(String.format("%.2f", couponsAdapter.setTotalFavorableSum(tpcStatsBeanList)));
            tv_favorable_totalAmount_count.setText("共" + couponsAdapter.setTotalFavorablePaint(tpcStatsBeanList) + "笔");
            lv_favorable.setAdapter(couponsAdapter);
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
