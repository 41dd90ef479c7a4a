/*
 * Defines the contract for loading a ConfigList for a shop by shop_id. The view's four callbacks
 * match BusinessReportListener's one for one, and the model takes that listener in place of a
 * view. Unlike most contracts here, it has a Complete callback alongside success and failure.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.ConfigList;

public interface BusinessReportContract {
    interface BusinessReportView extends BaseView {
        void Succ();
        void Failed(String string);
        void Result(ConfigList configList);
        void Complete();
    }
    abstract class BusinessReportPresenter extends BasePresenter<BusinessReportContract.BusinessReportModel,BusinessReportContract.BusinessReportView> {
        public abstract void getConfig(int shop_id);
    }
    interface BusinessReportModel extends BaseModel {
        void getConfig(int shop_id ,BusinessReportListener listener);
    }

}
