/*
 * Drives two paged lists on the stored-value detail screen: recharge detail records and
 * consumption records. Each is filtered by search text, date range, store and page. Both methods
 * read the attached view once, show loading and pass the query to the model. They then forward the
 * returned entity plus a succeed or failed signal, hiding loading in either outcome.
 */
package com.zalderio.boss.presenter.Report.storevalue;

import com.zalderio.boss.contract.report.store.MVPStoreValueConsumeListener;
import com.zalderio.boss.contract.report.store.MVPStoreValueListener;
import com.zalderio.boss.contract.report.store.StoreValueContract;
import com.zalderio.boss.model.report.storevalue.StoreModel;
import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;
import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;

public class StoreValuePresenter extends StoreValueContract.StoreValuePresenter {


    /**
     * 储值详情中的details
     */
    @Override
    public void getDetails(String search, String begin_time, String end_time, int store_id,int page) {

            // The view is captured before the request, so the callbacks report to the view that
            // was attached at call time.
            final StoreValueContract.StoreValueView storeValueView = getView();
            if (storeValueView == null) {
                return;
            }
            storeValueView.showLoading();
        final StoreModel storeValueModel = (StoreModel) mModel;
        // All arguments, including page, go to the model unchanged, so paging state is kept by the
        // caller.
        storeValueModel.getDetails(search, begin_time, end_time, store_id,page,new MVPStoreValueListener() {
                @Override
                public void getStoreValueConsumeDetail(StoreValueDetailEntity storeValueDetailEntity) {
                    // The whole detail entity is handed to the view as received; nothing is
                    // unpacked here.
                    storeValueView.storeVauleDetails(storeValueDetailEntity);
                }

                @Override
                public void succeed() {
                    storeValueView.succeed();
                    // hideLoading follows both succeed and failed, so loading is cleared whatever
                    // the outcome.
                    storeValueView.hideLoading();
                }

                @Override
                public void failed(String msg) {
                    storeValueView.failed(msg);
                    storeValueView.hideLoading();
                }
            });

    }


    @Override
    public void getStoreConsumeDetails(String search, String begin_time, String end_time, int store_id, int page) {
        final StoreValueContract.StoreValueView storeValueView = getView();
        if (storeValueView == null) {
            return;
        }
        storeValueView.showLoading();
        final StoreModel storeValueModel = (StoreModel) mModel;
        // Same flow as getDetails, but it uses the model's storeConsumeDetails call and the view's
        // storeValueConsumeDetails method.
        storeValueModel.storeConsumeDetails(search, begin_time, end_time,store_id,page,new MVPStoreValueConsumeListener() {
            @Override
            public void getStoreConsumeRecodeData(StoreConsumeDetailEntity storeConsumeDetailEntity) {
                storeValueView.storeValueConsumeDetails(storeConsumeDetailEntity);
            }

            @Override
            public void succeed() {
                storeValueView.succeed();
                storeValueView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                storeValueView.failed(msg);
                storeValueView.hideLoading();
            }
        });
    }
}
