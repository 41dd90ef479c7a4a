/*
 * Wires the store analysis report around one presenter call, storeAnalyzeInfoData, which takes an
 * Activity, shop id and time range. The model splits this into a normal wallet query and an
 * abnormal pay-way query, each with its own listener type. The view declares counterparts to the
 * methods of both listeners in a single interface.
 */
package com.zalderio.boss.contract.report.store;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.WalletFundAnalysisInfo;

import java.util.List;

public interface StoreAnalyzeContract {

    interface StoreAnalyzeView extends BaseView{
        void succeed();
        void failed(String msg);

        void walletAnalyzeList(List<WalletFundAnalysisInfo.ResultBean.ListsBean> analyzeInfoList);
        /**
         * Takes the same parameters as MVPNormalStoreAnalyzeListener.consumeAmountAndNumber under
         * a shorter name.
         */
        void consumeAmount(String eachConsumeAmount, int purchaseSingTime);
        void walletAndGiveAmount(String eachStoreAmount, String eachGiveAmount, int storePeopleNumber, int givePeopleNumber);

        void abnormalWalletFundIncome(String sum);
        void abnormalWalletRefund(String sum);
        void abnormalWalletRefundRepeal(String sum);
        void abnormalPayWayList(List<AbnormalWalletAnalysisInfo.PayWayBean> payWayList);

        void abnormalWalletFundIncomePaint(int fundIncomePro);
        void abnormalWalletRefundPaint(int refundPro);
        void abnormalWalletRefundRepealPaint(int refundRepealPro);
    }

    abstract class StoreAnalyzePresenter extends BasePresenter<StoreAnalyzeModel, StoreAnalyzeView>{
        public abstract void storeAnalyzeInfoData(Activity activity, int shopId, String startTime, String endTime);
    }

    /**
     * Both model queries take the same shop id and time range, but neither takes an Activity.
     */
    interface StoreAnalyzeModel extends BaseModel{
        void walletAnalyzeInfoData(int shopId, String startTime, String endTime, MVPNormalStoreAnalyzeListener listener);
        void abnormalWalletPayWayInfoData(int shopId, String startTime, String endTime, MVPAbnormalStoreAnalyzeListener listener);
    }
}
