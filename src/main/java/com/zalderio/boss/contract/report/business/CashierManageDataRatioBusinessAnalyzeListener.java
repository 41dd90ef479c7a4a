/*
 * Callbacks for BusinessManageDataRatioModel.businessAnalyze: a turnover row list and a tab amount
 * as a String. Neither carries the allShopNum that the view's matching callback expects.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.localentity.BusinessReportTurnoverEntity;

import java.util.List;

public interface CashierManageDataRatioBusinessAnalyzeListener {
    void businessAnalyzeListData(List<BusinessReportTurnoverEntity> businessTurnoverList);

    void businessTabAmount(String string);

    void succeed();

    void failed(String string);
}
