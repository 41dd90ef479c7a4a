/*
 * Order figures per dining area: an error code and one result per position, with its number of
 * people and total amount.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class OrderInfoList {

    private int error_code;
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String position;
        private int num_people;
        private double amount;

        public String getPosition() {
            return position;
        }

        public int getNum_people() {
            return num_people;
        }

        public double getAmount() {
            return amount;
        }
    }
}
