/*
 * Same shape as RequestResult plus a result string. Its nested classes are separate types and are
 * not shared with that class.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class RequestResultCoupon {
    public int error_code;
    public String error_msg;
    public String result;
    public DataBean data;

    public class DataBean {
        public String use_gift_points_desc;
        public List<GiftUseCoupon> gift_use_coupon;
    }

    public class GiftUseCoupon {
        public int id;
        public String name;
    }
}
