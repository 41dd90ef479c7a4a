/*
 * Declares the business city roles for two requests: fetching an invitation result for a business
 * id, and fetching the invite list. Both model calls share MVPBusinessCityListener, while the view
 * has separate failure and result methods for each request.
 */
package com.zalderio.boss.contract.setting.registermaterial;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.model.setting.registermaterial.MVPBusinessCityListener;
import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.zalderio.boss.network.api.entity.RequestResult;

public interface BusinessCityContract {

    interface BusinessCityView extends BaseView{
        void failed(String msg);
        void requestResult(RequestResult requestResult);
        /**
         * failedList and requestResultList are named for the list request, and failed and
         * requestResult for the invitation request.
         */
        void failedList(String msg);
        void requestResultList(InviteListEntity invitationCode);
    }

    abstract class BusinessCityPresenter extends BasePresenter<BusinessCityModel,BusinessCityView>{
        public abstract void BusinessCityInvitation(String businessId);
        public abstract void requestResultList();
    }

    interface BusinessCityModel extends BaseModel{
        void RequestBusinessCityCode(String businessId,MVPBusinessCityListener listener);
        void requestResultList(MVPBusinessCityListener listener);
    }

}
