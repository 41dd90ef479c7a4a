/*
 * State of one quick-pay attempt: status code and message, QR code address, ids, amount, and order
 * and trade numbers.
 */
package com.zalderio.boss.network.api.entity;

public class QuickPayInfo {

    public int pay_status;
    public String pay_msg;
    public String qrcode_url;
    public int pay_id;
    public int msg_code;

    public float pay_amount;//支付金额
    public String order_no;//订单号
    public String trade_no;//商家交易单号


    /**
     * The string includes pay_status, pay_msg, qrcode_url, pay_id, msg_code and trade_no.
     * pay_amount and order_no do not appear in it.
     */
    @Override
    public String toString() {
        return "QuickPayInfo{" +
                "pay_status=" + pay_status +
                ", pay_msg='" + pay_msg + '\'' +
                ", qrcode_url='" + qrcode_url + '\'' +
                ", pay_id=" + pay_id +
                ", msg_code=" + msg_code +
                ", trade_no='" + trade_no + '\'' +
                '}';
    }
}
