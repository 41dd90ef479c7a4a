/*
 * Plain holder of string, integer and double fields with no constructor, so each field stays null
 * or zero until it is assigned.
 */
package com.zalderio.boss.network.api.localentity;

public class MemberRecodeItem {
    public String status;
    public String no;
    public int type;
    public int child_type;
    public String time;
    public String created_at;
    public String module;
    public String pay_way;
    public double groupAmount;
    public String childAmount;

    public static final int GROUP = 0;
    public static final int CHILD = 1;
}
