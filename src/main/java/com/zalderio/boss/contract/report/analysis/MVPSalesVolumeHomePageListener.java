/*
 * Callback set passed to SalesValueReportModel.getData, carrying one SalesVolumeHomePageInfo plus
 * succeed and failed with a message.
 */
package com.zalderio.boss.contract.report.analysis;

import com.zalderio.boss.network.api.entity.SalesVolumeHomePageInfo;

public interface MVPSalesVolumeHomePageListener {
    void SalesVolumeHomePageData(SalesVolumeHomePageInfo info);

    void succeed();

    void failed(String message);
}
