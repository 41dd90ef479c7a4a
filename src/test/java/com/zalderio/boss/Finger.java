package com.zalderio.boss;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Taps as a finger does: the touch goes into the window at the middle of the view that shows, so
 * it reaches whichever view there takes it (the view itself, or the area that holds it).
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not on screen: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the label (a text, button, box or switch) that shows exactly this text. */
    public static void tap(Activity screen, String label) {
        tap(screen.getWindow().getDecorView(), label);
    }

    public static void tap(View root, String label) {
        View shown = find(root, label);
        if (shown == null) {
            throw new AssertionError("no label " + label);
        }
        tap(shown);
    }

    private static View find(View v, String label) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = find(((ViewGroup) v).getChildAt(k), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
