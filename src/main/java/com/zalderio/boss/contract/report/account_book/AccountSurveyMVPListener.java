package com.zalderio.boss.contract.report.account_book;

//流水报表-本月营业额
public interface AccountSurveyMVPListener {
    //成功
    void succeed();

    //本月营业额
    void CurrentMonthTurnOver(String nowTurnoverAmount);

    //较上月
    void compareToMonthTurnover(String  turnoverAmount);

    //失败
    void failed(String code);

}
