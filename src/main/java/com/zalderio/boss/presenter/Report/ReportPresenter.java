/*
 * Backs the report screen by turning view requests into ReportModel calls and relaying results
 * back to the attached view. Each method reads the view once, returns at once if none is attached,
 * and passes the request to the ReportModel in mModel with an anonymous listener. Each listener
 * callback forwards its value to a matching view method. allStore, totalSale and totalSaleOnly
 * also call NotNetWorkRemind first and call hideLoading on either outcome; memberGrowth and
 * getConfig do neither. Callbacks reach the view captured when the request started, not whatever
 * getView() returns later.
 */
package com.zalderio.boss.presenter.Report;

import android.app.Activity;

import com.zalderio.boss.contract.report.MVPAllStoreListener;
import com.zalderio.boss.contract.report.MVPMemberGrowthListener;
import com.zalderio.boss.contract.report.MVPReportListener;
import com.zalderio.boss.contract.report.ReportContract;
import com.zalderio.boss.model.report.ReportModel;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;
import com.zalderio.boss.network.api.entity.ReportSales;
import com.zalderio.boss.popup.ErrorRemindDialog;

import java.util.List;
import java.util.Map;

public class ReportPresenter extends ReportContract.ReportPresenter{

    @Override
    public void allStore(final Activity context) {
        // Reading the view into a final local lets the anonymous listener use it after this method
        // returns; a null view means nothing is attached, so no request is made.
        final ReportContract.ReportView mView = getView();
        if (mView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        // Nothing here checks what the reminder found and the method does not return after it, so
        // the request below is sent in every case.
        errorRemindDialog.NotNetWorkRemind();
        mView.showLoading();
        ((ReportModel)mModel).allStore(context, new MVPAllStoreListener() {
            @Override
            public void allStore(List<BaseStoreListInfo> stores) {
                // The store list is passed on unchanged; hiding the loading indicator is left to
                // succeed or failed.
                mView.allStore(stores);
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String message) {
                // Failure goes to allStoreFailed rather than the sales error method, so the view
                // can tell store-list errors apart.
                mView.allStoreFailed(message);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void totalSale(final Activity context, int storeId, String beginTime, String endTime) {
        final ReportContract.ReportView mView = getView();
        if (mView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        ((ReportModel)mModel).totalSale(context, storeId, beginTime, endTime,new MVPReportListener() {

            @Override
            public void cashierTypeAndMoney(Map<String, ReportSales.value_bean> map) {
                // The per-payment-type map goes to cashierTypeAndPerMoney as is. The string
                // callbacks below map one to one, with compareLastCycler feeding compareLastCycle
                // and memberStorageNumber feeding memberStoragePointNumber.
                mView.cashierTypeAndPerMoney(map);
            }

            @Override
            public void totalTurnOver(String str) {
                mView.totelTurnOver(str);
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
                mView.totalSaleAlready();
            }

            @Override
            public void failed(String message) {
                mView.salefailed(message);
                mView.hideLoading();
                mView.totalSaleAlready();
            }

            @Override
            public void compareLastCycler(String str) {
                mView.compareLastCycle(str);
            }

            @Override
            public void memberStorageNumber(String str) {
                mView.memberStoragePointNumber(str);
            }

            @Override
            public void memberStorageMoney(String str) {
                mView.memberStorageMoney(str);
            }

            @Override
            public void memberStorageChargeAndRevoke(String str) {
                mView.memberStorageChargeAndRevoke(str);
            }
        });
    }

    @Override
    public void totalSaleOnly(final Activity context, int storeId, String beginTime, String endTime, final boolean only_refresh) {
        final ReportContract.ReportView mView = getView();
        if (mView == null) return;
        ErrorRemindDialog errorRemindDialog = new ErrorRemindDialog(context);
        errorRemindDialog.NotNetWorkRemind();
        ((ReportModel)mModel).totalSale(context, storeId, beginTime, endTime,new MVPReportListener() {

            @Override
            public void cashierTypeAndMoney(Map<String, ReportSales.value_bean> map) {
                mView.cashierTypeAndPerMoney(map);
            }

            @Override
            public void totalTurnOver(String str) {
                // For example, with only_refresh false the view still receives the payment-type
                // map, the comparison and the member storage values, but totelTurnOver is never
                // called.
                if (only_refresh){
                    mView.totelTurnOver(str);
                }
            }

            @Override
            public void succeed() {
                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String message) {
                mView.salefailed(message);
                mView.hideLoading();
            }

            @Override
            public void compareLastCycler(String str) {
                mView.compareLastCycle(str);
            }

            @Override
            public void memberStorageNumber(String str) {
                mView.memberStoragePointNumber(str);
            }

            @Override
            public void memberStorageMoney(String str) {
                mView.memberStorageMoney(str);
            }

            @Override
            public void memberStorageChargeAndRevoke(String str) {
                mView.memberStorageChargeAndRevoke(str);
            }
        });
    }

    @Override
    public void memberGrowth(final Activity context, int storeId, String beginTime, String endTime) {
        final ReportContract.ReportView mView = getView();
        if (mView == null) return;
        ((ReportModel)mModel).memberGrowth(context, storeId, beginTime, endTime, new MVPMemberGrowthListener() {
            @Override
            public void memberGrowthData(ReportMemberGrowth reportMemberGrowth) {

            }

            @Override
            public void storeNewAddMember(int storeNewAddMember) {
                mView.storeNewAddMember(storeNewAddMember);
            }

            @Override
            public void succeed() {
                // memberGrowthAlready runs before succeed here and before memberGrowthFailed
                // below, so the view is told the request ended on either outcome before the result
                // is handled.
                mView.memberGrowthAlready();
                mView.succeed();
            }

            @Override
            public void failed(String message) {
                mView.memberGrowthAlready();
                mView.memberGrowthFailed(message);
            }

            @Override
            public void Result(ConfigList configList) {

            }
        });

    }

    @Override
    public void getConfig(int store_id) {
        final ReportContract.ReportView mView = getView();
        if (mView == null) return;
        ((ReportModel)mModel).getConfig(store_id, new MVPMemberGrowthListener() {
            @Override
            public void memberGrowthData(ReportMemberGrowth reportMemberGrowth) {

            }

            @Override
            public void storeNewAddMember(int storeNewAddMember) {

            }

            @Override
            public void succeed() {
                mView.succeed();
            }

            @Override
            public void failed(String message) {
                mView.salefailed(message);
            }

            @Override
            public void Result(ConfigList configList) {
                // An error_code of 0 sends the config to the view. Any other code, such as 3,
                // sends error_msg to salefailed, or an empty string when error_msg is null, so
                // salefailed is not handed null from this branch.
                if (configList.error_code == 0){
                    mView.configList(configList);
                }else{
                    mView.salefailed(configList.error_msg != null ? configList.error_msg:"");
                }

            }
        });
    }
}
