/*
 * Asks the server to bind a material number to a store, then reports the outcome to an
 * MVPBindStoreListener. The request runs on the IO scheduler and its result is delivered on the
 * Android main thread. If the response has error_code 0, the listener's succeed runs. Otherwise,
 * error receives the server's error_msg. Failures of the stream itself go through
 * RxExceptionHandle and then to error as well.
 */
package com.zalderio.boss.model.setting.registermaterial;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.UnBindMaterialInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds a scanned material code number to a store.
 */
public class BindStoreCodeModelImpl {

    public void getBindStoreCode(int storeId, String no, final MVPBindStoreListener listener) {
        // This uses the client that carries the saved login token. A missing or expired token
        // makes the call fail before it is sent, so the failure arrives in the exception handler
        // below.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.bindMaterialCode(storeId, no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnBindMaterialInfo>() {
                    @Override
                    public void accept(UnBindMaterialInfo info) throws Exception {
                        // Zero is the only code treated as success. Any other value sends the
                        // server's own message to the listener.
                        if (info.error_code == 0) {
                            listener.succeed();
                        } else {
                            listener.error(info.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        // The base handling runs first, and only then is the message forwarded, so
                        // the listener's error is the last step on this path.
                        super.BusinessProcess(error);
                        listener.error(error);
                    }
                });
    }
}
