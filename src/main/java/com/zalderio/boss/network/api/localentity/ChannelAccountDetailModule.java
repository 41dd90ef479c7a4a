/*
 * Fetches channel account details for one store and hands them to a registered listener, with a
 * loading dialog on screen while the request runs. Callers get the shared instance from either
 * getInstance method, register a listener with setOnChannelAccountDetailData, then call
 * setChannelAccountDetailModuleData with a store id. The instance and the dialog are both static,
 * so all callers share one listener slot and one dialog. The dialog is dismissed on success, on
 * failure and on disposal.
 */
package com.zalderio.boss.network.api.localentity;

import android.app.Activity;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.ChannelAccountDetailInfo;
import com.zalderio.boss.popup.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChannelAccountDetailModule {
    /**
     * Created on the first call to either getInstance method and reused after that.
     */
    public static ChannelAccountDetailModule channelAccountDetailModule;
    /**
     * Static, so a later request dismisses whichever dialog was shown last, even when that request
     * was started through the no-argument getInstance.
     */
    private static LoadingDialog loadingDialog;
    /**
     * Read when a result arrives, not when the request starts, so the listener set last on the
     * shared instance gets the callback.
     */
    public OnChannelAccountDetailDataListener onChannelAccountDetailDataListener;

    public static ChannelAccountDetailModule getInstance(Activity activity) {
        // Dismissing first means the earlier dialog is not left on screen once this field points
        // at the new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog.Builder(activity).create();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (channelAccountDetailModule == null) {
            channelAccountDetailModule = new ChannelAccountDetailModule();
            return channelAccountDetailModule;
        }
        return channelAccountDetailModule;
    }

    /**
     * Returns the same shared instance as getInstance(Activity), but shows no loading dialog.
     */
    public static ChannelAccountDetailModule getInstance() {
        if (channelAccountDetailModule == null) {
            channelAccountDetailModule = new ChannelAccountDetailModule();
            return channelAccountDetailModule;
        }
        return channelAccountDetailModule;
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so listener
     * code may touch views. The screen that starts the request disposes the returned Disposable
     * when it is destroyed, so a late result reaches no finished screen; disposing also dismisses
     * the loading dialog the result would have dismissed.
     */
    public Disposable setChannelAccountDetailModuleData(int store_id) {
        final RequestApi order_api = ApiService.createService(RequestApi.class);
        return order_api.channelAccountDetails(store_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }).subscribe(new Consumer<ChannelAccountDetailInfo>() {
            @Override
            public void accept(ChannelAccountDetailInfo channelAccountDetailInfo) throws Exception {

                if(onChannelAccountDetailDataListener != null) {
                    onChannelAccountDetailDataListener.onChannelAccountDetailsListener(channelAccountDetailInfo);
                }

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The failure callback takes no argument, so the error itself only reaches the
                // printed stack trace.
                if (onChannelAccountDetailDataListener != null) {
                    onChannelAccountDetailDataListener.onFailedListener();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                throwable.printStackTrace();
            }
        });

    }

    public  interface  OnChannelAccountDetailDataListener{
        void  onChannelAccountDetailsListener(ChannelAccountDetailInfo channelAccountDetailInfo);
        void onFailedListener();
    }
    public  void  setOnChannelAccountDetailData(OnChannelAccountDetailDataListener onAClearScreenData){
        this.onChannelAccountDetailDataListener = onAClearScreenData;
    }
}
