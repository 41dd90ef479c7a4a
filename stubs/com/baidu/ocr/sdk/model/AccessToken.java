// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model): a plain stand-in (OCR service behind a
// licence) that lets the app's code run and does no real work; a service token (never issued here).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
