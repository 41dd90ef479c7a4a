/*
 * Holds the places a map search returned, each with a title, an address and a latitude and
 * longitude pair.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Place search answer of the map service: one DataBean per place found.
 */
public class TencentSearchInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String address;
        /**
         * Nested object, so callers get it before reading coordinates.
         */
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * Latitude and longitude are kept apart as two doubles.
         */
        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
