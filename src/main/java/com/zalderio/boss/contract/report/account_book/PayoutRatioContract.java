/*
 * MVP contract for the expense ratio screen. It covers an average comparison for a store and start
 * date, and a detail comparison for one item. Results come back through OnPayoutContrastListener
 * and AccountBookDetailContrastMVPListener. The view has separate success and failure callbacks
 * for the detail comparison.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;

import java.util.List;

public interface PayoutRatioContract {


    interface PayoutRatioView extends BaseView {
        //成功
        void succeed();

        //失败
        void failed(String error_code);

        //该条目的支出均值对比
        void getContrastDataList(List<AccountBookContrastInfo.ResultBean> contrastList);

        //成功获取详情对比
        void detailSucceed(List<AccountBookDetailContrastInfo.ResultBean> contrastList , int page);
        //获取详情对比失败
        void detailFailed( String error_code);
    }


    /**
     * detailContrastData takes a page that the model's version does not, and the view's
     * detailSucceed hands a page back. The page therefore reaches the view without passing through
     * the model or its listener.
     */
    abstract class PayoutRatioPresenter extends BasePresenter<PayoutRatioModel, PayoutRatioView> {
        //获取支出占比接口
        public abstract void getAccountBookContrastData(int store_id, String start_date);

        //详情对比
        public abstract void detailContrastData(int store_id, String start_date, int item_id,int page);
    }


    interface PayoutRatioModel extends BaseModel {
        //获取支出均值对比的数据
        void getAccountBookContrastData(int store_id, String start_date, OnPayoutContrastListener onPayoutContrastListener);


        //详情对比接口
        void detailContrastData(int store_id, String start_date, int item_id, AccountBookDetailContrastMVPListener listener);
    }
}
