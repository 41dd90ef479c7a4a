/*
 * Builds one list row per IncomeDetailCategoryBean and reuses recycled rows through a holder kept
 * in the view tag. Each getView sets all four views from the bean at that position, so a recycled
 * row never keeps the previous bean's icon or text.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.IncomeDetailCategoryBean;

import java.util.List;

/**
 * The records of one category in a month: day, category icon and name, and amount. It reads the
 * caller's own list, which the caller changes before notifyDataSetChanged.
 */
public class CategoryCostIncomeAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Kept by reference, not copied, so getCount follows the caller's list; the list must not be
     * null.
     */
    private final List<IncomeDetailCategoryBean> mList;

    public CategoryCostIncomeAdapter(Context context, List<IncomeDetailCategoryBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IncomeDetailCategoryBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the row is inflated and its
        // views are found once. Otherwise the holder stored with the row is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category_cost_income, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IncomeDetailCategoryBean bean = mList.get(position);
        // The same icons as the month's payout list: category ids 1 to 5 have their own.
        switch (bean.cateId) {
            case 1:
                holder.mIvIcon.setImageResource(R.drawable.account_rent);
                break;
            case 2:
                holder.mIvIcon.setImageResource(R.drawable.account_water_and_electricity);
                break;
            case 3:
                holder.mIvIcon.setImageResource(R.drawable.account_salary);
                break;
            case 4:
                holder.mIvIcon.setImageResource(R.drawable.account_procurement);
                break;
            case 5:
                holder.mIvIcon.setImageResource(R.drawable.account_maintain);
                break;
            // Any other id, including 0 or a negative one, falls through to the cashier-material
            // icon.
            default:
                holder.mIvIcon.setImageResource(R.drawable.account_cashier_material);
                break;
        }
        holder.mTvTime.setText(bean.time);
        holder.mTvName.setText(bean.categoryCostName);
        // "%.2f" always gives two decimals, so 12.5 shows as "12.50". It uses the device's default
        // locale, so the decimal mark can be a comma.
        holder.mTvAmount.setText(String.format("%.2f", bean.amount));
        return convertView;
    }

    /**
     * Holds the four views found once per inflated row, so scrolling does not repeat findViewById.
     */
    static class ViewHolder {
        TextView mTvTime;
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvAmount;

        ViewHolder(View view) {
            mTvTime = view.findViewById(R.id.tv_category_cost_income_time);
            mIvIcon = view.findViewById(R.id.iv_category_cost_income_mark);
            mTvName = view.findViewById(R.id.tv_category_cost_income_name);
            mTvAmount = view.findViewById(R.id.tv_category_cost_income_amount);
        }
    }
}
