package com.zalderio.boss.network.api.entity;

/**
 * One option of a radio custom field, parsed from an "id:name" line.
 */
public class SingleChoiceDetail {

    /**
     * Id part of the line, as an int; name holds the other part.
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
