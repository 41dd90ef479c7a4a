/*
 * Shows which level-up rules are enabled: one entry per rule name, with an is_use flag that
 * callers can read and change.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class LevelUpBasicInfo {

    public int error_code;
    public List<DataBean> data;

    public static class DataBean {

        // cost, credit, balance or balance_once.
        public String name;
        /**
         * Private with a getter and setter, unlike the public name, so screens toggle it in place.
         */
        private boolean is_use;

        public boolean getIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }
    }
}
