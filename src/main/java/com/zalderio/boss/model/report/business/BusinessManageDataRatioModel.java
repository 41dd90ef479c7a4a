/*
 * Turns the business report network responses into the list entities and formatted totals that the
 * ratio and analysis screens receive. Each public method creates its own ManageReportModel, makes
 * one request and wraps the caller's listener in an anonymous callback, so no state carries over
 * between calls. The five analysis methods all use the businessAnalyzeRatio request. They differ
 * in which row fields they copy, which entity type they build and whether they compute a tab
 * total. The last two methods forward the abnormal and order requests without changing them, and
 * every callback arrives on the Android main thread because ManageReportModel observes there.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.contract.report.business.BusinessManageDataRatioContract;
import com.zalderio.boss.contract.report.business.CashierAbnormalListener;
import com.zalderio.boss.contract.report.business.CashierBusinessAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioAbnormalAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioBillAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioBusinessAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioOperateListener;
import com.zalderio.boss.contract.report.business.CashierManageDataRatioTableAnalyzeListener;
import com.zalderio.boss.contract.report.business.CashierManageOrderAnalyzeListener;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.localentity.BusinessReportAbnormalEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportIncomeEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportTurnoverEntity;
import com.zalderio.boss.network.api.localentity.BusinessReportValueEntity;

import java.util.ArrayList;
import java.util.List;

public class BusinessManageDataRatioModel implements BusinessManageDataRatioContract.BusinessManageDataRatioModel {

    //营业额分析
    @Override
    public void businessAnalyze(String begin_time, String end_time, int store_id, int channel, final int type, final CashierManageDataRatioBusinessAnalyzeListener listener) {

        // A new ManageReportModel for each request; that class has no fields, so creating one per
        // call shares nothing between calls.
        ManageReportModel mModel = new ManageReportModel();
        // type goes to the server and also decides, inside ManageReportModel, which server total
        // is passed here. When rows exist the callbacks arrive in the order businessAnalyzeList,
        // businessErrorData, succeed.
        mModel.businessAnalyzeRatio(begin_time, end_time, store_id, channel, type, new CashierBusinessAnalyzeListener() {
            @Override
            public void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> result, float total) {
                List<BusinessReportTurnoverEntity> businessReportEntityList = new ArrayList<>();
                // Running sum of the rows, used only when the server total is -1, meaning
                // ManageReportModel had no total mapped for this type.
                float tabAmount = 0;
                if (businessReportEntityList.size() > 0) {
                    businessReportEntityList.clear();
                }
                for (int i = 0; i < result.size(); i++) {
                    BusinessReportTurnoverEntity businessReportTurnoverEntity = new BusinessReportTurnoverEntity();
                    // Matches the total choice in ManageReportModel: type 1 sums pay_total_amount
                    // and every other type sums val. ManageReportModel always maps a server total
                    // for type 1, so this branch only matters if the server itself sends -1.
                    if (type == 1) {
                        tabAmount += result.get(i).pay_total_amount;
                    } else {
                        tabAmount += result.get(i).val;
                    }
                    // Each row copies time, both amounts and val, so the view can show any of them
                    // whatever the type.
                    businessReportTurnoverEntity.setTime(result.get(i).time);
                    businessReportTurnoverEntity.setPay_total_amount(result.get(i).pay_total_amount);
                    businessReportTurnoverEntity.setTpc_total_amount(result.get(i).tpc_total_amount);
                    businessReportTurnoverEntity.setVal(result.get(i).val);
                    businessReportEntityList.add(businessReportTurnoverEntity);
                }

                // The row list is sent before the formatted total.
                listener.businessAnalyzeListData(businessReportEntityList);
                // The server total wins unless it is -1. Example: type 4 has no mapped total, so
                // with rows whose val is 1.5 and 2.25, total is -1, tabAmount is 3.75 and the
                // string is "3.75". %.2f uses the default locale, so the decimal separator can be
                // a comma.
                listener.businessTabAmount(String.format("%.2f", total != -1 ? total : tabAmount));
            }

            // The whole response is not used for turnover; only the rows and the tab total reach
            // the listener.
            @Override
            public void businessErrorData(BusinessAnalyzeRatioInfo businessAnalyzeRatioInfo) {

            }

            // Failure and success pass straight through. succeed also fires when the server
            // returns no rows, and in that case neither the list nor a tab total is delivered.
            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }

    //异常统计
    @Override
    public void abnormalAnalyze(String begin_time, String end_time, int store_id, int channel, int type, final CashierManageDataRatioAbnormalAnalyzeListener listener) {
        ManageReportModel mModel = new ManageReportModel();
        // Same request as businessAnalyze, but each row becomes an abnormal entity holding
        // amount/count pairs, and no tab total is computed.
        mModel.businessAnalyzeRatio(begin_time, end_time, store_id, channel, type, new CashierBusinessAnalyzeListener() {
            @Override
            public void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> result, float total) {
                List<BusinessReportAbnormalEntity> businessReportAbnormalEntityList = new ArrayList<>();
                if (businessReportAbnormalEntityList.size() > 0) {
                    businessReportAbnormalEntityList.clear();
                }
                for (int i = 0; i < result.size(); i++) {
                    BusinessReportAbnormalEntity businessReportAbnormalEntity = new BusinessReportAbnormalEntity();
                    // Copies the gift, part-refund, goods-refund and order-refund pairs for each
                    // time slot; any other row fields are dropped.
                    businessReportAbnormalEntity.setTime(result.get(i).time);
                    businessReportAbnormalEntity.setGift_goods_count(result.get(i).gift_goods_count);
                    businessReportAbnormalEntity.setGift_goods_amount(result.get(i).gift_goods_amount);


                    businessReportAbnormalEntity.setPart_refund_amount(result.get(i).part_refund_amount);
                    businessReportAbnormalEntity.setPart_refund_count(result.get(i).part_refund_count);


                    businessReportAbnormalEntity.setRefund_goods_amount(result.get(i).refund_goods_amount);
                    businessReportAbnormalEntity.setRefund_goods_count(result.get(i).refund_goods_count);


                    businessReportAbnormalEntity.setRefund_order_amount(result.get(i).refund_order_amount);
                    businessReportAbnormalEntity.setRefund_order_count(result.get(i).refund_order_count);
                    businessReportAbnormalEntityList.add(businessReportAbnormalEntity);
                }
                // Rows are delivered first; businessErrorData follows with the totals for the
                // period.
                listener.abnormalAnalyzeDataList(businessReportAbnormalEntityList);
            }

            @Override
            public void businessErrorData(BusinessAnalyzeRatioInfo businessAnalyzeRatioInfo) {
                // Rebuilds the period totals as a BusinessAbnormalAnalyzeInfo.ResultBean, the same
                // type that abnormalAnalyzeField delivers from its own request. The arguments are
                // positional, so their order has to follow that constructor's parameter order.
                listener.abnormalAnalyzeData(new BusinessAbnormalAnalyzeInfo.ResultBean(businessAnalyzeRatioInfo.result.total_gift_goods_amount,
                        businessAnalyzeRatioInfo.result.total_gift_goods_count,
                        businessAnalyzeRatioInfo.result.total_refund_goods_amount,
                        businessAnalyzeRatioInfo.result.total_refund_goods_count,
                        businessAnalyzeRatioInfo.result.total_refund_order_amount,
                        businessAnalyzeRatioInfo.result.total_refund_order_count,
                        businessAnalyzeRatioInfo.result.total_part_refund_count,
                        businessAnalyzeRatioInfo.result.total_part_refund_amount));
            }

            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }

    //营运分析
    @Override
    public void operateAnalyze(String begin_time, String end_time, int store_id, int channel, final int type, final CashierManageDataRatioOperateListener listener) {
        ManageReportModel mModel = new ManageReportModel();
        // Works like tableLocationAnalyze: each row keeps only time and val, and the tab total is
        // the server total or the sum of val.
        mModel.businessAnalyzeRatio(begin_time, end_time, store_id, channel, type, new CashierBusinessAnalyzeListener() {
            @Override
            public void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> result, float total) {
                List<BusinessReportValueEntity> businessReportValueEntityList = new ArrayList<>();
                float tabAmount = 0;
                if (businessReportValueEntityList.size() > 0) {
                    businessReportValueEntityList.clear();
                }
                for (int i = 0; i < result.size(); i++) {
                    BusinessReportValueEntity businessReportEntity = new BusinessReportValueEntity();
                    // Always sums val whatever the type, unlike businessAnalyze, which switches to
                    // pay_total_amount for type 1.
                    tabAmount += result.get(i).val;
                    businessReportEntity.setVal(result.get(i).val);
                    businessReportEntity.setTime(result.get(i).time);
                    businessReportValueEntityList.add(businessReportEntity);
                }

                listener.operateAnalyzeDataList(businessReportValueEntityList);
                // Same -1 fallback as businessAnalyze. For example, rows with val 2 and 3 and a
                // total of -1 give "5.00".
                listener.operateTabAmount(String.format("%.2f", total != -1 ? total : tabAmount));
            }

            // The whole response is not passed on for the operate view.
            @Override
            public void businessErrorData(BusinessAnalyzeRatioInfo businessAnalyzeRatioInfo) {

            }

            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }

    //台位分析
    @Override
    public void tableLocationAnalyze(String begin_time, String end_time, int store_id, int channel, int type, final CashierManageDataRatioTableAnalyzeListener listener) {
        ManageReportModel mModel = new ManageReportModel();
        // Same mapping and total logic as operateAnalyze; only the listener methods that receive
        // the results differ.
        mModel.businessAnalyzeRatio(begin_time, end_time, store_id, channel, type, new CashierBusinessAnalyzeListener() {
            @Override
            public void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> result, float total) {
                List<BusinessReportValueEntity> businessReportValueEntityList = new ArrayList<>();
                float tabAmount = 0;
                for (int i = 0; i < result.size(); i++) {
                    BusinessReportValueEntity businessReportValueEntity = new BusinessReportValueEntity();
                    tabAmount += result.get(i).val;
                    businessReportValueEntity.setTime(result.get(i).time);
                    businessReportValueEntity.setVal(result.get(i).val);
                    businessReportValueEntityList.add(businessReportValueEntity);
                }
                listener.tableAnalyzeDataList(businessReportValueEntityList);
                // Uses the server total unless it is -1, in which case it uses the val sum,
                // formatted to two decimals.
                listener.tableTabAmount(String.format("%.2f", total != -1 ? total : tabAmount));
            }

            @Override
            public void businessErrorData(BusinessAnalyzeRatioInfo businessAnalyzeRatioInfo) {

            }

            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }

    //账单(实收账单)分析
    @Override
    public void billAnalyze(String begin_time, String end_time, int store_id, int channel, int type, final CashierManageDataRatioBillAnalyzeListener listener) {
        ManageReportModel mModel = new ManageReportModel();
        // Each row keeps time and the three num_ counts; no tab total is built here.
        mModel.businessAnalyzeRatio(begin_time, end_time, store_id, channel, type, new CashierBusinessAnalyzeListener() {
            @Override
            public void businessAnalyzeList(List<BusinessAnalyzeRatioInfo.ResultBean> result, float total) {
                List<BusinessReportIncomeEntity> businessReportIncomeEntityList = new ArrayList<>();
                if (businessReportIncomeEntityList.size() > 0) {
                    businessReportIncomeEntityList.clear();
                }
                for (int i = 0; i < result.size(); i++) {
                    BusinessReportIncomeEntity businessReportIncomeEntity = new BusinessReportIncomeEntity();
                    businessReportIncomeEntity.setTime(result.get(i).time);
                    businessReportIncomeEntity.setNum_desktop(result.get(i).num_desktop);
                    businessReportIncomeEntity.setNum_handheld(result.get(i).num_handheld);
                    businessReportIncomeEntity.setNum_mobile(result.get(i).num_mobile);
                    businessReportIncomeEntityList.add(businessReportIncomeEntity);
                }
                // Sent before billAnalyzeDataParent, because ManageReportModel calls
                // businessAnalyzeList first.
                listener.billAnalyzeDataList(businessReportIncomeEntityList);

            }

            @Override
            public void businessErrorData(BusinessAnalyzeRatioInfo businessAnalyzeRatioInfo) {
                // Passes the whole response so the listener can read its summary fields alongside
                // the rows.
                listener.billAnalyzeDataParent(businessAnalyzeRatioInfo);
            }

            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }



    //异常分析里DSF的数据
    @Override
    public void abnormalAnalyzeField(String begin_time, String end_time, int store_id, int channel, final CashierAbnormalListener listener) {
        ManageReportModel mModel = new ManageReportModel();
        // Calls AbnormalAnalyze directly, without a type argument; each of the three callbacks is
        // forwarded unchanged to the caller's listener.
        mModel.AbnormalAnalyze(begin_time, end_time, store_id, channel, new CashierAbnormalListener() {
            @Override
            public void abnormalAnalyzeData(BusinessAbnormalAnalyzeInfo.ResultBean businessAbnormalAnalyzeInfo) {
                listener.abnormalAnalyzeData(businessAbnormalAnalyzeInfo);
            }

            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }

    //营运分析里DSF的数据
    @Override
    public void billAnalyzeField(String begin_time, String end_time, int store_id, int channel, final CashierManageOrderAnalyzeListener listener) {
        ManageReportModel mModel = new ManageReportModel();
        // Calls OrderAnalyze and forwards its order result, failure and success unchanged.
        mModel.OrderAnalyze(begin_time, end_time, store_id, channel, new CashierManageOrderAnalyzeListener() {
            @Override
            public void orderAnalyze(BusinessOrderAnalyzeInfo.ResultBean OrderAnalyzeInfo) {
                listener.orderAnalyze(OrderAnalyzeInfo);
            }

            @Override
            public void failed(String errorMsg) {
                listener.failed(errorMsg);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }
        });
    }
}
