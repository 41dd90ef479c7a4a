package com.zalderio.boss.data;

import android.content.Context;
import android.widget.Toast;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.PayWayFundAmountInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 储值支付方式
 * Sends a member's stored-value top-up (wallet/fund-amount) by a pay way; the answer goes to the
 * one listener the module holds for the app, so a screen may set it after sending.
 */
public class PayWayMethodModule {

    /**
     * Static, so one listener serves every caller in the process; it stays referenced until it is
     * replaced.
     */
    private static OnPayWayListener onPayWayListener;

    /**
     * @param pay_way       cash, pos, other, alipay, wx or bar_code
     * @param auth_code     the customer's payment code for bar_code, otherwise ""
     * @param gift_discount 1 when the top-up earns its template's gifts
     */
    public static void getFundAmoundWallet(final Context context, int store_id, String card_no, double fundAmount,
                                           String pay_way, int source, int templateId, String auth_code, int gift_discount) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.walletFundAmount(store_id, card_no, fundAmount, pay_way, source, templateId, auth_code, gift_discount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayWayFundAmountInfo>() {
                    @Override
                    public void accept(PayWayFundAmountInfo payWayFundAmountInfo) throws Exception {
                        // A result that arrives before any listener is set is dropped.
                        if (onPayWayListener != null) {
                            onPayWayListener.onPayWayListener(payWayFundAmountInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * An instance method that writes the static field, so setting it on any instance replaces the
     * listener for all callers.
     */
    public void setOnPayWayListener(OnPayWayListener onPayWayListener) {
        PayWayMethodModule.onPayWayListener = onPayWayListener;
    }

    public interface OnPayWayListener {
        void onPayWayListener(PayWayFundAmountInfo payWayFundAmountInfo);
    }
}
