/*
 * Feeds an ExpandableListView with one group per ShopParentDetailsInfo and, under each group, the
 * refund-way lines mapped to it in setData. Group and child lookups both go from parentList into
 * setData, so every group object must be a key in the map with a non-null list. Those lookups
 * depend on the group objects' equals and hashCode. A group whose number is zero hides its whole
 * header area; the others show the detail text, the number and an arrow that follows the expanded
 * state. Views are recycled through holders kept in each view's tag.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;

import java.util.List;
import java.util.Map;

public class ApartRefundAmountAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<ShopParentDetailsInfo> parentList;
    /**
     * Maps each group object from parentList to its refund lines; the same objects must serve as
     * keys.
     */
    private Map<ShopParentDetailsInfo, List<MessageDetailsInfo.RefundWayListBean>> setData;
    private Context mContext;

    public ApartRefundAmountAdapter(Context context, List<ShopParentDetailsInfo> parentList, Map<ShopParentDetailsInfo, List<MessageDetailsInfo.RefundWayListBean>> setData) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.parentList = parentList;
        this.setData = setData;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws NullPointerException if a group has no entry in setData, since get returns null.
        return setData.get(parentList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return setData.get(parentList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; with hasStableIds false, the list does not rely on these ids
        // staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates and finds the child views only on first use, caching the holder in the view's
        // tag for later recycling.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_father_details, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // A zero number hides the header content, leaving the group row in place but with nothing
        // visible.
        if (parentList.get(groupPosition).number != 0.0f) {
            holder.rl_favorable.setVisibility(View.VISIBLE);
            holder.tv_meal_receipt_details.setText(parentList.get(groupPosition).detail);
            // Uses Java's float-to-string conversion, e.g. 12.5f shows "12.5" and 3f shows "3.0".
            holder.tv_meal_receipt_shop_details.setText("" + parentList.get(groupPosition).number);
            // Applies the expanded look first and then overrides it when collapsed, so a recycled
            // view always gets both its arrow and its soft panel set.
            holder.mGroupImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.arrow_meal_up));
            holder.rl_favorable_soft.setVisibility(View.VISIBLE);

            if (!isExpanded) {
                holder.mGroupImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.arrow_meal_down));
                holder.rl_favorable_soft.setVisibility(View.GONE);

            }
        } else {
            holder.rl_favorable.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenViewHolder childrenHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apart_refund_amout_item, null);
            childrenHolder = new ChildrenViewHolder(convertView);
            convertView.setTag(childrenHolder);
        } else {
            childrenHolder = (ChildrenViewHolder) convertView.getTag();
        }
        childrenHolder.mTvRefundPay.setText(setData.get(parentList.get(groupPosition)).get(childPosition).refund_way);
        // Formats the amount to two decimals in the default locale, e.g. 3.456 becomes "3.46".
        childrenHolder.mTvRefundAmount.setText(String.format("%.2f", setData.get(parentList.get(groupPosition)).get(childPosition).refund_amount));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Refund lines cannot be selected, so tapping them has no effect.
        return false;
    }

    /**
     * Caches the header views found once for each inflated group view.
     */
    public class GroupViewHolder {
        private TextView tv_meal_receipt_details;
        private TextView tv_meal_receipt_shop_details;
        private ImageView mGroupImage;
        private RelativeLayout rl_favorable,rl_favorable_soft;

        public GroupViewHolder(View view) {
            tv_meal_receipt_details = (TextView) view.findViewById(R.id.tv_meal_receipt_details);
            tv_meal_receipt_shop_details = (TextView) view.findViewById(R.id.tv_meal_receipt_shop_details);
            mGroupImage = (ImageView) view.findViewById(R.id.cbn_meal_receipt);
            rl_favorable = (RelativeLayout) view.findViewById(R.id.rl_favorable);
            rl_favorable_soft = (RelativeLayout) view.findViewById(R.id.rl_favorable_soft);
        }
    }

    public class ChildrenViewHolder {
        private TextView mTvRefundPay, mTvRefundAmount;

        public ChildrenViewHolder(View view) {
            mTvRefundPay = (TextView) view.findViewById(R.id.tv_apart_refund_pay_way);
            mTvRefundAmount = (TextView) view.findViewById(R.id.tv_apart_refund_amount);
        }
    }

}
