package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Legend of the member level pie: each level with its slice colour, taken from the level-name to
 * colour map, and its member count.
 */
public class ReportMemberLevelAdapter extends BaseQuickAdapter<MemberLevelDistributeInfo, BaseViewHolder> {
    private LinkedHashMap<String, Integer> levelColorMap;

    public ReportMemberLevelAdapter(LinkedHashMap<String, Integer> levelColorMap) {
        super(R.layout.item_report_member_level);
        this.levelColorMap = levelColorMap;
    }

    /** Appends the levels, each given the colour its name has in the map. */
    public void addData(List<MemberLevelDistributeInfo> levels) {
        // levels must not be null.
        for (MemberLevelDistributeInfo level : levels) {
            Integer color = levelColorMap.get(level.level_name);
            // A level whose name is not in the map keeps whatever legend colour it had.
            if (color != null) {
                level.setLegendColor(color);
            }
        }
        // Appends to the rows already shown; adding the same levels twice lists them twice.
        getData().addAll(levels);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelDistributeInfo item) {
        helper.setBackgroundColor(R.id.view_member_level_mark, item.getLegendColor());
        helper.setText(R.id.tv_member_level_name, item.getLevel_name());
        // A count of 12 shows as "12人".
        helper.setText(R.id.tv_member_level_count, item.getMember_count() + "人");
    }
}
