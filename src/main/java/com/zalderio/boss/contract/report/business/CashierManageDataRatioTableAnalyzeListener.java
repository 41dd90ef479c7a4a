/*
 * Callbacks for BusinessManageDataRatioModel.tableLocationAnalyze: a BusinessReportValueEntity
 * list and a tab amount string, named tableAnalyzeDataList and tableTabAmount here.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.List;

public interface CashierManageDataRatioTableAnalyzeListener {
    void tableAnalyzeDataList(List<BusinessReportValueEntity> tableLocationList);

    void tableTabAmount(String string);
    void succeed();

    void failed(String string);
}
