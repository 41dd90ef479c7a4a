/*
 * Lists level-up methods keyed by each item's name, and highlights the ones in use with a red
 * label and a tag icon.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.LevelUpBasicInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LevelUpGradeAdapter extends BaseQuickAdapter<LevelUpBasicInfo.DataBean,BaseViewHolder> {

    private boolean tagStatus;

    public LevelUpGradeAdapter() {
        super(R.layout.item_level_up_grade);
    }

    /**
     * Sets the flag read by the cost row and redraws all rows.
     */
    public void tagStatus(boolean status){
        this.tagStatus = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelUpBasicInfo.DataBean item) {
        // Switching on a null name throws NullPointerException. Names other than the four cases
        // set no text, so a recycled row keeps its old label.
        switch (item.name){
            case "cost":
                helper.setText(R.id.tv_level_up_method,"累计消费达到xx元");
                if (tagStatus){
                    helper.setTextColor(R.id.tv_level_up_method, Color.parseColor("#DD2726"));
                    helper.setVisible(R.id.iv_level_up_tag,true);
                }else {
                    helper.setTextColor(R.id.tv_level_up_method, Color.parseColor("#12263C"));
                    helper.setVisible(R.id.iv_level_up_tag,false);
                }
                break;
            case "credit":
                // Only the credit row makes ll_level_up_grade visible and no row hides it, so a
                // recycled view keeps it shown.
                helper.setVisible(R.id.ll_level_up_grade,true);
                helper.setText(R.id.tv_level_up_method,"累计积分达到xx分");
                break;
            case "balance":
                helper.setText(R.id.tv_level_up_method,"累计储值达到xx元");
                break;
            case "balance_once":
                helper.setText(R.id.tv_level_up_method,"单笔储值达到xx元");
                break;
        }
        // Runs after the switch and sets the same color and tag again, so the final look of every
        // row, the cost row included, follows getIs_use rather than tagStatus.
        choiceItemStatus(helper,item);
    }

    public void choiceItemStatus(BaseViewHolder helper,LevelUpBasicInfo.DataBean item){
        if (item.getIs_use()){
            helper.setTextColor(R.id.tv_level_up_method, Color.parseColor("#DD2726"));
            helper.setVisible(R.id.iv_level_up_tag,true);
        }else {
            helper.setTextColor(R.id.tv_level_up_method, Color.parseColor("#12263C"));
            helper.setVisible(R.id.iv_level_up_tag,false);
        }
    }
}
