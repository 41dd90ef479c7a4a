/*
 * Draws tab chips for a list that can mix three tab entity types, which is why the item type is
 * Object. convert tests each item against FlowTabEntity, TableTabEntity and OperateTabEntity in
 * turn. A matching item gets the same selected or unselected text colour and background, with its
 * title taken from getTabName, or from getTableName for table tabs. An item of any other type is
 * not bound, so its row keeps whatever a recycled view last showed.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.FlowTabEntity;
import com.zalderio.boss.network.api.localentity.OperateTabEntity;
import com.zalderio.boss.network.api.localentity.TableTabEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Describe:分析和流水标签适配器
 */

public class StreamTabAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public StreamTabAdapter() {
        super(R.layout.item_operate_analyze_flaw);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Selected chips get the red background drawable and unselected ones the gray drawable,
        // and the text colour changes with them.
        if(item instanceof FlowTabEntity){
            if (((FlowTabEntity) item).isSelect()) {
                helper.setTextColor(R.id.tv_operate_category, Color.parseColor("#E3150A"));
                helper.setBackgroundRes(R.id.ll_flowTab, R.drawable.bg_operate_analyze_flaw_red);
            } else {
                helper.setTextColor(R.id.tv_operate_category, Color.parseColor("#62717F"));
                helper.setBackgroundRes(R.id.ll_flowTab, R.drawable.bg_operate_analyze_flaw_gray);
            }
            helper.setText(R.id.tv_operate_category, ((FlowTabEntity) item).getTabName());
        }else if(item instanceof TableTabEntity){
            if (((TableTabEntity) item).isSelect()) {
                helper.setTextColor(R.id.tv_operate_category, Color.parseColor("#E3150A"));
                helper.setBackgroundRes(R.id.ll_flowTab, R.drawable.bg_operate_analyze_flaw_red);
            } else {
                helper.setTextColor(R.id.tv_operate_category, Color.parseColor("#62717F"));
                helper.setBackgroundRes(R.id.ll_flowTab, R.drawable.bg_operate_analyze_flaw_gray);
            }
            // Table tabs expose their title through getTableName rather than getTabName.
            helper.setText(R.id.tv_operate_category, ((TableTabEntity) item).getTableName());
        }else if(item instanceof OperateTabEntity){
            if (((OperateTabEntity) item).isSelect()) {
                helper.setTextColor(R.id.tv_operate_category, Color.parseColor("#E3150A"));
                helper.setBackgroundRes(R.id.ll_flowTab, R.drawable.bg_operate_analyze_flaw_red);
            } else {
                helper.setTextColor(R.id.tv_operate_category, Color.parseColor("#62717F"));
                helper.setBackgroundRes(R.id.ll_flowTab, R.drawable.bg_operate_analyze_flaw_gray);
            }
            helper.setText(R.id.tv_operate_category, ((OperateTabEntity) item).getTabName());
        }
    }
}
