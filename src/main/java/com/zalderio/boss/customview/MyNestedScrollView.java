/*
 * Decides whether to intercept from the total drift since the touch went down, measured against
 * the system touch slop. Every action other than a move goes to NestedScrollView unchanged.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * NestedScrollView that takes a gesture from its children only when it moves more vertically than
 * horizontally, so sideways drags inside the report (charts, lists) stay with those views.
 */
public class MyNestedScrollView extends NestedScrollView {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept for the later moves, and the down event itself still
                // reaches super so the scroll view can track the gesture.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // For example, with a slop of 8 px, dx 20 and dy 15 return false, so the child
                // keeps the move; dx 5 and dy 30 let super decide.
                if (dy <= mTouchSlop || dy <= dx) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
