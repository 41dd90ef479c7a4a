/*
 * Callbacks for ManageReportModel.businessAnalyzeRatio. The ratio list comes with a float total,
 * and businessErrorData takes the whole BusinessAnalyzeRatioInfo rather than one of its ResultBean
 * items.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;

import java.util.List;

public interface CashierBusinessAnalyzeListener {
    void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> data ,float total);
    void businessErrorData(BusinessAnalyzeRatioInfo info);
    void succeed();
    void failed(String string);
}
