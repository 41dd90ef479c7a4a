/*
 * Lists members for selection, each row showing avatar, name, level, phone, member number, balance
 * and points. Tapping a row passes that member to the ChooseMemberListener stored in the public
 * field, which setUseCouponListener and getUseCouponListener set and read. The listener is called
 * without a null check, so it must be set before any row is tapped. The adapter shows the list
 * passed to its constructor directly, so changes to that list appear after a notify call.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.zalderio.boss.util.RoundTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MemberListRecyclerViewAdapter extends RecyclerView.Adapter<MemberListRecyclerViewAdapter.MemberListHolder> {
    /**
     * This is the one listener shared by the getter, the setter and ItemClick.
     */
    public ChooseMemberListener chooseMemberListener;

    public MemberListRecyclerViewAdapter.ChooseMemberListener getUseCouponListener() {
        return chooseMemberListener;
    }

    public void setUseCouponListener(MemberListRecyclerViewAdapter.ChooseMemberListener useCouponListener) {
        this.chooseMemberListener = useCouponListener;
    }

    public interface ChooseMemberListener {
        public void ChooseMember(MemberManageMessage memberInfo);
    }

    public Context mContext;
    public ArrayList<MemberManageMessage> memberManageMessageArrayList;

    public MemberListRecyclerViewAdapter(Context context, ArrayList<MemberManageMessage> memberCouponInfoArrayList) {
        mContext = context;
        memberManageMessageArrayList = memberCouponInfoArrayList;
    }

    @NonNull
    @Override
    public MemberListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching keeps the root's layout parameters and
        // leaves attaching the view to RecyclerView.
        View root_view = LayoutInflater.from(mContext).inflate(R.layout.item_memberlist_layout, viewGroup, false);
        return new MemberListHolder(root_view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberListHolder memberListHolder, final int position) {
        final MemberManageMessage memberManageMessage = memberManageMessageArrayList.get(position);

        // Picasso is asked to load only when the URL is non-null and non-empty. The image is
        // rounded by RoundTransform(20), and fit() waits for the view's measured size before
        // loading.
        if (memberManageMessage.headimgurl != null && !memberManageMessage.headimgurl.equals("")) {
            Picasso.get()
                    .load(memberManageMessage.headimgurl)
                    .placeholder(R.drawable.icon_member_head)
                    .transform(new RoundTransform(20))
                    .fit()
                    .into(memberListHolder.iv_MemberIcon);
        }
        memberListHolder.tv_MemberNamePay.setText(memberManageMessage.real_name);
        memberListHolder.tv_MemberLevelPay.setText(memberManageMessage.level);
        // A null or empty phone shows "无" instead.
        memberListHolder.tv_MemberPhoneNumPay.setText(memberManageMessage.telephone == null || memberManageMessage.telephone.equals("") ? "无" : memberManageMessage.telephone);
        memberListHolder.tv_MemberNumberPay.setText(memberManageMessage.no);
        // The balance is formatted with two decimals in the default locale. For example, 12.5
        // shows as "余额:12.50".
        memberListHolder.tv_MemberBalancePay.setText("余额:" + String.format("%.2f", memberManageMessage.balance));
        memberListHolder.tv_MemberPointPay.setText("积分:" + memberManageMessage.points);
        // The click is set on the row layout and captures this row's member, so the listener
        // receives the member object itself, not an index.
        memberListHolder.rl_MemberPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemClick(memberManageMessage, position);

            }
        });
    }

    /**
     * The position argument is not used. Only the member is passed on.
     */
    void ItemClick(MemberManageMessage memberManageMessage, int position) {
        chooseMemberListener.ChooseMember(memberManageMessage);
    }

    /*
     * 数据源的 size
     * */
    @Override
    public int getItemCount() {
        // The row count comes straight from the list given to the constructor.
        return memberManageMessageArrayList.size();
    }

    public class MemberListHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_MemberPayLayout;
        ImageView iv_MemberIcon;
        TextView tv_MemberNamePay, tv_MemberLevelPay, tv_MemberPhoneNumPay, tv_MemberNumberPay, tv_MemberBalancePay, tv_MemberPointPay;

        public MemberListHolder(@NonNull View itemView) {
            super(itemView);
            rl_MemberPayLayout = itemView.findViewById(R.id.rl_MemberPayLayout);
            iv_MemberIcon = itemView.findViewById(R.id.iv_MemberIconPay);
            tv_MemberNamePay = itemView.findViewById(R.id.tv_MemberNamePay);
            tv_MemberLevelPay = itemView.findViewById(R.id.tv_MemberLevelPay);
            tv_MemberPhoneNumPay = itemView.findViewById(R.id.tv_MemberPhoneNumPay);
            tv_MemberNumberPay = itemView.findViewById(R.id.tv_MemberNumberPay);
            tv_MemberBalancePay = itemView.findViewById(R.id.tv_MemberBalancePay);
            tv_MemberPointPay = itemView.findViewById(R.id.tv_MemberPointPay);

        }
    }
}
