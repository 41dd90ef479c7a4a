/*
 * Holds one order's full detail as sent by the server: header values such as number, status and
 * store, the goods lines, and the money, member, payment and refund totals. Goods lines
 * (DetailsBean) and their package children (PackageBean) share the fields of DetailsBaseInfo. Each
 * line may carry price_spec and charging_spec lists, and each ChargingSpec in turn holds SubSpec
 * rows. DetailsBean sorts by batch. Two private flags mark the last row shown for an order and the
 * last child inside a package, and they are set only by their setters or by parsing. Several
 * nested types are inner (non-static) classes, so Java code can create them only through an
 * enclosing instance.
 */
package com.zalderio.boss.network.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Fields declared after the nested types, from bill_amount on, hold the order's totals and related
 * records. Any field not set by the constructor or by parsing keeps its Java default: 0, false or
 * null.
 */
public class MessageDetailsInfo {

    /**
     * no : 190625WM0345
     * seq : 1
     * pay_way : 微信刷卡端游戏
     * pay_amount : 0.01
     */
    public String no;//订单号
    public String pay_way;//支付方式（收款方式）
    public float pay_amount;//实收金额
    public String store_name;

    //订单状态0挂单1结单2已撤销3退款（定金，全额）4部分退款5定金付款successfully
    public int status;
    public int manual_dis;
    public int order_type;

    /**
     * Stays null when the reply has no such key. DetailsBean implements Comparable, so
     * Collections.sort on this list orders the lines by batch.
     */
    public List<DetailsBean> normal_goods_arr;

    /**
     * Sets only the four header values. normal_goods_arr, every list and every total stay null or
     * zero, so code that reads them from an object built here must allow for that.
     */
    public MessageDetailsInfo(String no, String pay_way, float pay_amount, String store_name) {
        this.no = no;
        this.pay_way = pay_way;
        this.pay_amount = pay_amount;
        this.store_name = store_name;
    }

    public static class DetailsBean extends DetailsBaseInfo implements Comparable<DetailsBean> {

        /**
         * sub_package : [{"num":2,"amount":2,"goods_name":"面膜","reason":"不想买了","is_gift":false,"operate_user":"","is_package_last":false,"is_weight":false,"gift_disabled":false,"is_change":true,"price_spec":[],"options":{"测试选项":["测试1"],"选项名1":["选项1","选项2"]},"charging_spec":[{"id":20316284,"sub_spec":[{"num":1,"is_checked":true,"sub_id":19978376,"price":3,"sub_name":"计时测试111"},{"num":1,"is_checked":true,"sub_id":19978377,"price":4,"sub_name":"计时测试222"},{"num":0,"is_checked":false,"sub_id":19978378,"price":5,"sub_name":"计时测试333"}],"name":"计时测试"},{"id":20316284,"name":"计时测试","sub_spec":[{"num":1,"is_checked":true,"sub_id":19978376,"price":3,"sub_name":"计时测试111"},{"num":1,"is_checked":true,"sub_id":19978377,"price":4,"sub_name":"计时测试222"},{"num":0,"is_checked":false,"sub_id":19978378,"price":5,"sub_name":"计时测试333"}]}],"refund_num":1,"ref_goods_id":20316284,"unit":"个","is_member":true,"ordinary_amount":2,"charging_amount":2,"is_manual":true,"tab_order_detail_id":190627038,"id":38}]
         * num : 1
         * amount : 2
         * goods_name : 商品一
         * reason :
         * is_gift : false
         * operate_user :
         * is_weight : false
         * gift_disabled : false
         * is_change : false
         * price_spec : []
         * options : null
         * charging_spec : []
         * refund_num : 0
         * ref_goods_id : 143
         * unit :
         * is_member : true
         * ordinary_amount : 2
         * charging_amount : 0
         * is_manual : false
         * is_package : false
         * tab_order_detail_id : 190627003
         * id : 3
         */
        @SerializedName("sub_package")
        public List<PackageBean> packageX;
        /**
         * Gson reads and writes fields directly, so this private flag is still filled from an
         * is_last key. Otherwise it stays false until setIs_last is called.
         */
        private boolean is_last; //标记是不是订单要显示的最后一行

        /**
         * Passes the three values straight to DetailsBaseInfo. batch, is_package and packageX keep
         * their defaults of 0, false and null.
         */
        public DetailsBean(float amount, float num, String goods_name) {
            super(amount, num, goods_name);
        }

