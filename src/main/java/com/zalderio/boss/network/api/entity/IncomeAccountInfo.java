/*
 * Wraps an income-account list response: error_code and error_msg, then a list of DataBean rows,
 * each holding an id, a name, a net income and an audit status.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class IncomeAccountInfo {

    public int error_code;
    public String error_msg;

    public List<DataBean> data;

    /**
     * Fields are public and also have getters and setters, so direct access and the accessors read
     * and write the same values.
     */
    public static class DataBean {
        public int id;
        public String name;
        public double net_income;
        public int audit_status;

        /**
         * Fills all four fields at once. With this constructor declared, the class has no implicit
         * no-argument constructor.
         */
        public DataBean(int id, String name, double net_income, int audit_status) {
            this.id = id;
            this.name = name;
            this.net_income = net_income;
            this.audit_status = audit_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getNet_income() {
            return net_income;
        }

        public void setNet_income(double net_income) {
            this.net_income = net_income;
        }

        /**
         * Returns the raw int code; this class gives no meaning to its values.
         */
        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }
    }
}
