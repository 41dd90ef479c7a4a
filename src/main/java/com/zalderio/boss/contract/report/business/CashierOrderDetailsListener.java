/*
 * Callbacks shared by all three OrderDetailsModel requests. OrderDetailsData alone carries
 * results, as a list of CashierOrderDetailsEntity.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.network.api.localentity.CashierOrderDetailsEntity;

import java.util.List;

public interface CashierOrderDetailsListener {
    void OrderDetailsData(List<CashierOrderDetailsEntity> orderDetailsList);

    void succeed();

    void failed(String string);
}
