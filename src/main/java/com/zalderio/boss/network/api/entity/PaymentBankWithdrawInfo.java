/*
 * Result of a withdrawal covering several stores. data splits the stores into success entries,
 * each a store_id and amount, and error entries that add an error_msg. All four classes implement
 * Serializable, so the whole reply can be Java-serialized as one object.
 */
package com.zalderio.boss.network.api.entity;

import java.io.Serializable;
import java.util.List;

public class PaymentBankWithdrawInfo implements Serializable {

    /**
     * error_code : 0
     * error_msg :
     * data : {"success":[{"store_id":1,"amount":0.1},{"store_id":2,"amount":0.1}],"error":[{"store_id":11,"error_msg":"错误提示","amount":0.1},{"store_id":22,"error_msg":"错误提示","amount":0.1}]}
     */

    public int error_code;
    public String error_msg;
    public DataBean data;

    /**
     * Either list is null when its key is missing from the reply. Check both before looping over
     * them.
     */
    public static class DataBean implements Serializable {
        public List<SuccessBean> success;
        public List<ErrorBean> error;

        public static class SuccessBean implements Serializable {
            /**
             * store_id : 1
             * amount : 0.1
             */

            public int store_id;
            public double amount;

            public SuccessBean(int store_id, double amount) {
                this.store_id = store_id;
                this.amount = amount;
            }
        }

        public static class ErrorBean implements Serializable {
            /**
             * store_id : 11
             * error_msg : 错误提示
             * amount : 0.1
             */

            public int store_id;
            public String error_msg;
            public double amount;

            public ErrorBean(int store_id, String error_msg, double amount) {
                this.store_id = store_id;
                this.error_msg = error_msg;
                this.amount = amount;
            }
        }
    }
}
