/*
 * Lists category names, each with a colored marker whose color comes from a name-to-color map
 * given at construction.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class KindsOfNameAdapter extends BaseQuickAdapter<AccountBookContrastInfo.ResultBean, BaseViewHolder> {
    private LinkedHashMap<String, Integer> hashMap;
    public KindsOfNameAdapter(LinkedHashMap<String, Integer> hashMap) {
        super(R.layout.item_kinds_of_ratio_name);
        this.hashMap = hashMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBookContrastInfo.ResultBean item) {
        // Scans the whole map on each bind. An entry with an empty key is skipped, and a name not
        // found in the map leaves the marker's background untouched, so a recycled row keeps its
        // old color. The map value is passed as a color int, not a resource id.
        for (Map.Entry<String, Integer> integerStringEntry : hashMap.entrySet()) {
            if(!"".equals(integerStringEntry.getKey())) {
                if (integerStringEntry.getKey().equals(item.cate_name)) {
                    helper.setBackgroundColor(R.id.ll_kinds_of_name_mark, integerStringEntry.getValue());
                }
            }
        }
        helper.setText(R.id.tv_kinds_of_name,item.cate_name);
    }
}
