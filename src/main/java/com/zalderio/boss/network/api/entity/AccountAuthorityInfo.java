/*
 * Holds an account-authority response: error_code and error_msg, plus a DataBean describing the
 * staff account, its organisation and two string lists, roles and permissions. The classes have
 * only public fields that match the JSON keys.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * 账号拥有的权限
 */

public class AccountAuthorityInfo {

    /**
     * error_code : int
     * error_msg : 成功
     * data : {"id":1,"staff_id":100001,"staff_code":"10000123","login_name":"re","roles":["点单","退单","退款","修改备注","确认异常","伪删单","反结单","修改单价","折扣","抹零","附加费","清台","添加菜品","开台","退菜","查看订单列表","查看提成","查看后台结账","权限分配","转台","合单","并台","复位订单状态","查看所有门店订单"],"permissions":["移动支付","现金支付","会员余额支付"],"status":1,"org_info":{"head_img":"图片","withdraw_amount":10000}}
     */
    public int error_code;
    public String error_msg;
    public DataBean data;


    public static class DataBean {
        /**
         * id : 1
         * staff_id : 100001
         * staff_code : 10000123
         * login_name : re
         * roles : ["点单","退单","退款","修改备注","确认异常","伪删单","反结单","修改单价","折扣","抹零","附加费","清台","添加菜品","开台","退菜","查看订单列表","查看提成","查看后台结账","权限分配","转台","合单","并台","复位订单状态","查看所有门店订单"]
         * permissions : ["移动支付","现金支付","会员余额支付"]
         * status : 1
         * org_info : {"head_img":"图片","withdraw_amount":10000}
         */

        public int id;
        public int staff_id;
        /**
         * user_name and staff_name do not appear in the sample above, so they stay null unless the
         * response includes them.
         */
        public String user_name;
        public String staff_name;
        public String staff_code;
        public String login_name;
        public int status;
        public OrgInfoBean org_info;
        /**
         * As in the sample, the entries are names, not numeric ids.
         */
        public List<String> roles;
        public List<String> permissions;

        public static class OrgInfoBean {
            /**
             * head_img : 图片
             * withdraw_amount : 10000
             */

            public String name;
            public String head_img;
            /**
             * This is declared int here, but double in AccountPermission's OrgInfoBean. The two
             * classes share no types, so values must be copied field by field.
             */
            public int withdraw_amount;
        }
    }
}
