/*
 * Holds per-category turnover for two periods, now and last, with one ResultBean per category.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AccountBookContrastInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : [{"cate_name":"买东西","cate_id":32,"now_turnover":213000,"last_turnover":13190000},{"cate_name":"不记得","cate_id":33,"now_turnover":0,"last_turnover":4760000}]
     */

    public int error_code;
    public String error_msg;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * cate_name : 买东西
         * cate_id : 32
         * now_turnover : 213000.0
         * last_turnover : 1.319E7
         */

        public String cate_name;
        public int cate_id;
        /**
         * Above 16777216 a float cannot hold every integer exactly. The sample value 13190000 is
         * below that and stays exact.
         */
        public float now_turnover;
        public float last_turnover;
    }
}
