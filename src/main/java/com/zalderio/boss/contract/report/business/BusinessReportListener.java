/*
 * Callbacks passed to BusinessReportModel.getConfig. Result carries the ConfigList, and Complete
 * is a callback of its own, separate from Succ and Failed.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.ConfigList;

public interface BusinessReportListener {
    void Succ();
    void Failed(String string);
    void Result(ConfigList configList);
    void Complete();
}
