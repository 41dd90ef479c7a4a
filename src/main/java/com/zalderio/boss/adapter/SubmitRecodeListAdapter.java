/*
 * Fills each row of a withdrawal record list with a short date, the bank name, the amount to two
 * decimals and a status label. The row divider is shown only on the item that is the last element
 * of the adapter data.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.SubmitRecodeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubmitRecodeListAdapter extends BaseQuickAdapter<SubmitRecodeInfo.ResultBean,BaseViewHolder> {

    public SubmitRecodeListAdapter() {
        super(R.layout.item_submit_recode_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitRecodeInfo.ResultBean item) {
        String timeSplit = item.created_at;
        // Keeps the second and third hyphen-separated parts of created_at, joined by "-", and
        // drops the first; the value must contain at least two hyphens.
        helper.setText(R.id.tv_submit_recode_time,timeSplit.split("-")[1]+"-"+timeSplit.split("-")[2]);
        helper.setText(R.id.tv_submit_bank_name,item.bank_name);
        helper.setText(R.id.tv_submit_amount,String.format("%.2f",item.amount));

        String statusStr = "";
        // Codes other than 0, 1, 2, 5 and 6 leave the status text empty.
        switch (item.status){
            case 0:
                statusStr = "成功";
                break;
            case 1:
                statusStr = "失败";
                break;
            case 2:
                statusStr = "待确认";
                break;
            case 5:
                statusStr = "待处理";
                break;
            case 6:
                statusStr = "处理中";
                break;
                default:break;
        }
        helper.setText(R.id.tv_submit_statues,statusStr);
        //当前要显示的状态,当最后一个Item显示的时候,显示线
        for (int i = 0; i < getData().size(); i++) {
            if (i==getData().size()-1 && getData().get(i)==item){
                helper.setVisible(R.id.view_submit_recode_line,true);
            }else {
                helper.setVisible(R.id.view_submit_recode_line,false);
            }

        }
    }


}
