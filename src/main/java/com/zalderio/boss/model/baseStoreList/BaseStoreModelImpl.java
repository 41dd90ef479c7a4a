/*
 * Fetches the branch store list for the id given by `baseStoreModel.uuid()`. The network call runs
 * on the IO scheduler, and the result is delivered on the main thread through `succeed` or
 * `failed`.
 */
package com.zalderio.boss.model.baseStoreList;

import android.content.Context;
import android.util.Log;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseStoreModelImpl {

    public void baseStoreModelImpl(Context context, final BaseStoreModel baseStoreModel) {
        RequestApi baseInfo;
        baseInfo = ApiService.createService(RequestApi.class);
        // `uuid()` is read once, when the request is built, before anything is subscribed.
        baseInfo.baseStoreList(baseStoreModel.uuid())//分店
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BaseStoreListInfo>>() {
                    // Runs on the main thread because of `observeOn`, so a listener may update
                    // views directly.
                    @Override
                    public void accept(List<BaseStoreListInfo> baseStoreListInfoList) throws Exception {
                        if(baseStoreModel!=null){
                            baseStoreModel.succeed(baseStoreListInfoList);
                        }
                        Log.d("allStore", "3");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is printed and logged first, then passed on to `failed`.
                        throwable.printStackTrace();
                        Log.d("allStore", "8");
                        if(baseStoreModel!=null){
                            baseStoreModel.failed(throwable);
                        }
                    }
                });
    }
}
