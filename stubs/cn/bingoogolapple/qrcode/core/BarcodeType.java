// Stand-in for the QR code scanner library (cn.bingoogolapple.qrcode.core): a plain stand-in (camera
// scanner device) that lets the app's code run and does no real work; which codes a scanner decodes.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL,
    CUSTOM
}
