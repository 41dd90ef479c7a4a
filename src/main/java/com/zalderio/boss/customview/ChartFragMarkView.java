/*
 * Acts as a transparent touch layer over a chart, turning a finger's X into the nearest data index
 * and a marker X in pixels. A press takes the point spacing from the chart's pixel start and end,
 * snaps to an index and posts a 200 ms long-press check. Once that check fires, moves inside the
 * chart update now_point and point. A larger early move hands the gesture back to the parent.
 * Release clears the state and calls TouchUp, and press and release are also published in
 * WholeSituation.point_down and point_up. setMPPoint must be called before the first touch, and
 * subclasses draw through ondrawForTextLineNum.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zalderio.boss.common.WholeSituation;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointD;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChartFragMarkView extends RelativeLayout {
    public Paint paint;
    public Paint paint1;
    public int height = 0;
    public float width = 0;
    /**
     * Marker position; index 0 holds the pixel X computed by showLocation.
     */
    public float[] point = {0, 0};
    public ArrayList<ArrayList<Entry>> arraylist_entry;//是所有点的集合
    public Context mContext;
    public float this_x, this_y;

    public ChartFragMarkView(Context context) {
        this(context, null);
    }

    public ChartFragMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private MPPointD mStartPoint;
    private MPPointD mEndPoint;

    public void setMPPoint(MPPointD mStartPoint, MPPointD mEndPoint) {
        this.mStartPoint = mStartPoint;
        this.mEndPoint = mEndPoint;
    }

    public ChartFragMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        oldPosition_X = 0;
        // Runs only if the finger stays within 20 px for 200 ms; it switches on long-press mode
        // and asks for a redraw and relayout.
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                is_LongTouch = true;
                invalidate();
                forceLayout();
                requestLayout();
            }
        };

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


    public void initView(Context context) {
        mContext = context;
        // Fully transparent fill, so the chart beneath this view stays visible.
        setBackgroundColor(Color.parseColor("#00ffffff"));
        arraylist_entry = new ArrayList<ArrayList<Entry>>();
        paint1 = new Paint();
        paint1.setStrokeWidth(2);

        paint = new Paint();
        paint.setStrokeWidth(5);
    }


    public void setArraylist_entry(ArrayList<ArrayList<Entry>> arraylist_entry) {
        this.arraylist_entry = arraylist_entry;
    }

    public float every = 0;
    public boolean ondraw = false;
    public int now_point = 0;
    public float oldPosition_X = 0;
    public int touch_down = 0;


    private boolean is_LongTouch = false;
    private Runnable mLongPressRunnable;

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this_x = event.getRawX();
                this_y = event.getRawY();
                width = (float) (mEndPoint.x - mStartPoint.x);
                // Pixels between neighbouring points: a 600 px span with 7 entries gives 600 / 6 =
                // 100.
                every = width / (arraylist_entry.get(0).size() - 1);
                // Keeps scrolling parents from taking the gesture while the press is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                ondraw = true;
                WholeSituation.point_down = true;
                WholeSituation.point_up = false;

                now_point = DownMoveXDate(event.getRawX());
                // Type 1 also stores the X as oldPosition_X, so a press starts the marker where it
                // lands instead of sliding from an earlier point.
                showLocation(1);
                Log.i("ACTION_DOWN", "" + touch_down);
                //长按的坐标点画点
                postDelayed(mLongPressRunnable, 200);
                break;
            case MotionEvent.ACTION_MOVE:
                if (is_LongTouch) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Only an X strictly between the chart ends moves the index; outside,
                    // touch_down drops to 0 and the index stays.
                    if (event.getRawX() > mStartPoint.x && event.getRawX() < mEndPoint.x) {
                        MoveXDate(event.getRawX());
                        showLocation(0);
                        touch_down = 1;
                    } else {
                        touch_down = 0;
                    }
                } else if (Math.abs(event.getRawX() - this_x) > 20 || Math.abs(event.getRawY() - this_y) > 20) {
                    is_LongTouch = false;
                    removeCallbacks(mLongPressRunnable);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                Log.i("ACTION_MOVE", "" + touch_down);
                break;
            case MotionEvent.ACTION_UP:
                is_LongTouch = false;
                ondraw = false;

                TouchUp();
                Log.i("ACTION_UP", "" + touch_down);
                removeCallbacks(mLongPressRunnable);
                break;
        }
        if (is_LongTouch) {
            invalidate();
            forceLayout();
            requestLayout();
        }


        // Consuming every event keeps MOVE and UP coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ondrawForTextLineNum(canvas, touch_down);

    }

    /**
     * Empty hook that subclasses override to draw the label for now_point.
     */
    public void ondrawForTextLineNum(Canvas canvas, int touch_down) {

    }

    public int MoveXDate(float moveX) {
        int index = getNowMove(moveX);
        if (index != now_point) {
            now_point = index;

        }
        return now_point;
    }

    public int DownMoveXDate(float moveX) {
        int index = getNowMove(moveX);
        Log.i("当前的值" + ((moveX - 15) / every), "四舍五入后：" + index);
        return index;
    }

    public void showLocation(int type) {
        // x = index × spacing + chart start − 10; e.g. index 2, spacing 100 and start 50 give 240.
        point[0] = now_point * every;
        point[0] = (float) (point[0] + (mStartPoint.x - 10));
        if (type == 1) {
            oldPosition_X = point[0];
        }
    }

    public int getNowMove(float x) {
        float localX = (float) (x - mStartPoint.x);
        // Rounds half up to the nearest index: with start 50 and spacing 100, x 205 gives 1.55,
        // which becomes 2, and x 199 gives 1.49, which becomes 1.
        Log.i("当前所在第一个", new BigDecimal((localX) / every).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "");
        return new BigDecimal((localX) / every).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

    }

    public void TouchUp() {
        // Publishes the release in the shared flag read by subclasses and ends move tracking.
        WholeSituation.point_up = true;
        touch_down = 0;
    }
}
