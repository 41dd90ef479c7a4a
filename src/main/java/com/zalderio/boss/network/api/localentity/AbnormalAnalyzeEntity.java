/*
 * Pairs an abnormal-item name with its count, filled by the constructor but left public and
 * mutable.
 */
package com.zalderio.boss.network.api.localentity;

public class AbnormalAnalyzeEntity {
    public AbnormalAnalyzeEntity(String abnormalName, int abnormalNum) {
        this.abnormalName = abnormalName;
        this.abnormalNum = abnormalNum;
    }

    public String abnormalName;
    public int abnormalNum;
}
