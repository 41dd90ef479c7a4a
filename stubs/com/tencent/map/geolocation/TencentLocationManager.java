// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a plain stand-in (location
// device) that lets the app's code run and does no real work. It keeps the registered listener and
// request but never produces a location.
package com.tencent.map.geolocation;

import android.content.Context;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private TencentLocationListener listener;
    private TencentLocationRequest request;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Registers the listener; returns 0, the code for "registered". */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        this.request = request;
        this.listener = listener;
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
            this.request = null;
        }
    }
}
