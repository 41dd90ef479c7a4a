/*
 * Holds the fields for a bank binding request: store id, identity code and type, bank and card
 * details, phone and one more code. Every field is public and also has a get/set pair, so values
 * can change through either path.
 */
package com.zalderio.boss.network.api.localentity;

public class BankBindModule {
    /**
     * store_id and id_type are ints that stay 0 until set; the String fields stay null until set.
     */
    public int store_id;
    public String id_code;
    public int  id_type;
    public String bank_code;
    /**
     * The card id is a String, so leading zeros are kept; stored as a number, 0012 would become
     * 12.
     */
    public String bank_card_id;
    public String bank_card_user;
    public String bank_info_code;
    public String mobile_phone;
    /**
     * Stays null until setSuper_code or a direct assignment gives it a value.
     */
    public String super_code;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_card_id() {
        return bank_card_id;
    }

    public void setBank_card_id(String bank_card_id) {
        this.bank_card_id = bank_card_id;
    }

    public String getBank_card_user() {
        return bank_card_user;
    }

    public void setBank_card_user(String bank_card_user) {
        this.bank_card_user = bank_card_user;
    }

    public String getBank_info_code() {
        return bank_info_code;
    }

    public void setBank_info_code(String bank_info_code) {
        this.bank_info_code = bank_info_code;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getSuper_code() {
        return super_code;
    }

    public void setSuper_code(String super_code) {
        this.super_code = super_code;
    }
}
