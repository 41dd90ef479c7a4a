package com.zalderio.boss.setting.register_setting;

import android.content.Context;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.OperationSucceedInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 收银折扣配置：会员等级折扣、积分抵扣、积分赠送的保存。结果交给最后设置的监听（当前页面）。
 */
public class DiscountConfigData {
    /**
     * A single shared instance, created on first use.
     */
    private static DiscountConfigData discountConfigData;
    private OnCardDiscountDataListener onCardDiscountDataListener;

    public static DiscountConfigData getInstance(Context context) {
        if (discountConfigData == null) {
            discountConfigData = new DiscountConfigData();
        }
        return discountConfigData;
    }

    /**
     * Only one listener is held. A new one replaces the previous one, so results go to whichever
     * page registered last.
     */
    public void setOnCardDiscountDataListener(OnCardDiscountDataListener onCardDiscountDataListener) {
        this.onCardDiscountDataListener = onCardDiscountDataListener;
    }

    /**
     * 会员等级折扣设置
     */
    public void setCardDiscountData(MemberLevelDiscount memberLevelDiscount) {
        subscribe(ApiService.createService(RequestApi.class).cardDisConfig(memberLevelDiscount));
    }

    /**
     * 积分抵扣设置
     */
    public void setPointsDiscountConfig(MemberLevelDiscount memberLevelDiscount) {
        subscribe(ApiService.createService(RequestApi.class).pointsDisConfig(memberLevelDiscount));
    }

    /**
     * 积分赠送设置
     */
    public void setPointsGiveConfig(SendPointsModule sendPointsModule) {
        subscribe(ApiService.createService(RequestApi.class).pointGiveConfig(sendPointsModule));
    }

    /**
     * The request runs on the io scheduler and the result comes back on the main thread, so the
     * listener may touch views.
     */
    private void subscribe(Observable<OperationSucceedInfo> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OperationSucceedInfo>() {
                    @Override
                    public void accept(OperationSucceedInfo operationSucceedInfo) throws Exception {
                        // With no listener set, the result is dropped.
                        if (onCardDiscountDataListener != null) {
                            onCardDiscountDataListener.onCardDiscountDataListener(operationSucceedInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the listener is not called; the error is only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Called for every response that arrives, whatever its error_code; the page has to check it.
     */
    public interface OnCardDiscountDataListener {
        void onCardDiscountDataListener(OperationSucceedInfo operationSucceedInfo);
    }
}
