/*
 * Lists members with avatar, name, phone split into groups, level, and a divider hidden on the
 * last row. The adapter itself is the click listener for every row view. Each bind stores the
 * row's position as the view tag, and onClick reads that tag back and passes it to the
 * OnItemClickListener, if one is set.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MemberMessageAdapter extends RecyclerView.Adapter<MemberMessageAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<MemberManageMessage> list;
    private LayoutInflater inflater;
    public MemberMessageAdapter(Context context, List<MemberManageMessage> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener
    {
        void setOnClickListener(View v, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;



    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }


    @Override
    public MemberMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout_ attributes on the XML root.
        View v = inflater.inflate(R.layout.item_member, null);
        // One listener instance is shared by all rows, and rows are told apart only by their tags.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The tag is reset on every bind because a recycled view moves to a new position.
        viewHolder.itemView.setTag(i);
        // An empty URL loads the default avatar drawable. Otherwise the same drawable serves as
        // the placeholder while the URL loads.
        if (list.get(i).headimgurl.equals("")) {
            Log.d("imageUrl:", "no image>>>>>" + i);
            Picasso.get()
                    .load(R.drawable.icon_member_head)
                    .into(viewHolder.iv_icon_picture);
        } else {
            Log.d("imageUrl:", list.get(i).headimgurl + ">>>>>" + i);
            Picasso.get()
                    .load(list.get(i).headimgurl)
                    .placeholder(R.drawable.icon_member_head)
                    .fit()
                    .into(viewHolder.iv_icon_picture);
        }

        viewHolder.tv_member_name.setText(list.get(i).real_name);
        try {
            // Groups the phone as 3, 4 and the rest. For example, "13812345678" becomes "138 1234
            // 5678". Numbers shorter than 8 characters show "- -".
            if (list.get(i).telephone.length() >= 8) {
                viewHolder.tv_member_number.setText(list.get(i).telephone.substring(0, 3) + " " + list.get(i).telephone.substring(3, 7) + " " + list.get(i).telephone.substring(7));
            }else {
                viewHolder.tv_member_number.setText("- -");
            }
        } catch (Exception e) {
            // Any exception while formatting, for example from a null phone, also shows "- -".
            viewHolder.tv_member_number.setText("- -");
        }

        viewHolder.tv_member_level.setText(list.get(i).level);
        // Only the row at the current last position hides its divider. Every other row shows it
        // again, because recycled views may carry a hidden divider.
        if (i == getItemCount() - 1) {
            viewHolder.view_member_message_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_member_message_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap does nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.setOnClickListener(view, (int) view.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon_picture;
        TextView tv_member_name;
        TextView tv_member_number;
        TextView tv_member_level;
        View view_member_message_line;

        public ViewHolder(View view) {
            super(view);
            iv_icon_picture = view.findViewById(R.id.iv_icon_picture);
            tv_member_name = view.findViewById(R.id.tv_member_name);
            tv_member_number = view.findViewById(R.id.tv_member_number);
            tv_member_level = view.findViewById(R.id.tv_member_level);
            view_member_message_line = view.findViewById(R.id.view_member_message_line);
        }
    }

}
