/*
 * Holds one date's consumption amounts as floats, split into member and non-member, as built for
 * each record by MemberModel.getMemberConsumeData.
 */
package com.zalderio.boss.model.report.member;

public class MemberConsumeAmountModel {

    public String date;

    public float member_consume_amount;

    public float un_member_consume_amount;

    public MemberConsumeAmountModel(String date,float member_consume_amount,float un_member_consume_amount){
        this.date = date;
        this.member_consume_amount = member_consume_amount;
        this.un_member_consume_amount  = un_member_consume_amount;
    }

}
