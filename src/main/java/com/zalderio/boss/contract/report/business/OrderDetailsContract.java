/*
 * Defines the contract for three kinds of order detail lists: takeout, quick pay and general
 * orders. Each presenter request has a model method of the same name and parameters, with a
 * CashierOrderDetailsListener added last. The view has one list callback, orderDetailList, for all
 * three.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.localentity.CashierOrderDetailsEntity;

import java.util.List;

public interface OrderDetailsContract {
    interface OrderDetailsView extends BaseView {
        void succeed();
        void failed(String string);
        void orderDetailList(List<CashierOrderDetailsEntity> orderDetailsList);
    }

    abstract class OrderDetailsPresenter extends BasePresenter<OrderDetailsModel, OrderDetailsView> {
        public abstract void getTakeoutOrderDetailsData(String startTime, String endTime, int shopId, int isApp);
        public abstract void getQuickPayOrderDetailsData(String startTime, String endTime, int shopId, int isApp);
        /**
         * Only the general request takes records, placed between shopId and isApp in both the
         * presenter and model versions.
         */
        public abstract void getOrderDetailsData(String startTime, String endTime, int shopId, int records, int isApp);
    }

    interface OrderDetailsModel extends BaseModel {
        void getTakeoutOrderDetailsData(String startTime, String endTime, int shopId, int isApp, CashierOrderDetailsListener listener);
        void getQuickPayOrderDetailsData(String startTime, String endTime, int shopId, int isApp, CashierOrderDetailsListener listener);
        void getOrderDetailsData(String startTime, String endTime, int shopId, int records, int isApp, CashierOrderDetailsListener listener);
    }
}
