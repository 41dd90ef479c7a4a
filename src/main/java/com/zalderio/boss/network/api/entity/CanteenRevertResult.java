/*
 * Result of a canteen refund, holding an error code and message plus public data. The data lists
 * the gift coupons used and a text describing the gift points used. The data field and its inner
 * fields are public and have no getters.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class CanteenRevertResult {

    private int error_code;
    private String error_msg;
    public DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public static class DataBean {

        public List<GiftUseCoupon> gift_use_coupon;
        public String use_gift_points_desc;

        public static class GiftUseCoupon {
            public String name;
        }
    }
}
