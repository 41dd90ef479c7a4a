/*
 * Declares the callbacks for coupon checking: success and failure signals, the RequestResultCoupon
 * of an operation, a CouponDetailEntity with coupon details, and a CheckCouponEntity of
 * already-verified data.
 */
package com.zalderio.boss.contract.report.checkcoupon;

import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;

public interface MVPCheckCouponListener {
     void Succ();
     void failed(String throwable);
     void returnAuthcenterOperation(RequestResultCoupon requestResult);
     void returnCouponAuthcenterDetail(CouponDetailEntity couponDetailEntity);
     void returnVerificationedData(CheckCouponEntity checkCouponEntity);
}
