/*
 * Fetches the channel account list for a screen while a loading dialog is shown. getInstance shows
 * a fresh dialog on every call and returns one shared instance. getChannelAccountList runs the
 * request on an io thread and delivers the reply on the main thread to the listener set through
 * setOnChannelListListener. The dialog is dismissed on both success and error; errors are only
 * printed, and the listener is not told of them.
 */
package com.zalderio.boss.setting.submit;

import android.app.Activity;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.zalderio.boss.popup.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChannelAccountListApi {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static ChannelAccountListApi channelAccountListApi ;
    /**
     * Static, so it always belongs to the activity passed to the most recent getInstance call.
     */
    private static LoadingDialog loadingDialog ;

    public static ChannelAccountListApi getInstance(Activity activity) {
        // Every call dismisses any earlier dialog, then creates and shows a new dialog for the
        // given activity and overwrites the static reference.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog.Builder(activity).create() ;
        if(loadingDialog!=null){
            loadingDialog.show();
        }
        if (channelAccountListApi ==null){
            channelAccountListApi = new ChannelAccountListApi() ;
            return channelAccountListApi ;
        }
        return channelAccountListApi;
    }

    /**
     * Held by the shared instance, so it stays set to the last screen that registered until
     * replaced.
     */
    private OnChannelListListener onChannelListListener ;

    /**
     * The listener is read when the reply arrives, not when the call is made, so it may be set
     * after this call as long as that happens before the reply.
     */
    public void getChannelAccountList() {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.channelAccount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelListInfo>() {
                    @Override
                    public void accept(ChannelListInfo channelListInfo) throws Exception {
                        if (onChannelListListener !=null){
                            onChannelListListener.onChannelList(channelListInfo);
                        }
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    public void setOnChannelListListener(OnChannelListListener onChannelListListener) {
        this.onChannelListListener = onChannelListListener;
    }

    public interface OnChannelListListener {
        void onChannelList(ChannelListInfo channelListInfo) ;
    }

}
