/*
 * Call result with an error code and message, and a data block holding a gift-points description
 * and a list of gift coupons.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class RequestResult {
    public int error_code;
    public String error_msg;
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
