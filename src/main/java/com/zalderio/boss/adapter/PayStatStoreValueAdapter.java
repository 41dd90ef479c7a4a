/*
 * Adapter rows each show one payment way's amount, its share of the summed amount as text and as a
 * progress bar, and its transaction count. Callers first pass the list to setTotalAmount, which
 * stores the sum that every row's bind divides by. setTotalPaint sums counts into a separate field
 * that bind does not read.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;

import java.util.List;

/**
 * 功能：门店统计各支付方式占比
 */
public class PayStatStoreValueAdapter extends BaseListAdapter<AbnormalWalletAnalysisInfo.PayWayBean,PayStatStoreValueAdapter.ViewHolder>{
    float total_amount;
    int paint;


    /**
     * Sums amount over every entry into total_amount, then refreshes all rows so their percentages
     * use the new sum. An empty list gives 0, which makes bind show the zero placeholder, and a
     * null list throws.
     */
    public float setTotalAmount(List<AbnormalWalletAnalysisInfo.PayWayBean> dataList) {

        this.total_amount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            total_amount = (float) (total_amount + dataList.get(i).amount);
        }
        notifyDataSetChanged();
        return total_amount;
    }

    /**
     * Sums count into paint in the same way; this int sum and its return value are independent of
     * total_amount.
     */
    public int setTotalPaint(List<AbnormalWalletAnalysisInfo.PayWayBean> dataList) {
        this.paint = 0;
        for (int i = 0; i < dataList.size(); i++) {
            paint += dataList.get(i).count;
        }
        notifyDataSetChanged();
        return paint;

    }

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_pay_way_progress;
    }

    @Override
    protected ViewHolder getItemViewHolder(View itemView) {
        return new ViewHolder(itemView);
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

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bind(int position) {
            tv_discount_amount.setText(getItem(position).name+": "+String.format("%.2f", getItem(position).amount));
            tv_discount_amount_count_percent.setText(getItem(position).count+"笔");

            if (total_amount==0){
                tv_discount_amount_count.setText("( 0.00 )");
                prb_payWay.setProgress(0);
            }else {
                // Example: amount 30 with total 200 gives 15.0, shown as "( 15.00% )". It takes
                // the 10-to-50 drawable and progress 1500, since the percent is scaled by 100
                // before truncating to int.
                double cash_amount_percent = getItem(position).amount / (double) total_amount * 100;
                tv_discount_amount_count.setText("( "+String.format("%.2f",cash_amount_percent)+ "% )");
                if (cash_amount_percent > 0 && cash_amount_percent <= 10) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    int i = (int) (cash_amount_percent * 100);
                    prb_payWay.setProgress(i);
                } else if (cash_amount_percent > 10 && cash_amount_percent <= 50) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    int i = (int) (cash_amount_percent * 100);
                    prb_payWay.setProgress(i);
                } else {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    int i = (int) (cash_amount_percent * 100);
                    prb_payWay.setProgress(i);
                }
            }
        }
    }
}
