/*
 * Callbacks for BusinessManageDataRatioModel.abnormalAnalyze. They carry a list of
 * BusinessReportAbnormalEntity rows from the localentity package and the
 * BusinessAbnormalAnalyzeInfo.ResultBean from the network entity, plus succeed and failed.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportAbnormalEntity;

import java.util.List;

public interface CashierManageDataRatioAbnormalAnalyzeListener {
    void abnormalAnalyzeDataList(List<BusinessReportAbnormalEntity> abnormalAnalyzeList);

    void abnormalAnalyzeData(BusinessAbnormalAnalyzeInfo.ResultBean data);

    void succeed();

    void failed(String string);
}
