/*
 * MVP contract for the payout detail screen. It covers a paged entry search, the expense breakdown
 * comparison for a page, and deleting an entry. The model reports search results as whole
 * AccountBookListInfo.ResultBean rows through OnPayoutDetailListener. The view instead takes the
 * nested ListsBean items and has a separate emptyView callback, so the nested lists are taken out
 * between the two.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import java.util.List;

public interface PayoutDetailContract {


    interface PayoutDetailView extends BaseView {

        //成功
        void succeed();

        //失败
        void failed(String error_code);

        //设置没有条目显示空视图
        void emptyView();
        //获取本月支出明细名
        void currentMonthList(List<AccountBookListInfo.ResultBean.ContentBean.ListsBean> list);
        //获取父类构成及对比列表item
        void detailContrast(List<AccountBookDetailContrastInfo.ResultBean> contrastList);
        //获取已经删除了该条目
        void delSucceed();

    }


    /**
     * currentMonthData takes item_name before type, the reverse of CurrentMonthPresenter's search,
     * so arguments must not be copied across unchanged.
     */
    abstract class PayoutDetailPresenter extends BasePresenter<PayoutDetailModel, PayoutDetailView> {
        //删除流水
        public abstract void accountBookDelItem(int item_id);

        //搜索条目
        public abstract void currentMonthData(int store_id, String item_name, String type, int page, int pageSize);
        //支出构成及对比接口
        public abstract void detailContrastData(int store_id, String start_date,int page);
    }


    interface PayoutDetailModel extends BaseModel {
        //删除流水
        void AccountBookDelItem(int item_id, AccountBookDelListener delListener);

        //搜索条目
        void currentMonthData(int store_id, String item_name, String type, int page, int pageSize, OnPayoutDetailListener onPayoutDetaiListener);
        //支出构成及对比接口
        void detailContrastData(int store_id, String start_date,int page, AccountBookDetailContrastMVPListener listener);
    }
}
