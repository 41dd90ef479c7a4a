// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.exception): a plain stand-in (OCR service behind
// a licence) that lets the app's code run and does no real work; an error the service reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {
    public OCRError(String message) {
        super(message);
    }
}
