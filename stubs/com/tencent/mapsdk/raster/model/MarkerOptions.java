// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a plain stand-in (map renderer)
// that lets the app's code run and does no real work; the settings of a new marker.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
