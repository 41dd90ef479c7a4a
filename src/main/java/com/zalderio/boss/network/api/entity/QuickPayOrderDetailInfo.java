/*
 * Quick-pay orders grouped by day: result maps each date key to the list of that day's orders.
 */
package com.zalderio.boss.network.api.entity;

import java.util.LinkedHashMap;
import java.util.List;

public class QuickPayOrderDetailInfo {

    /**
     * error_code : 0
     * error_msg :
     * result : {"20190530":[{"no":"190530WL5N59","seq":43,"pay_amount":1,"create_time":"10:01:33"}]}
     */

    public int error_code;
    public String error_msg;
    /**
     * A LinkedHashMap keeps the date keys in the order the server sent them, so iterating shows
     * the days in reply order.
     */
    public LinkedHashMap<String, List<ResultBean>> result;

    public static class ResultBean {
        /**
         * no : 190530WL5N59
         * seq : 43
         * pay_amount : 1
         * create_time : 10:01:33
         */

        public String no;
        /**
         * A String, so a numeric seq such as the sample's 43 is held as the text "43".
         */
        public String seq;
        public String pay_way;
        public float pay_amount;
        public String create_time;
        public List<String> abnormity_status;

        public List<String> getAbnormity_status() {
            return abnormity_status;
        }

        public void setAbnormity_status(List<String> abnormity_status) {
            this.abnormity_status = abnormity_status;
        }

    }
}
