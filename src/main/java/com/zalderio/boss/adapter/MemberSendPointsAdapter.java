/*
 * Shows one editable row per level entry and reports edits to a single listener. Each ViewHolder
 * owns one RowWatcher shared by both of its inputs. onBindViewHolder switches the watcher off with
 * -1 while it writes the entry's values, then sets it to the row's position. The listener gets
 * both inputs' text as raw strings, so an empty or partly typed number reaches it as typed.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;

import java.util.List;

/**
 * 积分赠送：每个会员等级一行，每消费多少元赠送多少积分。任一输入框改动后，把该行两个输入框的内容和行号交给监听。
 */
public class MemberSendPointsAdapter extends RecyclerView.Adapter<MemberSendPointsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference. Typed values are not written back into these entries, so the listener
     * must store them if the list is to reflect edits.
     */
    private List<RegisterSettingInfo.ResultBean.DataBean.CardPointsSendBean.DetailBeanX> detailList;
    private OnEditTextListener onEditTextListener;

    public MemberSendPointsAdapter(Context context, List<RegisterSettingInfo.ResultBean.DataBean.CardPointsSendBean.DetailBeanX> detailList) {
        this.detailList = detailList;
        this.mInflater = LayoutInflater.from(context);
    }

    public interface OnEditTextListener {
        void OnEditTextListener(String perConsumption, String memberSendPoints, int position);
    }

    public void setOnEditTextListener(OnEditTextListener onEditTextListener) {
        this.onEditTextListener = onEditTextListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_member_send_points, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RegisterSettingInfo.ResultBean.DataBean.CardPointsSendBean.DetailBeanX detail = detailList.get(position);
        // Without this, the setText calls below would fire afterTextChanged and report the bound
        // values as a user edit, possibly under the position this recycled holder had before.
        holder.watcher.position = -1;
        holder.mLevelName.setText(detail.level_name);
        holder.mPerConsumption.setText(detail.consume_amount);
        holder.mSendPoints.setText(detail.give_points);
        // From here on, any text change in this row is reported with this position.
        holder.watcher.position = position;
    }

    @Override
    public int getItemCount() {
        return detailList == null ? 0 : detailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLevelName;
        EditText mPerConsumption;
        EditText mSendPoints;
        /**
         * There is one watcher per holder, created with it and attached once in the constructor,
         * so rebinding never stacks extra watchers on the inputs.
         */
        RowWatcher watcher = new RowWatcher(this);

        public ViewHolder(View itemView) {
            super(itemView);
            mLevelName = itemView.findViewById(R.id.tv_send_points_level_name);
            mPerConsumption = itemView.findViewById(R.id.etn_per_consumption);
            mSendPoints = itemView.findViewById(R.id.etn_member_send_points);
            // Both inputs share the watcher, so a change in either sends the current text of both.
            // Typing "0" after "10" in the first input sends ("100", the points text, position).
            mPerConsumption.addTextChangedListener(watcher);
            mSendPoints.addTextChangedListener(watcher);
        }
    }

    /**
     * One watcher per row; position is -1 while the row is being bound, so filling a row does not
     * count as an edit.
     */
    private class RowWatcher implements TextWatcher {
        private final ViewHolder holder;
        int position = -1;

        RowWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing is reported while position is -1, which holds before the first bind and
            // during binding, or when no listener is set.
            if (position >= 0 && onEditTextListener != null) {
                onEditTextListener.OnEditTextListener(holder.mPerConsumption.getText().toString(),
                        holder.mSendPoints.getText().toString(), position);
            }
        }
    }
}
