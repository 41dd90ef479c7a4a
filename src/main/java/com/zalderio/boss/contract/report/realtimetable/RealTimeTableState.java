/*
 * Groups the three MVP roles for the real-time table report. The view receives results. The
 * presenter's requests take an Activity plus shop id and date range. The model declares the same
 * requests without the Activity and reports through MVPRealTimeTableStateListener. Each of the
 * three queries appears at all three layers, and only the order list query also carries page and
 * limit.
 */
package com.zalderio.boss.contract.report.realtimetable;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.OrderInfoList;
import com.zalderio.boss.network.api.entity.OrderProfileInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;

public interface RealTimeTableState {

    interface RealTimeTableView extends BaseView{
        void failed(String msg);
        void succ();
        void returnTableProfileInfo(TableProfileInfo info);
        void returnOrderProfileInfo(OrderProfileInfo info);
        void returnOrderInfoList(OrderInfoList list);
        /**
         * The view has a separate completion hook for each of the three queries, next to the
         * methods that return their results.
         */
        void TableProfileInfoFinish();
        void OrderProfileInfoFinish();
        void OrderInfoListFinish();
    }

    abstract class RealTimeTableStatePresenter extends BasePresenter<RealTimeTableModel, RealTimeTableView>{
        public abstract void getTableProfileInfo(Activity act, int shop_id, String start_date, String end_date);
        public abstract void getOrderProfileInfo(Activity act, int shop_id, String start_date, String end_date);
        /**
         * Only this query takes page and limit, which matches the model's getOrderInfoList
         * signature.
         */
        public abstract void getOrderInfoList(Activity act,int shop_id, String start_date, String end_date,int page,int limit);

    }

    interface RealTimeTableModel extends BaseModel{
        void getTableProfileInfo(int shop_id, String start_date, String end_date, MVPRealTimeTableStateListener listener);
        void getOrderProfileInfo(int shop_id, String start_date, String end_date, MVPRealTimeTableStateListener listener);
        void getOrderInfoList(int shop_id, String start_date, String end_date,int page,int limit, MVPRealTimeTableStateListener listener);

    }

}
