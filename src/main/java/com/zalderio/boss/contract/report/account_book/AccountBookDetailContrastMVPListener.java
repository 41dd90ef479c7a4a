/*
 * Callbacks shared by the payout detail and payout ratio models for detailContrastData: success,
 * the comparison rows, or a failure code.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;

import java.util.List;

//支出构成及对比的搜索结果获取接口


public interface AccountBookDetailContrastMVPListener {
    void succeed();

    void detailContrast(List<AccountBookDetailContrastInfo.ResultBean> contrastList);
    void failed(String error_code);
}
