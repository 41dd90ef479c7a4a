// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): a plain stand-in (OCR service behind a licence)
// that lets the app's code run and does no real work. Its licence check always refuses: no token or
// licence is ever issued, and every call reports an OCRError to its listener.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final String REFUSED = "OCR licence check refused: no licence on this device";
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Reports the refused licence on a worker thread, as the service answers off the main thread. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        Thread worker = new Thread(() -> listener.onError(new OCRError(REFUSED)), "ocr-init");
        worker.setDaemon(true);
        worker.start();
    }

    /** Reports the refused licence on the main thread, where recognition results arrive. */
    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(REFUSED)));
    }

    /** No licence is held, so there is none to hand out. */
    public String getLicense() {
        return null;
    }
}
