/*
 * Declares the callbacks for member payment requests: failed or succeed, then the MemberDetails of
 * a phone lookup or the PreparePayWayDiscountInfo of a quick-pay preparation.
 */
package com.zalderio.boss.contract.report.membercashier;

import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;

public interface MemberPayListener {
    void failed( String mag );
    void succeed( );
    void SearchMember(MemberDetails info);
    void PrepareQuickPayData(PreparePayWayDiscountInfo info);
}
