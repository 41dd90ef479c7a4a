/*
 * MVP contract for the RememberOnePaint account-book screen. It covers loading an entry's details,
 * listing a store's cost categories, saving an OnePaintModul, and adding, editing or deleting a
 * category. Each model method reports through its own listener type. The view has several distinct
 * success callbacks, one per kind of result.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.AccountBookDetailInfo;
import com.zalderio.boss.network.api.localentity.CategoryCostBean;
import com.zalderio.boss.network.api.localentity.OnePaintModul;

import java.util.List;

public interface RememberOnePaintContract {


    interface RememberOnePaintView extends BaseView {
        void succeed();//获取条目成功

        //失败
        void failed(String error_code);

        //获取当前条目详情
        void accountBookDetail(AccountBookDetailInfo.ResultBean result);

        //获取分类的数据
        void categoryListData(List<CategoryCostBean> list);

        //获取删除了该条目
        void delSucceed();

        //设置了按钮
        void setSucceed();

        //添加成功
        void addSucceed();

        //分类操作成功
        void operateSucceed();
    }


    abstract class RememberOnePaintPresenter extends BasePresenter<RememberOnePaintModel, RememberOnePaintView> {
        //设置按键
        public abstract void accountBookSet(OnePaintModul onePaint);

        //获取详情
        public abstract void accountBookDetail(int store_id, int item_id);

        //获取分类列表
        public abstract void accountBookCategoryListData(int store_id);

        //分类添加与编辑 type:  (add添加， edit编辑，del删除）
        public abstract void categoryOperation(String name, int store_id, int item_id, String type);
    }


    /**
     * categoryOperation uses one listener for add, edit and del alike, and its operationSucceed
     * carries no argument, so the caller must remember which action it asked for.
     */
    interface RememberOnePaintModel extends BaseModel {
        //获取下拉分类展示的数据
        void accountBookCategoryListData(int store_id, CategoryListMVPListener listener);

        //点击特定列表获取详情
        void accountBookDetail(int store_id, int item_id, AccountBookDetailMVPListener listener);

        //设置了一笔记住按钮
        void accountBookSet(OnePaintModul onePaintModul, AccountBookSetMVPListener listener);

        //分类添加与编辑 type: （add添加， edit编辑，del删除）
        void categoryOperation(String name, int store_id, int item_id, String type, CategoryOperationMVPListener listener);
    }
}
