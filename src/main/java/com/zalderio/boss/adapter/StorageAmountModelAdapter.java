/*
 * Shows recharge options as list rows, each with the recharge amount and the gifts that come with
 * it, and highlights the item marked selected. convert styles each row from the item's isSelected
 * flag and builds the gift text from gift_amount, gift_points and the coupon list. setSelected and
 * setInputAmount rewrite those flags across all items and then refresh every row. After a valid
 * setSelected exactly one item is selected; after setInputAmount none is.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.common.DataTypeTransform;
import com.zalderio.boss.network.api.entity.MemberStorageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 展示充值金额
 */

public class StorageAmountModelAdapter extends BaseQuickAdapter<MemberStorageInfo.DataBean.TemplateBean, BaseViewHolder> {
    /**
     * Set to the current row's helper at the start of each convert, so within that call it and
     * helper refer to the same holder.
     */
    private BaseViewHolder holder;

    public StorageAmountModelAdapter() {
        super(R.layout.item_show_storage);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberStorageInfo.DataBean.TemplateBean item) {

        this.holder = helper;

        // Both branches set the two text colours and the marker's visibility, so a recycled row
        // never keeps the previous item's selection styling.
        if (item.isSelected) {
            helper.setTextColor(R.id.tv_storage_amount, Color.parseColor("#DD2726"));
            helper.setTextColor(R.id.tv_discount, Color.parseColor("#12263C"));
            helper.setVisible(R.id.iv_storage, true);
        } else {
            holder.setTextColor(R.id.tv_storage_amount, Color.parseColor("#12263C"));
            holder.setTextColor(R.id.tv_discount, Color.parseColor("#AFBCC9"));
            holder.setVisible(R.id.iv_storage, false);

        }

        // Collects one "  name*num  " chunk per coupon; two coupons A×2 and B×1 give "  A*2    B*1
        // ".
        String couponPrams = "";

        helper.setText(R.id.tv_storage_amount, "储值 " + DataTypeTransform.isInteger((float) item.amount) + " 元");//充值金额
        // coupon_detail must be non-null. With coupons, the text always starts with 送 and ends
        // with the coupon chunks, and the gift amount and points are added only when they are
        // non-zero.
        if (item.coupon_detail.size() > 0) {
            //赠送优惠券
            for (int i = 0; i < item.coupon_detail.size(); i++) {
                couponPrams += "  " + item.coupon_detail.get(i).coupon_name + "*" + item.coupon_detail.get(i).coupon_num + "  ";
            }
            if (item.gift_amount != 0.00 && item.gift_points != 0) {
                helper.setText(R.id.tv_discount, "送 " + DataTypeTransform.isInteger((float) item.gift_amount) + " 元 " + item.gift_points + " 积分 " + couponPrams);
            } else if (item.gift_amount != 0 && item.gift_points == 0) {
                helper.setText(R.id.tv_discount, "送 " + DataTypeTransform.isInteger((float) item.gift_amount) + " 元 " + couponPrams);
            } else if (item.gift_amount == 0 && item.gift_points != 0) {
                helper.setText(R.id.tv_discount, "送 " + item.gift_points + " 积分 " + couponPrams);
            } else {
                helper.setText(R.id.tv_discount, "送" + couponPrams);
            }
        } else {
            // Without coupons the same amount-and-points choice applies; for example, gift_amount
            // 0 and gift_points 50 give "送 50 积分 ". When both are zero the text is set to empty,
            // so no old gift text stays on a recycled row.
            if (item.gift_amount != 0.00 && item.gift_points != 0) {
                helper.setText(R.id.tv_discount, "送 " + DataTypeTransform.isInteger((float) item.gift_amount) + " 元 " + item.gift_points + " 积分 ");
            } else if (item.gift_amount != 0 && item.gift_points == 0) {
                helper.setText(R.id.tv_discount, "送 " + DataTypeTransform.isInteger((float) item.gift_amount) + " 元 ");
            } else if (item.gift_amount == 0 && item.gift_points != 0) {
                helper.setText(R.id.tv_discount, "送 " + item.gift_points + " 积分 ");

            } else {
                helper.setText(R.id.tv_discount, "");

            }


        }


    }

    /**
     * 选中
     * @param position
     */
    public void setSelected(int position) {
        int size = getData() == null ? 0 : getData().size();
        // An out-of-range position changes nothing and skips the refresh; otherwise exactly one
        // item ends up selected.
        if (position >= 0 && position < size) {
            for (int i = 0; i < size; i++) {
                if (position == i) {
                    getData().get(i).setSelected(true);
                } else {
                    getData().get(i).setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 金额键盘选中
     */
    public void setInputAmount() {
        int size = getData() == null ? 0 : getData().size();
        for (int i = 0; i < size; i++) {
            getData().get(i).setSelected(false);
        }
        // Refreshes every row, since any of them may have been showing the selected styling.
        notifyDataSetChanged();
    }
}
