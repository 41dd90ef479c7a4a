/*
 * Callback through which real-time table requests report success, a failure message, or one of
 * three results: table profile, order profile or order list.
 */
package com.zalderio.boss.contract.report.realtimetable;

import com.zalderio.boss.network.api.entity.OrderInfoList;
import com.zalderio.boss.network.api.entity.OrderProfileInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;

public interface MVPRealTimeTableStateListener {

    void succeed();
    void failed(String msg);
    void getTableProfileInfo(TableProfileInfo info);
    void getOrderProfileInfo(OrderProfileInfo info);
    void getOrderInfoList(OrderInfoList list);
}
