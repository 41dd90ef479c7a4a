/*
 * Callbacks for the category list query: a success signal, the CategoryCostBean list, or a failure
 * message.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.network.api.localentity.CategoryCostBean;

import java.util.List;

public interface CategoryListMVPListener {
    //成功
    void succeed();

    //获取分类的数据
    void categoryDataList(List<CategoryCostBean> list);

    //失败
    void failed(String message);
}
