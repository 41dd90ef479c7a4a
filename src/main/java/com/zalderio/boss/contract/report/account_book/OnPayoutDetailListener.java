/*
 * Callbacks for the payout detail search: a success signal, the AccountBookListInfo rows, or a
 * failure code.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import java.util.List;

//支出明细列表listener
public interface OnPayoutDetailListener {

    void succeed();

    //获取本月溢出列表
    void monthOveroutList(List<AccountBookListInfo.ResultBean> list);


    void failed(String error_code);

}
