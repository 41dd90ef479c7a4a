package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Mixes server fields with fields that are only used locally.
 */
public class MemberCouponInfo {

    /**
     * {"basic_coupon_id":1,"title":"测试","enable_member_discount":0,"use_num_limit":1,"coupon_type":2,"least_cost":必填,"reduce_cost":"100.00"
     * ,"discount":"3.00","coupon_color":"green","use_time":"2017-08-31 15:03:45至2017-11-30 15:00:00","sn":"62015771241"}
     */

    public int basic_coupon_id;
    public String title;
    public int enable_member_discount;
    public int use_num_limit;
    public int coupon_type;
    /*使用条件在fullConditionType==any时才有*/
    public float least_cost;
    public float reduce_cost;
    /**
     * Float rather than float, so it can be null when the field is absent, and unboxing it then
     * throws.
     */
    public Float discount;
    public String coupon_color;
    public String use_time;
    public String sn;
    public String expiry_time;
    public boolean use_status;

    /**
     * Local only and not sent by the server, so it defaults to false after parsing.
     */
    public boolean is_checked;//该数据本地使用
    //前面优惠券数据是api文档提供数据
    public int coupon_detail_id;//本地使用，即序列号的coupon_id，用于兑换优惠券
    /*可不写*/
    public List<Integer> use_goods;
}
