package com.zalderio.boss.setting.payment;

/**
 * Request body for saving merchant data in two steps (type 1: shop, type 2: identity).
 * Optional values are boxed so that Gson leaves out the ones a step does not set.
 */
public class MerchantModifyModule {
    /**
     * Primitive, so always sent; 0 when not set, unlike the boxed fields below.
     */
    private int store_id;
    private int type;
    private String name;
    private String alias_name;
    private String store_address;
    // Area codes.
    private Integer province;
    private Integer city;
    private Integer district;
    // Ids of uploaded pictures.
    private Integer store_front_img;
    private Integer sales_counter_img;
    private Integer business_licence;
    private Integer id_card_hand_img;
    /**
     * String fields left null are left out of the body too, as Gson skips null fields by default.
     */
    private String id_card_name;
    private String id_card_num;
    private String mobile_phone;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    /**
     * These setters take int, so once a value is set it can never go back to null. To keep a value
     * out of a step's body, don't call its setter.
     */
    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public void setStore_front_img(int store_front_img) {
        this.store_front_img = store_front_img;
    }

    public void setSales_counter_img(int sales_counter_img) {
        this.sales_counter_img = sales_counter_img;
    }

    public void setBusiness_licence(int business_licence) {
        this.business_licence = business_licence;
    }

    public void setId_card_hand_img(int id_card_hand_img) {
        this.id_card_hand_img = id_card_hand_img;
    }

    public void setId_card_name(String id_card_name) {
        this.id_card_name = id_card_name;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }
}
