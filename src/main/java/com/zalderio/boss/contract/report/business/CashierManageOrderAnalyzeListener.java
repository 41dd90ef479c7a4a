/*
 * Callbacks for an order analysis field request, shared by
 * BusinessManageDataRatioModel.billAnalyzeField and ManageReportModel.OrderAnalyze.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;

public interface CashierManageOrderAnalyzeListener {
    void orderAnalyze(BusinessOrderAnalyzeInfo.ResultBean data);
    void succeed();
    void failed(String string);
}
