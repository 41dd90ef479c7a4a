package com.zalderio.boss.network.api.localentity;

/**
 * Pie-chart label row: a channel name and its amount or order count, already formatted as text.
 */
public class OrderStatisticEntity {
    /**
     * Both values arrive as display text; nothing here parses, formats or checks them.
     */
    private String orderName;
    private String order;

    public OrderStatisticEntity(String orderName, String order) {
        this.orderName = orderName;
        this.order = order;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrder() {
        return order;
    }
}
