/*
 * Lists member registration fields in a RecyclerView, each row showing the field's name and
 * whether it is required. An optional footer view is always the last row. Row clicks and long
 * clicks report the holder's current adapter position to listeners the screen sets. The right-hand
 * icon of each field row is handed to a listener on every bind. getItemCount and getItemViewType
 * both depend on whether a footer is present, so adding a footer shifts the count by one.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberRegisterFieldInfo;

import java.util.List;

/**
 * 会员注册信息列表：每行显示字段名和是否必填，末尾可加一个脚布局（添加注册信息）。
 * 右侧图标由监听按编辑状态设置。
 */
public class RegisterMemberBaseMessageAdapter extends RecyclerView.Adapter<RegisterMemberBaseMessageAdapter.ViewHolder> {
    private Context mContext;
    private List<MemberRegisterFieldInfo.DataBean> fieldList;
    private static final int TYPE_NORMAL = 1000;
    private static final int TYPE_FOOTER = 1002;
    /**
     * Null until addFooterView is called; while null, no footer row exists.
     */
    private View VIEW_FOOTER;
    /**
     * Starts at TYPE_FOOTER and only grows, so it never equals TYPE_NORMAL.
     */
    private int mFooterType = TYPE_FOOTER;
    private OnRightTitleListener mOnRightTitleListener;
    private OnItemClickListener mOnItemClickListener;
    private OnLongItemClickListener mOnLongItemClickListener;

    public RegisterMemberBaseMessageAdapter(Context mContext, List<MemberRegisterFieldInfo.DataBean> fieldList) {
        this.mContext = mContext;
        this.fieldList = fieldList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the supplied view. Its field references come back from lookups
        // in that view and are only read for normal rows.
        if (viewType == mFooterType) {
            return new ViewHolder(VIEW_FOOTER);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_register_member_field, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The footer row skips binding and only gets the click listeners below.
        if (getItemViewType(position) == TYPE_NORMAL) {
            holder.tv_field_name.setText(fieldList.get(position).show_name);
            holder.tv_field_required.setText(fieldList.get(position).is_required ? "必填" : "选填");
            // Runs on every bind, so a notifyDataSetChanged after the screen's state changes lets
            // the listener redraw every row's icon.
            if (mOnRightTitleListener != null) {
                mOnRightTitleListener.onRightTitleListener(holder.iv_right);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // right after rows above are removed. A click on the footer reports
                    // fieldList.size().
                    mOnItemClickListener.onItemClickListener(view, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClickListener(view, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null field list counts as empty, leaving only the footer if there is one.
        int count = fieldList == null ? 0 : fieldList.size();
        if (VIEW_FOOTER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 fields and a footer the count is 5, so position 4 is the footer.
        if (VIEW_FOOTER != null && position == getItemCount() - 1) {
            return mFooterType;
        }
        return TYPE_NORMAL;
    }

    /**
     * 添加脚布局；已有脚布局时只替换它（列表每次重新加载都会再加一次）
     */
    public void addFooterView(View v) {
        // The footer is given full width and wrap-content height before it is shown.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        boolean had = VIEW_FOOTER != null;
        VIEW_FOOTER = v;
        if (had) {
            // A fresh view type stops RecyclerView from reusing a cached footer holder that still
            // wraps the old view. The last row is then rebound through a new holder.
            mFooterType++;
            notifyItemChanged(getItemCount() - 1);
        } else {
            // The footer is appended after the fields: with 4 fields the insert is at position 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 删除一行
     */
    public void deleteData(int position) {
        fieldList.remove(position);
        // The whole list is redrawn, so every row, footer included, is rebound.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_field_name, tv_field_required;
        ImageView iv_right;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_field_name = itemView.findViewById(R.id.tv_register_field_name);
            tv_field_required = itemView.findViewById(R.id.tv_register_field_required);
            iv_right = itemView.findViewById(R.id.iv_register_field_right);
        }
    }

    public interface OnRightTitleListener {
        void onRightTitleListener(ImageView floImag);
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int i);
    }

    public interface OnLongItemClickListener {
        void onLongItemClickListener(View view, int i);
    }

    public void setOnRightTitleListener(OnRightTitleListener onRightTitleListener) {
        mOnRightTitleListener = onRightTitleListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        mOnLongItemClickListener = onLongItemClickListener;
    }
}
