/*
 * Middle node of the category tree with an id, a name and the level-3 entries beneath it, all set
 * through setters.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Level-2 entry of the business category tree read from category_data.xml.
 */
public class Category_2Module {

    private int id;
    private String name;
    /**
     * No list is created here, so this stays null until a setter or parser fills it.
     */
    private List<Category_3Module> category_3List;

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

    public List<Category_3Module> getCategory_3List() {
        return category_3List;
    }

    public void setCategory_3List(List<Category_3Module> category_3List) {
        this.category_3List = category_3List;
    }
}
