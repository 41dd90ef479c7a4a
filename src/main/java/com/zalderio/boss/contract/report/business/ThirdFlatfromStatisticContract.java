/*
 * Declares the MVP contract for third-party platform order totals. The presenter takes a date
 * range and store id. The model runs the query and reports through ThirdTotalStatisticListener.
 * The view receives the amount totals as an OrderTotalBean and the order counts as an
 * OrderTotalNumBean.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.localentity.ThirdFlatFromEntity;

public interface ThirdFlatfromStatisticContract {

    abstract class ThirdFlatfromStatisticPresenter extends BasePresenter<ThirdFlatfromStatisticModel, ThirdFlatfromStatisticView> {
        public abstract void thirdFlatFromTotalStatistic( String startDate , String endDate , int storeId );
    }

    interface ThirdFlatfromStatisticModel extends BaseModel {
        void thirdFlatFromTotalStatistic( String startDate , String endDate , int storeId , ThirdTotalStatisticListener listener );
    }

    interface ThirdFlatfromStatisticView extends BaseView {
        void failed(String msg);
        void orderStatisticAmount(ThirdFlatFromEntity.OrderTotalBean orderTotalBean);
        void orderStatisticNum(ThirdFlatFromEntity.OrderTotalNumBean orderTotalNumBean);
    }

    /**
     * Listener callbacks match view callbacks by the bean they carry, not by name:
     * OrderStatisticAmount carries the OrderTotalBean and orderStatisticCount carries the
     * OrderTotalNumBean, which the view takes in orderStatisticNum.
     */
    interface ThirdTotalStatisticListener{
        void failed( String mag );
        void succeed( );
        void OrderStatisticAmount(ThirdFlatFromEntity.OrderTotalBean orderTotalBean);
        void orderStatisticCount(ThirdFlatFromEntity.OrderTotalNumBean orderTotalNumBean);
    }
}
