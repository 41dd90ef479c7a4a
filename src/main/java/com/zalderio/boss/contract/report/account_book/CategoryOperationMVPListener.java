/*
 * Callbacks for adding, editing or deleting a category: success, or a failure message.
 */
package com.zalderio.boss.contract.report.account_book;

public interface CategoryOperationMVPListener {
    //操作成功
    void operationSucceed();

    void failed(String message);
}
