package com.zalderio.boss.data;

import com.zalderio.boss.network.api.entity.RegisterReportDetails;

/**
 * EventBus message carrying a loaded register report from BusinessDailyFragment to the statistics
 * fragments beside it.
 */
public class CashierEventEntity {
    /**
     * Final, so every receiver of one post sees the same report.
     */
    private final RegisterReportDetails registerReportDetails;

    public CashierEventEntity(RegisterReportDetails registerReportDetails) {
        this.registerReportDetails = registerReportDetails;
    }

    public RegisterReportDetails getCashierEventEntity() {
        return registerReportDetails;
    }
}
