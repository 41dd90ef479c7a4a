/*
 * Lists coupon income statistics in rows of the coupon income layout, with the base list adapter
 * doing the list work and this class supplying the layout id and holder type. Items are held as
 * Object, and a row is filled only when its item is a TpcStatsBean, showing name, amount, count
 * and an alternating background.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;

public class BusinessCouponAnalyzeAdapter extends BaseListAdapter<Object, BusinessCouponAnalyzeAdapter.CouponAnalyzeViewHolder> {
    @Override
    protected int getItemViewLayout() {
        return R.layout.item_manage_coupon_income;
    }

    @Override
    protected CouponAnalyzeViewHolder getItemViewHolder(View view) {
        return new CouponAnalyzeViewHolder(view);
    }


    public class CouponAnalyzeViewHolder extends ViewHolder {
        @BindView(R.id.item_manage_coupon_income)
        LinearLayout mManageCouponIncome;
        @BindView(R.id.tv_coupon_income_name)
        TextView mTvCouponIncomeName;
        @BindView(R.id.tv_coupon_all_amount)
        TextView mTvCouponAllAmount;
        @BindView(R.id.tv_coupon_number)
        TextView mTvCouponNum;

        public CouponAnalyzeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // Items of any other type leave the row's views as they were.
            if (getItem(position) instanceof BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean) {
                mTvCouponIncomeName.setText(((BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean) getItem(position)).name);
                // The amount is shown with two decimals, so 12.5 becomes 12.50.
                mTvCouponAllAmount.setText(String.format("%.2f",((BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean) getItem(position)).amount));
                // Joining with an empty string turns the count into text; passing the int itself
                // to setText would be read as a resource id.
                mTvCouponNum.setText("" + ((BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean) getItem(position)).count);
                // Even rows get a white background and odd rows light gray, so row 0 is white and
                // row 1 is F8F8F8.
                if (position % 2 == 0) {
                    mManageCouponIncome.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    mManageCouponIncome.setBackgroundColor(Color.parseColor("#F8F8F8"));
                }
            }
        }
    }
}
