/*
 * Callbacks for login results: the store list on success, or a string code when login or the
 * permission query fails.
 */
package com.zalderio.boss.contract.login;

import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import java.util.List;

public interface MVPLoginListener {
    void succeed(List<BaseStoreListInfo> tradeInfoList);
    void failed(String code);

    void getSystemPermissionError(String code);
}
