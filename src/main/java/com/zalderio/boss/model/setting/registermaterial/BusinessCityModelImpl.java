/*
 * Holds the two mall-invitation requests: sending an invitation for a business id, and loading the
 * invitation list. Both follow the same path. A tokened request runs on the IO scheduler, and its
 * result is delivered on the main thread. Error code 0 passes the whole response to the matching
 * listener callback. Any other code, or a stream failure, reaches listener.error. Neither method
 * calls the listener's succeed.
 */
package com.zalderio.boss.model.setting.registermaterial;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.setting.registermaterial.BusinessCityContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.zalderio.boss.network.api.entity.RequestResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a mall invitation code and loads the list of mall invitations.
 */
public class BusinessCityModelImpl implements BusinessCityContract.BusinessCityModel {

    @Override
    public void RequestBusinessCityCode(String businessId, final MVPBusinessCityListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The business id is the only argument sent. On success the listener gets the raw
        // RequestResult rather than a parsed field.
        requestApi.BusinessCityInvitation(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        // This entity exposes error_code and error_msg as fields, while the list
                        // entity below uses getters.
                        if (requestResult.error_code == 0) {
                            listener.requestResult(requestResult);
                        } else {
                            listener.error(requestResult.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        // The base handler runs before the message reaches the view, as in the
                        // list request.
                        super.BusinessProcess(error);
                        listener.error(error);
                    }
                });
    }

    @Override
    public void requestResultList(final MVPBusinessCityListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Takes no arguments, so the list returned depends only on the account behind the token.
        requestApi.BusinessCityInvitationEntity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InviteListEntity>() {
                    @Override
                    public void accept(InviteListEntity inviteListEntity) throws Exception {
                        // A non-zero code sends the server's message, so the view shows whatever
                        // text the server chose.
                        if (inviteListEntity.getError_code() == 0) {
                            listener.requestResultList(inviteListEntity);
                        } else {
                            listener.error(inviteListEntity.getError_msg());
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.error(error);
                    }
                });
    }
}
