/*
 * Loads the data for the management report screen by starting several model requests at once and
 * feeding each result straight to the view. getBusinessManageReportData shows loading once and
 * then fires the abnormal, revenue-statistic and order requests. The discount and coupon request
 * is chained inside the revenue callback. getBusinessAnalyzeRatioData is a separate single request
 * for the ratio breakdown. Any failure reports the error and hides loading, but on success only
 * the revenue-statistic and ratio requests hide it.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.CashierAbnormalListener;
import com.zalderio.boss.contract.report.business.CashierBusinessAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageOrderAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageReportListener;
import com.zalderio.boss.contract.report.business.DiscountAndCouponListener;
import com.zalderio.boss.contract.report.business.ManageReportContract;
import com.zalderio.boss.model.report.business.ManageReportModel;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;

import java.util.List;

public class ManageReportPresenter extends ManageReportContract.ManageReportPresenter {
    /**
     * The parameters are final because the nested discount listener reads them after this method
     * has returned. Only the revenue request's succeed hides loading, so the indicator may go away
     * while abnormal or order results are still pending. A failure in any one request also hides
     * it for all of them.
     */
    @Override
    public void getBusinessManageReportData(final String beginTime, final String endTime, final int storeId, final int orderType) {
        final ManageReportContract.ManageReportView mView=getView();
        if(mView==null){
            return;
        }
        mView.showLoading() ;//显示正在加载
        final  ManageReportModel manageReportModel =(ManageReportModel) mModel;
        manageReportModel.AbnormalAnalyze(beginTime, endTime, storeId, orderType, new CashierAbnormalListener() {
            @Override
            public void abnormalAnalyzeData(BusinessAbnormalAnalyzeInfo.ResultBean resultBean) {

                mView.abnormalAnalyze(resultBean);
            }


            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }

            // Success of the abnormal request changes nothing on the view; loading stays up until
            // the revenue request completes or some request fails.
            @Override
            public void succeed() {

            }
        });
        //营收情况
        manageReportModel.businessAndOperateAndPayMethodStatistic(beginTime, endTime,  storeId, orderType, new CashierManageReportListener() {
            @Override
            public void turnoverAndBillAndCouponAmount(String mTurnover, String mBillAmount, String mAverageBillAmount, String mCouponAmount) {
                mView.businessAnalyze( mTurnover,mBillAmount,mAverageBillAmount,mCouponAmount);
                // The discount and coupon query starts only once the revenue totals arrive. It
                // never runs if that callback is not delivered, and it starts again each time the
                // callback fires.
                manageReportModel.DiscountAndCouponAnalyze(beginTime,endTime,storeId, orderType, new DiscountAndCouponListener() {
                    @Override
                    public void couponStatisticList(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.TpcStatsBean> tpcStatsBeenList) {
                        mView.tpcStatsBean(tpcStatsBeenList);
                    }

                    @Override
                    public void discountStatisticList(List<BusinessDiscountAndCouponStatisticInfo.ResultBean.DiscountStatsBean> discountStatsBeanList) {
                        mView.discountBean(discountStatsBeanList);
                    }

                    @Override
                    public void failed(String error) {
                        mView.failed(error);
                        mView.hideLoading();
                    }

                    @Override
                    public void succeed() {
                    }
                });
            }

            @Override
            public void operateAnalyze(CashierBusinessReportInfo.ResultBean.BusinessAnalysisBean businessAnalysisBean) {
                mView.businessAnalyzeBean(businessAnalysisBean);
            }

            @Override
            public void payMethodStatistic(List<CashierBusinessReportInfo.ResultBean.PayStatsBean> payStatsBeanList) {
                mView.payStatsBean(payStatsBeanList);
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }
            @Override
            public void succeed() {
               // This is the only success path in this method that hides loading, so the chained
               // discount request can still be running when the indicator disappears.
               mView.hideLoading();
            }
        });

        //订单分析
        manageReportModel.OrderAnalyze(beginTime, endTime,storeId, orderType, new CashierManageOrderAnalyzeListener() {
            @Override
            public void orderAnalyze(BusinessOrderAnalyzeInfo.ResultBean resultBean) {
                mView.orderAnalyze(resultBean);
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }

            @Override
            public void succeed() {
            }
        });


    }


    /**
     * Shows loading, then requests the ratio list for one type and passes the list to
     * businessAnalyzeRatio. Success only hides loading and makes no succeed call on the view.
     */
    @Override
    public void getBusinessAnalyzeRatioData(String beginTime, String endTime, int storeId, int orderType,int type) {
        final  ManageReportContract.ManageReportView mView=getView();
        if(mView==null){
            return;
        }
        mView.showLoading() ;//显示正在加载
        final  ManageReportModel manageReportModel =(ManageReportModel) mModel;
        manageReportModel.businessAnalyzeRatio(beginTime, endTime,storeId,  orderType,type, new CashierBusinessAnalyzeListener() {
            @Override
            public void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> resultBeanList, float amount) {
                mView.businessAnalyzeRatio(resultBeanList);
            }

            @Override
            public void businessErrorData(BusinessAnalyzeRatioInfo resultBean) {

            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }

            @Override
            public void succeed() {
                mView.hideLoading();
            }
        });



    }



}
