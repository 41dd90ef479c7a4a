/*
 * Holds one poll reply for a wallet order, with its payment state and balance.
 */
package com.zalderio.boss.network.api.entity;

public class StorageWalletOrderPollInfo {
    public String order_no;
    public int pay_id;
    public String qrcode_url;
    public double balance;
    public int pay_status;
    public String pay_msg;
}
