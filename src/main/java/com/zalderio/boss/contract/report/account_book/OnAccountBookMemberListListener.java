/*
 * Callbacks carrying AccountBookContrastInfo rows, in the same shape as the other comparison
 * listeners: success, the list, or a failure code.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;

import java.util.List;

//会员均值对比

public interface OnAccountBookMemberListListener {
    void succeed();

    void contrastList(List<AccountBookContrastInfo.ResultBean> contrastList);


    void failed(String error_code);
}
