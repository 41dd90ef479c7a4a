/*
 * Report screen MVP contract. The model runs three queries (total sales, member growth per store,
 * all stores) plus a config lookup. Each reports through its own listener type: MVPReportListener,
 * MVPMemberGrowthListener or MVPAllStoreListener. The view receives the unpacked results one value
 * per method, with separate failure callbacks for sales, member growth and the store list. Most
 * presenter methods take an Activity where the model takes a Context, which an Activity is.
 */
package com.zalderio.boss.contract.report;

import android.app.Activity;
import android.content.Context;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.ReportSales;

import java.util.List;
import java.util.Map;

public interface ReportContract {
    interface ReportView extends BaseView{
        //各收银员类型及金额回调
        void cashierTypeAndPerMoney(Map<String, ReportSales.value_bean> cashierTypeUser);
        //总营业额
        void totelTurnOver(String totelTurnOver);
        //较上一周期
        void compareLastCycle(String compareLastCycle);
        //失败
        void salefailed(String error_code);
        //所有门店列表会员增长请求失败
        void memberGrowthFailed(String error_code);
        //查询所有门店
        void allStore(List<BaseStoreListInfo> storeDataList);
        //门店会员余额数
        void memberStorageMoney(String memberStorageMomey);
        //门店会员储值-充值金额，充值笔数，撤销笔数，流水
        void memberStorageChargeAndRevoke(String memberStorageChargeAndRevoke);
        //门店新增会员数
        void storeNewAddMember(int storeNewAddNumber);

        //查询所有门店失败
        void allStoreFailed(String error_code);
        //成功
        void succeed();
        //门店会员储值-充值次数
        void memberStoragePointNumber(String memberStoragePointNumber);

        void totalSaleAlready();

        void memberGrowthAlready();

        void configList(ConfigList data);
    }
    abstract class ReportPresenter extends BasePresenter<ReportContract.ReportModel, ReportContract.ReportView>{
        /**
         * Takes the same type and date range as ReportModel.totalSale. The dates are plain
         * strings, so the caller sets their format.
         */
        public abstract void totalSale(Activity activity,int type, String start, String end);

        //总营业额(不包括门店里列表和各收银员类型) 以及 会员增长的数据模块
        public abstract void totalSaleOnly(Activity activity,int type, String start, String end,boolean isMemberGrow);
        //所有门店列表 (报表中的报表)
        public abstract void memberGrowth(Activity activity,int store_id,String start_date,String end_date);
        //查询所有门店
        public abstract void allStore(Activity activity);
        /**
         * The only presenter method without an Activity, matching the model's getConfig, which
         * also takes no Context.
         */
        public abstract void getConfig(int type);
    }
    interface ReportModel extends BaseModel{
        //总营业额
        void totalSale(Context context,int type, String startDate, String endDate, MVPReportListener listener);
        //所有门店列表 (报表中的报表)
        void memberGrowth(Context context, int store_id,String start_date, String end_date, MVPMemberGrowthListener listener);
        //查询所有门店
        void allStore(Context context, MVPAllStoreListener listener);

        /**
         * Reuses MVPMemberGrowthListener, so a config result arrives through its Result callback
         * rather than a listener of its own.
         */
        void getConfig(int configType, MVPMemberGrowthListener listener);
    }
}
