/*
 * Maps a merchant-detail response: error_code and error_msg next to a DataBean with the merchant's
 * names, address, phone, identity-card data, four images, region codes, audit status and a nested
 * BankInfoBean. Every field is public and also has a getter and setter, so direct access and the
 * accessors read and write the same value. Each image appears twice, as an int and as a url
 * String. The region appears both as three int codes and as a String array.
 */
package com.zalderio.boss.network.api.entity;

public class MerchantDetailInfo {

    /**
     * Null until it is set, so check getData() before reading merchant fields.
     */
    public DataBean data;
    /**
     * A primitive, so it reads 0 when never set.
     */
    public int error_code;
    public String error_msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * Static nested, so it can be created without an enclosing MerchantDetailInfo.
     */
    public static class DataBean {

        public String alias_name;
        public String name;
        public String store_address;
        public String service_phone;
        public BankInfoBean bank_info;
        public String id_card_name;
        public String id_card_num;
        /**
         * Each image is an int paired with a url String, such as id_card_hand_img with
         * id_card_hand_img_url. Nothing here links the two, so setting one leaves the other as it
         * was.
         */
        public int id_card_hand_img;
        public String id_card_hand_img_url;
        public int sales_counter_img;
        public String sales_counter_img_url;
        public int store_front_img;
        public String store_front_img_url;
        public int business_licence;
        public String business_licence_url;
        /**
         * province, city and district are int codes, while provincial_city_arr holds Strings. The
         * class does not link them.
         */
        public int province;
        public int city;
        public int district;
        /**
         * A raw int code; the class gives no meaning to its values.
         */
        public int audit_status;
        public String[] provincial_city_arr;

        /**
         * alias_name is kept apart from name, and each is set on its own.
         */
        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        /**
         * Returns the nested bean itself, not a copy, so edits made through it change this
         * DataBean. It is null when no bank info has been set.
         */
        public BankInfoBean getBank_info() {
            return bank_info;
        }

        /**
         * Stores the reference given, so the caller and this bean share one BankInfoBean.
         */
        public void setBank_info(BankInfoBean bank_info) {
            this.bank_info = bank_info;
        }

        public int getBusiness_licence() {
            return business_licence;
        }

        /**
         * Sets only the int. business_licence_url keeps its old value.
         */
        public void setBusiness_licence(int business_licence) {
            this.business_licence = business_licence;
        }

        public String getBusiness_licence_url() {
            return business_licence_url;
        }

        /**
         * Sets only the url. The int business_licence keeps its old value.
         */
        public void setBusiness_licence_url(String business_licence_url) {
            this.business_licence_url = business_licence_url;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public int getId_card_hand_img() {
            return id_card_hand_img;
        }

        /**
         * Sets the int half of the id_card_hand_img pair. id_card_hand_img_url keeps its old
         * value.
         */
        public void setId_card_hand_img(int id_card_hand_img) {
            this.id_card_hand_img = id_card_hand_img;
        }

        public String getId_card_hand_img_url() {
            return id_card_hand_img_url;
        }

        /**
         * Sets the url half of the pair. The int id_card_hand_img is not touched.
         */
        public void setId_card_hand_img_url(String id_card_hand_img_url) {
            this.id_card_hand_img_url = id_card_hand_img_url;
        }

        public String getId_card_name() {
            return id_card_name;
        }

        public void setId_card_name(String id_card_name) {
            this.id_card_name = id_card_name;
        }

        public String getId_card_num() {
            return id_card_num;
        }

        /**
         * Held as a String, so leading zeros and any letters in the number stay exactly as given.
         */
        public void setId_card_num(String id_card_num) {
            this.id_card_num = id_card_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProvince() {
            return province;
        }

        /**
         * Changes the province code only. city, district and provincial_city_arr keep their
         * values.
         */
        public void setProvince(int province) {
            this.province = province;
        }

        public int getSales_counter_img() {
            return sales_counter_img;
        }

        public void setSales_counter_img(int sales_counter_img) {
            this.sales_counter_img = sales_counter_img;
        }

        public String getSales_counter_img_url() {
            return sales_counter_img_url;
        }

        public void setSales_counter_img_url(String sales_counter_img_url) {
            this.sales_counter_img_url = sales_counter_img_url;
        }

        public String getService_phone() {
            return service_phone;
        }

        /**
         * service_phone is a free String; no format is checked here.
         */
        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public int getStore_front_img() {
            return store_front_img;
        }

        public void setStore_front_img(int store_front_img) {
            this.store_front_img = store_front_img;
        }

        public String getStore_front_img_url() {
            return store_front_img_url;
        }

        public void setStore_front_img_url(String store_front_img_url) {
            this.store_front_img_url = store_front_img_url;
        }

        /**
         * Returns the array itself, so writing an element through the result changes this bean.
         */
        public String[] getProvincial_city_arr() {
            return provincial_city_arr;
        }

        /**
         * Keeps the given array reference, so later changes to the caller's array show up here.
         */
        public void setProvincial_city_arr(String[] provincial_city_arr) {
            this.provincial_city_arr = provincial_city_arr;
        }

        /**
         * Static nested, holding the bank account data: card id and holder, bank and sub-bank
         * names and codes, identity data, a phone and an int status.
         */
        public static class BankInfoBean {

            public String bank_card_id;
            public String bank_card_user;
            public String bank_code;
            public String bank_name;
            public String bank_of_code;
            public String id_code;
            public String id_type;
            public String mobile_phone;
            /**
             * The only non-String field in the bean; it reads 0 when unset.
             */
            public int status;
            public String sub_bank_code;
            public String sub_bank_name;
            public String super_code;

            public String getBank_card_id() {
                return bank_card_id;
            }

            /**
             * Held as a String, so long card numbers keep every digit and any leading zeros.
             */
            public void setBank_card_id(String bank_card_id) {
                this.bank_card_id = bank_card_id;
            }

            public String getBank_card_user() {
                return bank_card_user;
            }

            public void setBank_card_user(String bank_card_user) {
                this.bank_card_user = bank_card_user;
            }

            public String getBank_code() {
                return bank_code;
            }

            public void setBank_code(String bank_code) {
                this.bank_code = bank_code;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_of_code() {
                return bank_of_code;
            }

            public void setBank_of_code(String bank_of_code) {
                this.bank_of_code = bank_of_code;
            }

            public String getId_code() {
                return id_code;
            }

            public void setId_code(String id_code) {
                this.id_code = id_code;
            }

            public String getId_type() {
                return id_type;
            }

            public void setId_type(String id_type) {
                // id_type and id_code are stored separately, and nothing checks that the code fits
                // the type.
                this.id_type = id_type;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSub_bank_code() {
                return sub_bank_code;
            }

            /**
             * Sets sub_bank_code only. sub_bank_name is not updated with it.
             */
            public void setSub_bank_code(String sub_bank_code) {
                this.sub_bank_code = sub_bank_code;
            }

            public String getSub_bank_name() {
                return sub_bank_name;
            }

            public void setSub_bank_name(String sub_bank_name) {
                this.sub_bank_name = sub_bank_name;
            }

            public String getSuper_code() {
                return super_code;
            }

            /**
             * super_code is stored beside bank_code and sub_bank_code with no link between them.
             */
            public void setSuper_code(String super_code) {
                this.super_code = super_code;
            }
        }
    }
}
