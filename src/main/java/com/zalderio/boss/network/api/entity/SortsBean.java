/*
 * Request body carrying a new display order as a list of id and sort pairs. It has no getters, so
 * it is only written.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class SortsBean {

    private List<Sorts> sorts;

    public void setSorts(List<Sorts> sorts) {
        this.sorts = sorts;
    }

    public static class Sorts {
        private int id;
        private int sort;

        public Sorts(int id, int sort) {
            this.id = id;
            this.sort = sort;
        }
    }
}
