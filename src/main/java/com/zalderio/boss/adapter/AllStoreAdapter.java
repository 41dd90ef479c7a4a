/*
 * Lists stores by branch name and highlights one selected row with red text and a visible check
 * icon; every other row gets dark text and a hidden icon. The selected index is kept in
 * checkItemPosition, which starts at the first row, and bind compares each position against it.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

public class AllStoreAdapter extends BaseListAdapter<BaseStoreListInfo, AllStoreAdapter.ViewHolder> {

    private int checkItemPosition = 0;

    /**
     * Redraws every row because the previously selected row must also lose its highlight; the
     * index is not range-checked, so a value outside the list leaves no row highlighted.
     */
    public void setCheckItemPosition(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_all_stores;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {


        @BindView(R.id.tv_store)
        TextView tv_store;

        @BindView(R.id.iv_show_checkedStore)
        ImageView iv_show_checkedStore;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            tv_store.setText(getItem(position).branch_name);

            if (checkItemPosition == position) {
                tv_store.setTextColor(getContext().getResources().getColor(R.color.text_redColor));
                iv_show_checkedStore.setVisibility(View.VISIBLE);
            } else {
                tv_store.setTextColor(Color.parseColor("#0F2A4C"));
                iv_show_checkedStore.setVisibility(View.GONE);
            }
        }
    }

}
