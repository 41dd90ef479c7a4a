/*
 * Shows discount statistics for a cashier register report. initView adds a header with
 * total-amount and count labels to the list, adds a footer, and subscribes to the default
 * EventBus. Each CashierEventEntity posted after that is handled on the main thread and rebuilds
 * the list and the header from that report's discount_stats. The subscription ends in onDestroy.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.PreferentialAnalysisAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.data.CashierEventEntity;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方法描述：优惠分析
 */

public class PreferentialAnalysisFragment extends CustomBaseFragment {
    private List<RegisterReportDetails.DiscountStatsBean> goodsCateAnalysisBeanList;

    @BindView(R.id.lv_preferential_analysis)
    ListView lv_preferential_analysis;
    /**
     * These three header labels are not bound by annotation; initView finds them in the inflated
     * header, so they stay null until it has run.
     */
    TextView tv_preferential_analysis_numberValues;//优惠金额
    TextView tv_preferential_analysis_count;//笔数
    TextView mTvPreferentialAnalysisTitle;//列表数字标题

    private PreferentialAnalysisAdapter preferentialAnalysisAdapter;
    @Override
    protected int getContentView() {
        return R.layout.fragment_preferential_analysis;
    }

    @Override
    protected void initView() {
        LayoutInflater lif = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the list as parent with attachToRoot false gives each view list layout params
        // without attaching it; addHeaderView and addFooterView attach them below.
        View headView = lif.inflate(R.layout.listview_header, lv_preferential_analysis, false);
        View footerView = lif.inflate(R.layout.cashier_footer, lv_preferential_analysis, false);

        tv_preferential_analysis_numberValues = (TextView) headView.findViewById(R.id.tv_favorable_totalAmount_numberValues);
        tv_preferential_analysis_count = (TextView) headView.findViewById(R.id.tv_favorable_totalAmount_count);
        mTvPreferentialAnalysisTitle = (TextView) headView.findViewById(R.id.tv_cashier_favor_title);
        lv_preferential_analysis.setFocusable(false);
        lv_preferential_analysis.addHeaderView(headView);
        lv_preferential_analysis.addFooterView(footerView);

        // Registering last means events arrive only once the header labels exist, which
        // getCashierDetailsData needs.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCashierEvent(CashierEventEntity cashierEvent) {
        getCashierDetailsData(cashierEvent.getCashierEventEntity());
    }

    /**
     * Builds a fresh list copy and a new adapter on every call, so earlier rows are replaced, not
     * appended. discount_stats must be non-null or addAll throws.
     */
    public void getCashierDetailsData(RegisterReportDetails registerReportDetails) {
        goodsCateAnalysisBeanList = new ArrayList<>();
        goodsCateAnalysisBeanList.addAll(registerReportDetails.discount_stats);
        preferentialAnalysisAdapter = new PreferentialAnalysisAdapter();
        preferentialAnalysisAdapter.reset(goodsCateAnalysisBeanList);
        // The adapter's returned total is printed with two decimals, so 12.5 shows as 12.50.
        tv_preferential_analysis_numberValues.setText(String.format("%.2f", preferentialAnalysisAdapter.setPreferentialTotal(goodsCateAnalysisBeanList)));
        tv_preferential_analysis_count.setText("共" + preferentialAnalysisAdapter.setPreferentialTotalPaint(goodsCateAnalysisBeanList) + "笔");
        lv_preferential_analysis.setAdapter(preferentialAnalysisAdapter);
        mTvPreferentialAnalysisTitle.setText("优惠金额");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
