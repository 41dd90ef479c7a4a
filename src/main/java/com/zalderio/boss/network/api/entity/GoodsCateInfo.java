/*
 * Goods category of id and name; building it from a name alone leaves id at the int default of 0.
 */
package com.zalderio.boss.network.api.entity;

public class GoodsCateInfo {

    private int id;
    private String name;

    public GoodsCateInfo() {
    }

    public GoodsCateInfo(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
