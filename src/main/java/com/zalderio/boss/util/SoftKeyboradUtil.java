/*
 * Hides the soft keyboard by passing the decor view's window token to InputMethodManager;
 * peekDecorView does not create the decor view, so the activity's window must already be set up.
 */
package com.zalderio.boss.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboradUtil {
        /**=========================软键盘相关==========================*/


    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
