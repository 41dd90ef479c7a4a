/*
 * Describes one fund record for a member card: fund and gift amounts, balance before and after,
 * gift points and gift coupons, plus the staff name, creation time and pay way.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class FundInfo {

    public String no;
    public String card_no;
    public String member_full_name;
    public String card_telephone;
    public double fund_amount;
    public double gift_amount;
    /**
     * Doubles carry binary rounding, and nothing here checks that after_balance follows from
     * before_balance and the amounts.
     */
    public double before_balance;
    public double after_balance;
    public int gift_points;
    public String gift_free_time;
    public String staff_name;
    public String created_at;
    public String pay_way;       /*支付方式*/
    /**
     * name : 50元抵用券
     * num : 1
     */

    public List<GiftCouponsBean> gift_coupons;

    public static class GiftCouponsBean {
        public String name;
        public int num;

        /**
         * Sets both fields at once, e.g. new GiftCouponsBean(name, 1) for a single coupon.
         * Declaring this constructor removes the implicit no-argument one.
         */
        public GiftCouponsBean(String name, int num) {
            this.name = name;
            this.num = num;
        }
    }
}
