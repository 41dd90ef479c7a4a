package com.zalderio.boss.model.setting.registermaterial;

import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.zalderio.boss.network.api.entity.RequestResult;

/**
 * Callbacks for the mall invitation request and the invitation list request.
 */
public interface MVPBusinessCityListener {
    /**
     * Not called by BusinessCityModelImpl; results arrive through requestResult and
     * requestResultList.
     */
    void succeed();

    void error(String error);

    void requestResult(RequestResult requestResult);

    void requestResultList(InviteListEntity requestResultList);
}
