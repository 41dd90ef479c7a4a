/*
 * Amount totals under each key, with every figure kept as text.
 */
package com.zalderio.boss.network.api.entity;

import java.util.HashMap;

public class QuickpayIndexCheatInfo {


    /**
     * A HashMap, so keys come back in no set order. Values keep their two-decimal strings, such as
     * "200.70".
     */
    public HashMap<String, ResultBean> result;

    public static class ResultBean {
        /**
         * pay_amount : 0.01
         * bill_amount : 200.70
         * dis_amount : 66.70
         */

        public String pay_amount;
        public String bill_amount;
        public String dis_amount;
    }
}
