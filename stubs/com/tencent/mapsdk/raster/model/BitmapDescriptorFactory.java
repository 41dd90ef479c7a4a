// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a plain stand-in (map renderer)
// that lets the app's code run and does no real work; makes marker icons.
package com.tencent.mapsdk.raster.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
