// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a plain stand-in (map renderer)
// that lets the app's code run and does no real work; a marker icon, kept as its resource id.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
