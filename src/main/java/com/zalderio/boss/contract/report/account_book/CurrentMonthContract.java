/*
 * MVP contract for the current-month account-book screen. It covers three requests: a paged entry
 * search by store, type and item name; deleting an entry by id; and the average comparison for a
 * store and start date. Each model method reports through its own listener:
 * OnCurrentMonthListener, AccountBookDelListener or OnCurrentMonthContrastListener. The view
 * receives the list, a delete confirmation, or the comparison rows.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import java.util.List;

public interface CurrentMonthContract {



    interface CurrentMonthView extends BaseView {


        //成功
        void succeed();

        //失败
        void failed(String error_code);
        //获取本月溢出列表
        void monthOveroutList(List<AccountBookListInfo.ResultBean> list);
        //获取已经删除了该条目
        void delSucceed();
        //获取均值对比的接口数据
        void contrastDataList(List<AccountBookContrastInfo.ResultBean> contrastList);
    }


    /**
     * Each method takes the same arguments as its model counterpart minus the listener, so page
     * and pageSize are chosen by the caller.
     */
    abstract class CurrentMonthPresenter extends BasePresenter<CurrentMonthModel, CurrentMonthView> {
        //删除流水
        public abstract void accountBookDelItem(int item_id);

        //均值对比接口
        public abstract void getAccountBookContrastData(int store_id, String start_date);

        //当月搜索
        public abstract void getAccountBookListData(int store_id, String type, String item_name, int page, int pageSize);
    }


    interface CurrentMonthModel extends BaseModel {
        //当月搜索
        void getAccountBookListData(int store_id, String type, String item_name, int page, int pageSize, OnCurrentMonthListener listener);

        //删除流水
        void AccountBookDelItem(int item_id, AccountBookDelListener delListener);

        //均值对比接口
        void getAccountBookContrastData(int store_id, String start_date, OnCurrentMonthContrastListener onCurrentMonthContrastListener);

    }
}
