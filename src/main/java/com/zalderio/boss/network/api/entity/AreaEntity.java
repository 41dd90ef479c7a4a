package com.zalderio.boss.network.api.entity;

/**
 * One area level of the bank opening-area list.
 */
public class AreaEntity {

    /**
     * Own code of the area; of_bank_code is a separate value.
     */
    private String code;
    private String name;
    // Code of this area in the bank network, sent as city_code when branches are fetched.
    private String of_bank_code;

    /**
     * Values are set only here; there are no setters, so build a new entity to change one.
     */
    public AreaEntity(String code, String name, String of_bank_code) {
        this.code = code;
        this.name = name;
        this.of_bank_code = of_bank_code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOf_bank_code() {
        return of_bank_code;
    }
}
