/*
 * Lists member levels, each row showing the level name and rule lines built from the rule kinds
 * named in stringList. An optional footer view can be added once and shows as one extra last row.
 * getItemCount, getItemViewType and isFooterView all treat the last position as the footer
 * whenever one is set. Click, long-click and arrow-image listeners are read during binding, so
 * they reach only rows bound after they are set.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberLevelListInfo;

import java.util.List;

public class MemberLevelListAdapter extends RecyclerView.Adapter<MemberLevelListAdapter.ViewHolder> {
    private Context mContext;
    private List<MemberLevelListInfo.DataBean> dataBeenList;
    private List<String> stringList;
    /**
     * The two view type codes only need to differ from each other.
     */
    private int TYPE_NORMAL = 1000;//普通布局
    private int TYPE_FOOTER = 1002;//底部footview布局
    /**
     * Holds a single footer instance, which the footer's holder reuses directly.
     */
    private View VIEW_FOOTER;
    private OnLongItemListener mOnLongItemListener;
    private OnClickListener mOnClickListener;
    private OnImageResIdListener mOnImageResIdListener;

    public MemberLevelListAdapter(Context mContext, List<MemberLevelListInfo.DataBean> dataBeenList, List<String> stringList) {
        this.mContext = mContext;
        this.dataBeenList = dataBeenList;
        this.stringList = stringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(VIEW_FOOTER);                 //返回viewholder，holder中的view为footview
        }
        // Inflating with a null parent drops the layout_ attributes on the XML root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_storage, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;                                      //返回viewholder，holder中的view为普通view
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With a null or empty data list nothing is bound, not even the row listeners.
        if ((dataBeenList != null && dataBeenList.size() > 0)) {
            // The footer position is skipped here, so footer rows get no level text.
            if (!isFooterView(position)) {
                holder.tv_member_storage.setText(dataBeenList.get(position).name);
                String rule = "";
                // Rule lines follow the order of stringList. Strings that match no case add
                // nothing, and each matching case adds a line ending in a space and a newline.
                for (String string : stringList) {
                    switch (string) {
                        case "单笔储值":
                            rule += "单笔储值达到" + isInteger(dataBeenList.get(position).balance_once) + " 元 \n";
                            break;
                        case "累计储值":
                            rule += "累计储值达到" + isInteger(dataBeenList.get(position).balance) + " 元 \n";
                            break;
                        case "累计消费":
                            rule += "累计消费达到" + isInteger(dataBeenList.get(position).cost) + " 元 \n";
                            break;

                    }
                }
                if (rule.length() > 0) {
                    // The two substrings drop the final space and newline. For example, a single
                    // rule line "...100 元 \n" becomes "...100 元", while any earlier lines keep
                    // their line breaks.
                    holder.tv_gift_point.setText(rule.substring(0, rule.length() - 2) + rule.substring(rule.length() - 1).replace("\n", ""));
                } else {
                    holder.tv_gift_point.setText("");
                }
                if (mOnImageResIdListener != null) {
                    mOnImageResIdListener.onImageResIdListener(holder.iv_arrow_right);
                }
            }
            // The listeners capture the position from bind time and are attached to the footer row
            // as well as to data rows.
            if (mOnLongItemListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Returning false leaves the long press unconsumed.
                        mOnLongItemListener.onLongItemListener(holder.itemView, position);
                        return false;
                    }
                });
            }
            if (mOnClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnClickListener.onClickListener(holder.itemView, position);
                    }
                });
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_member_storage, tv_gift_point;
        ImageView iv_arrow_right;
        LinearLayout ll_member_level;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_member_storage = itemView.findViewById(R.id.tv_member_storage);
            tv_gift_point = itemView.findViewById(R.id.tv_gift_point);
            iv_arrow_right = itemView.findViewById(R.id.iv_arrow_right_500);
            ll_member_level = itemView.findViewById(R.id.ll_member_level);

        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of data rows plus one when a footer is set. For example, 3
        // levels and a footer give 4.
        int begin = dataBeenList == null ? 0 : dataBeenList.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        return begin;
    }

    /**
     * 判断当前item是否是FooterView
     */
    private boolean isFooterView(int position) {
        // With no footer, no position is treated as the footer.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;//正常情况
    }

    public void addFooterView(View v) {
        //判断底部有没有布局，如果有抛异常
        if (haveFooterView()) {
            // Only one footer is allowed, so a second call throws IllegalStateException.
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //防止传过来的view不能填充整屏
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = v;
            // The footer has to be assigned before this line so that the count already includes
            // it. For example, with 3 levels the insert is reported at index 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void deleteItemData(int position) {
        // The position must be a valid index into the data list. The whole list is redrawn
        // afterwards so that the positions captured by the listeners are bound again.
        dataBeenList.remove(position);
        notifyDataSetChanged();
    }

    public interface OnLongItemListener {
        public void onLongItemListener(View view, int position);
    }

    public interface OnClickListener {
        public void onClickListener(View view, int position);
    }


    public interface OnImageResIdListener {
        public void onImageResIdListener(ImageView iv);
    }

    public void setOnLongItemListener(OnLongItemListener onLongItemListener) {
        mOnLongItemListener = onLongItemListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnImageResIdListener(OnImageResIdListener onImageResIdListener) {
        mOnImageResIdListener = onImageResIdListener;
    }

    //整数不带小数输出，只有一位小数时按一位输出，否则原样输出
    public static String isInteger(float num) {
        String str;
        // intValue truncates toward zero, so the two values are equal only for whole numbers in
        // int range. For example, 5.0f gives "5".
        if (new Float(num).intValue() == num) {
            str = "" + new Float(num).intValue();
            return str;
        } else {
            // Rounds to one decimal. For 2.5f: round(25.0) is 25, and 25/10 equals 2.5, so the
            // output is "2.5". For 2.25f: round(22.5) is 23, and 2.3 does not equal 2.25.
            Double afterNum = (double) Math.round(num * 10);
            if (afterNum / 10 == num) {
                afterNum = (double) Math.round(num * 10);
                str = "" + afterNum / 10;
                return str;
            } else {
                // Otherwise the float's own string form is used. For example, 2.25f prints as
                // "2.25".
                return "" + num;
            }
        }
    }
}
