/*
 * Callback set passed to every CommoditySalesAnalysisModel request. The three analysis callbacks
 * share the CommoditySalesAnalysisInfo type, so the method called is what separates their results.
 * getLastCategories carries the category list, and succeed and failed are shared by all four
 * requests.
 */
package com.zalderio.boss.contract.report.analysis;

import com.zalderio.boss.network.api.entity.CommoditySalesAnalysisInfo;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;

import java.util.List;

public interface MVPSalesVolumeListener {
    void getCommoditySalesAnalysisModel(CommoditySalesAnalysisInfo info);

    void getTypeSalesAnalysisModel(CommoditySalesAnalysisInfo info);

    void getPackageSalesAnalysisModel(CommoditySalesAnalysisInfo info);

    void getLastCategories(List<GoodsCateInfo>  goodsCateInfoList);

    void succeed();

    void failed(String message);
}
