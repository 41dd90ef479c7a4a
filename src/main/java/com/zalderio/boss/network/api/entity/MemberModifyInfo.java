package com.zalderio.boss.network.api.entity;

import java.util.List;

public class MemberModifyInfo {

    public int error_code;
    public DataBean data;

    public static class DataBean {

        public String no;
        public int select_level_id;
        public List<FieldsDataBean> fields_data;

        /**
         * Ordered by sort for building rows. Equal sorts compare as 0 and keep their order under a
         * stable sort.
         */
        public static class FieldsDataBean implements Comparable<FieldsDataBean> {

            public int id;
            public String name;
            public String show_name;
            public String type;
            /**
             * Same field shape as CustomFieldsDetails.DataBean, plus id and the member's current
             * data.
             */
            public int is_required;
            // Current value of the field for this member.
            public String data;
            // Options of a radio field, one "id:name" per line.
            public String extra;
            // Display order of the field; rows are built in ascending order.
            public int sort;

            public String getName() {
                return name;
            }

            public String getExtra() {
                return extra;
            }

            @Override
            public int compareTo(FieldsDataBean o) {
                return Integer.compare(sort, o.sort);
            }
        }
    }
}
