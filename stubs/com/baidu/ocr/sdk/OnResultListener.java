// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): a plain stand-in (OCR service behind a licence)
// that lets the app's code run and does no real work; receives a result or an error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
