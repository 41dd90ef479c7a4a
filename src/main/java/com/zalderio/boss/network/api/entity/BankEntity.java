/*
 * Immutable bank record built through its constructor, holding a name, a code and a super_code.
 * The constructor takes the name first, not the code.
 */
package com.zalderio.boss.network.api.entity;

public class BankEntity {

    private String name;
    private String code;
    /**
     * No method here reads super_code; it is only returned by its getter.
     */
    private String super_code;

    public BankEntity(String name, String code, String super_code) {
        this.name = name;
        this.code = code;
        this.super_code = super_code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSuper_code() {
        return super_code;
    }
}
