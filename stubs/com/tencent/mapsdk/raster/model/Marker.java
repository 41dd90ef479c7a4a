// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a plain stand-in (map renderer)
// that lets the app's code run and does no real work; a marker, drawn nowhere.
package com.tencent.mapsdk.raster.model;

public class Marker {

    public void setPosition(LatLng position) {
    }

    public void setRotation(float rotation) {
    }
}
