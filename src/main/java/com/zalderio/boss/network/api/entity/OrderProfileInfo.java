/*
 * Order summary reply: an error code and a ResultBean of order counts and amounts. Every field is
 * private and is reached through getters and setters.
 */
package com.zalderio.boss.network.api.entity;

public class OrderProfileInfo {

    /**
     * error_code : 0
     * result : {"order_type":1,"order_num":4454,"order_amount":279513,"end_order_num":0,"end_order_amount":0,"unend_order_num":4454,"unend_order_amount":279513,"order_coupon_least_cost":0}
     */

    private int error_code;
    /**
     * Gson fills these private fields straight from the JSON keys, without calling the setters.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The sample splits the totals into ended and unended orders. 4454 orders = 0 ended + 4454
     * unended, and the amounts follow the same pattern: 279513 = 0 + 279513. The sample's
     * order_type and order_coupon_least_cost keys have no field here, so parsing drops them.
     */
    public static class ResultBean {
        /**
         * order_type : 1
         * order_num : 4454
         * order_amount : 279513
         * end_order_num : 0
         * end_order_amount : 0
         * unend_order_num : 4454
         * unend_order_amount : 279513
         * order_coupon_least_cost : 0
         */

        private int order_num;
        /**
         * Amounts are float while counts are int. A large total such as 279513 is still held as a
         * float.
         */
        private float order_amount;
        private int end_order_num;
        private float end_order_amount;
        private int unend_order_num;
        private float unend_order_amount;

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public float getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(float order_amount) {
            this.order_amount = order_amount;
        }

        public int getEnd_order_num() {
            return end_order_num;
        }

        public void setEnd_order_num(int end_order_num) {
            this.end_order_num = end_order_num;
        }

        public float getEnd_order_amount() {
            return end_order_amount;
        }

        public void setEnd_order_amount(float end_order_amount) {
            this.end_order_amount = end_order_amount;
        }

        public int getUnend_order_num() {
            return unend_order_num;
        }

        public void setUnend_order_num(int unend_order_num) {
            this.unend_order_num = unend_order_num;
        }

        public float getUnend_order_amount() {
            return unend_order_amount;
        }

        public void setUnend_order_amount(float unend_order_amount) {
            this.unend_order_amount = unend_order_amount;
        }
    }
}
