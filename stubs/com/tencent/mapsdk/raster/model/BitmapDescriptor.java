// Stand-in for the Tencent map SDK (com.tencent.mapsdk.raster.model): a plain stand-in (map renderer)
// that lets the app's code run and does no real work; a marker icon.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
}
