/*
 * Holds one account-book entry: its id, category id, amount, remark, date and attached pictures.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AccountBookDetailInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : {"id":1,"cate_id":38,"amount":10000000,"remark":"测试","pic":{"pic_url":[],"pic_ids":"53,54,"},"time":"2001-01-01"}
     */

    public int error_code;
    /**
     * The sample carries error_msg, but this class has no such field, so that key is not kept.
     */
    public ResultBean result;

    public static class ResultBean {
        /**
         * id : 1
         * cate_id : 38
         * amount : 1.0E7
         * remark : 测试
         * pic : {"pic_url":[],"pic_ids":"53,54,"}
         * time : 2001-01-01
         */

        public int id;
        public int cate_id;
        public float amount;
        public String remark;
        public PicBean pic;
        public String time;

        public static class PicBean {
            /**
             * pic_url : 图片地址列表
             * pic_ids : 53,54,
             */

            public String pic_ids;
            public List<String> pic_url;
        }
    }
}
