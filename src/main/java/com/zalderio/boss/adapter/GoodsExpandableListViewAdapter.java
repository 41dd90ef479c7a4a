/*
 * Shows one expandable section of an order's goods. The group row shows a discount description and
 * an item count, and the single child row holds a nested list of goods with count and amount
 * totals. The constructor computes both totals once, from the first parent's first child list and
 * from the details list, and nothing changes them afterwards, so new data needs a new adapter.
 * getChild and getChildView both flatten a child list through returnChargingList, which inserts
 * one extra row per sub-spec after the goods row that owns it.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;
import com.zalderio.boss.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<ShopParentDetailsInfo> parentList;
    private Map<ShopParentDetailsInfo,List<List<MessageDetailsInfo.DetailsBaseInfo>>> mapSet;
    private LayoutInflater inflater;
    /**
     * Never assigned here, so it stays 0 and the constructor always totals the first entry of
     * parentList.
     */
    private static int GROUP_POSITION;
    private Context context;
    /**
     * Holds the holder of the most recently bound child view; every getChildView call overwrites
     * it.
     */
    private ChildrenViewHolder holder;
    private float total_amount=0 ;
    private float total_num=0;
    private GoodsDetailsAdapter adapter;
    private List<MessageDetailsInfo.DetailsBean> detailsBeen;

    public GoodsExpandableListViewAdapter(Context context,Map<ShopParentDetailsInfo,List<List<MessageDetailsInfo.DetailsBaseInfo>>> mapSet, List<ShopParentDetailsInfo> parentList, List<MessageDetailsInfo.DetailsBean> detailsBeanList)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.parentList = parentList;
        this.mapSet = mapSet;
        this.detailsBeen=detailsBeanList;

        // Requires mapSet to hold a non-empty list for parentList.get(0): a missing key gives a
        // NullPointerException and an empty list an IndexOutOfBoundsException. Zero and negative
        // amounts are skipped, so amounts 5, -2 and 7.5 give a total of 12.5.
        for(int i = 0;i<mapSet.get(parentList.get(GROUP_POSITION)).get(0).size();i++){
            if(mapSet.get(parentList.get(GROUP_POSITION)).get(0).get(i).amount>0){
                total_amount += mapSet.get(parentList.get(GROUP_POSITION)).get(0).get(i).amount;
            }
        }
        // Gift lines and lines with num of zero or less are left out. Any other line adds 1 when
        // num exceeds 1, and otherwise adds its own num. Non-gift nums 3 and 1 plus a gift with
        // num 2 give total_num 1 + 1 = 2.
        for(int k=0;k<detailsBeen.size();k++){
            if (detailsBeen.get(k).num > 0 && !detailsBeen.get(k).is_gift)  {
                if (detailsBeen.get(k).num > 1) {
                    total_num += 1;
                }else total_num+=detailsBeen.get(k).num;
            }
        }
    }

    /**
     * Fixed at one group with one child, whatever parentList holds, so only the first parent is
     * ever shown.
     */
    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Returns a boxed 0 rather than an element of parentList.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    /**
     * Builds a new flattened list with sub-spec rows on each call, so callers get a list that is
     * not the one stored in mapSet.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return returnChargingList(mapSet.get(parentList.get(groupPosition)).get(childPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ParentViewHolder holder;
        if(view == null){
            view = inflater.inflate(R.layout.item_message_father_details,null);
            holder = new ParentViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ParentViewHolder)view.getTag();
        }
        // A number of 0 hides the whole discount block. Otherwise the arrow and the lower block
        // follow isExpanded: an up arrow and a visible block when expanded, a down arrow and a
        // hidden block when collapsed.
        if(parentList.get(groupPosition).number==0){
            //表明没有优惠，需要隐藏元素
            holder.rl_favorable.setVisibility(View.GONE);
        }else {
            holder.rl_favorable.setVisibility(View.VISIBLE);
            holder.tv_meal_receipt_details.setText(parentList.get(groupPosition).detail);
            holder.tv_meal_receipt_shop_details.setText(AppUtils.isInteger(total_num));
            holder.mGroupImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_meal_up));
            holder.rl_favorable_soft.setVisibility(View.VISIBLE);
            if(!isExpanded){
                holder.mGroupImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_meal_down));
                holder.rl_favorable_soft.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if(view == null){
            view = inflater.inflate(R.layout.item_message_child_shop,null);
            holder = new ChildrenViewHolder(view);
            view.setTag(holder);
        }else{
            holder  = (ChildrenViewHolder)view.getTag();
        }
        // A fresh inner adapter is built on every bind, so the nested ListView shows this child's
        // flattened list even when the view is recycled.
        adapter = new GoodsDetailsAdapter();
        List<MessageDetailsInfo.DetailsBaseInfo> messageInfo = mapSet.get(parentList.get(groupPosition)).get(childPosition);
        adapter.reset(returnChargingList(messageInfo));
        holder.lv_message_shop_details.setAdapter(adapter);
        holder.tv_total_count.setText("总计："+AppUtils.isInteger(total_num));
        // String.format uses the default locale, so the decimal separator can differ by device;
        // 12.5 shows as 12.50 where the separator is a dot.
        holder.tv_total_sum.setText(String.format("%.2f",total_amount));

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public class ChildrenViewHolder{
        private ListView lv_message_shop_details;
        private TextView tv_total_count,tv_total_sum;
        public ChildrenViewHolder(View view) {
            lv_message_shop_details = (ListView)view.findViewById(R.id.lv_message_shop_details);
            tv_total_count = (TextView) view.findViewById(R.id.tv_total_count);
            tv_total_sum = (TextView) view.findViewById(R.id.tv_total_sum);
        }

    }

    public class ParentViewHolder{
        private TextView tv_meal_receipt_details,tv_meal_receipt_shop_details;
        private ImageView mGroupImage;
        private RelativeLayout rl_favorable,rl_favorable_soft;
        public ParentViewHolder(View view){
            tv_meal_receipt_details = (TextView)view.findViewById(R.id.tv_meal_receipt_details);
            tv_meal_receipt_shop_details = (TextView) view.findViewById(R.id.tv_meal_receipt_shop_details);
            mGroupImage = (ImageView) view.findViewById(R.id.cbn_meal_receipt);
            rl_favorable = (RelativeLayout) view.findViewById(R.id.rl_favorable);
            rl_favorable_soft = (RelativeLayout) view.findViewById(R.id.rl_favorable_soft);
        }
    }

    /**
     * Copies the list in order and, right after each entry, appends one row per sub-spec of that
     * entry's charging specs; a null charging_spec or sub_spec list adds nothing. A sub-spec with
     * price 2 and num 3 becomes a row built from 6.0, 3 and its sub name, placed just after its
     * parent entry.
     */
    public ArrayList<MessageDetailsInfo.DetailsBaseInfo> returnChargingList(List<MessageDetailsInfo.DetailsBaseInfo> messageInfo){
        ArrayList<MessageDetailsInfo.DetailsBaseInfo> arrayList_message = new ArrayList<>();
        for(int k=0;k<messageInfo.size();k++){
            arrayList_message.add(messageInfo.get(k));
            if(messageInfo.get(k).charging_spec != null) {
                List<MessageDetailsInfo.ChargingSpec> chargingSpecs = messageInfo.get(k).charging_spec;
                for(MessageDetailsInfo.ChargingSpec chargingSpec:chargingSpecs) {
                    if(chargingSpec.getSub_spec() != null) {
                        List<MessageDetailsInfo.SubSpec> subSpecs = chargingSpec.getSub_spec();
                        for(MessageDetailsInfo.SubSpec subSpec:subSpecs) {
                            arrayList_message.add(new MessageDetailsInfo.DetailsBaseInfo((float) subSpec.getPrice()*subSpec.getNum(), subSpec.getNum(), subSpec.getSub_name()));
                        }
                    }
                }
            }
        }
        return arrayList_message;
    }
}
