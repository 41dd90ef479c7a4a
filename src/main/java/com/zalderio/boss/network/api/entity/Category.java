/*
 * Plain record of a category's numeric id, name and code string.
 */
package com.zalderio.boss.network.api.entity;

public class Category {
    public int id;
    public String name;
    public String code;
}
