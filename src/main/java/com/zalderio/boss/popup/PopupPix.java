package com.zalderio.boss.popup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the screen behind a popup and sets the window brightness.
 */
public class PopupPix {
    private final Activity activity;

    public PopupPix(Activity activity) {
        this.activity = activity;
    }

    /**
     * Alpha of the whole window from 0 to 1; nothing here restores it, so the caller must set 1f
     * back.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Changes to the attributes only take effect once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Brightness from 0 to 1; a negative value leaves it to the system setting.
     */
    public void setWindowBrightness(float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }
}
