/*
 * Callback with only success and failure hooks, carrying no result data.
 */
package com.zalderio.boss.contract.report.store;

public interface MVPStoreValueHomePageListener {

    void succeed();
    void failed(String msg);

}