        /**
         * Orders lines by ascending batch. Batch 2 against batch 5 returns 2 - 5 = -3, so batch 2
         * sorts first. Equal batches return 0, which leaves their relative order to the sort;
         * Collections.sort keeps it.
         */
        @Override
        public int compareTo(DetailsBean detailsBean) {
            return this.batch - detailsBean.batch;
        }

        /**
         * A child item inside a package line. It has no batch or is_package of its own and adds
         * only the is_package_last flag to the shared base fields.
         */
        public static class PackageBean extends DetailsBaseInfo {
            /**
             * num : 2
             * amount : 2
             * goods_name : 面膜
             * reason : 不想买了
             * is_gift : false
             * operate_user :
             * is_package_last : false
             * is_weight : false
             * gift_disabled : false
             * is_change : true
             * price_spec : []
             * options : {"测试选项":["测试1"],"选项名1":["选项1","选项2"]}
             * charging_spec : [{"id":20316284,"sub_spec":[{"num":1,"is_checked":true,"sub_id":19978376,"price":3,"sub_name":"计时测试111"},{"num":1,"is_checked":true,"sub_id":19978377,"price":4,"sub_name":"计时测试222"},{"num":0,"is_checked":false,"sub_id":19978378,"price":5,"sub_name":"计时测试333"}],"name":"计时测试"},{"id":20316284,"name":"计时测试","sub_spec":[{"num":1,"is_checked":true,"sub_id":19978376,"price":3,"sub_name":"计时测试111"},{"num":1,"is_checked":true,"sub_id":19978377,"price":4,"sub_name":"计时测试222"},{"num":0,"is_checked":false,"sub_id":19978378,"price":5,"sub_name":"计时测试333"}]}]
             * refund_num : 1
             * ref_goods_id : 20316284
             * unit : 个
             * is_member : true
             * ordinary_amount : 2
             * charging_amount : 2
             * is_manual : true
             * tab_order_detail_id : 190627038
             * id : 38
             */

            private boolean is_package_last; //标记是不是子商品最后的商品

            public PackageBean(float amount, float num, String goods_name) {
                super(amount, num, goods_name);
            }

            /**
             * Returns false unless setIs_package_last(true) was called or the JSON carried
             * is_package_last set to true.
             */
            public boolean is_package_last() {
                return is_package_last;
            }

            public void setIs_package_last(boolean is_package_last) {
                this.is_package_last = is_package_last;
            }
        }

        public boolean is_last() {
            return is_last;
        }

        public void setIs_last(boolean is_last) {
            this.is_last = is_last;
        }

        /**
         * The only sort key compareTo uses. Two lines with the same batch compare as equal.
         */
        public int batch;
        public boolean is_package;
    }

    /**
     * Fields shared by order lines and package children. num is a float, so fractional quantities
     * such as 0.5 fit. charging_amount and ordinary_amount are double while amount is float.
     */
    public static class DetailsBaseInfo {
        /**
         * is_member : false
         * options : null
         * tab_order_detail_id : 190625003
         * id : 7
         * num : 1
         * amount : 2.22
         * goods_name : 微信刷卡端游戏
         */
        public float num;
        public float amount;//小计
        public String goods_name;
        public double charging_amount;//计时/计重商品金额
        public double ordinary_amount;//正常金额

        public boolean is_gift;

        /**
         * Maps each option name to the values chosen under it. In the sample, one name carries two
         * choices. The field is left null when the server sends null, as in the goods-line sample.
         */
        public HashMap<String, List<String>> options;//属性 map 名称-选项


        public float tab_order_detail_id;
        public String operate_user;//操作人员
        public boolean is_manual;
        public float print_status;//打印状态
        public String reason;//备注
        public boolean is_weight;
        public float old_price;
        public float price;
        public List<PriceSpec> price_spec;//多口味

        /**
         * Each ChargingSpec groups SubSpec rows. In the sample, the two checked rows have num 1
         * and the unchecked row has num 0.
         */
        public List<ChargingSpec> charging_spec;//计时计重规格
        public boolean is_member;
        public String unit;
        public float ref_goods_id;
        public boolean is_change;
        public String remarks;//商品备注

        /**
         * Sets only amount, num and goods_name. Every other field keeps its default until parsing
         * or direct assignment fills it.
         */
        public DetailsBaseInfo(float amount, float num, String goods_name) {
            this.amount = amount;
            this.num = num;
            this.goods_name = goods_name;
        }
    }

    /**
     * Adds nothing to AbnormalDetailsBean. The separate type only tells the refund_goods_arr list
     * apart from refund_amount_of_goods.
     */
    public static class RefundGoodsArrBean extends AbnormalDetailsBean {

