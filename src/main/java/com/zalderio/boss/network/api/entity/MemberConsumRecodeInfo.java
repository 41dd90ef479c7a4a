/*
 * Holds one date's consumption totals, split into member and non-member amounts and counts.
 */
package com.zalderio.boss.network.api.entity;

public class MemberConsumRecodeInfo {
    /*日期*/
    public String date;
    /*会员消费金额*/
    public float member_consume_amount;
    /*会员消费笔数*/
    public int member_consume_num;
    /*非会员消费金额*/
    public float un_member_consume_amount;
    /*非会员消费笔数*/
    public int un_member_consume_num;
}
