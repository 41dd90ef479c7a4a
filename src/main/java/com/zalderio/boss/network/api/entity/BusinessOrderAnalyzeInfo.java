/*
 * Holds order counts split by desktop, handheld and mobile, once under open_source and once under
 * end_source.
 */
package com.zalderio.boss.network.api.entity;

public class BusinessOrderAnalyzeInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * result : {"open_source":{"num_desktop":10,"num_handheld":10,"num_mobile":10},"end_source":{"num_desktop":10,"num_handheld":10,"num_mobile":10}}
     */

    public int error_code;
    public String error_msg;
    public ResultBean result;

    public static class ResultBean {
        /**
         * open_source : {"num_desktop":10,"num_handheld":10,"num_mobile":10}
         * end_source : {"num_desktop":10,"num_handheld":10,"num_mobile":10}
         */

        public OpenSourceBean open_source;
        public EndSourceBean end_source;

        /**
         * OpenSourceBean and EndSourceBean have identical fields but are distinct types, so
         * neither can be assigned to the other. Shared handling needs one method per type or a
         * field-by-field copy.
         */
        public static class OpenSourceBean {
            /**
             * num_desktop : 10
             * num_handheld : 10
             * num_mobile : 10
             */

            public int num_desktop;
            public int num_handheld;
            public int num_mobile;
        }

        public static class EndSourceBean {
            /**
             * num_desktop : 10
             * num_handheld : 10
             * num_mobile : 10
             */

            public int num_desktop;
            public int num_handheld;
            public int num_mobile;
        }
    }
}
