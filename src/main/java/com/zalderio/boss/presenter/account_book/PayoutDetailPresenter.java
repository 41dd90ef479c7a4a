/*
 * Feeds the payout detail screen with three calls: contrast data for one category, the month's
 * entries for that category page by page, and deletion of an entry. Only detailContrastData shows
 * and hides loading; the list and delete calls report results without touching it. The list
 * callback unwraps the response itself. It passes the view the lists of the first result bean, or
 * calls emptyView when there are none.
 */
package com.zalderio.boss.presenter.account_book;

import com.zalderio.boss.contract.report.account_book.AccountBookDelListener;
import com.zalderio.boss.contract.report.account_book.AccountBookDetailContrastMVPListener;
import com.zalderio.boss.contract.report.account_book.OnPayoutDetailListener;
import com.zalderio.boss.contract.report.account_book.PayoutDetailContract;
import com.zalderio.boss.model.report.account_book.PayoutDetailModel;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;

import java.util.List;

public class PayoutDetailPresenter extends PayoutDetailContract.PayoutDetailPresenter{
    @Override
    public void detailContrastData(int store_id, String time, int cate_id) {
        final PayoutDetailContract.PayoutDetailView mView = getView();
        if (mView == null) {
            return;
        }
        // Loading is hidden in both the succeed and failed callbacks of this request.
        mView.showLoading();

        final PayoutDetailModel payoutDetailModel=(PayoutDetailModel)mModel;
        payoutDetailModel.detailContrastData(store_id, time, cate_id, new AccountBookDetailContrastMVPListener() {
            @Override
            public void detailContrast(List<AccountBookDetailContrastInfo.ResultBean> resultBeans) {
                mView.detailContrast(resultBeans);
            }

            @Override
            public void succeed() {

                mView.succeed();
                mView.hideLoading();
            }

            @Override
            public void failed(String msg ) {
                mView.failed(msg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void currentMonthData(int store_id, String begin_time,String end_time,int page ,int cate_id) {
        final PayoutDetailContract.PayoutDetailView mView = getView();
        if (mView == null) {
            return;
        }

        final PayoutDetailModel payoutDetailModel=(PayoutDetailModel)mModel;
        payoutDetailModel.currentMonthData(store_id, begin_time,end_time,page,cate_id,
                new OnPayoutDetailListener() {
                    @Override
                    public void monthOveroutList(List<AccountBookListInfo.ResultBean> resultBeans) {
                        // Example: a response with two result beans passes only the first bean's
                        // content.lists to the view and ignores the second; a response with zero
                        // beans calls emptyView instead.
                        if (resultBeans.size() > 0) {

                            // The first bean's content and its lists are read directly, so the
                            // model must supply content on that bean.
                            mView.currentMonthList(resultBeans.get(0).content.lists);
                        }else {
                            mView.emptyView();

                        }
                    }

                    @Override
                    public void succeed() {

                        // Success only forwards succeed; no loading was shown for this request, so
                        // none is hidden.
                        mView.succeed();
                    }

                    @Override
                    public void failed(String msg) {
                        mView.failed(msg);
                    }
                });
    }

    @Override
    public void accountBookDelItem(int id) {
        final PayoutDetailContract.PayoutDetailView mView = getView();
        if (mView == null) {
            return;
        }

        final PayoutDetailModel payoutDetailModel=(PayoutDetailModel)mModel;
        payoutDetailModel.AccountBookDelItem(id, new AccountBookDelListener() {
            @Override
            public void succeed() {
                // A successful delete calls only delSucceed; succeed is not sent to the view here.
                mView.delSucceed();
            }

            @Override
            public void failed(String msg) {
                mView.failed(msg);
            }
        });
    }
}
