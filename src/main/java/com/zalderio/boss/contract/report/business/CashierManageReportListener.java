/*
 * Callbacks for ManageReportModel.businessAndOperateAndPayMethodStatistic, where one request has
 * three data callbacks built on CashierBusinessReportInfo.ResultBean types. The four amounts are
 * passed as strings, not numbers.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;

import java.util.List;

public interface CashierManageReportListener {
    //经营分析数据项展示
    void turnoverAndBillAndCouponAmount(String turnoverAmount, String billAmount, String couponAmount, String reallyAmount);
    //运营分析
    void operateAnalyze(CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean businessAnalysisBean);
    //支付方式统计
    void payMethodStatistic(List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payStatsBeanList);
    void succeed();
    void failed(String string);
}
