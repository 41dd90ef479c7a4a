/*
 * Holds cashier order rows: each instance carries bean_type plus either a time or a list of order
 * beans, depending on the constructor used. OrderDetailsBean holds one order's position, number,
 * sequence, paid amount, time, pay way text and a list of abnormal status labels.
 */
package com.zalderio.boss.network.api.localentity;

import java.util.List;

public class CashierOrderDetailsEntity {

    /**
     * Leaves bean_type 0 and both time and order_detail null.
     */
    public CashierOrderDetailsEntity() {
    }

    /**
     * Sets time only; order_detail stays null, so callers must check it before iterating.
     */
    public CashierOrderDetailsEntity(int bean_type, String time ) {
        this.bean_type = bean_type;
        this.time = time;
    }

    /**
     * Sets the list only, and time stays null; the list reference is stored as given, so later
     * changes to that list show here.
     */
    public CashierOrderDetailsEntity(int bean_type, List<OrderDetailsBean> order_detail) {
        this.bean_type = bean_type;
        this.order_detail = order_detail;
    }

    public int bean_type;
    public String time;
    public List<OrderDetailsBean> order_detail;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<OrderDetailsBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailsBean> order_detail) {
        this.order_detail = order_detail;
    }

    public static class OrderDetailsBean {
        /**
         * Neither bean constructor sets it, so it stays 0 unless setStatus is called.
         */
        public int status;
        public  OrderDetailsBean() {
        }
        /**
         * Arguments follow field order from position to abnormity_status_ch; the list is stored by
         * reference and may be null.
         */
        public  OrderDetailsBean(String position, String no, int seq, float paid_amount, String time, String pay_way_ch, List<String> abnormity_status_ch) {
            this.position = position;
            this.no = no;
            this.seq = seq;
            this.paid_amount = paid_amount;
            this.time = time;
            this.pay_way_ch = pay_way_ch;
            this.abnormity_status_ch = abnormity_status_ch;
        }
        public String position;
        public String no;
        public int seq;
        /**
         * A float keeps about seven significant digits, so very large amounts lose their cents.
         */
        public float paid_amount;
        public String time;
        public String pay_way_ch;
        public List<String> abnormity_status_ch;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public float getPaid_amount() {
            return paid_amount;
        }

        public void setPaid_amount(float paid_amount) {
            this.paid_amount = paid_amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPay_way_ch() {
            return pay_way_ch;
        }

        public void setPay_way_ch(String pay_way_ch) {
            this.pay_way_ch = pay_way_ch;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it alter this bean.
         */
        public List<String> getAbnormity_status_ch() {
            return abnormity_status_ch;
        }

        public void setAbnormity_status_ch(List<String> abnormity_status_ch) {
            this.abnormity_status_ch = abnormity_status_ch;
        }
    }
}
