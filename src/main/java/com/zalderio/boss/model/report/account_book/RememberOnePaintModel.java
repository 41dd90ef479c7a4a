/*
 * Handles the record-an-entry screen: it loads the store's expense categories, adds or changes a
 * category, saves an entry and loads one entry's detail. Each method issues one RequestApi call on
 * the io scheduler and reports on the main thread through its listener. The category load is the
 * only path with state. It rebuilds the beanList field in place and appends a final add-category
 * entry before handing the list over.
 */
package com.zalderio.boss.model.report.account_book;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.contract.report.account_book.AccountBookDetailMVPListener;
import com.zalderio.boss.contract.report.account_book.AccountBookSetMVPListener;
import com.zalderio.boss.contract.report.account_book.CategoryListMVPListener;
import com.zalderio.boss.contract.report.account_book.CategoryOperationMVPListener;
import com.zalderio.boss.contract.report.account_book.RememberOnePaintContract;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountBookCategoryListInfo;
import com.zalderio.boss.network.api.entity.AccountBookDelInfo;
import com.zalderio.boss.network.api.entity.AccountBookDetailInfo;
import com.zalderio.boss.network.api.localentity.CategoryCostBean;
import com.zalderio.boss.network.api.localentity.OnePaintModul;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 记笔的model
public class RememberOnePaintModel implements RememberOnePaintContract.RememberOnePaintModel{

    /**
     * This same list object is given to the listener on every successful category load and is
     * cleared and refilled on the next one, so anyone holding the reference sees its contents
     * change.
     */
    List<CategoryCostBean> beanList = new ArrayList<>();

    @Override
    public void accountBookCategoryListData(int store_id, final CategoryListMVPListener listener) {
        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountBookCateListData(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookCategoryListInfo>() {
                    @Override
                    public void accept(AccountBookCategoryListInfo info) throws Exception {
                        if(info.error_code == 0){
                            // Clearing first keeps repeated loads from stacking duplicate
                            // categories; on a failed load the previous contents stay in place.
                            if (beanList.size()>0){
                                beanList.clear();
                            }
                            List<AccountBookCategoryListInfo.ResultBean> beanList1 = info.result;
                            // Each server category becomes one CategoryCostBean with its name, id,
                            // is_system and label, and with the flag set to false.
                            for (int i = 0; i<info.result.size();i++){
                                beanList.add(new CategoryCostBean(beanList1.get(i).name,false,beanList1.get(i).id,beanList1.get(i).is_system,beanList1.get(i).label));
                            }
                            // After each successful load the list ends with this add-category
                            // entry, whose id, is_system and label are -1. So n categories give
                            // n+1 items, and an empty result still yields one item.
                            beanList.add(new CategoryCostBean("添加分类", false, -1,-1,-1));
                            // The list is delivered before succeed(), matching the other
                            // result-returning loads here.
                            listener.categoryDataList(beanList);
                            listener.succeed();
                        }else {
                            listener.failed("");
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        // The base handler runs before each failure reaches the listener; the
                        // three other requests in this class follow the same pattern.
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }

    /**
     * Sends a category action with its group, id and name; only operationSucceed() signals
     * success, and there is no separate succeed() call here.
     */
    @Override
    public void categoryOperation(String action, int group, int id, String name, final CategoryOperationMVPListener listener) {
        RequestApi json = ApiService.createService(RequestApi.class);
        json.categoryOperate(action, group, id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookDelInfo>() {
                    @Override
                    public void accept(AccountBookDelInfo info) throws Exception {
                        if (info.error_code == 0){
                            listener.operationSucceed();
                        }else {
                            // Unlike the category load, this passes the server's error_msg to
                            // failed().
                            listener.failed(info.error_msg);
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }

    /**
     * Submits the filled-in entry as one OnePaintModul. Success is reported through setSucceed(),
     * and a non-zero error_code through failed() with the server's error_msg.
     */
    @Override
    public void accountBookSet(OnePaintModul modul, final AccountBookSetMVPListener listener) {
        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountBookSet(modul)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookDelInfo>() {
                    @Override
                    public void accept(AccountBookDelInfo info) throws Exception {
                        if (info.error_code == 0){
                            listener.setSucceed();
                        }else {
                            listener.failed(info.error_msg);
                        }
                    }
                },new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }

    /**
     * Loads one entry's detail. On a non-zero error_code failed() is called instead of
     * detailResult() and succeed().
     */
    @Override
    public void accountBookDetail(int id, int store_id, final AccountBookDetailMVPListener listener) {
        RequestApi json = ApiService.createService(RequestApi.class);
        json.accountBookDetail(id, store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountBookDetailInfo>() {
                    @Override
                    public void accept(AccountBookDetailInfo info) throws Exception {
                        if (info.error_code == 0){
                            // The detail is delivered before succeed() fires.
                            listener.detailResult(info.result);
                            listener.succeed();
                        }else {
                            listener.failed("");
                        }
                    }
                }, new RxExceptionHandle(0){
                    @Override
                    public void BusinessProcess(String msg) {
                        super.BusinessProcess(msg);
                        listener.failed(msg);
                    }
                });
    }
}
