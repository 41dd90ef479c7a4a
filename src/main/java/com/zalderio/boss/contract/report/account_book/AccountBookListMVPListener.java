/*
 * Callbacks for the account-book list: a success signal, the list rows, or a failure code, in the
 * same shape as OnCurrentMonthListener.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import java.util.List;

//账本列表
public interface AccountBookListMVPListener {


    void succeed();

    //获取账本列表
    void monthOveroutList(List<AccountBookListInfo.ResultBean> list);


    void failed(String error_code);
}
