/*
 * Sends a business-city invitation code and loads the invitation list through
 * BusinessCityModelImpl, showing loading while each request runs. Both requests share
 * MVPBusinessCityListener. The code request forwards requestResult, and the list request forwards
 * requestResultList. Each method reads the view once, returns if it is null, and casts mModel to
 * BusinessCityModelImpl.
 */
package com.zalderio.boss.presenter.setting.registermaterial;

import com.zalderio.boss.contract.setting.registermaterial.BusinessCityContract;
import com.zalderio.boss.model.setting.registermaterial.BusinessCityModelImpl;
import com.zalderio.boss.model.setting.registermaterial.MVPBusinessCityListener;
import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.zalderio.boss.network.api.entity.RequestResult;

public class BusinessCityPresenter extends BusinessCityContract.BusinessCityPresenter {
    @Override
    public void BusinessCityInvitation(String code) {
        final BusinessCityContract.BusinessCityView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading();
        ((BusinessCityModelImpl) mModel).RequestBusinessCityCode(code,
                new MVPBusinessCityListener() {


                    @Override
                    public void succeed() {
                        // Completion only hides loading; the result itself reaches the view
                        // through requestResult.
                        mView.hideLoading();
                    }

                    @Override
                    public void error(String error) {
                        mView.hideLoading();
                        // Errors for the code request go to failed, while list errors go to
                        // failedList, so the view can tell which request failed.
                        mView.failed(error);
                    }

                    @Override
                    public void requestResult(RequestResult requestResult) {
                        // Loading is hidden here too, so the indicator clears whether the model
                        // answers with succeed or with a result.
                        mView.requestResult(requestResult);
                        mView.hideLoading();
                    }

                    @Override
                    public void requestResultList(InviteListEntity requestResultList) {

                    }

                });
    }

    @Override
    public void requestResultList() {
        final BusinessCityContract.BusinessCityView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading();
        ((BusinessCityModelImpl) mModel).requestResultList(new MVPBusinessCityListener() {
            @Override
            public void succeed() {
                mView.hideLoading();
            }

            @Override
            public void error(String error) {
                mView.hideLoading();
                mView.failedList(error);
            }

            @Override
            public void requestResult(RequestResult requestResult) {

            }

            @Override
            public void requestResultList(InviteListEntity requestResultList) {
                mView.requestResultList(requestResultList);
                mView.hideLoading();
            }
        });
    }
}
