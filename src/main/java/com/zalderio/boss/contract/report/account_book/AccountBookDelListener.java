/*
 * Callbacks for deleting an account-book entry: success, or a failure message.
 */
package com.zalderio.boss.contract.report.account_book;

//账本列表条目删除mvp监听器
public interface AccountBookDelListener {
    void succeed();

    //失败
    void failed(String message);
}
