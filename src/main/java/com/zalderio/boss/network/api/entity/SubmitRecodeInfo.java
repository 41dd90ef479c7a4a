/*
 * Holds a submission-record reply: error_code plus entries with amount, bank details, creation
 * time and a status code.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class SubmitRecodeInfo {


    public int error_code;
    public List<ResultBean> result;

    public static class ResultBean {

        public float amount;
        public String reserve;
        public String created_at;
        public String bank_name;
        public String bank_card_id;
        public int status;

    }
}
