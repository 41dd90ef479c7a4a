/*
 * Response shape for the abnormal-order analysis: an error code plus, for each entry, a name with
 * its refund and gift counts. Nothing here sets the fields, so an absent key stays 0 or null.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class AbnormalAnalysisInfo {

    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Wraps the entry list under the result key. getData returns null when the list is absent.
     */
    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One row of the analysis, with the counts as whole numbers.
         */
        public static class DataBean {

            private String name;
            private int refund_num;
            private int gift_num;

            public String getName() {
                return name;
            }

            public int getRefund_num() {
                return refund_num;
            }

            public int getGift_num() {
                return gift_num;
            }
        }
    }
}
