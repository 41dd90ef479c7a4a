/*
 * Callbacks for ManageReportModel.DiscountAndCouponAnalyze. One request has two list callbacks,
 * both taken from BusinessDiscountAndCouponStatisticInfo.ResultBean: DiscountStatsBean entries and
 * TpcStatsBean entries. Succeed and failed are shared.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;

import java.util.List;

public interface DiscountAndCouponListener {
    void discountStatisticList(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountStatsBeanList);
    void couponStatisticList(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> tpcStatsBeanList);
    void succeed();
    void failed(String string);
}
