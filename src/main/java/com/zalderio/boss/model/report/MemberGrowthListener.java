/*
 * Callbacks for member growth: the growth data, then completion, or a failure message.
 */
package com.zalderio.boss.model.report;

import com.zalderio.boss.network.api.entity.ReportMemberGrowth;

/**
 * 会员增长Listener
 */

public interface MemberGrowthListener {
    void memberGrowthData(ReportMemberGrowth memberGrowth);
    void succeed();
    void failed(String msg);
}
