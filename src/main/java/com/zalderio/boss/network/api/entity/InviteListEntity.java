package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Response listing invited people: an error code and message, then one entry per person with a
 * name and an authorisation status.
 */
public class InviteListEntity {

    private int error_code;
    private String error_msg;
    private List<DataBean> data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        // 1 means authorised.
        private int status;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
