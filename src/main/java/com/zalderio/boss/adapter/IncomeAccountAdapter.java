/*
 * Lists payment channels by name, each with a status line whose text and color come from the pair
 * of audit_status and status.
 */
package com.zalderio.boss.adapter;

import android.content.Context;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IncomeAccountAdapter extends BaseQuickAdapter<ChannelListInfo.DataBean, BaseViewHolder> {
    public Context mContext;
    public IncomeAccountAdapter(Context context) {
        super(R.layout.item_store);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelListInfo.DataBean item) {
        // The status branches are tested in order and at most one applies. A pair that none of
        // them matches, such as audit_status 0, leaves the status text and color as the recycled
        // row had them.
        helper.setText(R.id.tv_payment_store,item.name);

        //未开通结算账户
        if(item.audit_status == -1 || (item.audit_status==1&&item.status==1)){
            helper.setText(R.id.tv_payment_status,"点击开通结算账户");
            helper.setTextColor(R.id.tv_payment_status,mContext.getResources().getColor(R.color.color_d43b33));
        }
        //审核未通过
        else if(item.audit_status==2 || item.audit_status==9){
            helper.setText(R.id.tv_payment_status,"审核未通过");
            helper.setTextColor(R.id.tv_payment_status,mContext.getResources().getColor(R.color.color_9cb5cb));
        }
        //已开通
        else if(item.audit_status==1&&item.status==3){
            helper.setText(R.id.tv_payment_status,"已开通");
            helper.setTextColor(R.id.tv_payment_status,mContext.getResources().getColor(R.color.color_9cb5cb));

        }else if(item.audit_status==1&&item.status==2){
            helper.setText(R.id.tv_payment_status,"点击验证");
            helper.setTextColor(R.id.tv_payment_status,mContext.getResources().getColor(R.color.color_d43b33));
        }
        //前进图标
        helper.setImageResource(R.id.iv_arrow_right, R.drawable.arrow_gray_right);
    }
}
