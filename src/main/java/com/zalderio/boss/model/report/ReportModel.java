/*
 * Supplies the report screens with the list of all stores, sales turnover, member stored-value
 * figures, new-member growth and the report_type configuration. Store listing and member growth
 * delegate to BaseStoreModelImpl and MemberGrowthModel and translate their callbacks. Sales totals
 * and configuration call RequestApi directly on the io scheduler and report on the main thread.
 * totalSale does the most work: it sums three turnover channels for the current and previous
 * period, formats the totals and their difference to two decimals, and builds the stored-value
 * count texts before handing back the raw turnover map. Each path ends with succeed, or with
 * failed carrying an error message.
 */
package com.zalderio.boss.model.report;

import android.content.Context;

import com.zalderio.boss.contract.report.MVPAllStoreListener;
import com.zalderio.boss.contract.report.MVPMemberGrowthListener;
import com.zalderio.boss.contract.report.MVPReportListener;
import com.zalderio.boss.contract.report.ReportContract;
import com.zalderio.boss.model.baseStoreList.BaseStoreModel;
import com.zalderio.boss.model.baseStoreList.BaseStoreModelImpl;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;
import com.zalderio.boss.network.api.entity.ReportSales;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

/**
 * 报表model
 */

public class ReportModel implements ReportContract.ReportModel {

    @Override
    public void allStore(Context context, final MVPAllStoreListener listener) {
        BaseStoreModelImpl baseStoreModel = new BaseStoreModelImpl();
        baseStoreModel.baseStoreModelImpl(context, new BaseStoreModel() {
            @Override
            public void succeed(List<BaseStoreListInfo> baseStoreList) {
                listener.allStore(baseStoreList);
                listener.succeed();
            }

            @Override
            public void failed(Throwable error) {
                listener.failed(error.getMessage());
            }

            @Override
            public int uuid() {
                return 0;
            }
        });
    }

    @Override
    public void totalSale(Context context, int store_id, String begin,
                          String end, final MVPReportListener listener) {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.totalSalesMethodTurnover(store_id, begin, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportSales>() {
                    @Override
                    public void accept(final ReportSales reportSales) throws Exception {
                        // Only the cashier_order, quick_pay and take_away keys are read. Any other
                        // channel in the map adds nothing to the totals, and a missing channel
                        // counts as 0.0.
                        Set<String> set = reportSales.turnover.keySet();
                        double cashierOrderNowTurnover = 0.0;
                        double cashierOrderLastTurnover = 0.0;
                        double quickPayNowTurnover = 0.0;
                        double quickPayLastTurnover = 0.0;
                        double takeAwayNowTurnover = 0.0;
                        double takeAwayLastTurnover = 0.0;
                        // Walking the key set means an absent channel is never looked up. Each
                        // matched key is fetched twice, once for each period.
                        for (String str : set) {
                            if (str.equals("cashier_order")) {
                                cashierOrderNowTurnover = reportSales.turnover.get(str).now_turnover;
                                cashierOrderLastTurnover = reportSales.turnover.get(str).last_turnover;
                            } else if (str.equals("quick_pay")) {
                                quickPayNowTurnover = reportSales.turnover.get(str).now_turnover;
                                quickPayLastTurnover = reportSales.turnover.get(str).last_turnover;
                            }else if (str.equals("take_away")) {
                                takeAwayNowTurnover = reportSales.turnover.get(str).now_turnover;
                                takeAwayLastTurnover = reportSales.turnover.get(str).last_turnover;
                            }
                        }

                        // For example, cashier_order 100.00 now and 80.00 last, quick_pay 50.00
                        // and 70.00, and no take_away give 150.00 now and 150.00 last.
                        double nowTurnOver =takeAwayNowTurnover+cashierOrderNowTurnover + quickPayNowTurnover;
                        double lastTurnOver =cashierOrderLastTurnover + quickPayLastTurnover+takeAwayLastTurnover;

                        //总周期成交金额
                        listener.totalTurnOver(String.format("%.2f", nowTurnOver));
                        //较上一周期成交金额
                        if (nowTurnOver - lastTurnOver > 0) {
                            listener.compareLastCycler("较上一周期 +" + String.format("%.2f", nowTurnOver -  lastTurnOver));
                        } else if (nowTurnOver -  lastTurnOver < 0) {
                            listener.compareLastCycler("较上一周期 -" + String.format("%.2f", lastTurnOver - nowTurnOver));
                        } else {
                            listener.compareLastCycler(String.format("%.2f", lastTurnOver - nowTurnOver));
                        }
                        //会员充值笔数
                        listener.memberStorageNumber("(" + reportSales.wallet.fund_count + " 笔)");
                        //会员充值金额
                        listener.memberStorageMoney(String.format("%.2f", reportSales.wallet.fund_amount));
                        //会员充值撤销笔数
                        if (reportSales.wallet.refund_count2 == 0 && reportSales.wallet.refund_count == 0) {
                            listener.memberStorageChargeAndRevoke("");
                        } else if (reportSales.wallet.refund_count == 0 && reportSales.wallet.refund_count2 !=0) {
                            listener.memberStorageChargeAndRevoke("撤销储值 " + reportSales.wallet.refund_count2 + " 笔");
                        } else if (reportSales.wallet.refund_count != 0 && reportSales.wallet.refund_count2 == 0) {
                            listener.memberStorageChargeAndRevoke("储值扣款 " + reportSales.wallet.refund_count + " 笔");
                        } else {
                            listener.memberStorageChargeAndRevoke("撤销储值 " + reportSales.wallet.refund_count2 + " 笔" + "  储值扣款 " + reportSales.wallet.refund_count + " 笔");
                        }
                        //收银方式和对应金额
                        listener.cashierTypeAndMoney(reportSales.turnover);
                        listener.succeed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.failed(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }


    @Override
    public void memberGrowth(final Context context, int store_id, String begin,
                             String end, final MVPMemberGrowthListener listener) {
        MemberGrowthModel memberGrowthModel = new MemberGrowthModel();
        memberGrowthModel.memberGrowth(store_id, begin, end, new MemberGrowthListener() {
            @Override
            public void memberGrowthData(ReportMemberGrowth reportMemberGrowth) {
                listener.storeNewAddMember(reportMemberGrowth.now_growth);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void getConfig(int store_id, final MVPMemberGrowthListener listener) {
        RequestApi request = ApiService.createService(RequestApi.class);
        request.configList(store_id,"report_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConfigList>() {
                    @Override
                    public void accept(ConfigList configList) throws Exception {
                        listener.Result(configList);
                        listener.succeed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.failed(throwable.getMessage());
                    }
                });
    }
}
