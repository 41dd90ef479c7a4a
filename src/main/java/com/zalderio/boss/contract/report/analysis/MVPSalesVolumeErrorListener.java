/*
 * Callback set passed to both CommodityErrorAnalysisModel requests: an AbnormalAnalysisInfo for
 * the analysis, an AbnormalAnalysisReasonInfo for the reasons, and shared succeed and failed
 * callbacks.
 */
package com.zalderio.boss.contract.report.analysis;

import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;

public interface MVPSalesVolumeErrorListener {

    void getErrorCommodityAnalysis(AbnormalAnalysisInfo info);

    void getErrorCommodityAnalysisReason(AbnormalAnalysisReasonInfo info);

    void succeed();

    void failed(String message);
}
