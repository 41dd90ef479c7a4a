/*
 * Callbacks for the total-sales report. One request can yield several values: total turnover, the
 * change against the previous cycle, per-cashier-type amounts keyed by string, and member
 * stored-value figures as strings. It also has a success signal and a failure code.
 */
package com.zalderio.boss.contract.report;

import com.zalderio.boss.network.api.entity.ReportSales;

import java.util.Map;

public interface MVPReportListener {
    //成功
    void succeed();

    //总营业额
    void totalTurnOver(String turnOver);
    //较上一周期
    void compareLastCycler(String compareLastCycler);
    //各收银员类型及支付金额
    void cashierTypeAndMoney(Map<String,ReportSales.value_bean> cashierTypeUser);
    //门店会员余额数
    void memberStorageMoney(String memberStorageMomey);
    //门店会员储值-充值金额，充值笔数，撤销笔数，流水
    void memberStorageChargeAndRevoke(String memberStorageChargeAndRevoke);
    //门店会员储值-充值次数
    void memberStorageNumber(String memberStorageNumber);

    //失败
    void failed(String code);
}
