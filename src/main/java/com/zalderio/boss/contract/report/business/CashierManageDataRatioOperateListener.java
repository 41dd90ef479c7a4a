/*
 * Callbacks for BusinessManageDataRatioModel.operateAnalyze: a BusinessReportValueEntity list and
 * a tab amount string, the same shape as the table location listener.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.List;

public interface CashierManageDataRatioOperateListener {
    void operateAnalyzeDataList(List<BusinessReportValueEntity> operateAnalyzeList);

    void operateTabAmount(String string);
    void succeed();

    void failed(String string);
}
