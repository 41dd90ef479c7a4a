/*
 * Holds the account-permission response. It is shaped like AccountAuthorityInfo but stores roles
 * and permissions as String arrays, adds a PayInfoBean, and declares withdraw_amount as double
 * next to a software_license value. It has only public fields and no logic.
 */
package com.zalderio.boss.network.api.entity;

/**
 * 新版账号权限类
 */

public class AccountPermission {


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
        public String user_name;
        public String staff_name;
        public String staff_code;
        public String login_name;
        public int status;
        public OrgInfoBean org_info;
        /**
         * pay_info is not in the sample above and stays null when the response omits it.
         */
        public PayInfoBean pay_info;
        /**
         * These are arrays, not the lists used in AccountAuthorityInfo, so code that moves data
         * between the two classes must convert, for example with Arrays.asList.
         */
        public String[] roles;
        public String[] permissions;

        public static class PayInfoBean {

            /**
             * merchant_rate : 3%
             */
            public String merchant_rate;
        }

        public static class OrgInfoBean {
            /**
             * head_img : 图片
             * withdraw_amount : 10000
             */

            public String name;
            public String head_img;
            public double withdraw_amount;
            /**
             * This is an int, not a boolean, and no value for it appears in the sample.
             */
            public int software_license;
        }
    }
}
