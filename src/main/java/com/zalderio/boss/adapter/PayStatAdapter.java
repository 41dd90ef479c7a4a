/*
 * Shows one progress row per payment-method stat from a register report, with name, amount, count
 * and share of the total amount. BaseListAdapter is given the row layout through getItemViewLayout
 * and the holder through getItemViewHolder, and bind fills a row. Shares divide by total_amount,
 * which starts at 0, so until setTotalAmount has summed the data every row shows a zero share.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;

import java.util.List;

public class PayStatAdapter extends BaseListAdapter<RegisterReportDetails.PayStatsBean, PayStatAdapter.ViewHolder> {
    float total_amount = 0;
    int paint = 0;

    /**
     * Adds every amount in data onto the current total_amount instead of replacing it, so a second
     * call with the same list doubles the total; e.g. amounts 30 and 70 give 100 on a first call.
     * Then redraws the rows so shares use the new total.
     */
    public float setTotalAmount(List<RegisterReportDetails.PayStatsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            total_amount+= data.get(i).amount;
        }
        notifyDataSetChanged();
        return total_amount;
    }
    /**
     * Sums each count the same way into paint, which bind does not read.
     */
    public int setTotalPaint(List<RegisterReportDetails.PayStatsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            paint+= data.get(i).count;
        }
        notifyDataSetChanged();
        return paint;
    }
    class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_discount_amount)
        TextView tv_discount_amount;
        @BindView(R.id.tv_discount_amount_count)
        TextView tv_discount_amount_count;
        @BindView(R.id.tv_discount_amount_count_percent)
        TextView tv_discount_amount_count_percent;
        @BindView(R.id.prb_payWay)
        ProgressBar prb_payWay;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {

            tv_discount_amount.setText(getItem(position).name + ": " + String.format("%.2f", getItem(position).amount));
            tv_discount_amount_count_percent.setText(getItem(position).count+"笔");
            // A zero total skips the division and shows an empty bar.
            if (total_amount == 0) {
                tv_discount_amount_count.setText("( 0.00 )");
                prb_payWay.setProgress(0);
            } else {
                // E.g. amount 25 of a total of 100 gives 25.00%, falls in the 10 to 50 band for
                // its drawable, and sets progress 2500, the percentage times 100. A share of
                // exactly 0 matches neither of the first two bands and takes the last drawable.
                float cash_amount_percent = (getItem(position).amount / total_amount) * 100f;
                tv_discount_amount_count.setText("( " + String.format("%.2f", cash_amount_percent) + "% )");
                if (cash_amount_percent > 0 && cash_amount_percent <= 10) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    prb_payWay.setProgress((int) (100f * cash_amount_percent));
                } else if (cash_amount_percent > 10 && cash_amount_percent <= 50) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    prb_payWay.setProgress((int) (100f * cash_amount_percent));
                } else {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    prb_payWay.setProgress((int) (100f * cash_amount_percent));
                }
            }


        }


    }
    @Override
    protected int getItemViewLayout() {
        return R.layout.item_pay_way_progress;
    }

    @Override
    protected ViewHolder getItemViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

}
