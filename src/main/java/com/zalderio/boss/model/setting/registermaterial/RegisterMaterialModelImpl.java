/*
 * Fetches a store's gathering code picture and material number with a tokened request on the IO
 * scheduler. The result is delivered on the main thread to an MVPSaveCodeListener. On success the
 * listener gets result first and then succeed. Every failure goes to error: a bad code, an absent
 * result, or a stream error.
 */
package com.zalderio.boss.model.setting.registermaterial;

import android.app.Activity;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.setting.registermaterial.RegisterMaterialContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.SaveMaterialResposeInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the gathering (material) code of a store: the picture text and its number.
 */
public class RegisterMaterialModelImpl implements RegisterMaterialContract.RegisterMaterialModel {

    @Override
    public void getGatheringCode(Activity activity, int shop_id, final MVPSaveCodeListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // Only the shop id is sent. The activity parameter plays no part in the request.
        requestApi.saveMaterialCode(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveMaterialResposeInfo>() {
                    @Override
                    public void accept(SaveMaterialResposeInfo info) throws Exception {
                        // Both conditions are needed. A response with code 0 but no result object
                        // still fails, so result never gets null inner fields from a missing
                        // object.
                        if (info.error_code == 0 && info.result != null) {
                            // The picture comes first, then the material number.
                            listener.result(info.result.pic, info.result.no);
                            // Succeed comes after result, so the listener already holds the
                            // picture and number when it is told the call succeeded.
                            listener.succeed();
                        } else {
                            // This sends a fixed message rather than the server's error_msg, so
                            // the view cannot tell a non-zero code from a missing result.
                            listener.error("收款码获取失败");
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        // Stream failures pass the handler's own message on, unlike the fixed text
                        // used above.
                        listener.error(error);
                    }
                });
    }
}
