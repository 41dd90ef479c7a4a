/*
 * Callbacks for one account-book entry's details: a success signal, the entry's ResultBean, or a
 * failure code.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookDetailInfo;

public interface AccountBookDetailMVPListener {
    void succeed();

    void detailResult(AccountBookDetailInfo.ResultBean resultBeanDetail);


    void failed(String error_code);
}
