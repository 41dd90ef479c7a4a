/*
 * Declares the callbacks for the member consumption query: member and non-member amount/ratio
 * pairs as Strings, a list of MemberConsumRecodeInfo records, then failed or succeed.
 */
package com.zalderio.boss.contract.report.member;

import com.zalderio.boss.network.api.entity.MemberConsumRecodeInfo;

import java.util.List;

public interface MVPMemberConsumeListener {
    void memberConsumeMoneyAndRatio(String consumeAmount,String consumeFrequency);
    void noMemberConsumeMoneyAndRatio(String noMemberConsumeMoney,String noMemberConsumeRatio);
    void memberConsumeList(List<MemberConsumRecodeInfo> list);
    void failed(String message);
    void succeed();
}
