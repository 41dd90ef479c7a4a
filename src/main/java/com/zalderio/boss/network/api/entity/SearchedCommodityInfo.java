/*
 * Goods search result: a list of matches, each holding the goods id and name, with no error code.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class SearchedCommodityInfo {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
