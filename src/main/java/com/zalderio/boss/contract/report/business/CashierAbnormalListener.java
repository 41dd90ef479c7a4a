/*
 * Callbacks for an abnormal analysis field request, used by both
 * BusinessManageDataRatioModel.abnormalAnalyzeField and ManageReportModel.AbnormalAnalyze.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;

public interface CashierAbnormalListener {
    void abnormalAnalyzeData(BusinessAbnormalAnalyzeInfo.ResultBean data);
    void succeed();
    void failed(String string);
}
