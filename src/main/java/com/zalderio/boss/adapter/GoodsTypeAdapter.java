/*
 * List adapter for goods categories that marks one selected row. Row 0 always reads as all
 * categories, and the row at checkItemPosition gets the highlight.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;

public class GoodsTypeAdapter extends BaseListAdapter<GoodsCateInfo, GoodsTypeAdapter.ViewHolder> {
    private int checkItemPosition =0;  //记录选中项所在的位置

    /**
     * Redraws every row, so the old selection loses its mark and the new one gains it.
     */
    public void setCheckItemPosition(int position ) {
        checkItemPosition =position;
        notifyDataSetChanged();
    }

    public int getCheckItemPosition() {
        return checkItemPosition;
    }

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_all_stores;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.tv_store)
        TextView tv_store;
        @BindView(R.id.iv_show_checkedStore)
        ImageView iv_show_checkedStore;
        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void bind(int position) {
            //如果position==0 则是全部分类，否则显示分类名称
            tv_store.setText(position==0?"全部分类": getItem(position).getName());

            if (checkItemPosition == position) {  //选中项改变样式
                // Context.getColor exists from API 23 on. Below that, the text color is not set
                // here, so a recycled row keeps its previous color while the check icon still
                // shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_store.setTextColor(getContext().getColor(R.color.text_redColor));
                }
                iv_show_checkedStore.setVisibility(View.VISIBLE);
            }else {
                tv_store.setTextColor(Color.parseColor("#0F2A4C"));
                iv_show_checkedStore.setVisibility(View.GONE);
            }
        }
    }
}
