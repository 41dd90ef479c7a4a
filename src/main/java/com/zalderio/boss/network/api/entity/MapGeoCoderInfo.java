/*
 * Maps a geocoder response: a status and message, plus a result with the location, the address
 * parts and the match scores.
 */
package com.zalderio.boss.network.api.entity;

public class MapGeoCoderInfo {

    public int status;
    public String message;

    public ResultBean result;

    /**
     * These are inner classes, not static, so code that creates one directly needs an outer
     * instance, as in outer.new ResultBean().
     */
    public class ResultBean{
        /**
         * lat : 31.16866573941475
         * lng : 121.60524985982821
         */

        public LocationBean location;

        public AddressComponentsBean address_components;
        public float similarity;
        public float deviation;
        public int reliability;

        public class LocationBean {
            /**
             * A float keeps about seven significant digits, so the sample lng 121.60524985982821
             * is held as roughly 121.60525.
             */
            public float lat;
            public float lng;
        }

        public class AddressComponentsBean {
            public String city;
            public String street_number;
            public String district;
            public String province;
            public String street;
        }
    }
}
