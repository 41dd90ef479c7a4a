package com.zalderio.boss.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that scrolls only up and down: a drag that is more sideways than upright is left to
 * the child under the finger (the charts of the page are dragged sideways), so the page does not
 * take it over.
 */
public class BanScrollView extends ScrollView {

    /**
     * Movement in pixels, scaled to this screen's density, below which a drag does not count yet.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public BanScrollView(Context context) {
        this(context, null);
    }

    public BanScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BanScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Measured from the press, not from the last move. Returning false leaves this
                // move to the child, and the next move is judged again. An upright drag still goes
                // to super, so the page scrolls.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
