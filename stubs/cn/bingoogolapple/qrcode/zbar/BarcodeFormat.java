// Stand-in for the QR code scanner library (cn.bingoogolapple.qrcode.zbar): a plain stand-in (camera
// scanner device) that lets the app's code run and does no real work; the code formats named.
package cn.bingoogolapple.qrcode.zbar;

public enum BarcodeFormat {
    QRCODE,
    CODE128
}
