/*
 * Shows each takeout discount type as a row with its amount, count and share of the total
 * discount, and a progress bar coloured by how large that share is. The two setters add a list's
 * amounts and counts into fields that the holders read, so setTotalTakeoutDiscountAmount must run
 * before rows bind, or every row falls into the zero-total branch. Both setters only add to their
 * totals and never reset them.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.TakeoutDeliveryDetails;

import java.util.List;

public class TakeoutDiscountAdapter extends BaseListAdapter<TakeoutDeliveryDetails.PreferentialAnalysisBean, TakeoutDiscountAdapter.ViewHolder> {

    /**
     * Running sum of discount amounts read by every row as the divisor for its percentage.
     */
    float totalTakeoutDiscountAmount = 0;

    /**
     * Adds every amount in the list to the running total and returns it; calling it twice with
     * amounts 3 and 7 gives 10 and then 20.
     */
    public float setTotalTakeoutDiscountAmount(List<TakeoutDeliveryDetails.PreferentialAnalysisBean> dataCash) {
        for (int j = 0; j < dataCash.size(); j++) {
            totalTakeoutDiscountAmount = totalTakeoutDiscountAmount + dataCash.get(j).amount;
        }
        notifyDataSetChanged();
        return totalTakeoutDiscountAmount;
    }
    /**
     * Count total kept by setTotalTakeoutDiscountPaint; the row binding here does not read it.
     */
    int totalTakeoutDiscountPaint = 0;
    public int setTotalTakeoutDiscountPaint(List<TakeoutDeliveryDetails.PreferentialAnalysisBean> dataTakeAways) {
        for (int j = 0; j < dataTakeAways.size(); j++) {
            totalTakeoutDiscountPaint = totalTakeoutDiscountPaint + dataTakeAways.get(j).count;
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

            // Maps the row's name to a label, with anything unlisted shown under "其他"; name must
            // not be null or equals throws.
            if (getItem(position).name.equals("member_dis")) {
                tv_discount_amount.setText("会员折扣：" + String.format("%.2f", getItem(position).amount));
            } else if(getItem(position).name.equals("coupon_dis")){
                tv_discount_amount.setText("优惠券：" + String.format("%.2f", getItem(position).amount));
            }else if(getItem(position).name.equals("points_dis")){
                tv_discount_amount.setText("积分抵扣：" + String.format("%.2f", getItem(position).amount));
            }else if(getItem(position).name.equals("new_people_dis")){
                tv_discount_amount.setText("新用户立减：" + String.format("%.2f", getItem(position).amount));
            }else if(getItem(position).name.equals("full_money_dis")){
                tv_discount_amount.setText("满额减：" + String.format("%.2f", getItem(position).amount));
            }else {
                tv_discount_amount.setText("其他：" + String.format("%.2f", getItem(position).amount));
            }


            // Shows the raw count for this discount type, followed by a space.
            tv_discount_amount_count_percent.setText(getItem(position).count + "笔 ");

            //除法不能除0，分析结果为0的情况！下面的判断比较清晰的表达了业务逻辑
            if (totalTakeoutDiscountAmount == 0) {
                tv_discount_amount_count.setText("( 0.00 )");
                prb_payWay.setProgress(0);
            } else {
                tv_discount_amount_count.setText("( " + String.format("%.2f", getItem(position).amount / totalTakeoutDiscountAmount * 100) + "% )");
                // Example: amount 3 of a total of 10 gives 30, which selects the middle drawable
                // and a progress of 3000.
                float preferentialPercentItem = getItem(position).amount / totalTakeoutDiscountAmount * 100;
                // Bands are (0,10], (10,50] and everything else, so a zero or negative share lands
                // in the last band.
                if (preferentialPercentItem > 0 && preferentialPercentItem <= 10) {
                    prb_payWay.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.pro_10));
                    // Progress is the percentage times 100, truncated, so 7.456% becomes 745.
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
