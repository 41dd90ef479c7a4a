/*
 * Groups two nested holders under one outer object, one with double amounts and one with integer
 * counts, each having the fields wx, mt, elm and total. Both holders start null on the outer
 * object until their setters are called. Neither holder computes total from the other three
 * fields, so total is only ever the value that was assigned.
 */
package com.zalderio.boss.network.api.localentity;

/**
 * 描述: 第三方平台适配处理
 */

public class ThirdFlatFromEntity {


    /**
     * Null until setOrderTotalBean is called; no code here creates either nested holder.
     */
    public OrderTotalBean orderTotalBean;

    public OrderTotalNumBean orderTotalNumBean;

    public OrderTotalBean getOrderTotalBean() {
        return orderTotalBean;
    }

    public void setOrderTotalBean(OrderTotalBean orderTotalBean) {
        this.orderTotalBean = orderTotalBean;
    }

    public OrderTotalNumBean getOrderTotalNumBean() {
        return orderTotalNumBean;
    }

    public void setOrderTotalNumBean(OrderTotalNumBean orderTotalNumBean) {
        this.orderTotalNumBean = orderTotalNumBean;
    }

    //总页面统计流水
    public static class OrderTotalBean {
        public double wx;
        public double mt;
        public double elm;
        /**
         * Not derived from wx, mt and elm; a caller that wants it to match their sum must set it.
         */
        public double total;

        public double getWx() {
            return wx;
        }

        public void setWx(double wx) {
            this.wx = wx;
        }

        public double getMt() {
            return mt;
        }

        public void setMt(double mt) {
            this.mt = mt;
        }

        public double getElm() {
            return elm;
        }

        public void setElm(double elm) {
            this.elm = elm;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    public static class OrderTotalNumBean {
        /**
         * Set on its own here too, as in OrderTotalBean, and never summed from wx, mt and elm.
         */
        public int total;
        public int wx;
        public int mt;
        public int elm;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWx() {
            return wx;
        }

        public void setWx(int wx) {
            this.wx = wx;
        }

        public int getMt() {
            return mt;
        }

        public void setMt(int mt) {
            this.mt = mt;
        }

        public int getElm() {
            return elm;
        }

        public void setElm(int elm) {
            this.elm = elm;
        }
    }
}
