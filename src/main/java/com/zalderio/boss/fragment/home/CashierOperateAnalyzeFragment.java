/*
 * Shows the business analysis figures of one report. newInstance stores the bean in the arguments,
 * and initView reads it back along with the report type of the hosting ManageReportActivity. That
 * type picks which of two layouts is shown and which labels are filled: type 1 uses the cashier
 * block and type 2 the retail block. Any other type shows a toast and fills nothing.
 */
package com.zalderio.boss.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.Report.business.cash_register.ManageReportActivity;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;

public class CashierOperateAnalyzeFragment extends CustomBaseFragment {
    private static final String UUID = CashierOperateAnalyzeFragment.class.getSimpleName();
    /**
     * Holds only the instance most recently made by newInstance; nothing in this class reads it.
     */
    private static CashierOperateAnalyzeFragment fragment;

    /**
     * Stays -1 until initView copies it from the activity; initViewLayout and the filling step
     * both branch on it.
     */
    public int Report_type = -1;  //区分类型的

    @BindView(R.id.tv_operate_analyze_detail_num)
    TextView tvOperateAnalyzeDetailNum; //买单总笔数
    @BindView(R.id.tv_operate_analyze_detail_num_retail)
    TextView tvOperateAnalyzeDetailNumRetail;

    @BindView(R.id.tv_guest_unit_price)
    TextView tvGuestUnitPrice;  //客单价
    @BindView(R.id.tv_table_turnover_rate)
    TextView tvTableTurnoverRate;   //翻台率
    @BindView(R.id.tv_operate_analyze_detail_price)
    TextView tvOperateAnalyzeDetailPrice;   //订单均价
    @BindView(R.id.tv_operate_analyze_detail_price_retail)
    TextView tvOperateAnalyzeDetailPriceRetail;
    @BindView(R.id.tv_seat_rate)
    TextView tvSeatRate;    //入座率
    @BindView(R.id.tv_member_pay_ratio)
    TextView tvMemberPayRatio;  //会员支付率
    @BindView(R.id.tv_member_pay_ratio_retail)
    TextView tvMemberPayRatioRetail;
    @BindView(R.id.tv_guest_flow)
    TextView tvGuestFlow;   //客流
    @BindView(R.id.tv_founding_rate)
    TextView tvFoundingRate;    //开台率
    @BindView(R.id.tv_average_dinner_time)
    TextView tvAverageDinnerTime;

    @BindView(R.id.ll_Analyze_Cashier)
    LinearLayout ll_Analyze_Cashier; // 收银机

    @BindView(R.id.ll_Analyze_Retail)
    LinearLayout ll_Analyze_Retail; // 零售


    /**
     * The bean must be Serializable, since it travels in the arguments bundle under the class-name
     * key.
     */
    public static CashierOperateAnalyzeFragment newInstance(CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean businessAnalysisBean) {

        fragment = new CashierOperateAnalyzeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UUID, businessAnalysisBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViewLayout() {
        if (Report_type == 1) {

            ll_Analyze_Cashier.setVisibility(View.VISIBLE);
            ll_Analyze_Retail.setVisibility(View.GONE);

        } else if (Report_type == 2) {

            ll_Analyze_Retail.setVisibility(View.VISIBLE);
            ll_Analyze_Cashier.setVisibility(View.GONE);

        } else {
            Toast.makeText(getActivity(), "未知类型", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_manage_operate_analyze_detail;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Both the bean and the report type are read only when arguments exist, so a fragment
            // made without newInstance keeps its default layout and blank labels.
            CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean businessAnalysisBean = (CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean) getArguments().getSerializable(UUID);

            // The cast requires the hosting activity to be a ManageReportActivity; otherwise it
            // throws ClassCastException.
            Report_type = ((ManageReportActivity) getActivity()).Report_type;
            initViewLayout();

            if (Report_type == 1) {
                tvOperateAnalyzeDetailNum.setText(businessAnalysisBean.order_count + "");
                tvGuestUnitPrice.setText(String.format("%.2f", businessAnalysisBean.customer_avg_amount));
                // Rates are printed as given, not multiplied by 100, with two decimals and a
                // percent sign, so 35.456 shows as 35.46%.
                tvTableTurnoverRate.setText(String.format("%.2f", businessAnalysisBean.table_turnover_rate) + "%");
                tvOperateAnalyzeDetailPrice.setText(String.format("%.2f", businessAnalysisBean.order_avg_amount));
                tvSeatRate.setText(String.format("%.2f", businessAnalysisBean.seat_occupancy_rate) + "%");
                tvMemberPayRatio.setText(String.format("%.2f", businessAnalysisBean.member_rate) + "%");
                tvGuestFlow.setText(businessAnalysisBean.customer_flow + "");
                tvFoundingRate.setText(String.format("%.2f", businessAnalysisBean.open_rate) + "%");
                // Math.round rounds half up to a whole number, so an average_time of 12.5 shows as
                // 13, with no unit.
                tvAverageDinnerTime.setText("" + Math.round(businessAnalysisBean.average_time));
            }else if(Report_type == 2){
                // The retail block fills only the order count, the average order price and the
                // member rate; the cashier labels stay untouched.
                tvOperateAnalyzeDetailNumRetail.setText(businessAnalysisBean.order_count+"");
                tvOperateAnalyzeDetailPriceRetail.setText(String.format("%.2f", businessAnalysisBean.order_avg_amount));
                tvMemberPayRatioRetail.setText(String.format("%.2f", businessAnalysisBean.member_rate) + "%");

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
