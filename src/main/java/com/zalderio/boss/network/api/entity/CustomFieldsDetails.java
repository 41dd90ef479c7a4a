package com.zalderio.boss.network.api.entity;

import java.util.List;

public class CustomFieldsDetails {

    private int error_code;
    private List<DataBean> data;

    public int getError_code() {
        return error_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Ordered by sort for building rows. Equal sort values compare as 0, so a stable sort such as
     * Collections.sort keeps their incoming order.
     */
    public static class DataBean implements Comparable<DataBean> {

        public String name;
        public String show_name;
        // text, textarea, telephone, num, date, time, area, radio, carNo or store.
        public String type;
        public int is_required;
        // Options of a radio field, one "id:name" per line.
        public String extra;
        // Display order of the field; rows are built in ascending order.
        public int sort;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIs_required() {
            return is_required;
        }

        public String getExtra() {
            return extra;
        }

        @Override
        public int compareTo(DataBean o) {
            // Integer.compare avoids the overflow that subtracting two large sort values could
            // cause.
            return Integer.compare(sort, o.sort);
        }
    }
}
