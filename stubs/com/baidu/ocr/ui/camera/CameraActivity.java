// Stand-in for the Baidu OCR SDK (com.baidu.ocr.ui.camera): a plain stand-in (OCR capture screen) that
// lets the app's code run and does no real work: it captures nothing and finishes as cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
