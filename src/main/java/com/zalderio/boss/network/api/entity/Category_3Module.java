package com.zalderio.boss.network.api.entity;

/**
 * Level-3 entry of the business category tree read from category_data.xml.
 */
public class Category_3Module {

    /**
     * Leaf of the tree with no child list. id is 0 until set.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
