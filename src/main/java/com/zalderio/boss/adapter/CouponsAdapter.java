/*
 * Lists coupon usage rows as text plus a progress bar, where each row's share is its amount over
 * the sum of all amounts. setTotalFavorableSum must run before rows bind, or every row shows "(
 * 0.00 )" and an empty bar; setTotalFavorablePaint totals the counts. Both add to running fields
 * that start at zero, then refresh the list.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;

import java.util.List;

public class CouponsAdapter extends BaseListAdapter<RegisterReportDetails.TpcStatsBean,CouponsAdapter.ViewHolder> {

    float total_favorable = 0;
    int paint = 0;
    /**
     * Shared by all rows and overwritten on every bind.
     */
    private float couponsPercentItem;

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_pay_way_progress;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Loops data.size() times but reads amounts through getItem, so data must match the adapter's
     * own items in length.
     */
    public float setTotalFavorableSum(List<RegisterReportDetails.TpcStatsBean> data){
        for (int i = 0; i < data.size(); i++) {
            RegisterReportDetails.TpcStatsBean discountAmountItem = getItem(i);
            float amount = discountAmountItem.amount;
            total_favorable = total_favorable + amount;

        }
        notifyDataSetChanged();
        return total_favorable;
    }
    public int setTotalFavorablePaint(List<RegisterReportDetails.TpcStatsBean> data){
        for (int i = 0; i < data.size(); i++) {
            RegisterReportDetails.TpcStatsBean discountAmountItem = getItem(i);
            int count = discountAmountItem.count;
            paint = paint + count;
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
        TextView tv_discount_amount_count_percent;     //笔数
        @BindView(R.id.prb_payWay)
        ProgressBar prb_payWay;

        public ViewHolder(View view){
            super(view);
        }
        @Override
        protected void bind(int position){
            // The amount is shown with two decimals after the name, and the count with the 笔
            // suffix.
            tv_discount_amount.setText(getItem(position).name + ": " + String.format("%.2f",getItem(position).amount));
            tv_discount_amount_count_percent.setText(getItem(position).count + "笔");

            // A zero total skips the division and shows an empty bar.
            if(total_favorable == 0){
                tv_discount_amount_count.setText("( 0.00 )");
                prb_payWay.setProgress(0);
            }else {
                // For example, amount 25 of total 200 gives 12.5, shown as "( 12.50% )" with the
                // 10–50 drawable and progress 1250; a share of zero or less falls into the last
                // branch.
                couponsPercentItem = (getItem(position).amount / total_favorable) * 100;
                tv_discount_amount_count.setText("( " + String.format("%.2f", couponsPercentItem) + "% )");
                if(couponsPercentItem > 0 && couponsPercentItem <= 10){
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    prb_payWay.setProgress((int) (couponsPercentItem * 100));
                }else if (couponsPercentItem > 10 && couponsPercentItem <= 50){
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10_50));
                    prb_payWay.setProgress((int) (couponsPercentItem * 100));
                }else {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_50_100));
                    prb_payWay.setProgress((int) (couponsPercentItem * 100));
                }
            }
        }
    }
}
