package com.zalderio.boss.network.api.entity;

import java.util.List;

public class TableProfileInfo {

    private int error_code;
    /**
     * Null unless assigned; one entry per area.
     */
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /** One dining area: its name, its tables and how many of them are in use. */
    public static class ResultBean {
        private String position;
        private int table_num;
        /**
         * Tables in use, out of table_num. Nothing here keeps it at or below that total.
         */
        private int use_table_num;

        public String getPosition() {
            return position;
        }

        public int getTable_num() {
            return table_num;
        }

        public int getUse_table_num() {
            return use_table_num;
        }
    }
}
