/*
 * Lists an order's line items from MessageDetailsInfo, with BaseListAdapter supplying the row
 * layout and holder. bind styles each row by the runtime type of its item. DetailsBean items are
 * main goods in dark 14sp text, PackageBean items are package contents in gray 12sp text, and any
 * other DetailsBaseInfo is an add-on row prefixed "[加]". Vertical padding shrinks to 1dp around
 * package groups so main goods and their contents sit close together, while other rows get 2dp.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.util.DisplayUtil;

public class GoodsDetailsAdapter extends BaseListAdapter<MessageDetailsInfo.DetailsBaseInfo,GoodsDetailsAdapter.ViewHolder> {


    @Override
    protected int getItemViewLayout() {
        return R.layout.item_message_goods_details;
    }

    @Override
    protected ViewHolder getItemViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Fields are assigned by the generated GoodsDetailsAdapter$ViewHolder_ViewBinding, so they are
     * usable once the base holder has bound the item view.
     */
    class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_message_goods_name)
        TextView goods_name;
        @BindView(R.id.tv_message_goods_num)
        TextView goods_num;
        @BindView(R.id.tv_goods_sum)
        TextView goods_sum;
        @BindView(R.id.rl_goods_content)
        RelativeLayout rl_padding;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // The order of the checks matters: the final DetailsBaseInfo branch matches any item
            // of the adapter's element type, so the more specific types must be tested before it.
            if(getItem(position) instanceof MessageDetailsInfo.DetailsBean) {
                // A main item that has package rows below it gets 1dp padding so it joins them
                // visually; a main item without packages gets 2dp.
                if(((MessageDetailsInfo.DetailsBean)getItem(position)).packageX!=null
                        &&((MessageDetailsInfo.DetailsBean)getItem(position)).packageX.size()>0) {
                    rl_padding.setPadding(0, DisplayUtil.dp2px(getContext(), 1f), 0, DisplayUtil.dp2px(getContext(), 1f));
                }else {
                    rl_padding.setPadding(0, DisplayUtil.dp2px(getContext(), 2f), 0, DisplayUtil.dp2px(getContext(), 2f));
                }
                // Goods with num 0 or less hide the row. Package and add-on rows set it visible
                // again, so a reused hidden view shows for them.
                if (getItem(position).num > 0) {
                    rl_padding.setVisibility(View.VISIBLE);
                    goods_name.setTextColor(getContext().getResources().getColor(R.color.text_darkColor));
                    goods_name.setTextSize(14);
                    goods_name.setText(getItem(position).goods_name);

                    goods_num.setTextColor(getContext().getResources().getColor(R.color.text_darkColor));
                    goods_num.setTextSize(14);
                    // Weighed goods show the raw num (for example "1.5"); other goods are cast to
                    // int, so 2.0 shows as "2".
                    goods_num.setText(getItem(position).is_weight ? getItem(position).num + "" : (int) getItem(position).num + "");

                    goods_sum.setTextColor(getContext().getResources().getColor(R.color.text_darkColor));
                    goods_sum.setTextSize(14);
                    // Main rows show ordinary_amount, while package and add-on rows show amount.
                    goods_sum.setText(String.format("%.2f", getItem(position).ordinary_amount));
                } else {
                    rl_padding.setVisibility( View.GONE);
                }
            }
            else if(getItem(position) instanceof MessageDetailsInfo.DetailsBean.PackageBean) {
                rl_padding.setVisibility(View.VISIBLE);
                goods_name.setTextColor(getContext().getResources().getColor(R.color.text_grayColor));
                goods_name.setTextSize(12);
                goods_name.setText(getItem(position).goods_name);

                goods_num.setText((int) getItem(position).num + "");
                goods_num.setTextColor(getContext().getResources().getColor(R.color.text_grayColor));
                goods_num.setTextSize(12);

                goods_sum.setText(String.format("%.2f", getItem(position).amount));
                goods_sum.setTextColor(getContext().getResources().getColor(R.color.text_grayColor));
                goods_sum.setTextSize(12);
                // The last row of a package gets 1dp padding and the inner rows get 2dp.
                if(((MessageDetailsInfo.DetailsBean.PackageBean)getItem(position)).is_package_last()) {
                    rl_padding.setPadding(0, DisplayUtil.dp2px(getContext(), 1f), 0, DisplayUtil.dp2px(getContext(), 1f));
                }else {
                    rl_padding.setPadding(0, DisplayUtil.dp2px(getContext(), 2f), 0, DisplayUtil.dp2px(getContext(), 2f));
                }
            }
            else if(getItem(position) instanceof MessageDetailsInfo.DetailsBaseInfo) {
                rl_padding.setVisibility(View.VISIBLE);
                goods_name.setTextColor(getContext().getResources().getColor(R.color.text_grayColor));
                goods_name.setTextSize(12);
                goods_name.setText("[加]" + getItem(position).goods_name);
                goods_num.setText((int) getItem(position).num + "");
                goods_num.setTextColor(getContext().getResources().getColor(R.color.text_grayColor));
                goods_num.setTextSize(12);

                goods_sum.setText(String.format("%.2f", getItem(position).amount));
                goods_sum.setTextColor(getContext().getResources().getColor(R.color.text_grayColor));
                goods_sum.setTextSize(12);
                // Add-on rows always use 1dp padding.
                rl_padding.setPadding(0, DisplayUtil.dp2px(getContext(), 1f), 0, DisplayUtil.dp2px(getContext(), 1f));
            }


        }
    }
}
