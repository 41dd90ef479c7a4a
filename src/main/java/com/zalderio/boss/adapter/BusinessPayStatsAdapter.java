/*
 * Shows one row per statistics entry: a name with an amount, an entry count, and that entry's
 * share of the list total as text and as a progress bar. The list holds plain Objects, and each
 * item is matched with instanceof against four entity types; any other type adds nothing to the
 * sum and gets nothing bound. setTotalAmount must run over the list before rows bind, because bind
 * divides each amount by the total it stores. It also asks for a full rebind, so the shown
 * percents follow the new total.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;
import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;

import java.util.List;

public class BusinessPayStatsAdapter extends BaseListAdapter<Object,BusinessPayStatsAdapter.PayStatsViewHolder> {
    /**
     * Sum of all recognised amounts from the last setTotalAmount call; it is zero until then,
     * which makes every row show a 0 percent share.
     */
    private float totalAmount;
    /**
     * The two numeric beans add their amount field directly, and the two string beans parse theirs
     * with Float.parseFloat, which throws on non-numeric text. For example, amounts 30 and "70"
     * give 100. The list is not stored, and rows divide their own items by this sum, so it only
     * makes sense when the list matches the adapter's data.
     */
    public float setTotalAmount(List<Object> list){
        // Reset so that a repeated call does not add onto the previous sum.
        totalAmount=0;
        for (int i=0;i<list.size();i++){
            if (list.get(i) instanceof CashierBusinessReportInfo.ResultBean.PayStatsBean) {
                totalAmount+=((CashierBusinessReportInfo.ResultBean.PayStatsBean) list.get(i)).amount;
            }else if(list.get(i) instanceof BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean) {
                totalAmount+=((BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean) list.get(i)).amount;
            }else if(list.get(i) instanceof QuickpayBusinessIndexInfo.PreferentialAnalysisBean){
                totalAmount+=Float.parseFloat(((QuickpayBusinessIndexInfo.PreferentialAnalysisBean) list.get(i)).amount);
            }else if(list.get(i) instanceof QuickpayBusinessIndexInfo.PayWayBean){
                totalAmount+=Float.parseFloat(((QuickpayBusinessIndexInfo.PayWayBean) list.get(i)).amount);
            }}
        // Rebinding every row lets each one recompute its percent against the new total.
        notifyDataSetChanged();
        return totalAmount;
    }
    @Override
    protected int getItemViewLayout() {
        return R.layout.item_pay_way_progress;
    }

    @Override
    protected PayStatsViewHolder getItemViewHolder(View view) {
        return new PayStatsViewHolder(view);
    }
    public class PayStatsViewHolder extends ViewHolder{
        @BindView(R.id.tv_discount_amount)
        TextView mPayStatsNameAndAmount;
        @BindView(R.id.tv_discount_amount_count)
        TextView mPayStatsPercent;
        @BindView(R.id.tv_discount_amount_count_percent)
        TextView mPayStatsNum;
        @BindView(R.id.prb_payWay)
        ProgressBar mPrbPayWay;
        public PayStatsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            if(getItem(position) instanceof CashierBusinessReportInfo.ResultBean.PayStatsBean) {
                mPayStatsNameAndAmount.setText(((CashierBusinessReportInfo.ResultBean.PayStatsBean) getItem(position)).name + ":" + String.format("%.2f", ((CashierBusinessReportInfo.ResultBean.PayStatsBean) getItem(position)).amount));
                mPayStatsNum.setText(((CashierBusinessReportInfo.ResultBean.PayStatsBean) getItem(position)).count + "笔");
                double payStatsPercent;
                // Guards against dividing by zero when no total has been set or all amounts sum to
                // zero.
                if(totalAmount==0){
                    payStatsPercent=0;
                }else {
                     // Example: an amount of 30 over a total of 100 gives 30.0, and 1 over 3 gives
                     // 33.33... which prints as (33.33%).
                     payStatsPercent = ((CashierBusinessReportInfo.ResultBean.PayStatsBean) getItem(position)).amount / totalAmount * 100;
                }
                // Zero is written as a fixed string; every other value goes through two-decimal
                // formatting.
                if (payStatsPercent==0) {
                    mPayStatsPercent.setText("(0.00%)");
                }else {
                    mPayStatsPercent.setText("(" + String.format("%.2f", payStatsPercent) + "%)");
                }

                // Up to 10 uses pro_10, above 10 up to 50 uses pro_10_50, and everything else uses
                // pro_50_100, including 0 and values over 50. The progress is the percent times
                // 100 truncated to int, so 30.0 becomes 3000 and 7.456 becomes 745.
                if (payStatsPercent>0&&payStatsPercent<=10) {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    mPrbPayWay.setProgress((int) (payStatsPercent*100));
                } else if(payStatsPercent>10&&payStatsPercent<=50){
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    mPrbPayWay.setProgress((int) (payStatsPercent*100));
                }else {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    mPrbPayWay.setProgress((int) (payStatsPercent*100));
                }
            }else if(getItem(position) instanceof BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean){
                mPayStatsNameAndAmount.setText(((BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean) getItem(position)).name + ":" + String.format("%.2f", ((BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean) getItem(position)).amount));
                mPayStatsNum.setText(((BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean) getItem(position)).count + "笔");
                double discountPercent;
                if(totalAmount==0){
                    discountPercent=0;
                }else {
                    discountPercent = ((BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean) getItem(position)).amount / totalAmount * 100;
                }
                // Unlike the branch above, a zero percent here goes through the formatter and
                // still prints (0.00%).
                mPayStatsPercent.setText("(" + String.format("%.2f", discountPercent) + "%)");
                if (discountPercent>0&&discountPercent<=10) {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    mPrbPayWay.setProgress((int) (discountPercent*100));
                } else if(discountPercent>10&&discountPercent<=50){
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    mPrbPayWay.setProgress((int) (discountPercent*100));

                }else {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    mPrbPayWay.setProgress((int) (discountPercent*100));

                }
            }else if(getItem(position) instanceof QuickpayBusinessIndexInfo.PreferentialAnalysisBean){
                // The amount is a string and is shown as received, without the two-decimal
                // formatting the numeric types get; it is parsed only to compute the percent.
                mPayStatsNameAndAmount.setText(((QuickpayBusinessIndexInfo.PreferentialAnalysisBean) getItem(position)).title + ":" + ((QuickpayBusinessIndexInfo.PreferentialAnalysisBean) getItem(position)).amount);
                mPayStatsNum.setText(((QuickpayBusinessIndexInfo.PreferentialAnalysisBean) getItem(position)).count + "笔");
                float discountPercent;
                if(totalAmount==0){
                    discountPercent=0;
                }else {
                    // Parsing throws NumberFormatException if the amount is not numeric, and the
                    // division is done in float rather than double.
                    discountPercent = Float.parseFloat(((QuickpayBusinessIndexInfo.PreferentialAnalysisBean) getItem(position)).amount) / totalAmount * 100;
                }
                mPayStatsPercent.setText("(" + String.format("%.2f", discountPercent) + "%)");
                if (discountPercent>0&&discountPercent<=10) {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    mPrbPayWay.setProgress((int) (discountPercent*100));
                } else if(discountPercent>10&&discountPercent<=50){
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    mPrbPayWay.setProgress((int) (discountPercent*100));

                }else {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    mPrbPayWay.setProgress((int) (discountPercent*100));

                }
            }else if(getItem(position) instanceof QuickpayBusinessIndexInfo.PayWayBean){
                // Same steps as the preferential branch, but the label uses name instead of title.
                mPayStatsNameAndAmount.setText(((QuickpayBusinessIndexInfo.PayWayBean) getItem(position)).name + ":" + ((QuickpayBusinessIndexInfo.PayWayBean) getItem(position)).amount);
                mPayStatsNum.setText(((QuickpayBusinessIndexInfo.PayWayBean) getItem(position)).count + "笔");
                float payWayPercent;
                if(totalAmount==0){
                    payWayPercent=0;
                }else {
                    payWayPercent = Float.parseFloat(((QuickpayBusinessIndexInfo.PayWayBean) getItem(position)).amount) / totalAmount * 100;
                }
                mPayStatsPercent.setText("(" + String.format("%.2f", payWayPercent) + "%)");
                // Same range-to-drawable mapping and times-100 progress scaling as the first
                // branch.
                if (payWayPercent>0&&payWayPercent<=10) {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    mPrbPayWay.setProgress((int) (payWayPercent*100));
                } else if(payWayPercent>10&&payWayPercent<=50){
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    mPrbPayWay.setProgress((int) (payWayPercent*100));

                }else {
                    mPrbPayWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    mPrbPayWay.setProgress((int) (payWayPercent*100));

                }
            }
        }
    }
}
