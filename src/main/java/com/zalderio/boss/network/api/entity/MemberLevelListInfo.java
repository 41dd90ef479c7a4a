/*
 * Maps a member-level list response: error_code, error_msg and one DataBean per level with id,
 * name, balance, cost and credit values and an is_base flag.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class MemberLevelListInfo {

    /**
     * error_code : 0
     * error_msg :
     * data : [{"id":23,"name":"普通会员","balance":0,"balance_once":0,"cost":0,"credit":0,"circle_up_level_credit":0,"is_base":true},{"id":8,"name":"1","balance":0,"balance_once":0,"cost":3,"credit":4,"circle_up_level_credit":3,"is_base":false},{"id":7,"name":"vip会员","balance":0,"balance_once":0,"cost":4,"credit":4,"circle_up_level_credit":4,"is_base":false},{"id":2,"name":"白银会员","balance":0,"balance_once":0,"cost":4,"credit":4,"circle_up_level_credit":4,"is_base":false},{"id":1,"name":"黄金会员","balance":1,"balance_once":3,"cost":4,"credit":4,"circle_up_level_credit":3,"is_base":false}]
     */

    public int error_code;
    public String error_msg;
    /**
     * id : 23
     * name : 普通会员
     * balance : 0.0
     * balance_once : 0.0
     * cost : 0.0
     * credit : 0
     * circle_up_level_credit : 0
     * is_base : true
     */

    public List<DataBean> data;

    /**
     * In the sample exactly one level has is_base true, and that level has every numeric value at
     * 0. This class enforces neither rule.
     */
    public static class DataBean {
        public int id;
        public String name;
        /**
         * balance, balance_once and cost are floats, while credit and circle_up_level_credit are
         * ints. The sample sends these amounts as whole numbers such as 0, 3 and 4.
         */
        public float balance;
        public float balance_once;
        public float cost;
        public int credit;
        public int circle_up_level_credit;
        /**
         * Defaults to false, so a level without the flag is treated like a non-base level by any
         * check on it.
         */
        public boolean is_base;
    }
}
