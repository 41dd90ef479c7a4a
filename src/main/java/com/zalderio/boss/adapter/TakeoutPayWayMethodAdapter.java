/*
 * Shows each takeout payment method as a row with its name and amount, its count, its share of the
 * total amount, and a progress bar coloured by share. setPayWayAmount fills the total that the
 * holders divide by, so it must run before rows bind. Both setters only add to their totals and
 * never reset them.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.TakeoutDeliveryDetails;

import java.util.List;

public class TakeoutPayWayMethodAdapter extends BaseListAdapter<TakeoutDeliveryDetails.PayWayBean, TakeoutPayWayMethodAdapter.ViewHolder> {

    /**
     * Running sum of payment amounts that every row uses as the divisor for its percentage.
     */
    float totalPayWayAmount = 0;

    /**
     * Adds every amount in the list to the running total and returns it; calling it again with the
     * same list doubles the total.
     */
    public float setPayWayAmount(List<TakeoutDeliveryDetails.PayWayBean> dataCash) {
        for (int i = 0; i < dataCash.size(); i++) {
            totalPayWayAmount = totalPayWayAmount + dataCash.get(i).amount;
        }
        notifyDataSetChanged();
        return totalPayWayAmount;
    }
    /**
     * Count total kept by setPayWayPaint; the row binding here does not read it.
     */
    int totalPayWayPaint = 0;
    public int setPayWayPaint(List<TakeoutDeliveryDetails.PayWayBean> dataTakeAways) {
        for (int i = 0; i < dataTakeAways.size(); i++) {
            totalPayWayPaint = totalPayWayPaint + dataTakeAways.get(i).count;
        }
        notifyDataSetChanged();
        return totalPayWayPaint;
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
        @BindView(R.id.tv_discount_amount_count)
        TextView tv_discount_amount_count;
        @BindView(R.id.prb_payWay)
        ProgressBar prb_payWay;
        @BindView(R.id.tv_discount_amount_count_percent)
        TextView tv_discount_amount_count_percent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // The name is followed directly by the amount with no separator, as in "name12.50".
            tv_discount_amount.setText(getItem(position).name + String.format("%.2f", getItem(position).amount));

            tv_discount_amount_count_percent.setText(getItem(position).count + "笔");

            //除法不能除0，分析结果为0的情况！下面的判断比较清晰的表达了业务逻辑
            if (totalPayWayAmount == 0) {
                tv_discount_amount_count.setText("( 0.00 )");
                prb_payWay.setProgress(0);
            } else {
                tv_discount_amount_count.setText("( " + String.format("%.2f", getItem(position).amount / totalPayWayAmount * 100) + "% )");
                // Example: amount 25 of a total of 40 gives 62.5, which falls in the last band and
                // sets progress to 6250.
                float preferentialPercentItem = getItem(position).amount / totalPayWayAmount * 100;
                // A zero or negative share matches neither of the first two ranges and takes the
                // highest band's drawable.
                if (preferentialPercentItem > 0 && preferentialPercentItem <= 10) {
                    prb_payWay.setProgressDrawable(getContext().getDrawable(R.drawable.pro_10));
                    prb_payWay.setProgress((int) (preferentialPercentItem * 100));
                } else if (preferentialPercentItem > 10 && preferentialPercentItem <= 50) {
                    prb_payWay.setProgressDrawable(getContext().getDrawable(R.drawable.pro_10_50));
                    prb_payWay.setProgress((int) (preferentialPercentItem * 100));
                } else {
                    prb_payWay.setProgressDrawable(getContext().getDrawable(R.drawable.pro_50_100));
                    prb_payWay.setProgress((int) (preferentialPercentItem * 100));
                }
            }
        }
    }
}
