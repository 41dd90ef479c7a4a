// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a plain stand-in (location
// device) that lets the app's code run and does no real work; receives fixes and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
