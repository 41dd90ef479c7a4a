/*
 * Shows ranked rows of name, amount and ratio, and colors the rank and the ratio from fields of
 * each bean.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.KindsOfNameAmountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KindsOfNameAmountAdapter extends BaseQuickAdapter<KindsOfNameAmountBean, BaseViewHolder> {
    public KindsOfNameAmountAdapter() {
        super(R.layout.item_all_kinds_of_amount_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, KindsOfNameAmountBean item) {
        // Serial numbers below 4 get red and all others grey, so 3 is red and 4 is grey.
        if (item.serialNumber<4){
            helper.setTextColor(R.id.tv_serial_number,mContext.getResources().getColor(R.color.color_d43b33));
        }else{
            helper.setTextColor(R.id.tv_serial_number,mContext.getResources().getColor(R.color.color_AFBCC9));
        }
        // Only colorType 1, 2 and 3 set the ratio color; any other value leaves the color the
        // recycled row already had.
        if (item.colorType==1){
            helper.setTextColor(R.id.tv_all_kinds_of_ratio,mContext.getResources().getColor(R.color.color_d43b33));
        }else if(item.colorType==2){
            helper.setTextColor(R.id.tv_all_kinds_of_ratio,mContext.getResources().getColor(R.color.color_AFBCC9));
        }else if(item.colorType==3){
            helper.setTextColor(R.id.tv_all_kinds_of_ratio,mContext.getResources().getColor(R.color.color_3ECE21));
        }
        helper.setText(R.id.tv_serial_number,item.serialNumber+"");
        // A name A with amount 12 shows as A  -  12, with two spaces on each side of the dash.
        helper.setText(R.id.tv_kinds_of_name_and_amount,item.name+"  -  "+item.amount);
        helper.setText(R.id.tv_all_kinds_of_ratio,item.ratio);

    }
}
