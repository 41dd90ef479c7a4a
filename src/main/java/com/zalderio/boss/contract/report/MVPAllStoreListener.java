/*
 * Callbacks for the all-stores query: a success signal, the store list, or a failure code.
 */
package com.zalderio.boss.contract.report;

import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import java.util.List;

public interface MVPAllStoreListener {

    //成功
    void succeed();

    void allStore(List<BaseStoreListInfo> storeList);

    //失败
    void failed(String code);

}
