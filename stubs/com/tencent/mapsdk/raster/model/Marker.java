// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a plain stand-in (map renderer)
// that lets the app's code run and does no real work; a marker kept by the map, drawn nowhere.
package com.tencent.mapsdk.raster.model;

public class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
