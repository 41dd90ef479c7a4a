/*
 * Callbacks for the monthly expense comparison: a success signal, the list of comparison rows, or
 * a failure code.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;

import java.util.List;

public interface AccountBookContrastMVPListener {
    void succeed();

    //获取本月与上月的支出比例
    void contrastList(List<AccountBookContrastInfo.ResultBean> contrastList);


    void failed(String error_code);
}
