/*
 * Shows a member's extra profile fields as key/value rows, with the entry's ask on the left and
 * its answer on the right. The two overrides give the base list adapter the row layout and the
 * holder type. The holder's annotated views are filled by the generated binding class before bind
 * runs.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberDetails;

public class MemberBaseMsgAdapter extends BaseListAdapter<MemberDetails.MemebrInfoBean.FieldsDataBean, MemberBaseMsgAdapter.ViewHolder> {

    @Override
    protected int getItemViewLayout() {
        return R.layout.item_member_base_msg;
    }

    @Override
    protected ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_member_key)
        TextView tv_member_key;
        @BindView(R.id.tv_member_value)
        TextView tv_member_value;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // Each bind reads the entry at the given position again, so a recycled holder always
            // shows the current row.
            tv_member_key.setText(getItem(position).ask);
            tv_member_value.setText(getItem(position).answer);
        }
    }
}
