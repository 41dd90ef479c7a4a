/*
 * Declares the MVP contract for member cashier payment. The presenter looks up a member by phone
 * or requests pre-payment discount data from a PreparePayWayModule. The model performs each
 * request and reports through MemberPayListener. The view receives MemberDetails or
 * PreparePayWayDiscountInfo, plus succeed, failed and delSucceed.
 */
package com.zalderio.boss.contract.report.membercashier;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;
import com.zalderio.boss.network.api.localentity.PreparePayWayModule;

public interface MemberPayContract {
    /**
     * The phone lookup and the quick-pay preparation are independent requests; neither method
     * takes the other's result.
     */
    abstract class PayoutDetailPresenter extends BasePresenter<MemberPayModel, MemberPayView> {
        public abstract void SearchMemberInfo(String phone);
        public abstract void getPrepareQuickPayData(PreparePayWayModule preparePayWayModule);

    }
    interface MemberPayModel extends BaseModel {
        void SearchMemberInfo(String phone,MemberPayListener listener);
        void getPrepareQuickPayData(PreparePayWayModule preparePayWayModule, MemberPayListener listener);

    }
    /**
     * delSucceed has no counterpart in MemberPayListener, which carries only failed, succeed and
     * the two data callbacks.
     */
    interface MemberPayView extends BaseView {
        void RetrunPrepareQuickPayData(PreparePayWayDiscountInfo infos);
        void delSucceed();
        void failed(String msg);
        void succeed();
        void RetrunMemberInfo(MemberDetails info);
    }
}
