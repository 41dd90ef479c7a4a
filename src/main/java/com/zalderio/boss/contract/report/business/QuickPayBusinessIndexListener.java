/*
 * Callbacks for a quick pay business index request, split into four data callbacks that take beans
 * from QuickpayBusinessIndexInfo. setBillAnalyze is the only one with two lists, pay ways and
 * preferential analysis entries, passed together in one call. setPeopleAnalysisList takes a single
 * PeopleAnalysisBean.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;

import java.util.List;

public interface QuickPayBusinessIndexListener {
    //运营分析
    void setOperateAnalyzeFieldData(QuickpayBusinessIndexInfo.OperationAnalysisBean operationAnalysisBean);
    //经营分析
    void setBusinessAnalysis(QuickpayBusinessIndexInfo.BusinessAnalysisBean business_analysis);
    //账单分析+支付方式
    void setBillAnalyze(List<QuickpayBusinessIndexInfo.PayWayBean> payWayBeanList, List<QuickpayBusinessIndexInfo.PreferentialAnalysisBean> preferentialAnalysisBeanList);
    //人气分析
    void setPeopleAnalysisList( QuickpayBusinessIndexInfo.PeopleAnalysisBean peopleAnalysisList);
    void succeed();
    void failed(String string);
}
