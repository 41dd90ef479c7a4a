/*
 * Callbacks the current-month model uses for its average comparison: a success signal, the
 * comparison rows, or a failure code.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;

import java.util.List;

//均值对比接口

public interface OnCurrentMonthContrastListener {
    void succeed();

    void contrastList(List<AccountBookContrastInfo.ResultBean> contrastList);


    void failed(String error_code);
}
