/*
 * Holds one cashier order in full: amounts and discount breakdowns, status and people, staff and
 * member data, payment and refund rows, line items with their package contents, and three goods
 * lists. PayListBean and RevertListBean define a natural order by their way name, so
 * Collections.sort puts payment or refund rows in String order of pay_way or refund_way. The goods
 * beans keep private fields behind getters and setters, while the other beans expose public
 * fields. DetailsBean and PackageBean share their columns through DetailBaseInfo.
 */
package com.zalderio.boss.network.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class CashierOrderInfo {
    public double bill_amount;


    public List<CouponListBean> coupon_list;

    public String no;

    public String position;

    public String remarks;
    public int seq;

    public int status;

    public String close_user;

    public String staff_name;

    public boolean need_invoice;

    public String created_at;

    public String end_time;

    public String wallet;

    public FollowInfoBean follow_info;

    public double no_dis_amount;

    public double common_preferential;

    public boolean can_revert;

    public double part_dis_amount;

    /**
     * Each entry pairs another order number with its own status.
     */
    public List<MoreOrder> more_order;

    public int use_points;

    public List<TpcListBean> tpc_list;
    public int send_points;

    public double member_dis_amount;

    public List<GoodsInfoArrBean> normal_goods_arr;
    /**
     * normal_goods_arr, refund_amount_of_goods and refund_goods_arr all use the same
     * GoodsInfoArrBean row type.
     */
    public List<GoodsInfoArrBean> refund_amount_of_goods;
    public List<GoodsInfoArrBean> refund_goods_arr;
    /**
     * These are rows of RevertListBean, each with a way, an amount and a code, and they sort by
     * refund_way.
     */
    public List<RevertListBean> refund_way_list;
    public int order_type;
    public MemberInfoBean member_info;
    /**
     * part_refund_amount and pay_amount are floats, while most other amounts are doubles.
     * Arithmetic that mixes them widens to double, but these two values keep only float precision.
     */
    public float part_refund_amount;
    public int num_people;
    public float pay_amount;
    public String open_user;
    public double points_dis_amount;
    public double coupon_dis_amount;
    public double paid_amount;
    public double manual_dis_amount;
    public double wipe_zero_amount;
    public int count;
    public List<PayListBean> pay_list;
    public List<DetailsBean> details;
    public double third_coupon_dis_amount;
    public double manual_discount;
    public double member_dif_amount;
    public double order_coupon_least_cost;
    public double member_discount;

    /**
     * Two rows with the same pay_way compare as equal even when their amounts differ. A null
     * pay_way on either side makes compareTo throw NullPointerException.
     */
    public static class PayListBean implements Comparable<PayListBean> {
        public String pay_way;
        public String code;
        /**
         * This is false unless the three-argument constructor sets it.
         */
        public boolean isRemarks=false;
        public float amount;
        public float change_amount;
        public float refund_amount;
        /**
         * After this constructor, change_amount and refund_amount are 0 and code is null.
         */
        public PayListBean(String pay_way, float amount) {
            this.pay_way = pay_way;
            this.amount = amount;
        }
        public PayListBean(String pay_way, float amount,boolean isRemarks) {
            this.pay_way = pay_way;
            this.amount = amount;
            this.isRemarks = isRemarks;
        }
        @Override
        public int compareTo(PayListBean o) {
            // String.compareTo orders by UTF-16 code unit, not by pronunciation. For example, "微信"
            // (U+5FAE) sorts before "现金" (U+73B0).
            return pay_way.compareTo(o.pay_way);
        }
    }


    public static class TpcListBean {
        public String name;
        public double reduce_cost_sum;
        public int num;
    }

    /**
     * This uses the same ordering rule as PayListBean, applied to refund_way. The no-argument
     * constructor leaves refund_way null, so compareTo throws until it is set.
     */
    public static class RevertListBean implements Comparable<RevertListBean> {
        public String refund_way;
        public float refund_amount;
        public String code;
        public RevertListBean() {
        }
        public RevertListBean(String refund_way, float refund_amount) {
            this.refund_way = refund_way;
            this.refund_amount = refund_amount;
        }
        @Override
        public int compareTo(RevertListBean o) {
            return refund_way.compareTo(o.refund_way);
        }
    }

    public static class CouponListBean {
        public double coupon_dis_amount;
        public String name;
        public int num;
    }



    public static class DetailsBean extends DetailBaseInfo {
        public int batch;
        /**
         * This maps the JSON key "package" to packageX, because package is a Java keyword and
         * cannot name a field.
         */
        @SerializedName("package")
        public List<PackageBean> packageX;
        /**
         * This flag is kept separately from packageX, and nothing here ties the two together.
         */
        public boolean is_package;
        /**
         * PackageBean adds nothing, so a package item has exactly the DetailBaseInfo columns.
         */
        public static class PackageBean extends DetailBaseInfo {
        }
    }

    /**
     * These are the columns shared by order lines and package items. num is a float, so a quantity
     * such as 0.5 fits.
     */
    public static class DetailBaseInfo {
        public String goods_name;
        public double amount;
        public float num;
        public int tab_order_detail_id;
        public String remarks;
        public int goods_id;
        public boolean is_member;
        public boolean is_gift;
        public double old_price;
        public boolean is_manual;
        public double price;
        public boolean is_change;
        public int is_call;
        public String reason;
        public String unit;
        /**
         * Each key maps to a list of strings. As a HashMap, it does not promise to iterate in the
         * JSON's key order.
         */
        public HashMap<String, List<String>> options;

        public int ref_goods_id;
        public int print_status;
    }


    public static class MoreOrder {
        public String no;
        public int status;
    }



    public static class MemberInfoBean {

        public int id;
        public String name;
        public String level;
        public String no;
    }


    public static class FollowInfoBean {
        public String nickname;
        public boolean is_follow;
        public String headimgurl;
        public int points;
    }

    /**
     * This goods row keeps private fields behind accessors whose names keep the JSON spellings,
     * such as getGoods_id(). options is public and also has accessors.
     */
    public static class GoodsInfoArrBean {
        private String goods_name;
        private String unit;
        private boolean is_gift;
        private float num;
        private float amount;
        private String reason;
        private int batch;
        private int goods_id;
        private float price;

        /**
         * Each entry is a SubPackageBean, which adds refund_num beside num.
         */
        private List<SubPackageBean> sub_package;
        private String operate_user;
        public HashMap<String, List<String>> options;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * This is named is_gift(), while SubPackageBean uses isIs_gift(), so the two classes
         * expose the flag under different method names.
         */
        public boolean is_gift() {
            return is_gift;
        }

        public void setIs_gift(boolean is_gift) {
            this.is_gift = is_gift;
        }

        public float getNum() {
            return num;
        }

        public void setNum(float num) {
            this.num = num;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public HashMap<String, List<String>> getOptions() {
            return options;
        }

        public void setOptions(HashMap<String, List<String>> options) {
            this.options = options;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getOperate_user() {
            return operate_user;
        }

        public void setOperate_user(String operate_user) {
            this.operate_user = operate_user;
        }

        public List<SubPackageBean> getSub_package() {
            return sub_package;
        }

        public void setSub_package(List<SubPackageBean> sub_package) {
            this.sub_package = sub_package;
        }




    }

    /**
     * This has the same columns as GoodsInfoArrBean, minus batch, goods_id, price, sub_package and
     * operate_user, plus refund_num. options is public and has no accessors here.
     */
    public static class SubPackageBean {
        private String goods_name;
        private String unit;
        private boolean is_gift;
        private float num;
        private float refund_num;
        private float amount;
        private String reason;
        public HashMap<String, List<String>> options;


        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isIs_gift() {
            return is_gift;
        }

        public void setIs_gift(boolean is_gift) {
            this.is_gift = is_gift;
        }

        public float getNum() {
            return num;
        }

        public void setNum(float num) {
            this.num = num;
        }

        public float getRefund_num() {
            return refund_num;
        }

        public void setRefund_num(float refund_num) {
            this.refund_num = refund_num;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

}
