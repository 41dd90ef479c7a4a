/*
 * Shows one search result per row by putting each result's name into the row's text view; no other
 * field of the result is displayed.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KeyWordsCommodityAdapter extends BaseQuickAdapter<SearchedCommodityInfo.ResultBean, BaseViewHolder> {

    public KeyWordsCommodityAdapter() {
        super(R.layout.layout_keywordscommodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchedCommodityInfo.ResultBean item) {
        helper.setText(R.id.tv_KeyWordsCommodityName,item.getName());
    }
}
