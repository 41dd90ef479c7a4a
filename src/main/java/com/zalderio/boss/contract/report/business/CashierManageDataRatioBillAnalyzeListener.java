/*
 * Callbacks for BusinessManageDataRatioModel.billAnalyze: a list of BusinessReportIncomeEntity
 * rows, and billAnalyzeDataParent, which hands over a whole BusinessAnalyzeRatioInfo rather than a
 * list.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportIncomeEntity;

import java.util.List;

public interface CashierManageDataRatioBillAnalyzeListener {
    void billAnalyzeDataList(List<BusinessReportIncomeEntity> billAnalyzeList);
    void succeed();
    void failed(String string);
    void billAnalyzeDataParent(BusinessAnalyzeRatioInfo parent);
}
