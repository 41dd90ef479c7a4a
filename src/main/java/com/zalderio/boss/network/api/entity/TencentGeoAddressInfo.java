/*
 * Holds a location search reply: status, message and a result listing points of interest, each
 * with coordinates, admin area and distance.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class TencentGeoAddressInfo {

    public int status;
    public String message;
    public ResultBean result;

    /**
     * These are non-static inner classes, so creating one in code needs an enclosing instance, as
     * in outer.new ResultBean().
     */
    public class ResultBean {

        public List<PoisBean> pois;

        public class PoisBean {
            public String id;
            public String title;
            public String address;
            public String category;
            public LocationBean location;
            public AdInfoBean ad_info;
            public float _distance;

            public class LocationBean {
                public double lat;
                public double lng;

            }

            public class AdInfoBean {
                public String adcode;
                public String province;
                public String city;
                public String district;

            }
        }
    }
}
