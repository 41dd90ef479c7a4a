/*
 * Shows a month-by-month date-range picker in a popup that spans the full width and is 395dp tall,
 * listing the six months up to the current one followed by a footer view. The constructor builds
 * the inner window, fills the month list, adds the scroll listener and wires the confirm and
 * cancel controls. showAtLocation then refreshes the selection through notifyDate, scrolls to the
 * start month and displays the window. The selected range lives in the static startDay and
 * stopDay, so every instance shares it and it survives between popups. MonthTimeAdapter calls back
 * into notifyDate, which rebuilds the startDate and endDate strings that the confirm listener
 * later receives.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalderio.boss.R;
import com.zalderio.boss.calendar.DayTimeAdapter;
import com.zalderio.boss.calendar.DayTimeEntity;
import com.zalderio.boss.calendar.InterfaceNotify;
import com.zalderio.boss.calendar.MonthTimeAdapter;
import com.zalderio.boss.calendar.MonthTimeEntity;
import com.zalderio.boss.util.DisplayUtil;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarPopupWindow extends PopupWindow implements InterfaceNotify {

    private static final int ANIMATION_HEIGHT =  800;

    /**
     * This is the window that is actually built, shown and dismissed; every show and dismiss call
     * in this class goes to it rather than to the PopupWindow this class extends.
     */
    private android.widget.PopupWindow popupWindow;

    /**
     * These are static, so setBeginAndEndDate on one instance changes what every later instance
     * shows, and initData only fills in defaults while they are still null.
     */
    public static DayTimeEntity startDay;
    public static DayTimeEntity stopDay;
    private ArrayList<MonthTimeEntity> datas;
    private MonthTimeAdapter adapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private final LinearLayoutManager manager;
    /**
     * moveToPosition sets this when the target lay below the visible items, and the scroll
     * listener clears it when it makes its final adjustment.
     */
    private boolean move = false;
    /**
     * Adapter position to bring to the top; 5 is the last of the six month items (the current
     * month), and the footer sits at position 6.
     */
    private int mIndex = 5;
    private CancelListener cancelListener;
    private SureListener sureListener;
    private String startDate;
    private String endDate;
    private PopupPix popupPix;
    public RecyclerView mRecyclerView;
    private LinearLayout ll_sure_content;
    private LinearLayout ll_cancel;
    public static int pop_mType=2;
    private DayTimeAdapter dayTimeAdapter;
    private Button btn_sure;
    private ImageButton btn_cancel;

    public void setOnCacelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public CalendarPopupWindow(Context context, int viewId) {
        popupPix = new PopupPix((Activity) context);
        View contentView = View.inflate(context, viewId, null);
        popupWindow = new android.widget.PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 395));
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //点击外部区域，取消pop
        popupWindow.setOutsideTouchable(true);
        //监听返回按钮
        popupWindow.setFocusable(true);
        //监听触屏事件
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimationPreview_Time_picker);

        btn_sure = (Button) contentView.findViewById(R.id.btn_calendar_sure);
        btn_cancel = contentView.findViewById(R.id.ib_cancel);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.plan_time_calender);
        ll_sure_content = contentView.findViewById(R.id.ll_sure_content);
        ll_cancel = contentView.findViewById(R.id.ll_cancel);

        manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // initData runs before the adapter is attached, so its moveToPosition call works against a
        // layout with no children.
        initData(context, manager);
        initEvent();
        // Confirm passes on the strings last built by notifyDate. Either may still be null if
        // notifyDate never got past its early return, and endDate stays null until an end day has
        // been chosen.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureListener != null) {
                    sureListener.onSureListener(startDate, endDate);
                }
                popupWindow.dismiss();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelListener();
                    popupWindow.dismiss();
                }
            }
        });

        // Every dismissal, whether by confirm, cancel, outside touch or the back key, passes 1 to
        // PopupPix.backgroundAlpha.
        popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupPix.backgroundAlpha(1);
            }
        });
    }

    /**
     * The arguments are regrouped into DayTimeEntity's day, month, year, position order; a
     * position of 0 or -1 makes notifyDate look the month up in the adapter.
     */
    public void setBeginAndEndDate(int beginYear, int beginMonth, int beginDay, int beginPosition, int endYear, int endMonth, int endDay, int endPosition) {
        startDay = new DayTimeEntity(beginDay, beginMonth, beginYear, beginPosition);
        stopDay = new DayTimeEntity(endDay, endMonth, endYear, endPosition);
    }

    public void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
    }

    /**
     * Builds exactly six MonthTimeEntity items ending at the current month; the branches differ
     * only in how many of those months fall in the previous year.
     */
    private void initData(Context context, final LinearLayoutManager manager) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        //未设置时使用默认值，结束日期为 -1 表示尚未选择
        if (startDay == null) {
            // The default start is day 0, month 0, year 0 with position 0, so notifyDate will try
            // to resolve its position through the adapter.
            DayTimeEntity entityStart = new DayTimeEntity(0, 0, 0, 0);
            startDay = entityStart;
        }
        if (stopDay == null) {
            // A day of -1 is the value notifyDate checks when deciding to hide the confirm area.
            DayTimeEntity entityStop = new DayTimeEntity(-1, -1, -1, -1);
            stopDay = entityStop;
        }
        datas = new ArrayList<>();
        c.add(Calendar.MONTH, 1);

        // For example, month 3 gives October, November and December of the previous year, then
        // January, February and March.
        if (month == 5) {
            datas.add(new MonthTimeEntity(year - 1, 12));
            datas.add(new MonthTimeEntity(year, month - 4));
            datas.add(new MonthTimeEntity(year, month - 3));
            datas.add(new MonthTimeEntity(year, month - 2));
            datas.add(new MonthTimeEntity(year, month - 1));
            datas.add(new MonthTimeEntity(year, month));
        } else if (month == 4) {
            datas.add(new MonthTimeEntity(year - 1, 11));
            datas.add(new MonthTimeEntity(year - 1, 12));
            datas.add(new MonthTimeEntity(year, month - 3));
            datas.add(new MonthTimeEntity(year, month - 2));
            datas.add(new MonthTimeEntity(year, month - 1));
            datas.add(new MonthTimeEntity(year, month));
        } else if (month == 3) {
            datas.add(new MonthTimeEntity(year - 1, 10));
            datas.add(new MonthTimeEntity(year - 1, 11));
            datas.add(new MonthTimeEntity(year - 1, 12));
            datas.add(new MonthTimeEntity(year, month - 2));
            datas.add(new MonthTimeEntity(year, month - 1));
            datas.add(new MonthTimeEntity(year, month));
        } else if (month == 2) {
            datas.add(new MonthTimeEntity(year - 1, 9));
            datas.add(new MonthTimeEntity(year - 1, 10));
            datas.add(new MonthTimeEntity(year - 1, 11));
            datas.add(new MonthTimeEntity(year - 1, 12));
            datas.add(new MonthTimeEntity(year, month - 1));
            datas.add(new MonthTimeEntity(year, month));
        } else if (month == 1) {
            datas.add(new MonthTimeEntity(year - 1, 8));
            datas.add(new MonthTimeEntity(year - 1, 9));
            datas.add(new MonthTimeEntity(year - 1, 10));
            datas.add(new MonthTimeEntity(year - 1, 11));
            datas.add(new MonthTimeEntity(year - 1, 12));
            datas.add(new MonthTimeEntity(year, month));
        } else {
            // Month 6 or later needs no year wrap: month 8 adds March through August.
            datas.add(new MonthTimeEntity(year, month - 5));
            datas.add(new MonthTimeEntity(year, month - 4));
            datas.add(new MonthTimeEntity(year, month - 3));
            datas.add(new MonthTimeEntity(year, month - 2));
            datas.add(new MonthTimeEntity(year, month - 1));
            datas.add(new MonthTimeEntity(year, month));
        }
        adapter = new MonthTimeAdapter(datas, context);
        adapter.setInterfaceNotify(this);
        // The wrapper only appends a footer after the six months, so wrapper positions 0 to 5
        // match the indexes of datas.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        View footerView = View.inflate(context, R.layout.item_foot_celandar, null);
        mHeaderAndFooterWrapper.addFootView(footerView);
        // This runs before setAdapter, so the layout manager has no visible items yet.
        moveToPosition(mIndex, manager);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);

    }

    /*
        实现RecyclerView的滑动事件监听，这时候才是完成了滑动，才开始进行微调
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        /**
         * When a scroll started by moveToPosition comes to rest and move is still set, this aligns
         * the target item with the top edge. For example, mIndex 5 with first visible item 3 gives
         * child 2, and the list scrolls by that child's top offset.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 当不滚动时
            if (move == true && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                move = false;
                int n = mIndex - manager.findFirstVisibleItemPosition();
                // Only attached children can be read, so n must fall between 0 and the current
                // child count.
                if (0 <= n && n < mRecyclerView.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(n).getTop();
                    // 最后的移动
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        }

        /**
         * On the first scroll callback while move is set, this clears the flag and jumps by the
         * top offset of the child for adapter position 5, counted from the first visible item.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move == true) {
                move = false;
                //计算一个滚动的距离
                //获取移动的差值
                int n = 5 - manager.findFirstVisibleItemPosition();
                //限制n的范围
                if (0 <= n && mIndex < mRecyclerView.getChildCount() && mRecyclerView.getChildAt(n) != null) {
                    int top = mRecyclerView.getChildAt(n).getTop();
                    mRecyclerView.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * mIndex becomes the start month's adapter position returned by notifyDate, or 5 when that
     * position is -1.
     */
    public void showAtLocation(View parent) {
        int position = notifyDate();
        if (position == -1) {
            mIndex = 5;
        } else {
            mIndex = position;
        }
        adapter.notifyDataSetChanged();
        moveToPosition(mIndex, manager);
        // The window is anchored to the end side of the parent, offset by 800 pixels on both axes.
        popupWindow.showAtLocation(parent, Gravity.END, 800, 800);
    }

    /**
     * 更新日期
     */
    @Override
    public int notifyDate() {
        // Refreshes the list before reading the selection, because the adapter can call this
        // method through InterfaceNotify.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        // Only month numbers are compared. A start day later than today in the current month
        // returns the stored position at once, leaving startDate, endDate and the confirm area as
        // they were.
        if (startDay.getMonth() == (Calendar.getInstance().get(Calendar.MONTH) + 1)) {//如果是本月，则日期不能超过现在的日期
            if (startDay.getDay() > Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                return startDay.getMonthPosition();
        }
        // Positions 0 and -1 mean the month is unresolved, so it is looked up in the adapter and
        // written back into the shared entity.
        if (startDay.getMonthPosition() == 0 || startDay.getMonthPosition() == -1) {
            int monthPosition = adapter.getMonthPosition(new MonthTimeEntity(startDay.getYear(), startDay.getMonth()));
            //monthPosition表示该月份所在的item的位置
            startDay.setMonthPosition(monthPosition);
        }
        if (stopDay.getMonthPosition() == 0 || stopDay.getMonthPosition() == -1) {
            int monthPosition = adapter.getMonthPosition(new MonthTimeEntity(stopDay.getYear(), stopDay.getMonth()));
            stopDay.setMonthPosition(monthPosition);
        }
        String strStartMonth = null;
        String strStartDay = null;
        String strEndMonth = null;
        String strEndDay = null;
        // Months and days below 10 get a leading zero: month 3 and day 7 become "03" and "07",
        // giving year-03-07.
        if (startDay.getMonth() < 10) {
            strStartMonth = "0" + startDay.getMonth();
        } else {
            strStartMonth = startDay.getMonth() + "";
        }
        if (startDay.getDay() < 10) {
            strStartDay = "0" + startDay.getDay();
        } else {
            strStartDay = startDay.getDay() + "";
        }
        if (stopDay.getMonth() < 10) {
            strEndMonth = "0" + stopDay.getMonth();
        } else {
            strEndMonth = stopDay.getMonth() + "";
        }
        if (stopDay.getDay() < 10) {
            strEndDay = "0" + stopDay.getDay();
        } else {
            strEndDay = stopDay.getDay() + "";
        }
        final String finalStrStartMonth = strStartMonth;
        final String finalStrStartDay = strStartDay;
        final String finalStrEndMonth = strEndMonth;
        final String finalStrEndDay = strEndDay;
        startDate = startDay.getYear() + "-" + finalStrStartMonth + "-" + finalStrStartDay;

        // A day of -1 means no end day has been chosen: the confirm area is hidden and endDate
        // keeps its previous value.
        if (stopDay.getDay() == -1) {
            ll_sure_content.setVisibility(View.GONE);
        } else {
            endDate = stopDay.getYear() + "-" + finalStrEndMonth + "-" + finalStrEndDay;
            ll_sure_content.setVisibility(View.VISIBLE);
        }

        return startDay.getMonthPosition();
    }

    /*
       RecyclerView移动到当前位置，
       @param n  要跳转的位置
       @param mLinearLayoutManager
        */
    private void moveToPosition(int n, LinearLayoutManager mLinearLayoutManager) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Before the list has laid out any children, both lookups return RecyclerView.NO_POSITION
        // (-1), so any target of 0 or more lands in the last branch. Every branch makes the same
        // scroll call, and only the last one sets move for the scroll listener.
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }


    /**
     * 接口
     */
    public interface CancelListener {
        public void onCancelListener();
    }

    /**
     * 接口
     */
    public interface SureListener {
        /**
         * Receives the start and end dates as year-month-day strings with a two-digit month and
         * day.
         */
        public void onSureListener(String startDate, String endDate);
    }
}
