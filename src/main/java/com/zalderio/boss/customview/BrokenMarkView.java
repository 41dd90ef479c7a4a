/*
 * Implements a transparent overlay placed on a LineChart that turns a finger's raw X coordinate
 * into the index of the nearest data point and reports long-press and release to listeners. The
 * host must first supply the chart with setLineChartSecond and the points with setArraylist_entry.
 * Touch handling reads the chart's left and right pixel points (mpPointD, mpPointD1) when the
 * chart is a LineChartSecond or MemberRatioLineChart. A press schedules a 200 ms long-press
 * runnable; once it fires, dragging moves now_point, and showLocation turns that into the marker x
 * in point. Drawing is delegated to the empty ondrawForTextLineNum, and press state is mirrored
 * into the static WholeSituation flags.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.util.ArrayList;

//线形图上面的点的自定义view

public class BrokenMarkView extends RelativeLayout {
    public Context mContext;
    /**
     * 点的自定义，点的数据
     */
    public ArrayList<ArrayList<Entry>> arraylist_entry;
    /**
     * 本view的测量高度
     */
    public int height = 0;
    /**
     * chart宽
     */
    public float width = 0;
    /**
     * 位置
     */
    public float point[] = new float[]{0, 0};
    /**
     * 是否绘制文字小view
     */
    public boolean ondraw = false;
    /**
     * 当前位置
     */
    public int now_point = 0;
    /**
     * 每个之间的间距
     */
    public float every = 0;
    /**
     * 文字小view数量，默认为2；
     */
    public int text_line = 2;
    /**
     * 选中view类型
     */
    public String text_linetype = "";
    /**
     * 画直线
     */
    public Paint paint;
    public Paint paint1;
    /**
     * 将view贴在哪个linechart上面
     */
    public LineChart lineChartSecond;
    /**
     * 本页view代表的是数据的类型
     */
    public int PageChartNum = -1;
    /**
     * 用于判断是否是数字类型 用于修改左侧字体
     */
    public boolean numberType;
    public int tagNum;
    /**
     * 长按移动时是否在图表范围内
     */
    public int touch_down = 0;

    public int getPageChartNum() {
        return PageChartNum;
    }

    public void setPageChartNum(int pageChartNum) {
        PageChartNum = pageChartNum;
    }

    public LineChart getLineChartSecond() {
        return lineChartSecond;
    }

    public void setLineChartSecond(LineChart lineChartSecond) {
        this.lineChartSecond = lineChartSecond;

    }

    public BrokenMarkView(Context context) {
        this(context, null);
    }

    public BrokenMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public BrokenMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        oldPosition_X = 0;
        /**
         * 长按监听
         * */
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                is_LongTouch = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (text_linetype.equals("member_line2")) {
                    if(brokenMarkViewListener!=null){
                        brokenMarkViewListener.showMemberIncome(false, "member_line2");
                    }
                } else if (text_linetype.equals("member_line3")) {
                    if(brokenMarkViewListener!=null){
                        brokenMarkViewListener.showMemberIncome(false, "member_line3");
                    }

                }

                if (PageChartNum != -1 ) {

                    brokenMarkHideShowViewListener.TouchDownNum(false,PageChartNum);
                }
                invalidate();
                forceLayout();
                requestLayout();
            }
        };
    }

    /**
     * 线形图上面view给的监听
     */
    public BrokenMarkViewListener brokenMarkViewListener;

    public void setBrokenMarkViewListener(BrokenMarkViewListener brokenMarkViewListener) {
        this.brokenMarkViewListener = brokenMarkViewListener;
    }

    public interface BrokenMarkViewListener {
        /**
         * 显示会员收入info
         */
        void showMemberIncome(boolean reshow, String type);
    }

    /**
     * 线形图上面的隐藏给的监听
     */
    public BrokenMarkHideShowViewListener brokenMarkHideShowViewListener;

    public void setBrokenMarkHideShowViewListener(BrokenMarkHideShowViewListener brokenMarkHideShowViewListener) {
        this.brokenMarkHideShowViewListener = brokenMarkHideShowViewListener;
    }

    public interface BrokenMarkHideShowViewListener {
        /**
         * 用于隐藏显示view的
         */
        void TouchDownNum(boolean isHide, int pageChartNum);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void initView(Context context) {
        this.mContext = context;

        setBackgroundColor(Color.parseColor("#00ffffff"));
        this.arraylist_entry = new ArrayList<ArrayList<Entry>>();
        paint1 = new Paint();
        paint1.setStrokeWidth(2);
        paint = new Paint();
        paint.setStrokeWidth(5);
    }

    public void setArraylist_entry(ArrayList<ArrayList<Entry>> arraylist_entry) {
        this.arraylist_entry = arraylist_entry;
    }

    /**
     *
     * 会员折线图中的左侧的数据格式
     */
    public void setNumberTypeFlag(boolean flag) {
        this.numberType = flag;
    }
    public void setTagNum(int tagNum) {
        this.tagNum = tagNum;
    }

    public void setArraylist_entry(ArrayList<ArrayList<Entry>> arraylist_entry, boolean numberType) {
        this.arraylist_entry = arraylist_entry;
        this.numberType = numberType;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates of the press are kept for the 20 px slop test in
                // ACTION_MOVE.
                this_x = event.getRawX();
                this_y = event.getRawY();
                // A press right of the chart's right point, or made before that point exists,
                // breaks out here: no index is computed and no long press is scheduled, though the
                // event is still consumed. For any other chart type, width keeps its previous
                // value.
                if (lineChartSecond instanceof LineChartSecond) {
                    if(((LineChartSecond)lineChartSecond).mpPointD1==null) break;
                    if(this_x>((LineChartSecond)lineChartSecond).mpPointD1.x) break;
                    width = (float) (((LineChartSecond)lineChartSecond).mpPointD1.x - ((LineChartSecond)lineChartSecond).mpPointD.x);

                } else if (lineChartSecond instanceof MemberRatioLineChart) {
                    if(((MemberRatioLineChart)lineChartSecond).mpPointD==null) break;
                    if(this_x>((MemberRatioLineChart)lineChartSecond).mpPointD1.x) break;
                    width = (float) (((MemberRatioLineChart)lineChartSecond).mpPointD1.x - ((MemberRatioLineChart)lineChartSecond).mpPointD.x);
                }
                // every is the pixel spacing between neighbouring points, e.g. left x 100, right x
                // 700 and 7 entries give 600 / 6 = 100. The outer list must hold at least one
                // list; with a single point the divisor is zero and the float division yields
                // infinity or NaN instead of throwing.
                every = width / (arraylist_entry.get(0).size() - 1);
                getParent().requestDisallowInterceptTouchEvent(true);
                ondraw = true;
                WholeSituation.point_down = true;
                WholeSituation.point_up = false;
                // A press left of the chart start yields a negative index that is clamped: x 40
                // with left 100 and every 100 gives -0.6, which rounds to -1 and is returned as 0.
                now_point = DownMoveXDate(event.getRawX());
                showLocation(1);
                Log.i("ACTION_DOWN", touch_down + "");
                postDelayed(mLongPressRunnable, 200);
                break;
            case MotionEvent.ACTION_MOVE:
                if (lineChartSecond instanceof LineChartSecond) {
                    if(((LineChartSecond)lineChartSecond).mpPointD1==null) break;
                    if(this_x>((LineChartSecond)lineChartSecond).mpPointD1.x) break;
                } else if (lineChartSecond instanceof MemberRatioLineChart) {
                    if(((MemberRatioLineChart)lineChartSecond).mpPointD1==null) break;
                    if(this_x>((MemberRatioLineChart)lineChartSecond).mpPointD1.x) break;
                }
                // Before the long press fires, drifting over 20 px on either axis cancels it and
                // hands the gesture back to the parent, so an ordinary scroll still works.
                if (is_LongTouch) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (Math.abs(event.getRawX() - this_x) > 20 || Math.abs(event.getRawY() - this_y) > 20) {
                        is_LongTouch = false;
                        removeCallbacks(mLongPressRunnable);
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                // While dragging, only positions strictly between the chart's left and right
                // points move the marker. touch_down records inside (1) or outside (0) and is
                // later passed to the draw hook.
                if (is_LongTouch) {
                    if (lineChartSecond instanceof LineChartSecond) {
                        if (event.getRawX() > ((LineChartSecond)lineChartSecond).mpPointD.x && event.getRawX() < ((LineChartSecond)lineChartSecond).mpPointD1.x ) {
                            MoveXDate(event.getRawX());
                            showLocation(0);
                            touch_down=1;
                            Log.i("高度可以k", "x轴" + event.getRawX());
                        } else {
                            touch_down=0;
                        }
                    } else if (lineChartSecond instanceof MemberRatioLineChart) {
                        if (event.getRawX() > ((MemberRatioLineChart)lineChartSecond).mpPointD.x && event.getRawX() < ((MemberRatioLineChart)lineChartSecond).mpPointD1.x ) {
                            MoveXDate(event.getRawX());
                            showLocation(0);
                            touch_down=1;
                            Log.i("高度可以k", "x轴" + event.getRawX());
                        } else {
                            touch_down=0;
                            Log.i("高度不可以k", "x轴" + event.getRawX());
                        }
                    }
                }
                Log.i("ACTION_MOVE", touch_down + "");

                break;
            case MotionEvent.ACTION_CANCEL:
            // Release and cancel share the cleanup: drag mode ends and the listeners are told to
            // show again (true). TouchUp sets point_up and clears touch_down, and a still-pending
            // long press is removed so it cannot fire after the finger lifts.
            case MotionEvent.ACTION_UP:
                is_LongTouch = false;
                ondraw = false;
                if (text_linetype.equals("member_line2")) {
                    if(brokenMarkViewListener!=null){
                        brokenMarkViewListener.showMemberIncome(true, "member_line2");
                    }
                } else if (text_linetype.equals("member_line3")) {
                    if(brokenMarkViewListener!=null){
                        brokenMarkViewListener.showMemberIncome(true, "member_line3");
                    }
                }
                if (PageChartNum != -1 ) {

                    brokenMarkHideShowViewListener.TouchDownNum(true,PageChartNum);
                }
                TouchUp();
                Log.i("ACTION_UP", touch_down + "");
                removeCallbacks(mLongPressRunnable);
                break;
        }
        // While dragging, every event forces a redraw and relayout so drawing follows the current
        // now_point.
        if (is_LongTouch) {
            invalidate();
            forceLayout();
           requestLayout();
        }

        return true;
    }

    /**
     * Press coordinates; the move-phase edge checks compare against this_x rather than the current
     * finger position.
     */
    public float this_x = 0;
    public float this_y = 0;
    /**
     * Marker x recorded at press time by showLocation(1); drag updates leave it unchanged.
     */
    public float oldPosition_X = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The hook is empty here, so nothing beyond the transparent background is drawn unless it
        // is overridden.
        ondrawForTextLineNum(canvas,touch_down);
    }
    /**
     * 设置多少根线
     * 具体表现为多少个小文字的view
     */
    public void ondrawForTextLineNum(Canvas canvas,int touch_down) {
    }

    /**
     * 移动控制
     */
    public int MoveXDate(float this_x) {
        // now_point stores the index as computed, while the returned copy is clamped to at least
        // 0.
        int point = getNowMove(this_x);
        if (point != now_point) {
            now_point = point;
        }
        return (now_point >= 0 ? now_point : 0);
    }

    /**
     * 定位移动
     */
    public int DownMoveXDate(float this_x) {
        // Unlike MoveXDate, this leaves now_point untouched; the caller assigns the clamped
        // result.
        int point = getNowMove(this_x);
        Log.i("当前的值" + (this_x - 15) / every, "四舍五入后：" + point);
        return (point >= 0 ? point : 0);
    }

    /**
     * 坐标定位和位置、颜色、显示大小的判断
     */
    public void showLocation(int i_type) {
        // Converts the index back to pixels as index times spacing plus the chart's left x,
        // shifted 10 px further left for LineChartSecond. For example, index 3, every 100 and left
        // 100 give 390 there and 400 for MemberRatioLineChart.
        point[0] = (float) now_point * every;
        if (lineChartSecond instanceof LineChartSecond) {
            point[0] = (float) (point[0] + ((LineChartSecond)lineChartSecond).mpPointD.x-10);
        } else if (lineChartSecond instanceof MemberRatioLineChart) {
            point[0] = (float) (point[0] + ((MemberRatioLineChart)lineChartSecond).mpPointD.x);
        }
        if (i_type == 1) oldPosition_X = point[0];
    }

    /**
     * 返回当前 移动的个数
     */
    public int getNowMove(float this_x) {
        // Offsets by the chart's left point and rounds half up: with left 100 and every 100, x 349
        // gives 2.49, rounded to 2, and x 350 gives 2.5, rounded to 3. For any other chart type no
        // offset is applied.
        float number = (float) this_x;
        if (lineChartSecond instanceof LineChartSecond) {
            number -=((LineChartSecond)lineChartSecond).mpPointD.x;
        } else if (lineChartSecond instanceof MemberRatioLineChart) {
            number -=((MemberRatioLineChart)lineChartSecond).mpPointD.x;
        }
        Log.e("当前移动的个数", "个数：" + (new BigDecimal(number / every).setScale(0, BigDecimal.ROUND_HALF_UP)).intValue() + "像素个数：" + every);
        return (new BigDecimal(number / every).setScale(0, BigDecimal.ROUND_HALF_UP)).intValue();
    }

    private boolean is_LongTouch = false;
    private Runnable mLongPressRunnable;

    public void TouchUp() {
        WholeSituation.point_up = true;
        touch_down = 0;
    }

}
