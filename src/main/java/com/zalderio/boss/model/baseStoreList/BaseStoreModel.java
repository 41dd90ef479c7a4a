package com.zalderio.boss.model.baseStoreList;

import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import java.util.List;

/**
 * Callback for a store-list request: `uuid()` supplies the argument, and `succeed` or `failed`
 * gets the result.
 */
public interface BaseStoreModel {
    void succeed(List<BaseStoreListInfo> result);
    void failed(Throwable throwable);
    int uuid();
}
