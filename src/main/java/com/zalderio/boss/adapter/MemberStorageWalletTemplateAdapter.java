/*
 * Renders each storage template as an amount line plus a gift line built from whichever gifts are
 * present, and forwards taps and long presses with the row's current adapter position. The list is
 * the caller's own and is kept by reference. setDeleteItemPosition removes from that same list, so
 * the caller sees the removal too.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.DataTypeTransform;
import com.zalderio.boss.network.api.entity.MemberStorageInfo;

import java.util.List;

/**
 * 会员储值模板列表：每行显示储值金额和赠送的金额、积分、优惠券，点击编辑，长按删除。
 */
public class MemberStorageWalletTemplateAdapter extends RecyclerView.Adapter<MemberStorageWalletTemplateAdapter.ViewHolder> {
    private Context mContext;
    private List<MemberStorageInfo.DataBean.TemplateBean> templateList;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnClickListener mOnClickListener;

    public MemberStorageWalletTemplateAdapter(Context mContext, List<MemberStorageInfo.DataBean.TemplateBean> templateList) {
        this.mContext = mContext;
        this.templateList = templateList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member_storage, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MemberStorageInfo.DataBean.TemplateBean item = templateList.get(position);
        holder.tv_member_storage.setText("储值 " + DataTypeTransform.isInteger((float) item.amount) + " 元");
        // Gift parts are appended in the order cash, points, coupons, each with a trailing space.
        // With gift_amount 0, gift_points 50 and one coupon "A" with coupon_num 2, gift is "50 积分
        // A*2 ", shown as "送 50 积分 A*2".
        String gift = "";
        if (item.gift_amount != 0) {
            gift += DataTypeTransform.isInteger((float) item.gift_amount) + " 元 ";
        }
        if (item.gift_points != 0) {
            gift += item.gift_points + " 积分 ";
        }
        if (item.coupon_detail != null) {
            for (MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean coupon : item.coupon_detail) {
                gift += coupon.coupon_name + "*" + coupon.coupon_num + " ";
            }
        }
        // trim drops the last trailing space. With no gifts, including an empty coupon list, the
        // line is set to empty text so a recycled row does not keep old gifts.
        holder.tv_gift_point.setText(gift.length() > 0 ? "送 " + gift.trim() : "");
        // Listeners are set again on every bind, each replacing the last. The position is read at
        // tap time, so a moved row reports where it is now, or NO_POSITION (-1) while it is being
        // removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.setOnClickListener(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.setOnItemLongClickListener(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so it does not also count as a click,
                // even when no listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return templateList == null ? 0 : templateList.size();
    }

    /**
     * 删除一行（删除接口返回后调用）
     */
    public void setDeleteItemPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. notifyDataSetChanged
        // rebinds every row rather than animating a single removal.
        templateList.remove(position);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_member_storage, tv_gift_point;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_member_storage = itemView.findViewById(R.id.tv_member_storage);
            tv_gift_point = itemView.findViewById(R.id.tv_gift_point);
        }
    }

    public interface OnItemLongClickListener {
        void setOnItemLongClickListener(View v, int position);
    }

    public interface OnClickListener {
        void setOnClickListener(View v, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
