/*
 * Holds a store-details reply: error_code, error_msg and one data object with the store's names,
 * address, coordinates and status.
 */
package com.zalderio.boss.network.api.entity;

public class StoreDetailsInfo {
    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String area;
        public String address;
        public String business_name;
        public String branch_name;
        public double longitude;
        public double latitude;
        public int status;
        public String[] area_cn;
    }
}
