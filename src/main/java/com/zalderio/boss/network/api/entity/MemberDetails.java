/*
 * Models a member-details response: error fields, fund totals, consumption totals and the member's
 * profile. FundInfoBean and FieldsDataBean can each be parsed alone from a JSON string with Gson
 * through their objectFromData methods. The other beans have no such helper.
 */
package com.zalderio.boss.network.api.entity;

import com.google.gson.Gson;

import java.util.List;

public class MemberDetails {

    public int error_code;
    public String error_msg;
    /**
     * all_fund_amount : 6025
     * all_gift_amount : 6100
     * num : 4
     * amount : 1506.25
     * days : 61
     * avg : 98.77049180327869
     */

    public FundInfoBean fund_info;
    /**
     * num : 21
     * amount : 5063.56
     * days : 120
     * avg : 241.12190476190475
     */

    public ConsumptionInfoBean consumption_info;

    public MemebrInfoBean memebr_info;

    /**
     * In the sample, amount is all_fund_amount / num (6025 / 4 = 1506.25) and avg is
     * all_fund_amount / days (6025 / 61 ≈ 98.77). Nothing here computes them.
     */
    public static class FundInfoBean {
        public double all_fund_amount;
        public double all_gift_amount;
        public int num;
        public float amount;
        public int days;
        public float avg;

        /**
         * Builds a new Gson on each call. Fields absent from str keep their Java defaults, 0 or
         * null.
         */
        public static FundInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, FundInfoBean.class);
        }
    }

    /**
     * In the sample, avg is amount / num: 5063.56 / 21 ≈ 241.12. Nothing here derives it.
     */
    public static class ConsumptionInfoBean {
        public int num;
        public float amount;
        public int days;
        public float avg;
    }

    public static class MemebrInfoBean {
        public int card_member_id;
        public float my_balance;
        public int my_points;
        public int my_coupon_count;
        public String level;
        public String reg_time;
        public String headimgurl;
        public int follow_id;
        public String real_name;
        public String telephone;
        public String no;
        /**
         * tag, fields_data and my_entity stay null, not empty, when no value is assigned.
         */
        public List<String> tag;
        /**
         * ask : 喜欢吃什么菜
         * answer : 酸辣粉
         */

        public List<FieldsDataBean> fields_data;
        /**
         * id : 9
         * card_no : 6914
         */

        public List<MyEntityBean> my_entity;

        public static class FieldsDataBean {
            public String ask;
            public String answer;

            /**
             * Same pattern as FundInfoBean.objectFromData, for one ask/answer pair.
             */
            public static FieldsDataBean objectFromData(String str) {

                return new Gson().fromJson(str, FieldsDataBean.class);
            }
        }

        public static class MyEntityBean {
            public int id;
            public String card_no;
        }
    }




}
