/*
 * Draws a wheel from a WheelAdapter and moves it by touch. The float position is the item at the
 * middle line, and currentItem is position rounded. A drag moves position by finger distance
 * divided by item height. On release the Scroller drives scrollStep once per animation frame until
 * the wheel rests on currentItem. Changing listeners hear every change of currentItem, including
 * mid-drag and from setCurrentItem. Scrolling listeners hear a start on the first move and a
 * finish when it settles.
 */
package com.zalderio.boss.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the items of a WheelAdapter: the current item sits in the middle between
 * two lines, its neighbours fade above and below. Dragging moves the items, a fling keeps them
 * going, and the wheel always comes to rest on one item.
 */
public class WheelView extends View {

    /**
     * Rows the measured height is made for; onDraw also draws partly shown rows beyond them.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Text size in pixels; 0 means 18sp.
     */
    public int TEXT_SIZE;

    private WheelAdapter adapter;
    private int currentItem;
    /** Position of the middle line, in items: equals currentItem when the wheel rests. */
    private float position;

    /**
     * Shared by measuring and drawing, each of which resets its size and color.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Y of the previous touch event; drags are applied step by step from it.
     */
    private float lastY;
    /**
     * True from the first move until scrollStep settles; gates the start and finish callbacks.
     */
    private boolean scrolling;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            int h = itemHeight();
            // The scroller works in pixels; dividing by item height turns them into items.
            if (scroller.computeScrollOffset()) {
                moveTo(scroller.getCurrY() / (float) h);
                postOnAnimation(this);
            } else if (Math.abs(position - currentItem) * h >= 1) {
                // Fling over: settle on the nearest item.
                startScroll(currentItem);
            } else {
                // Within one pixel of the item it snaps exactly, so a resting wheel has position
                // equal to currentItem.
                position = currentItem;
                invalidate();
                scrolling = false;
                // The only place a finish is reported; setCurrentItem stops an animation without
                // it.
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(WheelView.this);
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Shrinking the items clamps the selection, e.g. day 31 (index 30) under a 28-day adapter
        // becomes index 27. This path does not call the changing listeners.
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        position = currentItem;
        // Width depends on the item texts, so a new adapter needs a new measure.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index without scrolling; an index outside the items selects the nearest
     * end.
     */
    public void setCurrentItem(int index) {
        // With no items the call does nothing, not even clamp.
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Cancels a running fling or settle so it cannot move the wheel away afterwards.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        index = Math.max(0, Math.min(index, count - 1));
        position = index;
        changeItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int textSize() {
        // Scaled density follows the font-size setting, e.g. 3.0 gives 54 px.
        return TEXT_SIZE > 0 ? TEXT_SIZE : (int) (18 * getResources().getDisplayMetrics().scaledDensity);
    }

    private int itemHeight() {
        // Each row is twice the text size, e.g. 108 px for 54 px text.
        return textSize() * 2;
    }

    private void changeItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Called at once on each integer change, so a fast drag over several items reports
            // each step the rounding lands on.
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
    }

    /** Moves the middle line to p (in items), kept within the items. */
    private void moveTo(float p) {
        int count = getItemsCount();
        position = Math.max(0, Math.min(p, count - 1));
        // Math.round moves the selection halfway between rows: position 2.5 selects 3.
        changeItem(Math.round(position));
        invalidate();
    }

    private void startScroll(int index) {
        int h = itemHeight();
        // From the current pixel offset to the item's, e.g. position 2.4 and height 108 go from
        // 259 to 216 over 200 ms.
        int start = Math.round(position * h);
        scroller.startScroll(0, start, 0, index * h - start, 200);
        postOnAnimation(scrollStep);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize());
        int width = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                width = Math.max(width, (int) paint.measureText(String.valueOf(adapter.getItem(i))));
            }
        }
        // Adds one text size of room on each side of the widest item.
        width += textSize() * 2;
        // Height asks for five rows, e.g. 540 px with 108 px rows.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize());
        // Shifts the baseline so each text is centered on its row's y.
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        // Starts one row above the visible ones: position 7.3 gives first 4, and the loop draws
        // items 4 to 11, clipped to the list.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(first, 0); i < Math.min(first + VISIBLE_ITEMS + 3, count); i++) {
            float y = centerY + (i - position) * h;
            float distance = Math.min(Math.abs(i - position), VISIBLE_ITEMS / 2f + 1);
            paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            // Alpha falls off linearly with distance up to 3.5 rows, e.g. 255 at the middle and
            // 182 one row away.
            paint.setAlpha((int) (255 * (1 - distance / (VISIBLE_ITEMS / 2f + 1))));
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, y + textOffset, paint);
        }
        // The two lines frame the middle row.
        paint.setColor(Color.LTGRAY);
        paint.setAlpha(255);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel does not take the gesture, so the parent may handle it.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // A touch during a fling stops it; scrolling stays true, so the new drag reports
                // no second start, and its settle reports one finish.
                removeCallbacks(scrollStep);
                lastY = event.getY();
                // Keeps an enclosing scrolling parent from taking over vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                // Dragging down (positive dy) lowers position, bringing earlier items to the
                // middle, e.g. 54 px with 108 px rows moves by half an item.
                moveTo(position - (event.getY() - lastY) / h);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A tap with no move ends here without any scroll or callbacks.
                if (!scrolling) {
                    break;
                }
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // Velocity is negated because position grows as the finger moves up; the fling
                    // stays between the first and last item's pixel offsets.
                    scroller.fling(0, Math.round(position * h), 0, (int) -velocity, 0, 0, 0, (getItemsCount() - 1) * h);
                    postOnAnimation(scrollStep);
                } else {
                    // A slow release settles on currentItem, which is already the nearest item.
                    startScroll(currentItem);
                }
                break;
        }
        // Once there are items, every event of the gesture is consumed.
        return true;
    }
}
