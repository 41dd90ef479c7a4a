/*
 * Shows how RapidPayDetails payments split across payment methods. Each row gives the method name
 * with its amount, the payment count, the method's share of all amounts, and a progress bar. The
 * share uses totalPayWayAmount, which setTotalPayWayAmount builds by adding the list's amounts
 * onto its current value before asking for a redraw. setTotalPayWayPaint does the same for counts,
 * and its total is only returned to the caller.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.RapidPayDetails;

import java.util.List;

/*
 * 支付方式占比明细
 */
public class RapidPayPayWayAdapter extends BaseListAdapter<RapidPayDetails.PayWayBean, RapidPayPayWayAdapter.ViewHolder> {

    //    支付方式总金额
    float totalPayWayAmount = 0.00f;
    //    支付方式总笔数
    int totalPayWayPaint = 0;

    public float setTotalPayWayAmount(List<RapidPayDetails.PayWayBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            totalPayWayAmount += dataList.get(i).amount;
        }
        notifyDataSetChanged();
        return totalPayWayAmount;
    }

    /**
     * Adds all counts onto totalPayWayPaint and returns the sum; bind does not read this field.
     */
    public int setTotalPayWayPaint(List<RapidPayDetails.PayWayBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            totalPayWayPaint += dataList.get(i).count;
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
            // Name and amount are joined with no separator, so any separator would have to be part
            // of name. The amount always has two decimals and is formatted in the default locale.
            tv_discount_amount.setText(getItem(position).name + String.format("%.2f", getItem(position).amount));
            tv_discount_amount_count_percent.setText(getItem(position).count + "笔");
            // The zero-total check keeps the division below from producing NaN or Infinity.
            if (totalPayWayAmount == 0.00f) {
                tv_discount_amount_count.setText("( " + "0.00" + " )");
                prb_payWay.setProgress(0);
            } else {
                tv_discount_amount_count.setText("( " + String.format("%.2f", getItem(position).amount / totalPayWayAmount * 100) + "% )");
                // Example: 45 out of 150 gives 30 percent, drawn with pro_10_50 at progress 3000.
                // A share above 50, or of zero or below, uses pro_50_100.
                float preferentialPercentItem = getItem(position).amount / totalPayWayAmount * 100;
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
