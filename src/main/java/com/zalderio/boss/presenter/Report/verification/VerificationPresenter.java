/*
 * Handles three coupon actions: listing verified coupons page by page, verifying a coupon by its
 * sn for a store, and loading one coupon's detail. All three share one listener type, so each
 * anonymous listener forwards only the callback that matches its own request and leaves the other
 * two result callbacks empty. Each method shows loading, maps Succ to view.succeed and passes
 * errors through failed. No hideLoading call appears in this class.
 */
package com.zalderio.boss.presenter.Report.verification;

import com.zalderio.boss.contract.report.checkcoupon.MVPCheckCouponListener;
import com.zalderio.boss.contract.report.store.VerificationContract;
import com.zalderio.boss.model.verification.VerificationModel;
import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;

public class VerificationPresenter extends VerificationContract.VerificationPresenter{
    @Override
    public void getVerificationedData(int page, int store_id, String begin_time, String end_time) {
        //获取view
        final VerificationContract.VerificationView storeValueView = getView();
        // With no attached view the method returns before loading is shown or any request is made.
        if (storeValueView == null) {
            return;
        }
        storeValueView.showLoading();
        final VerificationModel storeValueModel = (VerificationModel) mModel;
        // Page, store and date range go to the model unchanged, so the caller keeps track of
        // paging.
        storeValueModel.getVerificationedData(page, store_id, begin_time, end_time, new MVPCheckCouponListener() {
            @Override
            public void returnVerificationedData(CheckCouponEntity checkCouponEntity) {
                storeValueView.returnVerificationedData(checkCouponEntity);
            }

            // Left empty because this listener serves only the verified-list request.
            @Override
            public void returnAuthcenterOperation(RequestResultCoupon requestResult) {

            }

            @Override
            public void returnCouponAuthcenterDetail(CouponDetailEntity couponDetailEntity) {

            }

            // The listener's success callback is named Succ; here it maps to the view's succeed.
            @Override
            public void Succ() {
                storeValueView.succeed();

            }

            @Override
            public void failed(String msg) {
                storeValueView.failed(msg);

            }
        });

    }

    @Override
    public void authcenterOperation(int store_id, String sn) {
        final VerificationContract.VerificationView storeValueView = getView();
        if (storeValueView == null) {
            return;
        }
        storeValueView.showLoading();
        final VerificationModel storeValueModel = (VerificationModel) mModel;
        // The store id and sn string go to the model as given; sn is not checked for null or empty
        // here.
        storeValueModel.authcenterOperation(store_id, sn, new MVPCheckCouponListener() {
            @Override
            public void returnVerificationedData(CheckCouponEntity checkCouponEntity) {

            }

            @Override
            public void returnAuthcenterOperation(RequestResultCoupon requestResult) {
                // The RequestResultCoupon from the model is handed to the view unchanged; only
                // this callback carries data for this request.
                storeValueView.returnAuthcenterOperation(requestResult);
            }

            @Override
            public void returnCouponAuthcenterDetail(CouponDetailEntity couponDetailEntity) {

            }

            @Override
            public void Succ() {
                storeValueView.succeed();
            }

            @Override
            public void failed(String msg) {
                storeValueView.failed(msg);
            }
        });
    }

    @Override
    public void couponAuthcenterDetail(int coupon_detail_id) {
        final VerificationContract.VerificationView storeValueView = getView();
        if (storeValueView == null) {
            return;
        }
        storeValueView.showLoading();
        final VerificationModel storeValueModel = (VerificationModel) mModel;
        // Only coupon_detail_id is sent, with no store id, unlike the other two requests.
        storeValueModel.couponAuthcenterDetail(coupon_detail_id, new MVPCheckCouponListener() {
            @Override
            public void returnVerificationedData(CheckCouponEntity checkCouponEntity) {

            }

            @Override
            public void returnAuthcenterOperation(RequestResultCoupon requestResult) {

            }

            @Override
            public void returnCouponAuthcenterDetail(CouponDetailEntity couponDetailEntity) {
                // The detail entity is forwarded to the view as received.
                storeValueView.returnCouponAuthcenterDetail(couponDetailEntity);
            }

            @Override
            public void Succ() {
                storeValueView.succeed();
            }

            @Override
            public void failed(String msg) {
                storeValueView.failed(msg);
            }
        });
    }
}
