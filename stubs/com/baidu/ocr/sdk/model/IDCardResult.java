// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model): a plain stand-in (OCR service behind a
// licence) that lets the app's code run and does no real work; the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final Word name = new Word("");
    private final Word idNumber = new Word("");

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
