/*
 * Register settings for member cards: level discounts, points deduction and points granting. Each
 * has an is_open switch, and the level-based ones also have a per-level detail list. Every class
 * in the nested tree implements Serializable, so the whole object can be serialized as one value.
 */
package com.zalderio.boss.network.api.entity;

import java.io.Serializable;
import java.util.List;

public class RegisterSettingInfo implements Serializable {

    /**
     * error_code : 0
     * result : {"data":{"card_level_discount":{"is_open":false,"detail":[]},"card_points_deductible_rule":{"is_open":true,"one_points_deductible":"1.00","deductible_ratio":"0.01","deductible_limit_money":"10.00"},"card_points_send":{"is_open":false,"detail":[],"give_limit":1}}}
     */
    public int error_code;
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public DataBean data;

        public static class DataBean implements Serializable {
            public CardLevelDiscountBean card_level_discount;
            public CardPointsDeductibleRuleBean card_points_deductible_rule;
            public CardPointsSendBean card_points_send;

            public static class CardLevelDiscountBean implements Serializable {
                /**
                 * is_open : false
                 * detail : []
                 */

                public boolean is_open;
                /**
                 * Empty in the sample, where is_open is false.
                 */
                public List<DetailBean> detail;

                public static class DetailBean implements Serializable {
                    /**
                     * level_id : 1
                     * level_name : 一星
                     * level_discount : 0.95
                     */

                    public int level_id;
                    public String level_name;
                    /**
                     * Text such as "0.95". Parse it before arithmetic; a non-numeric value throws
                     * on parsing.
                     */
                    public String level_discount;
                }
            }

            /**
             * All three figures are strings, "1.00", "0.01" and "10.00" in the sample. Each must
             * be parsed before use.
             */
            public static class CardPointsDeductibleRuleBean implements Serializable {
                /**
                 * is_open : true
                 * one_points_deductible : 1.00
                 * deductible_ratio : 0.01
                 * deductible_limit_money : 10.00
                 */

                public boolean is_open;
                public String one_points_deductible;
                public String deductible_ratio;
                public String deductible_limit_money;
            }

            public static class CardPointsSendBean implements Serializable {
                /**
                 * is_open : false
                 * detail : []
                 * give_limit : 1
                 */

                public boolean is_open;
                /**
                 * give_limit is an int, unlike the text figures in the detail entries.
                 */
                public int give_limit;
                public List<DetailBeanX> detail;

                /**
                 * Distinct from CardLevelDiscountBean.DetailBean. It carries consume_amount and
                 * give_points, both as text.
                 */
                public static class DetailBeanX implements Serializable {
                    /**
                     * level_id : 1
                     * level_name : 一星
                     * consume_amount : 10
                     * give_points : 1
                     */

                    public int level_id;
                    public String level_name;
                    public String consume_amount;
                    public String give_points;
                }
            }
        }
    }
}
