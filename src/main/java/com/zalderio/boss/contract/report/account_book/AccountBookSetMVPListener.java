/*
 * Callbacks for accountBookSet: success, or a failure message.
 */
package com.zalderio.boss.contract.report.account_book;

//设置按键
public interface AccountBookSetMVPListener {
    void setSucceed();

    void failed(String message);
}
