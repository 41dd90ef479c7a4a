package com.zalderio.boss.network.api.entity;

/**
 * pay_status 2 is shown in the sample with pay_msg "待支付".
 */
public class PayWayFundAmountInfo {

    /**
     * pay_status : 2
     * pay_msg : 待支付
     * qrcode_url : 微信要用的二维码连接
     * pay_id : 430
     * order_no : 190627R00486
     */

    public int pay_status;
    public String pay_msg;
    public String qrcode_url;
    public int pay_id;
    public String order_no;
}
