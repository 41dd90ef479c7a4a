/*
 * Area list response with public id and name fields. The getters return the same values as the
 * public fields.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class BaseAreaInfo {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
