/*
 * Declares the stored-value report's MVP roles: two paged queries filtered by date range and type,
 * one for value details and one for consumption details. Neither the presenter nor the model takes
 * a shop id or Activity, and each model query reports through its own listener type.
 */
package com.zalderio.boss.contract.report.store;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;
import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;

public interface StoreValueContract {

    interface StoreValueView extends BaseView {

        void succeed();
        void failed(String msg);

        void storeVauleDetails(StoreValueDetailEntity entity);
        void storeValueConsumeDetails(StoreConsumeDetailEntity entity);
    }

    abstract class StoreValuePresenter extends BasePresenter<StoreValueModel,StoreValueView>{
        public abstract void getDetails(String start_date, String end_date, String type,int page,int limit);
        public abstract void getStoreConsumeDetails(String start_date, String end_date, String type,int page,int limit);
    }

    interface StoreValueModel extends BaseModel{
        void getDetails(String start_date, String end_date, String type,int page,int limit,MVPStoreValueListener listener);
        /**
         * Named storeConsumeDetails here but getStoreConsumeDetails on the presenter, and it
         * reports through MVPStoreValueConsumeListener rather than MVPStoreValueListener.
         */
        void storeConsumeDetails(String start_date, String end_date, String type,int page,int limit,MVPStoreValueConsumeListener listener);
    }

}
