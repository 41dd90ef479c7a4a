/*
 * Holds wallet report totals: consumed amount, wallet amount and fund amount, with no error_msg
 * field.
 */
package com.zalderio.boss.network.api.entity;

public class BaseReportWalletInfo {


    /**
     * error_code : 0
     * result : {"wallet_consume_amount":700,"wallet_amount":10300,"fund_amount":2100}
     */

    public int error_code;
    public ResultBean result;

    public static class ResultBean {
        /**
         * wallet_consume_amount : 700.0
         * wallet_amount : 10300.0
         * fund_amount : 2100.0
         */

        public double wallet_consume_amount;
        public double wallet_amount;
        /**
         * These are doubles, so the sample values 700, 10300 and 2100 are held exactly.
         */
        public double fund_amount;
    }
}
