/*
 * Holds an account-book list grouped by month. Each ResultBean has a month string and a
 * ContentBean with that month's entries and their expend_amount total. In the sample, 2019-01
 * lists 10000000 and 11190000, which sum to 21190000. 2018-12 lists 100000, 250000 and 250000,
 * which give 600000. An empty month arrives as an empty list with a total of 0.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AccountBookListInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : [{"time":"2019-01","content":{"lists":[{"id":1,"cate_id":38,"amount":10000000,"cate_name":"金融证券","time":"2019-01-07 00:00:00"},{"id":2,"cate_id":7,"amount":11190000,"cate_name":"维修保养","time":"2019-01-07 00:00:00"}],"expend_amount":21190000}},{"time":"2018-12","content":{"lists":[{"id":3,"cate_id":7,"amount":100000,"cate_name":"维修保养","time":"2019-01-07 00:00:00"},{"id":4,"cate_id":29,"amount":250000,"cate_name":"58闪送","time":"2018-12-01 00:00:00"},{"id":5,"cate_id":30,"amount":250000,"cate_name":"58闪送","time":"2018-12-01 00:00:00"}],"expend_amount":600000}},{"time":"2018-11","content":{"lists":[],"expend_amount":0}}]
     */

    public int error_code;
    public String error_msg;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * time : 2019-01
         * content : {"lists":[{"id":1,"cate_id":38,"amount":10000000,"cate_name":"金融证券","time":"2019-01-07 00:00:00"},{"id":2,"cate_id":7,"amount":11190000,"cate_name":"维修保养","time":"2019-01-07 00:00:00"}],"expend_amount":21190000}
         */

        public String time;
        public ContentBean content;

        public static class ContentBean {
            /**
             * lists : [{"id":1,"cate_id":38,"amount":10000000,"cate_name":"金融证券","time":"2019-01-07 00:00:00"},{"id":2,"cate_id":7,"amount":11190000,"cate_name":"维修保养","time":"2019-01-07 00:00:00"}]
             * expend_amount : 2.119E7
             */

            public float expend_amount;
            public List<ListsBean> lists;

            public static class ListsBean {
                /**
                 * id : 1
                 * cate_id : 38
                 * amount : 1.0E7
                 * cate_name : 金融证券
                 * time : 2019-01-07 00:00:00
                 */
                public int id;
                public int cate_id;
                public float amount;
                public String cate_name;
                /**
                 * This is full date-time text, while the outer time holds only the year and month.
                 */
                public String time;
            }
        }
    }
}
