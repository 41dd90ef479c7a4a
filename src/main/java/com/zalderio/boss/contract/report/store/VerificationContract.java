/*
 * Declares the coupon verification roles: listing verified coupons for a shop by page, state and
 * type, applying an operation to one coupon by id, and fetching one coupon's detail. All three
 * model calls report through the shared MVPCheckCouponListener from the checkcoupon package, and
 * the view has one result method per call.
 */
package com.zalderio.boss.contract.report.store;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.contract.report.checkcoupon.MVPCheckCouponListener;
import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;

public interface VerificationContract {

    interface VerificationView extends BaseView{
        void succeed();
        void failed(String msg);

        void returnVerificationedData(CheckCouponEntity entity);
        void returnAuthcenterOperation(RequestResultCoupon requestResultCoupon);
        void returnCouponAuthcenterDetail(CouponDetailEntity entity);

    }

    abstract class VerificationPresenter extends BasePresenter<VerificationModel,VerificationView>{
        public abstract void getVerificationedData(int shopId,int page,String state,String type);
        public abstract void authcenterOperation(int id,String operation);
        public abstract void couponAuthcenterDetail(int id);
    }

    interface VerificationModel extends BaseModel{
        void getVerificationedData(int shopId,int page,String state,String type,MVPCheckCouponListener listener);
        /**
         * The operation string is named op here and operation on the presenter.
         */
        void authcenterOperation(int id,String op,MVPCheckCouponListener listener);
        void couponAuthcenterDetail(int id,MVPCheckCouponListener listener);
    }
}
