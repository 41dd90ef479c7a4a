/*
 * Fetches one message's details over the network and passes the result to a registered listener.
 * messageDetailsDataInfo runs the request on an IO thread and delivers the reply on the Android
 * main thread. The listener from setOnMessageDetails must be registered before the reply arrives,
 * or the reply is not passed on.
 */
package com.zalderio.boss.massage;

import android.content.Context;

import com.zalderio.boss.massage.details.MsgDetailsModule;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.popup.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailInterface {


    private LoadingDialog loadingDialog;
    public MessageDetailInterface(Context mContext)
    {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(mContext);
        loadingDialog = builder.create();
    }


    //查询单条消息网络数据
    public MsgDetailsModule messageDetailsDataInfo(final MsgDetailsModule msgDetailsModule)
    {

        RequestApi apiService = ApiService.createService(RequestApi.class);
        apiService.getEachMessageDatailsNumber(msgDetailsModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageDetailsInfo>() {
                    @Override
                    public void accept(MessageDetailsInfo messageDetailsInfo) throws
                            Exception {
                        // A reply that arrives while no listener is set is dropped.
                        if(onMessageDetailsInfo!=null)
                        {
                            onMessageDetailsInfo.onMsgDetailsInfo(messageDetailsInfo);

                        }
                    }
                }, /**错误回调(onError)*/new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the stack trace is printed and the listener is not called, so
                        // callers get nothing back.
                        throwable.printStackTrace();
                    }
                });


        // Returns the request object that was passed in, straight away and before any reply; the
        // details come only through the listener.
        return msgDetailsModule;
    }

    public interface OnMessageDetailsInfo
    {
        void onMsgDetailsInfo(MessageDetailsInfo data);
    }
    /**
     * Holds a single listener; a later setOnMessageDetails call replaces the earlier one.
     */
    private OnMessageDetailsInfo onMessageDetailsInfo;

    public void setOnMessageDetails(OnMessageDetailsInfo onMessageDetails)
    {
        this.onMessageDetailsInfo = onMessageDetails;
    }




}
