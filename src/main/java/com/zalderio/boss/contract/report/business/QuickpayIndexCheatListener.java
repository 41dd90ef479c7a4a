/*
 * Callbacks for a quick pay chart request, carrying chart rows as a list of BusinessChartEntity,
 * plus succeed and failed.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.localentity.BusinessChartEntity;

import java.util.List;

public interface QuickpayIndexCheatListener {
    void quickOperateData(List<BusinessChartEntity>  quick_operate_data);
    void succeed();
    void failed(String string);
}