        /**
         * num : 1
         * amount : 2
         * goods_name : 面膜
         * reason : 不想买了
         * is_gift : false
         * is_weight : false
         * type : 1
         * operate_user :
         */
    }

    /**
     * Same fields as RefundGoodsArrBean. Only the list it is held in, refund_amount_of_goods,
     * gives it a different role.
     */
    public static class RefundAmountOfGoods extends AbnormalDetailsBean {

        /**
         * num : 1
         * amount : 2
         * goods_name : 面膜
         * reason : 不想买了
         * is_gift : false
         * is_weight : false
         * type : 1
         * operate_user :
         */
    }

    /**
     * Unlike DetailsBaseInfo, this class has no amount field. The amount key shown in the refund
     * samples is therefore dropped when parsing. type is a plain int whose values are not defined
     * in this code.
     */
    public static class AbnormalDetailsBean {
        public int type;
        public float num;
        public String reason;
        public String operate_user;
        public boolean is_weight;
        public boolean is_gift;
        public String goods_name;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public boolean is_weight() {
            return is_weight;
        }

        public void setIs_weight(boolean is_weight) {
            this.is_weight = is_weight;
        }

        public boolean getIs_gift() {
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * coupon_sn is absent from the sample and stays null when the key is missing.
     */
    public static class CouponListBean {
        /**
         * name : 测试优惠券
         * discount_amount : 2
         * num : 1
         */
        public String name;
        public float discount_amount;
        public int num;
        public String coupon_sn;
    }

    /**
     * headimgurl is not in the sample and stays null when absent. points is a float, although the
     * sample value is a whole number.
     */
    public static class FollowInfoBean {
        /**
         * is_follow : false
         * nickname : 线下会员
         * points : 0
         */

        public boolean is_follow;
        public String headimgurl;
        public String nickname;
        public float points;
    }


    public static class TpcListBean {
        /**
         * name : 打包费
         * reduce_cost_sum : 0.10
         * num : 1
         */

        public String name;
        /**
         * Kept as a String such as "0.10", so it keeps its two decimals. It must be parsed before
         * any arithmetic.
         */
        public String reduce_cost_sum;
        public float num;
    }

    public static class MemberInfoBean {
        /**
         * id : 34
         * level : 1
         */

        public String no;
        public String name;
        public int id;
        /**
         * A String, so a numeric level such as 1 is held as the text "1".
         */
        public String level;
    }

    /**
     * An inner class, so Java code creates it only as outer.new CardInfo().
     */
    public class CardInfo {
        public String no;
        public String real_name;
        public String telephone;
    }
    /**
     * One priced option within a ChargingSpec. is_checked marks whether it is chosen and num gives
     * its count. Being an inner class, it is created in code as outer.new SubSpec(...).
     */
    public class SubSpec implements Serializable {
        /**
         * num : 1
         * is_checked : true //是否选中
         * sub_id : 19978376
         * price : 3
         * sub_name : 计时测试111 //计时规格名称
         */
        public int sub_id;
        public String sub_name;
        public double price;
        public float num;
        public boolean is_checked;

        public SubSpec(int sub_id, String sub_name, double price, float num, boolean is_checked) {
            this.sub_id = sub_id;
            this.sub_name = sub_name;
            this.price = price;
            this.num = num;
            this.is_checked = is_checked;
        }

        public float getNum() {
            return num;
        }

        /**
         * Takes an int even though num is a float, so this setter cannot store a fraction such as
         * 0.5. The constructor or the public field can.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getSub_id() {
            return sub_id;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean is_checked() {
            return is_checked;
        }

        public void setIs_checked(boolean is_checked) {
            this.is_checked = is_checked;
        }
    }

    /**
     * An inner class holding one flavour variant's id, name and price. Java code creates it only
     * through an enclosing MessageDetailsInfo.
     */
    public class PriceSpec implements Serializable {
        /**
         * price : 30
         * name : 多口味规格名字
         * id : 1
         */
        public int id;
        public String name;
        public double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * A charging rule with its list of SubSpec choices. It is an inner class, like SubSpec.
     */
    public class ChargingSpec implements Serializable {
        /**
         * id : 20316284
         * sub_spec : [{"num":1,"is_checked":true,"sub_id":19978376,"price":3,"sub_name":"计时测试111"},{"num":1,"is_checked":true,"sub_id":19978377,"price":4,"sub_name":"计时测试222"},{"num":0,"is_checked":false,"sub_id":19978378,"price":5,"sub_name":"计时测试333"}]
         * name : 计时测试
         */
        public int id;
        public List<SubSpec> sub_spec;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubSpec> getSub_spec() {
            return sub_spec;
        }

        public void setSub_spec(List<SubSpec> sub_spec) {
            this.sub_spec = sub_spec;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes to that list show
         * through here. name stays null.
         */
        public ChargingSpec(int id, List<SubSpec> sub_spec) {
            this.id = id;
            this.sub_spec = sub_spec;
        }

        /**
         * Leaves id at 0 and both sub_spec and name null.
         */
        public ChargingSpec() {
        }
    }

    /**
     * balance is a double. A value sent with two decimals, such as 10.00, loses its trailing zeros
     * once parsed.
     */
    public class WalletInfo {
        /**
         * balance : 10.00
         */
        public double balance;
    }

    public class Refund {
        /**
         * refund_status_ch : 未退款
         * refund_time : 2019-05-30 19:19:05
         */
        public String refund_status_ch;
        public String refund_user;
        /**
         * refund_time stays as the server's text and is not parsed here.
         */
        public String refund_time;
        public float refund_amount;
    }

    public static class PayListBean {
        /**
         * pay_way : 微信支付
         * amount : 1
         * change_amount : 0  找零金额
         */
        public String pay_way;
        public float amount;
        /**
         * Holds the change given for this tender, alongside the amount received.
         */
        public float change_amount;
    }

    /**
     * The constructor lets refund rows be built in code from a way name and an amount.
     */
    public static class RefundWayListBean {
        public RefundWayListBean(String refund_way, float refund_amount) {
            this.refund_way = refund_way;
            this.refund_amount = refund_amount;
        }

        /**
         * refund_way : 微信支付
         * refund_amount : 1
         */
        public String refund_way;
        public float refund_amount;
    }

    /**
     * gift_points is an int while gift_amount is a float. gift_coupon holds the coupon's name as
     * text.
     */
    public static class ActiveBean {
        /**
         * gift_amount : 10
         * gift_coupon : 测试次抵用券
         * gift_points : 11
         */

        public float gift_amount;
        public String gift_coupon;
        public int gift_points;
    }


    /**
     * bill_amount and the discount fields after it arrive from the server as separate values.
     * Nothing in this class sums or checks them against pay_amount.
     */
    public float bill_amount;//消费金额
    public float member_discount;
    public float member_dis;
    public float member_dis_amount;
    public float coupon_dis_amount;//卡券/优惠券优惠金额
    public float points_dis_amount;//积分抵扣金额
    public float manual_dis_amount;//手动优惠金额
    public float manual_discount;
    public float member_dif_amount;//会员价优惠金额
    public float no_dis_amount;//不参与优惠金额
    public float common_preferential;//组合优惠金额
    public float wipe_zero_amount;//运营规则  抹零金额

    public float all_dis_amount;//订单优惠总额
    public float order_coupon_least_cost;//满减
    public float wallet;

    public float part_dis_amount;
    public float part_refund_amount;//已退金额
    public float paid_amount;//已支付
    public int have_points;//现有积分
    public int send_points;//赠送积分
    public float use_points;//使用积分

    public float third_coupon_dis_amount;//第三方抵扣卷金额

    public boolean need_invoice;
    public String abnormal_mess;

    public List<PayListBean> pay_list;//支付方式列表
    public List<CouponListBean> coupon_list;
    public List<RefundWayListBean> refund_way_list;
    public List<MessageDetailsInfo.RefundGoodsArrBean> refund_goods_arr;//异常退菜
    public List<MessageDetailsInfo.RefundAmountOfGoods> refund_amount_of_goods; //退款
    public List<TpcListBean> tpc_list;

    //操作状态
    public String operation_state;

    public int store_id;

    /**
     * seq is a float, although the sample shows a whole number.
     */
    public float seq;
    public boolean is_retail;
    public String open_user;
    public String close_user;
    public String end_time;
    public String refund_time;
    public String position;
    public String nickname;
    public String staff_name;
    public Refund refund;
    public CardInfo card_info;
    public FollowInfoBean follow_info;
    public WalletInfo wallet_info;
    public boolean can_revert;//是否允许撤销
    public String remarks;//订单备注
    public ActiveBean active;
    public MemberInfoBean member_info;
    public String created_at;
    /**
     * A float, so a fractional diner count is accepted without error.
     */
    public float num_people;//就餐人数
}
