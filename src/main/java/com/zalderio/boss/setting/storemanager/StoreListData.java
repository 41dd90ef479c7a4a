/*
 * Loads store data from the server for a screen and hands the result back through a listener. Each
 * request is built from the API service, runs on an I/O thread and delivers its result or error on
 * the main thread. On success the registered listener, if any, gets the data; on failure the error
 * message is shown through the reminder dialog. The shared static instance is cleared after every
 * response, so the next getGetInstance call builds a fresh object tied to whichever activity asks.
 */
package com.zalderio.boss.setting.storemanager;

import android.app.Activity;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.StoreListInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreListData {
    private StoreListListener storeListListener;
    private OnBaseStoreListListener onBaseStoreListListener;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Reused while a request is pending and reset to null once that request answers or fails.
     */
    public static StoreListData storeListData;

    public interface OnBaseStoreListListener {
        void onBaseStoreListListener(List<BaseStoreListInfo> baseStoreListInfoList);
    }

    public interface StoreListListener {
        void onStoreListListener(StoreListInfo storeListInfo);
    }


    public StoreListData(Activity context) {
        mRemindDialog = new ErrorRemindDialog(context);
    }

    /**
     * Returns the pending shared instance if one exists; otherwise it creates one bound to the
     * given activity, so a later caller's activity is ignored until the instance is cleared.
     */
    public static StoreListData getGetInstance(Activity context) {
        if (storeListData == null) {
            storeListData = new StoreListData(context);
            return storeListData;
        } else {
            return storeListData;
        }
    }

    /**
     * 获取完整的门店列表
     */
    public void setStoreListData() {
        final RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.storeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreListInfo>() {
                               @Override
                               public void accept(StoreListInfo
                                                          storeListInfo) throws Exception {
                                   // The listener may be set after the request starts: this
                                   // callback and the caller both run on the main thread, so a
                                   // setter called in the same main-thread step as the request is
                                   // in place before the result arrives.
                                   if (storeListListener != null) {
                                       storeListListener.onStoreListListener(storeListInfo);
                                   }
                                   // Clearing the shared instance after each answer means the next
                                   // screen to ask gets a new object with its own dialog and no
                                   // listener left over from this one.
                                   storeListData = null;
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 异常时会走当前方法
                                throwable.printStackTrace();
                                // Errors reach no listener; the only feedback is the message shown
                                // by the dialog.
                                mRemindDialog.Toast(throwable.getMessage());
                                storeListData = null;
                            }
                        });
    }

    /**
     * 获取门店基本信息列表
     */
    public void setBaseStoreListData(int uid) {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        // Follows the same flow as the full list, but asks for the basic store list of the given
        // uid and passes that list to the basic-list listener.
        reportApi.baseStoreList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BaseStoreListInfo>>() {
                               @Override
                               public void accept(List<BaseStoreListInfo> baseStoreListInfoList) throws Exception {
                                   if (onBaseStoreListListener != null) {
                                       onBaseStoreListListener.onBaseStoreListListener(baseStoreListInfoList);
                                   }
                                   storeListData = null;
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 异常时会走当前方法
                                throwable.printStackTrace();
                                mRemindDialog.Toast(throwable.getMessage());
                                storeListData = null;
                            }
                        });
    }

    public void setOnStoreListListener(StoreListListener storeListListener) {
        this.storeListListener = storeListListener;
    }

    public void setOnBaseStoreListListener(OnBaseStoreListListener onBaseStoreListListener) {
        this.onBaseStoreListListener = onBaseStoreListListener;
    }
}
