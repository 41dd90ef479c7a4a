/*
 * Shows a store's cashier summary for a date range. It fetches one report from the server on an io
 * thread, then fills four panels of totals, rings and rates on the main thread. It then re-posts
 * the report as a CashierEventEntity over EventBus so the coupon and payment-method list fragments
 * rebuild from the same data. The first request uses beginTime, endTime and store_id from the host
 * activity's intent, and each later DateEvent triggers a new request for the same store.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.customview.CircleScaleView;
import com.zalderio.boss.customview.CircleScaleView1;
import com.zalderio.boss.data.CashierEventEntity;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the default EventBus from initView until onDestroy; while registered, each
 * DateEvent replaces every figure on screen.
 */
public class BusinessDailyFragment extends CustomBaseFragment{
    @BindView(R.id.tv_business_volume_numberValues)
    TextView tv_business_volume_numberValues;
    @BindView(R.id.tv_text_bill_moneyValues)
    TextView tv_text_bill_moneyValues;
    @BindView(R.id.tv_action_couponsIncome_numberValues)
    TextView tv_action_couponsIncome_numberValues;
    @BindView(R.id.csv_circle_bill)
    CircleScaleView1 csv_circle_bill;
    @BindView(R.id.tv_business_receivable_numberValues)
    TextView tv_business_receivable_numberValues;
    @BindView(R.id.tv_text_pay_moneyValues)
    TextView tv_text_pay_moneyValues;
    @BindView(R.id.tv_favorable_numberValues)
    TextView tv_favorable_numberValues;
    @BindView(R.id.csv_circle_pay)
    CircleScaleView1 csv_circle_pay;
    @BindView(R.id.tv_business_error_numberValues)
    TextView tv_business_error_numberValues;
    @BindView(R.id.tv_text_counterbill_moneyValues)
    TextView tv_text_counterbill_moneyValues;
    @BindView(R.id.tv_goods_presented_numberValues)
    TextView tv_goods_presented_numberValues;
    @BindView(R.id.tv_refund_amount_numberValues)
    TextView tv_refund_amount_numberValues;
    @BindView(R.id.csv_circle_error)
    CircleScaleView csv_circle_error;
    @BindView(R.id.tv_bill_number)
    TextView tv_bill_number;
    @BindView(R.id.tv_bill_price_numberValues)
    TextView tv_bill_price_numberValues;
    @BindView(R.id.tv_passenger_flow_volume_number)
    TextView tv_passenger_flow_volume_number;
    @BindView(R.id.tv_single_customer_price_numberValues)
    TextView tv_single_customer_price_numberValues;
    @BindView(R.id.tv_sit_on_the_rate_percent)
    TextView tv_sit_on_the_rate_percent;
    @BindView(R.id.tv_founding_rate_percent)
    TextView tv_founding_rate_percent;
    @BindView(R.id.tv_table_turnover_rate_percent)
    TextView tv_table_turnover_rate_percent;
    @BindView(R.id.tv_apart_refund_amount)
    TextView mTvApartRefundAmount;//部分退款金额
    /**
     * 经营数据
     */
    private float tpc_total_amount;// 活动券收入
    private float pay_total_amount;// 付款金额
    private float discount_total_amount;//优惠
    /**
     * Derived, not read from the report: tpc_total_amount + pay_total_amount.
     */
    private float return_over_amount;// 营业额
    /**
     * Derived: return_over_amount + discount_total_amount, so the discount is added on top of
     * turnover rather than subtracted.
     */
    private float bill_amount;// 应收款
    /**
     * 异常款项
     */
    private float order_revert_amount;// 反结账
    private float goods_gift_amount;// 赠送商品
    private float goods_refund_amount;// 退款金额
    /**
     * Sum of the three abnormal_analysis amounts plus the report's top-level refund_amount; see
     * abnormalReceivable.
     */
    private float business_error_numberValues;// 异常款

    /**
     * 营业额分析
     */
    private int order_count;// 订单笔数
    private float order_avg_amount;// 客单价
    private int customer_flow;// 客流量
    private float customer_avg_amount;// 均价

