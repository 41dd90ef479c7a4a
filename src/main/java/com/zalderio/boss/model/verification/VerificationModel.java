/*
 * Sends three coupon-verification requests, each with the same tokened, IO-to-main-thread pattern,
 * and reports to one MVPCheckCouponListener. The records list and the record detail check
 * error_code. On success they deliver the data first and then call Succ. The verify call checks
 * nothing: it calls Succ and then passes on the response. List failures carry the server's
 * message, while detail failures carry a fixed message. Every stream error ends in failed.
 */
package com.zalderio.boss.model.verification;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.checkcoupon.MVPCheckCouponListener;
import com.zalderio.boss.contract.report.store.VerificationContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Coupon verification requests: the verified-coupon records, verifying one coupon and one
 * record's detail.
 */
public class VerificationModel implements VerificationContract.VerificationModel {

    /**
     * The presenter passes page, store id, begin time and end time in that order.
     */
    @Override
    public void getVerificationedData(int page, int store_id, String begin_time, String end_time,
                                      final MVPCheckCouponListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The four values are forwarded unchanged, so the time strings must already be in whatever
        // format the server expects.
        requestApi.getCouponAuthcenterLists(page, store_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckCouponEntity>() {
                    @Override
                    public void accept(CheckCouponEntity checkCouponEntity) throws Exception {
                        if (checkCouponEntity.getError_code() == 0) {
                            // The data goes to the view before Succ, so Succ can rely on the
                            // records already being there.
                            listener.returnVerificationedData(checkCouponEntity);
                            listener.Succ();
                        } else {
                            // The server's own message is passed on, unlike the detail request
                            // below.
                            listener.failed(checkCouponEntity.getError_msg());
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }

    /**
     * The result is passed on whatever its error_code: the view shows the server's message itself.
     */
    @Override
    public void authcenterOperation(int store_id, String sn, final MVPCheckCouponListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The API call takes the coupon sn first and store_id second, the reverse of this method's
        // parameter order.
        requestApi.getCouponAuthcenterOperation(sn, store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResultCoupon>() {
                    @Override
                    public void accept(RequestResultCoupon requestResultCoupon) throws Exception {
                        // Succ comes before the result here, the opposite order from the other two
                        // requests. A view that resets state in Succ does so before the result
                        // arrives.
                        listener.Succ();
                        listener.returnAuthcenterOperation(requestResultCoupon);
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }

    @Override
    public void couponAuthcenterDetail(int log_id, final MVPCheckCouponListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The record is picked only by its log id, with no store id sent.
        requestApi.getCouponAuthcenterDetail(log_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CouponDetailEntity>() {
                    @Override
                    public void accept(CouponDetailEntity couponDetailEntity) throws Exception {
                        if (couponDetailEntity.getError_code() == 0) {
                            listener.returnCouponAuthcenterDetail(couponDetailEntity);
                            listener.Succ();
                        } else {
                            // This sends a fixed message instead of the server's error_msg, so the
                            // cause of a non-zero code is not shown.
                            listener.failed("验券详情请求有误");
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        // Stream errors reach failed the same way in all three requests.
                        listener.failed(error);
                    }
                });
    }
}
