/*
 * Callback set passed to both CommodityTendencySalesReportModel requests: tendency data, search
 * results as a SearchedCommodityInfo, and succeed and failed shared by the two.
 */
package com.zalderio.boss.contract.report.analysis;

import com.zalderio.boss.network.api.entity.CommodityTendencyInfo;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;

public interface MVPSalesVolumeTendencyListener {
    void getCommodityTendencyInfo(CommodityTendencyInfo info);

    void getSearchedCommodityList(SearchedCommodityInfo info);

    void succeed();

    void failed(String message);
}
