/*
 * Shows a member's coupons in a RecyclerView, greys out the ones the current order cannot use, and
 * tracks which coupons the user has ticked. Each row's tap targets lead to ItemClick, which
 * consults checkAllowUse and AllowUseMore. It records the ticked coupons' coupon_detail_id values
 * in memberCouponInfos_list and mirrors each tick in MemberCouponInfo.is_checked. mcouponInfo
 * holds one ticked coupon and decides whether a new pick stacks with the selection or replaces it.
 * Exchange coupons (type 3) are never ticked; their button hands the coupon to UseCouponListener
 * instead.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberCouponInfo;

import java.util.ArrayList;

public class CouponRecyclerViewAdapter extends RecyclerView.Adapter<CouponRecyclerViewAdapter.CouponViewHolder> {

    public Context mContext;
    // 可使用的券列表
    public ArrayList<MemberCouponInfo> memberCouponInfoArrayList;
    // 点击可用的使用列表
    public ArrayList<Integer> memberCouponInfos_list = new ArrayList<>();
    public double mleastCost;       // 最低消费（有会员打折）
    public double mleastCost_nodis; // 最低消费（无会员打折）
    /**
     * One coupon from the current selection, or null when nothing is ticked; AllowUseMore compares
     * a new pick's basic_coupon_id against it.
     */
    private MemberCouponInfo mcouponInfo;
    public UseCouponListener useCouponListener;

    public UseCouponListener getUseCouponListener() {
        return useCouponListener;
    }

    public void setUseCouponListener(UseCouponListener useCouponListener){
        this.useCouponListener = useCouponListener;
    }
    public ArrayList<Integer> getMemberCouponInfos_list(){
        return memberCouponInfos_list;
    }
    public ArrayList<MemberCouponInfo> getMemberCouponInfoArrayList(){
        return memberCouponInfoArrayList;
    }
    public void setMemberCouponInfos_list(ArrayList<Integer> memberCouponInfos_list){
        this.memberCouponInfos_list = memberCouponInfos_list;
    }

    /**
     * Both amounts are compared with a coupon's least_cost. mleastCost also gates every coupon,
     * because checkAllowUse refuses all of them while it is zero or less.
     */
    public CouponRecyclerViewAdapter(Context mContext, ArrayList<MemberCouponInfo> memberCouponInfoArrayList, double leastCost, double leastCost_nodis) {
        this.mContext = mContext;
        this.memberCouponInfoArrayList = memberCouponInfoArrayList;
        this.mleastCost = leastCost;
        this.mleastCost_nodis = leastCost_nodis;
    }

    public interface UseCouponListener {
        void UseCoupon(MemberCouponInfo memberCouponInfo);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 将布局文件转换为view对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_couponpw_item, viewGroup, false);

        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder couponViewHolder, int position) {
        // Listeners are reassigned on every bind because holders are recycled; they capture this
        // row's model and position.
        final MemberCouponInfo memberCouponInfo = memberCouponInfoArrayList.get(position);
        final CouponViewHolder couponViewHolder1 = couponViewHolder;
        final int position1 = position;
        // 判断是否可以使用

        couponViewHolder1.RLUnableUse.setVisibility(checkAllowUse(memberCouponInfo) ? View.GONE : View.VISIBLE);

        couponViewHolder1.tvCouponName.setText(memberCouponInfo.title);
        couponViewHolder1.tvCouponUseDate.setText(memberCouponInfo.expiry_time);
        couponViewHolder1.tvCouponUseDay.setText(memberCouponInfo.use_time);

        // 最多使用张数
        couponViewHolder1.tvCouponUseRequirement.setVisibility((memberCouponInfo.enable_member_discount == 1) || (memberCouponInfo.use_num_limit > 1) ? View.VISIBLE : View.GONE);
        // The two parts are concatenated: for example, enable_member_discount 0 with use_num_limit
        // 3 gives the fixed no-member-discount notice followed by "每单可3张".
        couponViewHolder1.tvCouponUseRequirement.setText((memberCouponInfo.enable_member_discount != 1 ? "不与会员折扣同享，每单可2张" : "") + (memberCouponInfo.use_num_limit > 1 ? "每单可" + memberCouponInfo.use_num_limit + "张" : ""));

        // Only a positive minimum spend gets the label; for example, least_cost 50.0 shows
        // "满50.0元可用".
        if (memberCouponInfo.least_cost > 0f) {
            couponViewHolder1.tvCouponRequest.setVisibility(View.VISIBLE);
            couponViewHolder1.tvCouponRequest.setText("满" + memberCouponInfo.least_cost + "元可用");
        } else {
            couponViewHolder1.tvCouponRequest.setVisibility(View.GONE);
        }

        // The button colour is reset on every bind before the greyed branch may override it, so a
        // recycled holder does not keep the grey from an earlier unusable coupon.
        couponViewHolder1.butUseCoupon.setTextColor(Color.parseColor("#12263C"));

        if (!checkAllowUse(memberCouponInfo)) {
            couponViewHolder1.RLCouponNormal.setBackgroundColor(Color.parseColor("#D5DADE"));
            couponViewHolder1.butUseCoupon.setTextColor(Color.parseColor("#D5DADE"));
        } else if(!memberCouponInfo.coupon_color.equals("")) {
            couponViewHolder1.RLCouponNormal.setBackgroundColor(Color.parseColor(memberCouponInfo.coupon_color));
        }

        // Both controls are hidden first and then one is shown by type: types 1 and 2 get the tick
        // box, type 3 the use button, and any other type neither.
        couponViewHolder1.butUseCoupon.setVisibility(View.GONE);
        couponViewHolder1.cbChooseCounpon.setVisibility(View.GONE);
        if (memberCouponInfo.coupon_type == 1) {
            couponViewHolder1.cbChooseCounpon.setVisibility(View.VISIBLE);
            couponViewHolder1.tvCouponNameReduce.setText("￥"+String.format("%.2f", memberCouponInfo.reduce_cost));
        } else if (memberCouponInfo.coupon_type == 2) {
            couponViewHolder1.cbChooseCounpon.setVisibility(View.VISIBLE);
            // The discount is stored in tenths. For example, 85 becomes 8.5 and is shown as "8.5折".
            couponViewHolder1.tvCouponNameReduce.setText((memberCouponInfo.discount / 10.0F) + "折");
        } else if (memberCouponInfo.coupon_type == 3) {
            couponViewHolder1.butUseCoupon.setVisibility(View.VISIBLE);
            couponViewHolder1.tvCouponNameReduce.setText("兑换券");
        }
        // is_checked on the model restores the tick after scrolling, since the ImageView is reused
        // across rows.
        couponViewHolder1.cbChooseCounpon.setSelected(memberCouponInfo.is_checked);

        // 立即使用 按钮
        couponViewHolder1.butUseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkAllowUse(memberCouponInfoArrayList.get(position1))) {
                    useCouponListener.UseCoupon(memberCouponInfoArrayList.get(position1));
                }
            }
        });
        // 复选框 点击事件
        couponViewHolder1.cbChooseCounpon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tick box, its surrounding layout and the whole row all route to ItemClick,
                // so any of the three toggles the same coupon.
                ItemClick(memberCouponInfo, couponViewHolder1.cbChooseCounpon,position1);
            }
        });
        // 复选框 父布局 点击事件
        couponViewHolder1.RLCheckBoxCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemClick(memberCouponInfo, couponViewHolder1.cbChooseCounpon,position1);
            }
        });

        // RecyclerView 点击事件
        couponViewHolder1.RLCouponItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemClick(memberCouponInfo, couponViewHolder1.cbChooseCounpon,position1);
            }
        });

    }

    /**
     * Toggles one coupon. A usable, non-exchange coupon already in memberCouponInfos_list is
     * removed and unticked. Otherwise it is added and ticked only if AllowUseMore accepts it.
     * Unusable and type-3 coupons are ignored.
     */
    void ItemClick(MemberCouponInfo memberCouponInfo, ImageView cbChooseCounpon, int position1){

        if (checkAllowUse(memberCouponInfo)) {
            MemberCouponInfo memberCouponInfo1 = memberCouponInfoArrayList.get(position1);
            if (memberCouponInfo1.coupon_type == 3) {
                return;
            }
                if (memberCouponInfos_list.contains(memberCouponInfo1.coupon_detail_id)) {
                    // Removal goes through indexOf, so remove receives the slot position rather
                    // than the id value itself.
                    int index = memberCouponInfos_list.indexOf(memberCouponInfo1.coupon_detail_id);
                    memberCouponInfos_list.remove(index);
                    cbChooseCounpon.setSelected(!cbChooseCounpon.isSelected());
                    memberCouponInfo.is_checked = cbChooseCounpon.isSelected();
                    // After removal, mcouponInfo moves to the coupon whose id now heads the list,
                    // or becomes null when the list is empty, so the next AllowUseMore compares
                    // against a coupon that is still ticked.
                    if(memberCouponInfos_list.size() > 0){
                        for (MemberCouponInfo memberCouponInfo2 : memberCouponInfoArrayList) {
                            if(memberCouponInfo2.coupon_detail_id == memberCouponInfos_list.get(0)){
                                mcouponInfo = memberCouponInfo2;
                                break;
                            }
                        }
                    } else {
                        mcouponInfo = null;
                    }
                } else if (checkAllowUse(memberCouponInfo1) && AllowUseMore(memberCouponInfo1, memberCouponInfos_list)) {

                    // AllowUseMore may already have cleared the selection when the kind differs;
                    // the id is added after that, so the new pick becomes the only one and
                    // mcouponInfo points at it.
                    mcouponInfo = memberCouponInfo1;
                    memberCouponInfos_list.add(memberCouponInfo1.coupon_detail_id);
                    cbChooseCounpon.setSelected(!cbChooseCounpon.isSelected());
                    memberCouponInfo.is_checked = cbChooseCounpon.isSelected();
                }
            }
    }

    @Override
    public int getItemCount() {
        return memberCouponInfoArrayList.size();
    }

    /**
     * Types 1, 2 and 3 are usable when use_status is true, least_cost does not exceed the matching
     * order amount, and mleastCost is positive; every other type, and null, is unusable. Example:
     * least_cost 100 with enable_member_discount 1 is usable at mleastCost 120 even if
     * mleastCost_nodis is 90, while with enable_member_discount 0 the 90 decides and it is
     * refused.
     */
    private boolean checkAllowUse(MemberCouponInfo memberCouponInfo) {
        if (memberCouponInfo == null) {
            return false;
        }
        boolean can = false;
        switch (memberCouponInfo.coupon_type) {
            case 1:
            case 2:
            case 3:
                can = memberCouponInfo.use_status && (memberCouponInfo.enable_member_discount == 1 ?
                        memberCouponInfo.least_cost <= mleastCost : memberCouponInfo.least_cost <= mleastCost_nodis) && (mleastCost > 0);
                break;
        }
        return can;
    }
    /**
     * Decides whether memberCouponInfo may join the selection, where coupon_detail_id holds the
     * ticked ids. With no selection it is accepted. A basic_coupon_id different from mcouponInfo's
     * clears the selection and is accepted, so only one kind is ticked at a time. The same kind is
     * refused for discount coupons (type 2) and once use_num_limit is reached; otherwise the
     * summed minimum spend must fit the order.
     */
    public boolean AllowUseMore(MemberCouponInfo memberCouponInfo, ArrayList<Integer> coupon_detail_id){
        if(mcouponInfo == null){
            return true;
        }
        if(mcouponInfo.basic_coupon_id == memberCouponInfo.basic_coupon_id){
            // 如果优惠券为折扣券，只能使用一张
            if(memberCouponInfo.coupon_type == 2){
                Toast.makeText(mContext, "折扣券只允许使用一张", Toast.LENGTH_SHORT).show();
                return false;
            }
            // 判断是否超过可用的最大张数
            if(memberCouponInfos_list.size() < memberCouponInfo.use_num_limit) {

                // The sum starts with the candidate's least_cost and adds each ticked coupon's.
                // For example, two ticked coupons of 50 plus a candidate of 50 give 150, which
                // must be at most mleastCost if any ticked coupon allows member discount, and
                // otherwise at most mleastCost_nodis.
                float rquest_sum = memberCouponInfo.least_cost;
                boolean enable_member_discount = false;
                for (MemberCouponInfo Info : memberCouponInfoArrayList) {
                    if (coupon_detail_id.contains(Info.coupon_detail_id)) {
                        if (Info.enable_member_discount == 1) {
                            enable_member_discount = true;
                        }
                        rquest_sum = rquest_sum + Info.least_cost;
                    }
                }
                boolean can = false;
                can = enable_member_discount ?
                        rquest_sum <= mleastCost : rquest_sum <= mleastCost_nodis;
                if (!can) {
                    Toast.makeText(mContext, "可用优惠券金额达到" + rquest_sum + "元才能使用", Toast.LENGTH_SHORT).show();
                }
                return can;
            } else {
                Toast.makeText(mContext, "此优惠券最多使用" + memberCouponInfo.use_num_limit + "张", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            clearChooseCoupon();
            return true;
        }

    }
    /**
     * Empties memberCouponInfos_list, unticks every model and rebinds all rows so every tick box
     * redraws unticked.
     */
    public void clearChooseCoupon(){
        try {
            memberCouponInfos_list.clear();
            for (int i = 0 ;i < memberCouponInfoArrayList.size(); i++){
                memberCouponInfoArrayList.get(i).is_checked = false;
            }
            notifyDataSetChanged();
        } catch (Exception e){
        }
    }
    /**
     * Empties the list passed to the constructor in place, without calling notifyDataSetChanged.
     */
    public void clearArrayListCoupon(){
        memberCouponInfoArrayList.clear();
    }
    /**
     * Looks up each row's views once; the casts expect layout_couponpw_item to declare these ids
     * with these view types.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout RLCouponItemLayout;
        TextView tvCouponNameReduce;
        TextView tvCouponRequest;
        TextView tvCouponName;
        TextView tvCouponUseRequirement;
        TextView tvCouponUseDate;
        TextView tvCouponUseDay;
        RelativeLayout RLCheckBoxCoupon;
        ImageView cbChooseCounpon;
        // 立即使用
        Button butUseCoupon;
        // 背景色板块
        RelativeLayout RLCouponNormal;
        // 灰色板块
        RelativeLayout RLUnableUse;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            RLCouponItemLayout = (RelativeLayout) itemView.findViewById(R.id.RL_CouponItemLayout);
            tvCouponNameReduce = (TextView) itemView.findViewById(R.id.tv_CouponNameReduce);
            tvCouponRequest = (TextView) itemView.findViewById(R.id.tv_CouponRequest);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_CouponName);
            tvCouponUseRequirement = (TextView) itemView.findViewById(R.id.tv_CouponUseRequirement);
            tvCouponUseDate = (TextView) itemView.findViewById(R.id.tv_CouponUseDate);
            tvCouponUseDay = (TextView) itemView.findViewById(R.id.tv_CouponUseDay);

            RLCheckBoxCoupon = (RelativeLayout) itemView.findViewById(R.id.RL_CheckBoxCoupon);
            cbChooseCounpon = (ImageView) itemView.findViewById(R.id.cb_ChooseCounpon);

            RLCouponNormal = (RelativeLayout) itemView.findViewById(R.id.RL_CouponNormal);
            RLUnableUse = (RelativeLayout) itemView.findViewById(R.id.RL_UnableUse);

            butUseCoupon = (Button) itemView.findViewById(R.id.but_UseCoupon);
        }
    }
}
