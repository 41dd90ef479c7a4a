/*
 * Extends BaseListAdapter with one layout and a holder that colours and marks the row whose
 * position equals checkItemPosition. Changing the selection rebinds the rows, and each bind sets
 * both colour and visibility, so a recycled row never keeps an old mark.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.massage.MessageType;

/**
 * Message type picker list that marks a single selected row; row 0 is marked by default. Each row
 * carries its MessageType under the tag R.id.tag_second, where the picker reads it back.
 */
public class MessageTypeAdapter extends BaseListAdapter<MessageType, MessageTypeAdapter.ViewHolder> {

    /**
     * Not range-checked: a value such as -1 or one past the end matches no row, so nothing is
     * marked.
     */
    private int checkItemPosition = 0;

    public void setCheckItemPosition(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_message_type;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_message_type)
        TextView tv_message_type;

        @BindView(R.id.iv_show_checked_type)
        ImageView iv_show_checked_type;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // A separate tag id is needed because BaseListAdapter.getView already keeps the holder
            // in the view's plain tag.
            itemView.setTag(R.id.tag_second, getItem(position));
            tv_message_type.setText(getItem(position).module);

            if (checkItemPosition == position) {
                tv_message_type.setTextColor(getContext().getResources().getColor(R.color.text_redColor));
                iv_show_checked_type.setVisibility(View.VISIBLE);
            } else {
                tv_message_type.setTextColor(Color.parseColor("#0F2A4C"));
                iv_show_checked_type.setVisibility(View.GONE);
            }
        }
    }

}
