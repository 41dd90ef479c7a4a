/*
 * Submits a quick-pay order through RequestApi on the io scheduler and reports on the main thread
 * to the one listener held by a lazily created shared instance. Any answer that parses goes to
 * succeed whatever its pay_status, so the listener must check pay_status itself. Only a paid order
 * also stores its trade number in WholeSituation.order_no. Errors pass first through
 * RxExceptionHandle's own handling and then to failed.
 */
package com.zalderio.boss.data;

import android.app.Activity;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.popup.ErrorRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 快速收款下单: submits a quick-pay order and hands the payment result (pay_status 1 paid,
 * 2 pending, 3 failed) to the listener set last; the cashier screens share this one instance.
 */
public class QuickPaySaveData {
    private static QuickPaySaveData quickPaySaveData;
    private OnQuickPayListener onQuickPayListener;

    public interface OnQuickPayListener {
        void succeed(QuickPayInfo quickPayInfo);

        void failed(Throwable e);
    }

    public static QuickPaySaveData getInstance() {
        if (quickPaySaveData == null) {
            quickPaySaveData = new QuickPaySaveData();
        }
        return quickPaySaveData;
    }

    /**
     * Replaces any earlier listener, so only the screen that set it last hears results, including
     * results for orders sent before.
     */
    public void setOnQuickPayListener(OnQuickPayListener onQuickPayListener) {
        this.onQuickPayListener = onQuickPayListener;
    }

    /**
     * The result arrives on the main thread; a paid order keeps its trade number for the receipt.
     * Errors are shown on activity.
     */
    public void setQuickPaySaveDataInfo(QuickPaySaveModule quickPaySaveModule, final Activity activity) {
        ApiService.createService(RequestApi.class).quickPayInfo(quickPaySaveModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickPayInfo>() {
                    @Override
                    public void accept(QuickPayInfo quickPayInfo) throws Exception {
                        // A pending (2) or failed (3) order leaves order_no as it was.
                        if (quickPayInfo.pay_status == 1) {
                            WholeSituation.order_no = quickPayInfo.trade_no;
                        }
                        if (onQuickPayListener != null) {
                            onQuickPayListener.succeed(quickPayInfo);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The base handler runs before the listener hears failed.
                        super.accept(throwable);
                        if (onQuickPayListener != null) {
                            onQuickPayListener.failed(throwable);
                        }
                    }

                    @Override
                    public void BusinessProcess(String msg) {
                        // Shows no dialog for a null message, or when the activity is finishing
                        // and its window is going away.
                        if (msg != null && !activity.isFinishing()) {
                            new ErrorRemindDialog(activity).Toast(msg);
                        }
                    }
                });
    }
}
