/*
 * Holds one list row that is either a time or an order bean, told apart by bean_type; each
 * constructor fills one and leaves the other null.
 */
package com.zalderio.boss.network.api.localentity;

public class CashierDetailLocationContentEntity {
    public String time;
    public CashierOrderDetailsEntity.OrderDetailsBean orderDetailsBean;
    public int bean_type;
    public CashierDetailLocationContentEntity(int bean_type, String time) {
        this.bean_type = bean_type;
        this.time = time;
    }

    public CashierDetailLocationContentEntity(int bean_type, CashierOrderDetailsEntity.OrderDetailsBean orderDetailsBean) {
        this.bean_type = bean_type;
        this.orderDetailsBean = orderDetailsBean;
    }
}
