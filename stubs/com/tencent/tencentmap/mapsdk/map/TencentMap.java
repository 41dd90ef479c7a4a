// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.map): a plain stand-in (map
// renderer) that lets the app's code run and draws nothing. It keeps its camera position, and reports
// each camera move to the listener on the main thread, as a finished animation would.
package com.tencent.tencentmap.mapsdk.map;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class TencentMap {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 11);
    private OnMapCameraChangeListener cameraChangeListener;

    TencentMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public LatLng getMapCenter() {
        return camera.getTarget();
    }

    public void animateTo(LatLng latLng) {
        moveCamera(new CameraPosition(latLng, camera.getZoom()));
    }

    public void setZoom(int zoom) {
        moveCamera(new CameraPosition(camera.getTarget(), zoom));
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    private void moveCamera(final CameraPosition position) {
        camera = position;
        mainHandler.post(() -> {
            OnMapCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            }
        });
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }
}
