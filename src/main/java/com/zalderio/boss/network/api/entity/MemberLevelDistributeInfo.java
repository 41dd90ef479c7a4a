/*
 * Holds one member level's share: the level name, its member count and a legend colour stored as
 * an int.
 */
package com.zalderio.boss.network.api.entity;

public class MemberLevelDistributeInfo {
    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getLegendColor() {
        return legendColor;
    }

    public void setLegendColor(int legendColor) {
        this.legendColor = legendColor;
    }

    public String level_name;

    public int member_count;

    /**
     * No code here sets it, so it stays 0 until setLegendColor or a direct assignment gives it a
     * value.
     */
    public int legendColor ;


}
