/*
 * Holds one date's consumption counts, split into member and non-member, as built for each record
 * by MemberModel.getMemberConsumeData.
 */
package com.zalderio.boss.model.report.member;

public class MemberComsumeNumModel {
    public String date;

    public int member_consume_num;

    public int un_member_consume_num;

    public MemberComsumeNumModel(String date,int member_consume_num,int un_member_consume_num){
        this.date = date;
        this.member_consume_num = member_consume_num;
        this.un_member_consume_num  = un_member_consume_num;
    }
}
