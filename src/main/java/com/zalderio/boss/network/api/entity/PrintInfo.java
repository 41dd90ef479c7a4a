/*
 * Text values for printing one payment: pay way, time, store name and trade number. The only
 * constructor sets all four.
 */
package com.zalderio.boss.network.api.entity;

public class PrintInfo {
    public PrintInfo(String pay_way, String time, String store_name, String trade_no) {
        this.pay_way = pay_way;
        this.time = time;
        this.store_name = store_name;
        this.trade_no = trade_no;
    }
    public String pay_way;
    public String time;
    public String store_name;
    public String trade_no;
}
