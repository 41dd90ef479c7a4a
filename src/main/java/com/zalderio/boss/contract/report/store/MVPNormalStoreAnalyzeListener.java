/*
 * Callback for the normal wallet analysis request: success, failure, the analysis row list, and
 * two summary calls that mix string amounts with int counts.
 */
package com.zalderio.boss.contract.report.store;

import com.zalderio.boss.network.api.entity.WalletFundAnalysisInfo;

import java.util.List;

public interface MVPNormalStoreAnalyzeListener {

    void succeed();
    void failed(String msg);
    void walletAnalyzeList(List<WalletFundAnalysisInfo.ResultBean.ListsBean> analyzeInfoList);

    void consumeAmountAndNumber(String eachConsumeAmount, int purchaseSingTime);
    void walletAndGiveAmount(String eachStoreAmount, String eachGiveAmount, int storePeopleNumber, int givePeopleNumber);

}
