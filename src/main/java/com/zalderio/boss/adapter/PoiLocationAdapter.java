/*
 * List adapter for nearby places. Each row shows a title and address, and the row whose id equals
 * that of the item at itemClickPosition gets the location icon and a different label colour.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.TencentGeoAddressInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 默认地址适配器
 */
public class PoiLocationAdapter extends BaseQuickAdapter<TencentGeoAddressInfo.ResultBean.PoisBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first place is marked until setClickItemPosition is called; convert
     * needs it to be a valid index into the current data.
     */
    private int itemClickPosition;

    public PoiLocationAdapter() {
        super(R.layout.suggestion_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TencentGeoAddressInfo.ResultBean.PoisBean item) {
        helper.setText(R.id.label, item.title);
        helper.setText(R.id.desc, item.address);
        if (getData().get(itemClickPosition).id == item.id) {
            helper.setVisible(R.id.iv_tag_location, true);
            helper.setTextColor(R.id.label, Color.parseColor("#E13430"));
        } else {
            helper.setVisible(R.id.iv_tag_location, false);
            helper.setTextColor(R.id.label, Color.parseColor("#12263C"));
        }
    }

    /**
     * Refreshes every row, since both the old and the new marked rows must be redrawn.
     */
    public void setClickItemPosition(int position) {
        this.itemClickPosition = position;
        notifyDataSetChanged();
    }

}
