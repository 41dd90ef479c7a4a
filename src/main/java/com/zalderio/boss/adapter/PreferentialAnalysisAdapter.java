/*
 * Lists discount categories from RegisterReportDetails as rows. Each row shows the category's
 * amount, its transaction count, its share of all discounts and a progress bar coloured by that
 * share. Callers pass the same data list to setPreferentialTotal, which adds up the amounts that
 * every row's bind divides by. setPreferentialTotalPaint adds up the counts in the same way. Both
 * add onto the fields' current values and then ask the list to redraw, so rows drawn before the
 * total is set take the zero-total branch.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;

import java.util.List;

/*
 * 优惠占比
 */
public class PreferentialAnalysisAdapter extends BaseListAdapter<RegisterReportDetails.DiscountStatsBean, PreferentialAnalysisAdapter.ViewHolder> {

    //    优惠总金额
    float PreferentialTotal = 0.00f;
    //    优惠总笔数
    int PreferentTotalPaint = 0;

    /**
     * Sums every item's amount into PreferentialTotal and returns the new total; an empty list
     * leaves it unchanged.
     */
    public float setPreferentialTotal(List<RegisterReportDetails.DiscountStatsBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            PreferentialTotal += dataList.get(i).amount;
        }
        notifyDataSetChanged();
        return PreferentialTotal;
    }

    public int setPreferentialTotalPaint(List<RegisterReportDetails.DiscountStatsBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            PreferentTotalPaint += dataList.get(i).count;
        }
        notifyDataSetChanged();
        return PreferentTotalPaint;
    }

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_pay_way_progress;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {


        @BindView(R.id.tv_discount_amount)
        TextView tv_discount_amount;
        @BindView(R.id.tv_discount_amount_count_percent)
        TextView tv_discount_amount_count_percent;
        @BindView(R.id.tv_discount_amount_count)
        TextView tv_discount_amount_count;
        @BindView(R.id.prb_payWay)
        ProgressBar prb_payWay;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void bind(int position) {
            tv_discount_amount.setText(getItem(position).name + ": " + String.format("%.2f", getItem(position).amount));
            tv_discount_amount_count_percent.setText(getItem(position).count + "笔");
            // A zero total would make the division below NaN or Infinity, so the row shows a plain
            // zero and an empty bar instead.
            if (PreferentialTotal == 0.00f) {
                tv_discount_amount_count.setText("( " + "0.00" + " )");
                prb_payWay.setProgress(0);
            } else {
                tv_discount_amount_count.setText("( " + String.format("%.2f", getItem(position).amount / PreferentialTotal * 100) + "% )");
                // Example: an amount of 30 out of a total of 200 gives 15, which falls in the 10
                // to 50 band and sets progress to 1500. The final else also takes shares of zero
                // or below.
                float preferentialPercentItem = getItem(position).amount / PreferentialTotal * 100;
                if (preferentialPercentItem > 0 && preferentialPercentItem <= 10) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    prb_payWay.setProgress((int) (preferentialPercentItem * 100));
                } else if (preferentialPercentItem > 10 && preferentialPercentItem <= 50) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    prb_payWay.setProgress((int) (preferentialPercentItem * 100));
                } else {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    prb_payWay.setProgress((int) (preferentialPercentItem * 100));
                }
            }
        }
    }
}
