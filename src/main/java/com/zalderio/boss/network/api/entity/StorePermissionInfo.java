/*
 * Holds one store entry: business name, id and branch name.
 */
package com.zalderio.boss.network.api.entity;

public class StorePermissionInfo {
    public String business_name;
    public int id;
    public String branch_name;
}
