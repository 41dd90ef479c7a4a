package com.zalderio.boss.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard of an activity.
 */
public class KeyBoardUtil {

    /**
     * Opens the keyboard for whatever takes focus, also for a field in a window that is only about
     * to be shown.
     */
    public static void openKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles, so calling it while the keyboard is already open closes it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(Activity activity) {
        SoftKeyboradUtil.closeSoftKeyboard(activity);
    }
}
