package com.zalderio.boss.setting.Account;

import java.io.Serializable;

/**
 * Body of account/sub-add and account/sub-edit. It is passed between the two add-account screens
 * as a Serializable extra.
 */
public class AccountRequestBody implements Serializable {

    private int user_id;
    // 1 edits permissions and stores, 2 changes the password, 3 changes the status.
    private int type;
    // 1 in use, 0 stopped.
    private int status;
    private String name;
    private String pwd;
    /**
     * Null until set; the arrays are stored by reference, so changing one later also changes the
     * body.
     */
    private String[] permission;
    private int[] stores;

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPermission(String[] permission) {
        this.permission = permission;
    }

    public void setStores(int[] stores) {
        this.stores = stores;
    }
}
