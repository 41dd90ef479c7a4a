// Stand-in for the QR code scanner library (cn.bingoogolapple.qrcode.core): a plain stand-in (camera
// scanner device) that lets the app's code run and does no real work. There is no camera: the camera
// methods only keep state, and a run or test hands the view a decoded text through scanned(String).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOn = false;
    }

    public void startSpot() {
        if (!cameraOn) {
            startCamera();
        }
        spotting = true;
    }

    public void startSpotAndShowRect() {
        // Unlike the library, which also shows the scan box, this only starts spotting; there is
        // no box.
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Hands the view a decoded text, as the camera would. It reaches the delegate only while
     * spotting; spotting then stops until startSpot is called again.
     */
    public void scanned(String text) {
        if (!cameraOn || !spotting || delegate == null) {
            return;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