    /**
     * These three rates are shown as received with a percent sign appended; nothing here scales
     * them by 100.
     */
    private float seat_occupancy_rate;// 上座率
    private float open_rate;// 开台率
    private float table_turnover_rate;// 翻台率

    private ChrLoadingDialog loadingDialog; // 圆形加载中。。。
    /**
     * Read once from the intent in initView and reused for every date-triggered reload.
     */
    private int store_id;
    /**
     * Written only by pickerSelect; the first request in initView uses same-named locals read from
     * the intent instead.
     */
    private String begin_time;
    private String end_time;
    private static final String ARGUMENT = "argument";

    /**
     * Layout resource id handed to the base fragment through this override.
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_register_business_daily;
    }

    /**
     * The host activity's intent must carry beginTime, endTime and store_id extras. The loading
     * dialog is built before the first request so reportBusinessData can show it, and EventBus
     * registration happens here so later DateEvents reach onEvent.
     */
    @Override
    protected void initView() {

        Bundle bundle = getActivity().getIntent().getExtras();
        String begin_time = bundle.getString("beginTime");
        String end_time = bundle.getString("endTime");
         loadingDialog = new ChrLoadingDialog(getActivity());
        EventBus.getDefault().register(this);
        store_id = getActivity().getIntent().getExtras().getInt("store_id");
        reportBusinessData(store_id, begin_time,end_time);
    }
    /**
     * Runs registerReportInfo on the io scheduler and handles the result on the main thread. On
     * success it dismisses the loader, redraws all four panels and posts the report to other
     * subscribers. On failure it only dismisses the loader and prints the stack trace, so the
     * views keep the figures from the last successful load.
     */
    public void reportBusinessData(int store_id,String begin_time, String end_time) {
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(getActivity());
        errorRemindDialog.NotNetWorkRemind();

        // Null only if this is called before initView has created the dialog.
        if(loadingDialog!=null){
            loadingDialog.show();
        }

        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.registerReportInfo(store_id,begin_time, end_time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterReportDetails>() {
                    @Override
                    public void accept(RegisterReportDetails registerReportDetails) throws Exception {
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        // Order matters: amountReceivable only reads fields set by returnOver. For
                        // example, tpc 20 and pay 80 give a turnover of 100.00, and with a
                        // discount of 15 a receivable of 115.00.
                        returnOver(registerReportDetails);
                        amountReceivable(registerReportDetails);
                        abnormalReceivable(registerReportDetails);
                        operationAnalysis(registerReportDetails);
                        // Posted after the views are filled; EventCouponStatisticsFragment and
                        // PaymentMethodStatisticsFragment subscribe to CashierEventEntity and
                        // rebuild their lists from this same report object.
                        EventBus.getDefault().post(new CashierEventEntity(registerReportDetails));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 营业额
     * @param registerReportDetails
     */
    private void returnOver(RegisterReportDetails registerReportDetails) {
        // 赋值
        tpc_total_amount = registerReportDetails.tpc_total_amount;
        pay_total_amount = registerReportDetails.pay_total_amount;
        // The bill ring below splits turnover into pay and coupon shares; the discount only
        // appears on the receivable panel and its ring.
        discount_total_amount = registerReportDetails.discount_total_amount;
        // 计算营业额
        return_over_amount = tpc_total_amount + pay_total_amount;
        // 计算应收款
        bill_amount = return_over_amount + discount_total_amount;
        // 营业额总额
        tv_business_volume_numberValues.setText(String.format("%.2f", return_over_amount));
        // 账单金额
        tv_text_bill_moneyValues.setText(String.format("%.2f", pay_total_amount));
        // 活动优惠收入
        tv_action_couponsIncome_numberValues.setText(String.format("%.2f", tpc_total_amount));
        // 占比重分配
        csv_circle_bill.setCostPercent(pay_total_amount, tpc_total_amount);
    }

    /**
     * 应收款
     * @param registerReportDetails
     */
    private void amountReceivable(RegisterReportDetails registerReportDetails) {
        // 应收款总额
        tv_business_receivable_numberValues.setText(String.format("%.2f", bill_amount));
        // 实收金额
        tv_text_pay_moneyValues.setText(String.format("%.2f", return_over_amount));
        // 优惠金额
        tv_favorable_numberValues.setText(String.format("%.2f", discount_total_amount));
        // 占比重分配
        csv_circle_pay.setCostPercent(return_over_amount, discount_total_amount);
    }

    /**
     * 异常款项
     * @param registerReportDetails
     */
    private void abnormalReceivable(RegisterReportDetails registerReportDetails) {
        // abnormal_analysis must be present in the report; its three amounts are stored in fields
        // before being summed.
        goods_refund_amount = registerReportDetails.abnormal_analysis.goods_refund_amount;
        goods_gift_amount = registerReportDetails.abnormal_analysis.goods_gift_amount;
        //反结账
        order_revert_amount = registerReportDetails.abnormal_analysis.order_revert_amount;
        // The top-level partial refund joins the three abnormal amounts: refund 10, gift 5, revert
        // 3 and partial 2 show a total of 20.00.
        business_error_numberValues = goods_refund_amount + goods_gift_amount + order_revert_amount+registerReportDetails.refund_amount;
        // 总额（异常款）
        tv_business_error_numberValues.setText(String.format("%.2f", business_error_numberValues ));
        //  反结账
        tv_text_counterbill_moneyValues.setText(String.format("%.2f", order_revert_amount ));
        //  赠送商品
        tv_goods_presented_numberValues.setText(String.format("%.2f", goods_gift_amount ));
        //  退款金额
        tv_refund_amount_numberValues.setText(String.format("%.2f", goods_refund_amount));
        //  部分退款金额
        mTvApartRefundAmount.setText(String.format("%.2f", registerReportDetails.refund_amount));
        // This ring takes four shares, in the order revert, gift, refund, partial refund, unlike
        // the two-share rings above.
        csv_circle_error.setCostPercent(order_revert_amount, goods_gift_amount, goods_refund_amount,registerReportDetails.refund_amount);
    }

    /**
     * 营业额分析
     * @param registerReportDetails
     */
    private void operationAnalysis(RegisterReportDetails registerReportDetails) {
        // business_analysis must be present; all seven values are copied to fields before display,
        // with the two counts shown as plain integers.
        order_count = registerReportDetails.business_analysis.order_count;
        order_avg_amount = registerReportDetails.business_analysis.order_avg_amount;
        customer_flow = registerReportDetails.business_analysis.customer_flow;
        customer_avg_amount = registerReportDetails.business_analysis.customer_avg_amount;
        seat_occupancy_rate = registerReportDetails.business_analysis.seat_occupancy_rate;
        open_rate = registerReportDetails.business_analysis.open_rate;
        table_turnover_rate = registerReportDetails.business_analysis.table_turnover_rate;

        //  订单笔数
        tv_bill_number.setText("" + order_count);
        //  客单价
        tv_bill_price_numberValues.setText(String.format("%.2f",  order_avg_amount));
        //  客流量
        tv_passenger_flow_volume_number.setText("" + customer_flow);
        //  均价
        tv_single_customer_price_numberValues.setText(String.format("%.2f", customer_avg_amount));
        //  上座率
        tv_sit_on_the_rate_percent.setText(String.format("%.2f",  seat_occupancy_rate)+"%");
        //  开台率
        tv_founding_rate_percent.setText(String.format("%.2f",  open_rate)+"%");
        //  翻台率
        tv_table_turnover_rate_percent.setText(String.format("%.2f",  table_turnover_rate)+"%");

    }
    /**
     * Delivered on the main thread, so the reload can show the dialog and later touch views from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateEvent dateEvent) {
        pickerSelect(dateEvent);
    }

    /**
     * Keeps the picked range and reloads with the store id from initView. Picking a new day
     * refetches, redraws all panels and re-posts the report to the list fragments.
     */
    private void pickerSelect(DateEvent dateEvent) {
        begin_time = dateEvent.getBegin_time();
        end_time = dateEvent.getEnd_time();
        reportBusinessData(store_id, begin_time, end_time);
    }
    /**
     * Pairs with the register call in initView so the bus drops its reference to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //最后在onDestroy注销
        EventBus.getDefault().unregister(this);
    }
}
