/*
 * Sends the business report requests through RequestApi and turns each response into calls on a
 * contract listener. Every method builds the service with ApiService, subscribes on the IO
 * scheduler, observes on the Android main thread and then checks error_code. When it is 0 the data
 * callbacks run followed by succeed; any other value calls failed with the server's message.
 * Transport errors also reach failed: through RxExceptionHandle in the first two methods and
 * through a plain Throwable consumer in the rest. businessAnalyzeRatio also picks a total for each
 * type, using -1 when the type has none, and skips the data callbacks when no rows come back.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.business.CashierAbnormalListener;
import com.zalderio.boss.contract.report.business.CashierBusinessAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageOrderAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageReportListener;
import com.zalderio.boss.contract.report.business.DiscountAndCouponListener;
import com.zalderio.boss.contract.report.business.ManageReportContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ManageReportModel implements ManageReportContract.ManageReportModel {

    /*
     * （统计营业/营运/收款方式统计）
     * */
    @Override
    public void businessAndOperateAndPayMethodStatistic(String begin_time, String end_time, int store_id, int channel, final CashierManageReportListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.businessStatisticAnalyze(begin_time, end_time, store_id, channel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CashierBusinessReportInfo>() {
            @Override
            public void accept(CashierBusinessReportInfo cashierBusinessReportInfo) throws Exception {
                // On error_code 0 the data callbacks run and then succeed; otherwise only failed
                // runs, so the listener never receives both.
                if (cashierBusinessReportInfo.error_code == 0) {
                    // Turnover is pay plus tpc. For example, pay 100.5 and tpc 20 give "120.50",
                    // with "100.50" and "20.00" as the parts and the discount formatted after
                    // them.
                    listener.turnoverAndBillAndCouponAmount(String.format("%.2f", cashierBusinessReportInfo.result.pay_total_amount + cashierBusinessReportInfo.result.tpc_total_amount),
                            String.format("%.2f", cashierBusinessReportInfo.result.pay_total_amount), String.format("%.2f", cashierBusinessReportInfo.result.tpc_total_amount),
                            String.format("%.2f", cashierBusinessReportInfo.result.discount_total_amount));
                    // The listener receives the amounts first, then the business analysis, then
                    // the pay stats, and succeed last.
                    listener.operateAnalyze(cashierBusinessReportInfo.result.business_analysis);
                    listener.payMethodStatistic(cashierBusinessReportInfo.result.pay_stats);
                    listener.succeed();
                } else {
                    listener.failed(cashierBusinessReportInfo.error_msg);
                }
            }
        }, new RxExceptionHandle(0) {
            // Runs the base BusinessProcess first, then passes the same error string to the
            // listener.
            @Override
            public void BusinessProcess(String error) {
                super.BusinessProcess(error);
                listener.failed(error);
            }
        });
    }

    /*
     * (营运分析)
     * */
    @Override
    public void OrderAnalyze(String begin_time, String end_time, int store_id, int channel, final CashierManageOrderAnalyzeListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.businessOrderAnalyze(begin_time, end_time, store_id, channel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BusinessOrderAnalyzeInfo>() {
                    @Override
                    public void accept(BusinessOrderAnalyzeInfo businessOrderAnalyzeInfo) throws Exception {
                        // error_code 0 delivers the result and then succeed; any other code
                        // delivers the server's error_msg.
                        if (businessOrderAnalyzeInfo.error_code == 0) {
                            listener.orderAnalyze(businessOrderAnalyzeInfo.result);
                            listener.succeed();
                        } else {
                            listener.failed(businessOrderAnalyzeInfo.error_msg);
                        }
                    }
                }
                , new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        listener.failed(error);
                    }
                });
    }

    /*
     * (异常统计)
     * */
    @Override
    public void AbnormalAnalyze(String begin_time, String end_time, int store_id, int channel, final CashierAbnormalListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.businessAbnormalAnalyze(begin_time, end_time, store_id, channel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BusinessAbnormalAnalyzeInfo>() {
                    @Override
                    public void accept(BusinessAbnormalAnalyzeInfo businessAbnormalAnalyzeInfo) throws Exception {
                        // The result is delivered before succeed; a non-zero code goes only to
                        // failed.
                        if (businessAbnormalAnalyzeInfo.error_code == 0) {
                            listener.abnormalAnalyzeData(businessAbnormalAnalyzeInfo.result);
                            listener.succeed();
                        } else {
                            listener.failed(businessAbnormalAnalyzeInfo.error_msg);
                        }
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // These transport errors do not go through RxExceptionHandle: getMessage,
                        // which can be null, goes straight to failed.
                        listener.failed(throwable.getMessage());
                    }
                });
    }

    /*营销统计*/
    @Override
    public void DiscountAndCouponAnalyze(String begin_time, String end_time, int store_id, int channel, final DiscountAndCouponListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.discountAndCouponStatistic(begin_time, end_time, store_id, channel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BusinessDiscountAndCouponStatisticInfo>() {
                    @Override
                    public void accept(BusinessDiscountAndCouponStatisticInfo businessDiscountAndCouponStatisticInfo) throws Exception {
                        if (businessDiscountAndCouponStatisticInfo.error_code == 0) {

                            // Coupon stats arrive before discount stats, and both arrive before
                            // succeed.
                            listener.couponStatisticList(businessDiscountAndCouponStatisticInfo.result.tpc_stats);
                            listener.discountStatisticList(businessDiscountAndCouponStatisticInfo.result.discount_stats);
                            listener.succeed();
                        } else {
                            listener.failed(businessDiscountAndCouponStatisticInfo.error_msg);
                        }

                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.failed(throwable.getMessage());

                    }
                });
    }
    /*我的营收分析*/

    @Override
    public void businessAnalyzeRatio(String begin_time, String end_time, int store_id, int channel, final int type, final CashierBusinessAnalyzeListener listener) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The callback parameter is named businessAbnormalAnalyzeInfo, but it holds the
        // BusinessAnalyzeRatioInfo response.
        requestApi.businessAnalyzeRatio(begin_time, end_time, store_id, channel, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BusinessAnalyzeRatioInfo>() {
                    @Override
                    public void accept(BusinessAnalyzeRatioInfo businessAbnormalAnalyzeInfo) throws Exception {
                        if (businessAbnormalAnalyzeInfo.getError_code() == 0) {
                            // If lists is null or empty, neither businessAnalyzeList nor
                            // businessErrorData fires but succeed still does, so a caller sees
                            // success with no data.
                            if (businessAbnormalAnalyzeInfo.result.lists != null && businessAbnormalAnalyzeInfo.result.lists.size() > 0) {
                                // -1 means "no server total", and BusinessManageDataRatioModel
                                // then sums the rows itself.
                                float total = -1;
                                // Type 1 takes total_pay_amount from getData(), and the listed
                                // types take getData().total. Any other type, for example 4, 13 or
                                // 14, keeps -1.
                                if (type== 1) {
                                    total=businessAbnormalAnalyzeInfo.getData().total_pay_amount;
                                } else if (type== 2||type== 3||type== 5||type== 6|| type== 7||type== 8||type== 9||type== 10||type== 11||type== 12||type== 15) {
                                    total=businessAbnormalAnalyzeInfo.getData().total;
                                }
                                // Callers receive the rows first, then the whole response, then
                                // succeed.
                                listener.businessAnalyzeList(businessAbnormalAnalyzeInfo.result.lists, total);
                                listener.businessErrorData(businessAbnormalAnalyzeInfo);
                            }
                            listener.succeed();
                        } else {
                            listener.failed(businessAbnormalAnalyzeInfo.getError_msg());
                        }

                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // getMessage can be null, and it is passed to failed as it is.
                        listener.failed(throwable.getMessage());

                    }
                });
    }
}
