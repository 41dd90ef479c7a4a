// Stand-in for the QR code scanner library (cn.bingoogolapple.qrcode.zbar): a plain stand-in (camera
// scanner view, inflatable from a layout) that lets the app's code run and does no real work.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.util.ArrayList;
import java.util.List;

public class ZBarView extends QRCodeView {
    private BarcodeType barcodeType = BarcodeType.ALL;
    private List<BarcodeFormat> formats = new ArrayList<>();

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(BarcodeType barcodeType, List<BarcodeFormat> formatList) {
        this.barcodeType = barcodeType;
        // Kept only; nothing here decodes, so formats limit nothing.
        this.formats = formatList == null ? new ArrayList<>() : new ArrayList<>(formatList);
    }
}
