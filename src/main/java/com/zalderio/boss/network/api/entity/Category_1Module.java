/*
 * Mutable node of a three-level category tree with an id, a name and its level-2 children, each of
 * which holds its own level-3 list.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Level-1 entry of the business category tree read from category_data.xml.
 */
public class Category_1Module {

    private int id;
    private String name;
    /**
     * No list is created here, so this stays null until a setter or parser fills it.
     */
    private List<Category_2Module> category_2List;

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

    public List<Category_2Module> getCategory_2List() {
        return category_2List;
    }

    public void setCategory_2List(List<Category_2Module> category_2List) {
        this.category_2List = category_2List;
    }
}
