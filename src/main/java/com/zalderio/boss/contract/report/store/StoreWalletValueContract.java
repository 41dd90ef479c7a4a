/*
 * Declares the store wallet overview roles. The presenter takes an Activity, shop id and time
 * range. The model takes the same without the Activity and reports through
 * MVPBaseStoreWalletPreViewListener. The view receives three string amounts.
 */
package com.zalderio.boss.contract.report.store;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;

public interface StoreWalletValueContract {

    interface StoreWalletValueView extends BaseView{
        void succeed();
        void failed(String msg);

        void fundWalletAmount(String sum);
        /**
         * Matches the listener's totalBalanceWalletAmount under a shorter name.
         */
        void totalBalanceWallet(String sum);
        void walletConsumeAmount(String sum);
    }

    abstract class StoreWalletValuePresenter extends BasePresenter<StoreWalletValueModel, StoreWalletValueView>{
        public abstract void getStoreWalletValueData(Activity activity, int shopId, String startTime, String endTime);
    }

    interface StoreWalletValueModel extends BaseModel{
        void getStoreWalletValueData(int shopId, String startTime, String endTime, MVPBaseStoreWalletPreViewListener listener);
    }
}
