/*
 * Lists abnormal order lines, one row per MessageDetailsInfo.AbnormalDetailsBean, showing a type
 * tag, the goods name, the quantity and the reason. BaseListAdapter asks for the row layout and
 * for a holder built from each inflated view, then calls bind with the row's position.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;

public class AbnormalDetailsAdapter extends BaseListAdapter<MessageDetailsInfo.AbnormalDetailsBean,AbnormalDetailsAdapter.ViewHolder>{

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_message_child_shop_details;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_goods_name_remark)
        TextView tv_goods_name_remark;

        @BindView(R.id.tv_message_shop_name)
        TextView tv_message_shop_name;

        @BindView(R.id.tv_message_shop_number)
        TextView tv_message_shop_number;

        @BindView(R.id.tv_goods_amount)
        TextView tv_goods_amount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // Types 1, 2 and 3 each get a bracketed tag (returned dish, refund, gift); any other
            // type sets no tag text here.
            switch (getItem(position).getType()){
                case 1:
                    tv_goods_name_remark.setText("[退菜]");
                    break;
                case 2:
                    tv_goods_name_remark.setText("[退款]");
                    break;
                case 3:
                    tv_goods_name_remark.setText("[赠]");
                    break;
            }
            tv_message_shop_name.setText(getItem(position).goods_name);
            // Shows the quantity as an absolute value and keeps decimals only for weighed goods:
            // -2.5 weighed gives "2.5", while -2.7 not weighed is truncated to -2 and shown as
            // "2".
            tv_message_shop_number.setText(getItem(position).is_weight ? String.valueOf(Math.abs(getItem(position).num)) :
                    String.valueOf(Math.abs((int)getItem(position).num)));
            tv_goods_amount.setText(getItem(position).reason);
        }
    }

}
