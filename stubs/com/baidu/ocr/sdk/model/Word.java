// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model): a plain stand-in (OCR service behind a
// licence) that lets the app's code run and does no real work; one recognised text field.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words == null ? "" : words;
    }

    @Override
    public String toString() {
        return words;
    }
}
