/*
 * Declares the callbacks for the member level distribution query: a list of
 * MemberLevelDistributeInfo, then failed or succeed.
 */
package com.zalderio.boss.contract.report.member;

import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;

import java.util.List;

public interface MVPMemberLevelDistributeListener {
    void memberLevelDistributeList(List<MemberLevelDistributeInfo> list);
    void failed(String message);
    void succeed();
}
