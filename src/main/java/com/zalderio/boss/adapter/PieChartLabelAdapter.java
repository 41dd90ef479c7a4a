/*
 * Fills one legend row of a pie chart from an item of any of four entity types, checked in order
 * with instanceof. Within each type, the item's name is compared with fixed strings; a match sets
 * the colour swatch and the number text. Every item of a known type then gets its name written to
 * the name label. The single layout passed to the base adapter serves all four types, so the same
 * three view ids are used throughout.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.AbnormalAnalyzeEntity;
import com.zalderio.boss.network.api.localentity.BillAnalyzeEntity;
import com.zalderio.boss.network.api.localentity.ConsumerGroupEntity;
import com.zalderio.boss.network.api.localentity.OrderStatisticEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能：首页饼图每一项适配器
 */
public class PieChartLabelAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public PieChartLabelAdapter() {
        super(R.layout.item_manage_abnormal_analyze);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An object of none of the four types falls through every branch and leaves the row's
        // views as they were.
        if (item instanceof AbnormalAnalyzeEntity) {   //异常
            // Names must match exactly, spacing included. The first name's count gets one unit
            // suffix and the other three another, and a name matching none of the four sets
            // neither swatch nor number.
            if (((AbnormalAnalyzeEntity) item).abnormalName.equals("反结账退款")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#FFB333"));
                helper.setText(R.id.tv_abnormal_number, ((AbnormalAnalyzeEntity) item).abnormalNum + " 笔");
            } else if ((((AbnormalAnalyzeEntity) item).abnormalName.equals("退菜份数"))) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#E53A31"));
                helper.setText(R.id.tv_abnormal_number, ((AbnormalAnalyzeEntity) item).abnormalNum + " 份");
            } else if (((AbnormalAnalyzeEntity) item).abnormalName.equals("商品赠送")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#F972A5"));
                helper.setText(R.id.tv_abnormal_number, ((AbnormalAnalyzeEntity) item).abnormalNum + " 份");

            } else if (((AbnormalAnalyzeEntity) item).abnormalName.equals("部分退款")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#7C87F3"));
                helper.setText(R.id.tv_abnormal_number, ((AbnormalAnalyzeEntity) item).abnormalNum + " 份");
            }
            // Runs after the branch so the name is shown whether or not a colour matched; a null
            // name would already have thrown at the equals check above.
            helper.setText(R.id.tv_abnormal_name, ((AbnormalAnalyzeEntity) item).abnormalName + "");
        } else if (item instanceof BillAnalyzeEntity) { //支付方式 单数
            // The compared strings contain inner spaces, so a label built without them does not
            // match; these counts are shown without a unit.
            if (((BillAnalyzeEntity) item).billName.equals("收  银   机")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#FFB333"));
                helper.setText(R.id.tv_abnormal_number, ((BillAnalyzeEntity) item).billNum + "");
            } else if ((((BillAnalyzeEntity) item).billName.equals("P1/V1/M1"))) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#E53A31"));
                helper.setText(R.id.tv_abnormal_number, ((BillAnalyzeEntity) item).billNum + "");
            } else if (((BillAnalyzeEntity) item).billName.equals("扫 码 点 餐")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#F972A5"));
                helper.setText(R.id.tv_abnormal_number, ((BillAnalyzeEntity) item).billNum + "");
            }
            helper.setText(R.id.tv_abnormal_name, ((BillAnalyzeEntity) item).billName + "");
        } else if (item instanceof ConsumerGroupEntity) {//支付方式 消费人群
            // The amount text comes from getAmount and is passed straight to setText, so it is
            // shown as returned, without formatting.
            if (((ConsumerGroupEntity) item).getCousumePay().equals("会员买单")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#FFB333"));
                helper.setText(R.id.tv_abnormal_number, ((ConsumerGroupEntity) item).getAmount());
            } else if ((((ConsumerGroupEntity) item).getCousumePay().equals("非会员买单"))) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#E53A31"));
                helper.setText(R.id.tv_abnormal_number, ((ConsumerGroupEntity) item).getAmount());
            }
            helper.setText(R.id.tv_abnormal_name, ((ConsumerGroupEntity) item).getCousumePay());
        } else if (item instanceof OrderStatisticEntity) {//来源渠道：微信外卖、美团外卖、饿了么
            // The three channel names reuse the same three colour strings, in the same order, as
            // the first three names of the other types.
            if (((OrderStatisticEntity) item).getOrderName().equals("微信外卖")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#FFB333"));
                helper.setText(R.id.tv_abnormal_number, ((OrderStatisticEntity) item).getOrder());
            } else if ((((OrderStatisticEntity) item).getOrderName().equals("美团外卖"))) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#E53A31"));
                helper.setText(R.id.tv_abnormal_number, ((OrderStatisticEntity) item).getOrder());
            } else if (((OrderStatisticEntity) item).getOrderName().equals("饿 了 么")) {
                helper.setBackgroundColor(R.id.view_abnormal_ic, Color.parseColor("#F972A5"));
                helper.setText(R.id.tv_abnormal_number, ((OrderStatisticEntity) item).getOrder());
            }
            helper.setText(R.id.tv_abnormal_name, ((OrderStatisticEntity) item).getOrderName());
        }
    }
}
