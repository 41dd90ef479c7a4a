/*
 * Shows the discount breakdown from RapidPayDetails as rows. Each row has a labelled amount, a
 * transaction count, the share of the overall discount amount and a progress bar whose drawable
 * depends on that share. setTotalTakeoutDiscountAmount must be given the list before rows show
 * real shares, because bind divides by the total it accumulates. setTotalTakeoutDiscountPaint
 * accumulates counts the same way. Both add onto the stored value rather than replacing it, then
 * refresh the list.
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
 * 优惠数明细
 */
public class RapidDiscountAdapter extends BaseListAdapter<RapidPayDetails.PreferentialAnalysisBean, RapidDiscountAdapter.ViewHolder> {

    //    外卖优惠总金额
    float totalTakeoutDiscountAmount = 0.00f;
    //    外卖优惠总笔数
    int totalTakeoutDiscountPaint = 0;

    /**
     * Adds each item's amount to the running total and returns it; with an empty list the stored
     * total is returned as is.
     */
    public float setTotalTakeoutDiscountAmount(List<RapidPayDetails.PreferentialAnalysisBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            totalTakeoutDiscountAmount += dataList.get(i).amount;
        }
        notifyDataSetChanged();
        return totalTakeoutDiscountAmount;
    }

    public int setTotalTakeoutDiscountPaint(List<RapidPayDetails.PreferentialAnalysisBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            totalTakeoutDiscountPaint += dataList.get(i).count;
        }
        notifyDataSetChanged();
        return totalTakeoutDiscountPaint;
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
            // Turns each known discount code into its display label, placed before the two-decimal
            // amount. Any code not matched here falls to the catch-all label at the end. name must
            // be non-null, since equals is called on it.
            if (getItem(position).name.equals("member_dis")) {
                tv_discount_amount.setText("会员折扣：" + String.format("%.2f", getItem(position).amount));
            } else if (getItem(position).name.equals("coupon_dis")) {
                tv_discount_amount.setText("优惠券：" + String.format("%.2f", getItem(position).amount));
            } else if (getItem(position).name.equals("manual_dis")) {
                tv_discount_amount.setText("自定义折扣：" + String.format("%.2f", getItem(position).amount));
            } else if (getItem(position).name.equals("wipe_zero_dis")) {
                tv_discount_amount.setText("抹零：" + String.format("%.2f", getItem(position).amount));
            } else if (getItem(position).name.equals("points_dis")) {
                tv_discount_amount.setText("积分抵扣：" + String.format("%.2f", getItem(position).amount));
            } else {
                tv_discount_amount.setText("其他：" + String.format("%.2f", getItem(position).amount));
            }
            // The view named with _percent holds the count with a unit suffix, while
            // tv_discount_amount_count below holds the percentage.
            tv_discount_amount_count_percent.setText(getItem(position).count + "笔");
            // Guards the division: with a zero total the row shows a bare zero and an empty bar
            // rather than a NaN or infinite share.
            if (totalTakeoutDiscountAmount == 0.00f) {
                tv_discount_amount_count.setText("( " + "0.00" + " )");
                prb_payWay.setProgress(0);
            } else {
                tv_discount_amount_count.setText("( " + String.format("%.2f", getItem(position).amount / totalTakeoutDiscountAmount * 100) + "% )");
                // Example: an amount of 5 out of a total of 100 gives 5, so the pro_10 drawable is
                // used and progress becomes 500. A share of 60 would give 6000 with pro_50_100.
                float preferentialPercentItem = getItem(position).amount / totalTakeoutDiscountAmount * 100;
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
