/*
 * Holds a card level's id and name, exposed only through getters.
 */
package com.zalderio.boss.network.api.entity;

public class CardLevelDetail {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
