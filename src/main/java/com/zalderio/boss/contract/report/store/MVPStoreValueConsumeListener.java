/*
 * Callback for the stored-value consumption detail request, delivering success, failure or a
 * StoreConsumeDetailEntity.
 */
package com.zalderio.boss.contract.report.store;

import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;

public interface MVPStoreValueConsumeListener {

    void succeed();
    void failed(String msg);

    void getStoreConsumeRecodeData(StoreConsumeDetailEntity info);

}
