/*
 * Maps a member registration-field list response: error_code, error_msg and one DataBean per field
 * with its names, input type, flags and options.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class MemberRegisterFieldInfo {

    /**
     * error_code : 0
     * error_msg :
     * data : [{"id":4,"name":"昵称","show_name":"微信昵称","type":"text","is_required":false,"is_base":true,"is_custom":false,"can_edit":false,"option":null},{"id":6,"name":"生0c000","show_name":"生日","type":"date","is_required":false,"is_base":false,"is_custom":true,"can_edit":false,"option":null},{"id":7,"name":"123","show_name":"123","type":"single_choice","is_required":false,"is_base":false,"is_custom":true,"can_edit":false,"option":"[\"是\",\"否\",\"f\"]"},{"id":8,"name":"多选","show_name":"多选","type":"multi_choice","is_required":false,"is_base":false,"is_custom":true,"can_edit":false,"option":"[\"选项1\",\"选项2\",\"选项3\",\"选项4\",\"选项5\"]"},{"id":10,"name":"火车票","show_name":"火车票","type":"single_choice","is_required":false,"is_base":false,"is_custom":true,"can_edit":false,"option":"[\"选项1\",\"选项2\",\"选项3\",\"选项4\",\"选项5\"]"},{"id":12,"name":"dad","show_name":"dad","type":"single_choice","is_required":false,"is_base":false,"is_custom":true,"can_edit":false,"option":"[\"选项0000\",\"选项2\",\"选项3\",\"选项4\",\"选项5\",\"选项6\",\"选项7\"]"},{"id":22,"name":"sx","show_name":"234","type":"multi_choice","is_required":false,"is_base":false,"is_custom":true,"can_edit":false,"option":"[\"是\",\"否\"]"}]
     */

    public int error_code;
    public String error_msg;
    /**
     * id : 4
     * name : 昵称
     * show_name : 微信昵称
     * type : text
     * is_required : false
     * is_base : true
     * is_custom : false
     * can_edit : false
     * option : null
     */

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        /**
         * name and show_name are separate values and can differ, so a screen must choose which one
         * to display.
         */
        public String show_name;

        /**
         * The sample uses text, date, single_choice and multi_choice. It is a plain String, so any
         * other value passes through unchecked.
         */
        public String type;

        /**
         * is_required, is_base, is_custom and can_edit default to false when not set.
         */
        public boolean is_required;

        public boolean is_base;
        public boolean is_custom;
        public boolean can_edit;
        /**
         * Null for the text and date fields in the sample. For choice fields it is a JSON array
         * encoded as a string, so it needs a second parse before its options can be listed.
         */
        public String option;
    }
}
