/*
 * Immutable branch bank record: a code and a name, set only through the constructor.
 */
package com.zalderio.boss.network.api.entity;

public class BranchBank {

    private String code;
    private String name;

    public BranchBank(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
