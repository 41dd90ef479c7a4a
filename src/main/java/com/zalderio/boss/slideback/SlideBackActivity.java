package com.zalderio.boss.slideback;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * Activity base that goes back when a swipe starts at the left edge and moves right far enough.
 */
public class SlideBackActivity extends AppCompatActivity {
    private float downX = -1;
    private boolean slideable = true;

    /** False turns the edge swipe off, for a screen with nothing to go back to. */
    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down within 20 dp of the left edge arms the swipe; -1 means it is not
                // armed.
                downX = slideable && ev.getX() < 20 * density ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Needs a move of more than 100 dp to the right. For example, at density 3 the
                // down must be below 60 px and the up more than 300 px to its right.
                if (downX >= 0 && ev.getX() - downX > 100 * density) {
                    downX = -1;
                    onBackPressed();
                    // The up is consumed, so views under the finger never receive it.
                    return true;
                }
                downX = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
