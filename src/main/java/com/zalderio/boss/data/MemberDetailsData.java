/*
 * Sends two requests through RequestApi, each built by ApiService.createService, run on the io
 * scheduler and delivered on the main thread. One loads a member by number, and the other loads an
 * order's details for printing. Each answer goes to whichever listener is set when it arrives, not
 * when the request was sent. getInstance shares one object whose context is replaced on every
 * call; that context toasts a failed member request, while a failed order request goes to
 * onLoadFailed.
 */
package com.zalderio.boss.data;

import android.content.Context;
import android.widget.Toast;

import com.zalderio.boss.massage.details.MsgDetailsModule;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员详情数据
 * Loads a member's details (report/member-info) and an order's details for its ticket
 * (order/detail); the answers reach the listeners on the main thread.
 */
public class MemberDetailsData {

    /**
     * Created lazily by the synchronized getInstance, although the public constructor still allows
     * separate instances.
     */
    private static MemberDetailsData instance;

    private Context mContext;
    private OnMemberDetailsInfoListener onMemberDetailsInfoListener;
    private OnMessageDetailsInfo onMessageDetailsInfo;

    public MemberDetailsData(Context context) {
        this.mContext = context;
    }

    /** The shared instance, now working for the given screen. */
    public static synchronized MemberDetailsData getInstance(Context context) {
        if (instance == null) {
            instance = new MemberDetailsData(context);
        }
        // Replaced even when the instance already exists, so error toasts use the context of the
        // latest caller.
        instance.mContext = context;
        return instance;
    }

    /**
     * Loads the member with this number. The answer goes to the listener as it is, error_code
     * included, when it arrives, so the listener may be set after the call.
     */
    public void getMemberDetailsData(String no) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getMemberDetailsWithNo(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberDetails>() {
                    @Override
                    public void accept(MemberDetails memberDetails) throws Exception {
                        // With no listener set, the answer is dropped without notice.
                        if (onMemberDetailsInfoListener != null) {
                            onMemberDetailsInfoListener.onMemberDetailsInfo(memberDetails);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The member listener is not told of the failure; only this toast shows
                        // it.
                        Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Loads the order to print its ticket. */
    public void getPrintInfo(MsgDetailsModule msgDetailsModule) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getEachMessageDatailsNumber(msgDetailsModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageDetailsInfo>() {
                    @Override
                    public void accept(MessageDetailsInfo messageDetailsInfo) throws Exception {
                        if (onMessageDetailsInfo != null) {
                            onMessageDetailsInfo.onMsgDetailsInfo(messageDetailsInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The order listener hears the failure with the exception's message, which
                        // may be null.
                        if (onMessageDetailsInfo != null) {
                            onMessageDetailsInfo.onLoadFailed(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Only one member listener is held; setting another redirects answers still in flight.
     */
    public void setOnMemberDetailsInfoListener(OnMemberDetailsInfoListener onMemberDetailsInfoListener) {
        this.onMemberDetailsInfoListener = onMemberDetailsInfoListener;
    }

    /**
     * Only one order listener is held, replaced the same way.
     */
    public void setOnMessageDetails(OnMessageDetailsInfo onMessageDetailsInfo) {
        this.onMessageDetailsInfo = onMessageDetailsInfo;
    }

    public interface OnMemberDetailsInfoListener {
        void onMemberDetailsInfo(MemberDetails memberDetails);
    }

    public interface OnMessageDetailsInfo {
        void onMsgDetailsInfo(MessageDetailsInfo messageDetailsInfo);

        void onLoadFailed(String msg);
    }
}
