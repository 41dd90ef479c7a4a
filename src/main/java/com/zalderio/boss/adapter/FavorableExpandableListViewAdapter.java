/*
 * Shows an order's discount breakdown in an expandable list. Each ShopParentDetailsInfo in
 * parentList is a group, and setData maps it to its children; each child is a map from a discount
 * label to an amount. Group views show the detail text and count, with an arrow that follows the
 * expanded state. Child views pick the label from the map and format the amount with extra fields
 * from messageDetailsInfo: member discount rate, coupon names and counts, points used, activity
 * coupons, or manual discount. Every group in parentList must be a key in setData, or
 * getChildrenCount and getChild fail on the null lookup.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FavorableExpandableListViewAdapter extends BaseExpandableListAdapter {
	
	private LayoutInflater inflater;
	private List<ShopParentDetailsInfo> parentList;
	/**
	 * Keyed by the same objects held in parentList, so lookups depend on ShopParentDetailsInfo's
	 * equality.
	 */
	Map<ShopParentDetailsInfo,List<Map<String, Float>>> setData;
	private Context context;
	private MessageDetailsInfo messageDetailsInfo;
	private boolean hasTcp;
	public FavorableExpandableListViewAdapter(Context context, List<ShopParentDetailsInfo> parentList,
			Map<ShopParentDetailsInfo,List<Map<String, Float>>> setData, MessageDetailsInfo messageDetailsInfo, boolean hasTcp) {
		this.inflater = LayoutInflater.from(context);
		this.parentList = parentList;
		this.setData = setData;
		this.context = context;
		this.messageDetailsInfo = messageDetailsInfo;
		this.hasTcp = hasTcp;
	}

	@Override
	public int getGroupCount() {
		return parentList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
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
		// Ids are plain positions, and hasStableIds returns false, so the list does not rely on
		// them across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		Log.i("getChildId",""+childPosition);
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final GroupViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_message_father_details, null);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// A group whose number is 0 hides its whole content section but still takes a group slot
		// in the list.
		if(parentList.get(groupPosition).number == 0){
			holder.rl_favorable.setVisibility(View.GONE);
		}else{
			holder.rl_favorable.setVisibility(View.VISIBLE);
			holder.tv_meal_receipt_details.setText(parentList.get(groupPosition).detail);
			holder.tv_meal_receipt_shop_details.setText(parentList.get(groupPosition).number + "");
			// The expanded state is written first and then overwritten for collapsed groups, so
			// both the arrow and the soft section are set on every bind of a recycled view.
			holder.mGroupImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_meal_up));
			holder.rl_favorable_soft.setVisibility(View.VISIBLE);
			if(!isExpanded){
				holder.mGroupImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_meal_down));
				holder.rl_favorable_soft.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	public class GroupViewHolder{
		private TextView tv_meal_receipt_details;
		private TextView tv_meal_receipt_shop_details;
		private ImageView mGroupImage;
		private RelativeLayout rl_favorable;
		private RelativeLayout rl_favorable_soft;
		public GroupViewHolder(View view){
			tv_meal_receipt_details = (TextView) view.findViewById(R.id.tv_meal_receipt_details);
			tv_meal_receipt_shop_details = (TextView) view.findViewById(R.id.tv_meal_receipt_shop_details);
			mGroupImage = (ImageView) view.findViewById(R.id.cbn_meal_receipt);
			rl_favorable = (RelativeLayout) view.findViewById(R.id.rl_favorable);
			rl_favorable_soft = (RelativeLayout) view.findViewById(R.id.rl_favorable_soft);
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildrenViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_message_child_offer,null);
			holder = new ChildrenViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildrenViewHolder) convertView.getTag();
		}

		// Every key in the child's map writes into the same single row. When a map holds several
		// keys, the key iterated last decides what the row shows.
		Iterator iterator = setData.get(parentList.get(groupPosition)).get(childPosition).keySet().iterator();
		 while(iterator.hasNext()){
		 	String key = (String) iterator.next();
		 	float values = setData.get(parentList.get(groupPosition)).get(childPosition).get(key);

		 	// A zero amount hides the row for every label except "优惠券". Coupons can have a zero
		 	// amount and still list their names with counts.
		 	if(values == 0 && !key.equals("优惠券")){
                holder.relativeLayout_children.setVisibility(View.GONE);
            }else{
		 		holder.relativeLayout_children.setVisibility(View.VISIBLE);
		        if(key.equals("会员价优惠")){
		        	holder.tv_discount_name.setText(key);
		        	// Math.abs shows the amount as positive whether it is stored as a credit or a
		        	// debit.
		        	holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)));
		        }else if(key.equals("会员折扣")){
		        	holder.tv_discount_name.setText(key);
		        	// When member_discount is 0, the rate comes from member_dis divided by ten;
		        	// for example, member_dis 85 gives "(8.5折)".
		        	if(messageDetailsInfo.member_discount == 0){
		        		holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)) + "(" + String.format("%.1f", messageDetailsInfo.member_dis/10f) + "折)");
		        	}else{
		        		holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)) + "(" + String.format("%.1f", messageDetailsInfo.member_discount) + "折)");
		        	}
		        }else if(key.equals("优惠券")){
		        	String coupon = "";
		        	// Calls size() with no null check, so coupon_list must be non-null whenever a
		        	// "优惠券" key is present.
		        	int couponSize = messageDetailsInfo.coupon_list.size();
		        	Map<String,Integer> couponMap = new HashMap<>();
					// With a nonzero amount, coupon names are joined with spaces in list order.
					// With a zero amount, counts are summed per name; for example, entries "A" num
					// 1 and "A" num 2 become A→3.
					if (couponSize > 0){
						for (int i = 0; i < couponSize; i++) {
							if(values != 0){
								coupon = coupon + messageDetailsInfo.coupon_list.get(i).name + " ";
							}else {
								//如果存在就把数量累加
								if (couponMap.containsKey(messageDetailsInfo.coupon_list.get(i).name)) {
									//获取key值所对应的value值
									int value = couponMap.get(messageDetailsInfo.coupon_list.get(i).name);
									value = value + messageDetailsInfo.coupon_list.get(i).num;
									//重新计算后的值再存入到mapping中，相当于做了累加
									couponMap.put(messageDetailsInfo.coupon_list.get(i).name, value);
								} else {
									//否则直接存入MAP中
									couponMap.put(messageDetailsInfo.coupon_list.get(i).name, messageDetailsInfo.coupon_list.get(i).num);
								}
							}
						}
					}
		      		holder.tv_discount_name.setText(key);
		       		if(values != 0){
		       			holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)) + "("+coupon+")");
					}else{
						// Each entry is rendered as name*count; the "A" example above becomes "A*3
						// ". HashMap order decides the order of names, not the order of
						// coupon_list.
						for(String key_map : couponMap.keySet()) {
							String temp = key_map + "*" + String.valueOf(couponMap.get(key_map) + " ");
							coupon = coupon + temp;
						}
		       			holder.tv_discount_sum.setText(coupon);
					}
		       	}else if(key.equals("积分抵扣")){
		       		holder.tv_discount_name.setText(key);
		       		// The (int) cast drops any fractional part of use_points.
		       		holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)) + "(" + (int)messageDetailsInfo.use_points + "积分)");
		        }else if(key.equals("抹零")){
		        	holder.tv_discount_name.setText(key);
		        	holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)));
		        }else if(key.equals("活动券")){
		        	// Text is written only when hasTcp is set. Activity coupon names are joined
		        	// with spaces, and a null or empty tpc_list yields "()".
		        	if(hasTcp){
		        		String tpc = "";
		        		if (messageDetailsInfo.tpc_list != null && messageDetailsInfo.tpc_list.size() > 0){
		        			for(int i = 0; i < messageDetailsInfo.tpc_list.size(); i++){
		        				tpc = tpc + messageDetailsInfo.tpc_list.get(i).name + " ";
							}
                        }
		        		holder.tv_discount_name.setText(key);
		        		holder.tv_discount_sum.setText(String.format("%.2f",Math.abs(values))+"("+tpc+")");
					}
		        }else if(key.equals("特殊折扣")){
					// A manual_dis of 0 keeps the "特殊折扣" label with the plain amount. Otherwise
					// the row is relabelled "自定义折扣" and shows the rate; for example, 85 gives 8.5,
					// shown as "(8.5折)", and 80 shows as "(8.0折)".
					if(messageDetailsInfo.manual_dis==0){
						holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values)));
						holder.tv_discount_name.setText(key);
					}else {
						holder.tv_discount_sum.setText(String.format("%.2f", Math.abs(values))+"("+(double)messageDetailsInfo.manual_dis/10f+"折)");
						holder.tv_discount_name.setText("自定义折扣");
					}
				}
		    }
		 }
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	public class ChildrenViewHolder{
		private LinearLayout relativeLayout_children;
		private TextView tv_discount_name;
		private TextView tv_discount_sum;
		
		public ChildrenViewHolder(View view){
			tv_discount_name = (TextView) view.findViewById(R.id.tv_discount_name);
			tv_discount_sum = (TextView) view.findViewById(R.id.tv_discount_sum);
			relativeLayout_children = (LinearLayout) view.findViewById(R.id.relativeLayout_children);
		}
	}
}
