/*
 * Holds a store-list reply whose data gives two usage counts and a list of stores, each carrying a
 * mutable permission flag.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class StoreListInfo {

    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        public int now_use_num;
        public int can_use_num;
        public List<StoreListsBean> store_lists;
        public static class StoreListsBean {

            /**
             * Sets only the name and the flag; id stays 0 until it is assigned elsewhere.
             */
            public StoreListsBean(String branch_name, boolean isPermission) {
                this.branch_name = branch_name;
                this.isPermission = isPermission;
            }

            public int id;
            public String branch_name;


            public boolean getIsPermission() {
                return isPermission;
            }

            public void setPermission(boolean permission) {
                isPermission = permission;
            }

            /**
             * Public, so callers may read or write it directly as well as through the accessor
             * pair above.
             */
            public boolean isPermission;
        }
    }
}
