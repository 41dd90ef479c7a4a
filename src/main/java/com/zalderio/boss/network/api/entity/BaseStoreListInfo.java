/*
 * Holds one store's id, names and a permission flag. Its two constructors fill different subsets
 * of these fields.
 */
package com.zalderio.boss.network.api.entity;

public class BaseStoreListInfo {
    public String business_name;

    public void setPermission(boolean permission) {
        isPermission = permission;
    }

    public boolean isPermission;

    public boolean getIsPermission() {
        return isPermission;
    }

    /**
     * With this constructor, id stays 0 and business_name stays null.
     */
    public BaseStoreListInfo(String branch_name, boolean isPermission) {
        this.branch_name = branch_name;
        this.isPermission = isPermission;
    }

    /**
     * With this constructor, isPermission stays false until setPermission is called.
     */
    public BaseStoreListInfo(int id, String branch_name) {
        this.branch_name = branch_name;
        this.id = id;
    }

    public String branch_name;
    public int id;
}
