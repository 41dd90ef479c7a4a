// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a plain stand-in (location
// device) that lets the app's code run and does no real work; one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}
