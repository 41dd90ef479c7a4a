/*
 * Callback for abnormal wallet analysis results: success, failure, three string sums and a pay-way
 * list.
 */
package com.zalderio.boss.contract.report.store;

import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;

import java.util.List;

public interface MVPAbnormalStoreAnalyzeListener {

    void succeed();
    void failed(String msg);

    void abnormalWalletfundIncome(String sum);
    void abnormalWalletRefund(String sum);
    void abnormalWalletRefundRepeal(String sum);
    void abnormalPayWayList(List<AbnormalWalletAnalysisInfo.PayWayBean> payWayList);

    /**
     * Each Paint method matches one of the sums above but takes an int rather than a string.
     */
    void abnormalWalletFundIncomePaint(int fundIncomePro);
    void abnormalWalletRefundPaint(int refundPro);
    void abnormalWalletRefundRepealPaint(int refundRepealPro);
}
