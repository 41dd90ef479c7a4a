/*
 * Callback for the stored-value detail request, delivering success, failure or a
 * StoreValueDetailEntity.
 */
package com.zalderio.boss.contract.report.store;

import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;

public interface MVPStoreValueListener {

    void succeed();
    void failed(String msg);

    void getStoreValueConsumeDetail(StoreValueDetailEntity info);

}
