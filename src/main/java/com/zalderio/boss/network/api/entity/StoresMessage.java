/*
 * Holds a store id and branch name; the constructor leaves business_name null.
 */
package com.zalderio.boss.network.api.entity;

public class StoresMessage {

    public int id;
    public String branch_name;
    public String business_name;

    public StoresMessage(int id, String branch_name) {
        this.id = id;
        this.branch_name = branch_name;
    }

}
