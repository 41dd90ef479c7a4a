/*
 * Callbacks shared by ReportModel's member-growth query and its config query. They carry growth
 * data, a ConfigList result, a store's new-member count, or a failure code.
 */
package com.zalderio.boss.contract.report;

import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;

public interface MVPMemberGrowthListener {

    //成功
    void succeed();

    void memberGrowthData(ReportMemberGrowth memberGrowth);

    void Result(ConfigList data);

    void failed(String code);

    /**
     * 门店新增会员数
     * @param numberGoing
     */
    void storeNewAddMember(int numberGoing);

}
