/*
 * Forwards account-book requests (category list, category add, edit and delete, book settings and
 * book detail) to RememberOnePaintModel and relays each outcome to the view. Every method reads
 * the view once with getView() and returns without doing anything if it is null. Otherwise it
 * hands the model an anonymous listener, and that listener keeps using the captured view
 * reference. mModel must be a RememberOnePaintModel, since each method casts it. Only the category
 * list request shows a loading indicator.
 */
package com.zalderio.boss.presenter.account_book;

import com.zalderio.boss.contract.report.account_book.AccountBookDetailMVPListener;
import com.zalderio.boss.contract.report.account_book.AccountBookSetMVPListener;
import com.zalderio.boss.contract.report.account_book.CategoryListMVPListener;
import com.zalderio.boss.contract.report.account_book.CategoryOperationMVPListener;
import com.zalderio.boss.contract.report.account_book.RememberOnePaintContract;
import com.zalderio.boss.model.report.account_book.RememberOnePaintModel;
import com.zalderio.boss.network.api.entity.AccountBookDetailInfo;
import com.zalderio.boss.network.api.localentity.CategoryCostBean;
import com.zalderio.boss.network.api.localentity.OnePaintModul;

import java.util.List;

public class RememberOnePaintPresenter extends RememberOnePaintContract.RememberOnePaintPresenter {
    @Override
    public void accountBookCategoryListData(int storeId) {
        RememberOnePaintContract.RememberOnePaintView mView = getView();
        if(mView == null){
            return;
        }
        // Loading is shown only for this request, and both the succeed and the failed callbacks
        // hide it, so either ending of the request clears the indicator.
        mView.showLoading();
        ((RememberOnePaintModel) mModel).accountBookCategoryListData(storeId, new CategoryListMVPListener() {
            @Override
            public void categoryDataList(List<CategoryCostBean> beanList) {
                // The list arrives through its own callback, apart from the completion signal in
                // succeed.
                mView.categoryListData(beanList);
            }

            @Override
            public void succeed() {
                mView.hideLoading();
                mView.succeed();
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void categoryOperation(String type,int storeId, int id, String name) {
        RememberOnePaintContract.RememberOnePaintView mView = getView();
        if(mView == null){
            return;
        }
        ((RememberOnePaintModel) mModel).categoryOperation(type,storeId, id, name, new CategoryOperationMVPListener() {
            @Override
            public void operationSucceed() {
                // Success is reported according to the type string sent with the request: "add",
                // "edit" and "del" each map to a different view call, any other value reports
                // nothing, and a null type throws NullPointerException when the switch runs.
                switch (type){
                    case "add":
                        mView.addSucceed();
                        break;
                    case "edit":
                        mView.operateSucceed();
                        break;
                    case "del":
                        mView.delSucceed();
                        break;
                }
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
            }
        });
    }

    @Override
    public void accountBookSet(OnePaintModul onePaintModul) {
        RememberOnePaintContract.RememberOnePaintView mView = getView();
        if(mView == null){
            return;
        }
        ((RememberOnePaintModel) mModel).accountBookSet(onePaintModul, new AccountBookSetMVPListener() {
            @Override
            public void setSucceed() {
                mView.setSucceed();
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
            }
        });
    }

    @Override
    public void accountBookDetail(int id,int storeId) {
        RememberOnePaintContract.RememberOnePaintView mView = getView();
        if(mView == null){
            return;
        }
        ((RememberOnePaintModel) mModel).accountBookDetail(id,storeId, new AccountBookDetailMVPListener() {
            @Override
            public void detailResult(AccountBookDetailInfo.ResultBean resultBean) {
                // The detail record and the completion signal come through separate callbacks, and
                // each is forwarded unchanged.
                mView.accountBookDetail(resultBean);
            }

            @Override
            public void succeed() {
                mView.succeed();
            }

            @Override
            public void failed(String error) {
                mView.failed(error);
            }
        });
    }
}
