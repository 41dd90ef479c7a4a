package com.zalderio.boss.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.calendar.DayTimeAdapter;
import com.zalderio.boss.calendar.DayTimeEntity;
import com.zalderio.boss.common.JudgeDay;
import com.zalderio.boss.popup.CalendarPopupWindow;
import com.zalderio.boss.popup.PopupPix;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 报表日期筛选：日 / 周 / 月 / 自定义 tabs above the date of the range shown.
 * <p>
 * The type is the one the report screens chart by: 1 a day, 2 a week (Monday to Sunday), 3 a
 * month, 4 a free range. Choosing the day, week or month tab hands today, this week or this month
 * to the listener at once; the custom tab opens the calendar (CalendarPopupWindow) to pick a
 * range, and a tap on the date opens it in the checked tab's mode to pick another day, week or
 * month. Every range goes to the listener as "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59".
 * <p>
 * The calendar keeps its selection in the static CalendarPopupWindow.startDay and stopDay, which
 * setDateBeginAndEnd sets, so a screen marks its own range again when it comes back to the front.
 */
public class HomeTimeFilter extends LinearLayout {

    /**
     * These numbers are the types handed to OnListener.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;
    public static final int TYPE_CUSTOM = 4;

    private RadioGroup rg_date_filter;
    private RadioButton rb_filter_day, rb_filter_week, rb_filter_month, rb_filter_custom;
    private ImageView iv_filter_date;
    private TextView tv_filter_date;

    private OnListener onListener;
    private CalendarPopupWindow calendarPopupWindow;
    private PopupPix popupPix;
    private View parent;
    /**
     * Type of the range last handed on; the checked tab differs from it only while the calendar
     * is open.
     */
    private int dateType;
    /**
     * Mode the calendar was last opened in; a confirmed pick gets this type.
     */
    private int calendarType;
    private String dateStr;
    /**
     * Set while a tab is checked from code (setDateType, setInitDay), so that no range is handed on
     * and no calendar opens.
     */
    private boolean checkedByCode;
    private int selectTextColor;
    private int normalTextColor;
    private int selectMark;

    public HomeTimeFilter(Context context) {
        this(context, null);
    }

    public HomeTimeFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTimeFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_home_time_filter, this);
        rg_date_filter = (RadioGroup) findViewById(R.id.rg_date_filter);
        rb_filter_day = (RadioButton) findViewById(R.id.rb_filter_day);
        rb_filter_week = (RadioButton) findViewById(R.id.rb_filter_week);
        rb_filter_month = (RadioButton) findViewById(R.id.rb_filter_month);
        rb_filter_custom = (RadioButton) findViewById(R.id.rb_filter_custom);
        iv_filter_date = (ImageView) findViewById(R.id.iv_filter_date);
        tv_filter_date = (TextView) findViewById(R.id.tv_filter_date);
        selectTextColor = getResources().getColor(R.color.text_redColor);
        normalTextColor = getResources().getColor(R.color.color_62717F);
        findViewById(R.id.ll_filter_date).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = typeOf(rg_date_filter.getCheckedRadioButtonId());
                // With no tab checked, the date line opens the calendar for a custom range.
                showCalendar(type == 0 ? TYPE_CUSTOM : type);
            }
        });
    }

    public interface OnListener {
        /**
         * @param type      1 日, 2 周, 3 月, 4 自定义
         * @param beginTime "yyyy-MM-dd 00:00:00"
         * @param endTime   "yyyy-MM-dd 23:59:59"
         */
        void onListener(int type, String beginTime, String endTime);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Builds the calendar for the custom range; parent is the view the popup is shown over.
     */
    public void initCalendarPopupWindow(Activity activity, View parent) {
        this.parent = parent;
        popupPix = new PopupPix(activity);
        calendarPopupWindow = new CalendarPopupWindow(activity, R.layout.pop_calendar);
        calendarPopupWindow.setOnSureListener(new CalendarPopupWindow.SureListener() {
            @Override
            public void onSureListener(String startDate, String endDate) {
                if (startDate != null && endDate != null) {
                    // Checks the confirmed mode's tab without handing anything on; chooseRange
                    // then hands the range on once.
                    setDateType(calendarType);
                    chooseRange(calendarType, startDate, endDate);
                }
            }
        });
        calendarPopupWindow.setOnCacelListener(new CalendarPopupWindow.CancelListener() {
            @Override
            public void onCancelListener() {
                // Nothing was picked: the tab of the range still shown is checked again.
                setDateType(dateType);
            }
        });
    }

    /**
     * The tabs hand on a range only once this is set; call it after setDateType.
     */
    public void setOnCheckedChangeListener() {
        rg_date_filter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab colours follow the check even when nothing is handed on.
                refreshTabs();
                // clearCheck reports -1, and a tab checked from code hands nothing on.
                if (checkedByCode || checkedId == -1) {
                    return;
                }
                int type = typeOf(checkedId);
                if (type == TYPE_CUSTOM) {
                    //自定义：弹出日历选择时间段
                    showCalendar(TYPE_CUSTOM);
                } else {
                    // Today's day, week or month.
                    choosePeriod(type, Calendar.getInstance());
                }
            }
        });
    }

    /**
     * Checks the tab of type without handing a range on.
     */
    public void setDateType(int type) {
        dateType = type;
        checkedByCode = true;
        int id = idOf(type);
        // A type outside 1 to 4 leaves no tab checked.
        if (id == 0) {
            rg_date_filter.clearCheck();
        } else {
            rg_date_filter.check(id);
        }
        checkedByCode = false;
        refreshTabs();
    }

    /**
     * Starts on today, the day tab checked; the caller sets its own range to today.
     */
    public void setInitDay() {
        String today = format(new Date());
        setDateType(TYPE_DAY);
        setDateStr(dateLabel(today, today));
        markCalendar(today, today);
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
        tv_filter_date.setText(dateStr);
    }

    public String getDateStr() {
        return dateStr;
    }

    /**
     * Marks the range in the calendar. The positions are the month rows the days are in; 0 and -1
     * let the calendar look them up.
     */
    public void setDateBeginAndEnd(int beginYear, int beginMonth, int beginDay, int beginPosition,
                                   int endYear, int endMonth, int endDay, int endPosition) {
        // These fields are static, so every filter shares one selection and the last call wins.
        CalendarPopupWindow.startDay = new DayTimeEntity(beginDay, beginMonth, beginYear, beginPosition);
        CalendarPopupWindow.stopDay = new DayTimeEntity(endDay, endMonth, endYear, endPosition);
    }

    /**
     * Colours of the filter: its background, the text of the checked and the other tabs, the mark
     * under the checked tab, and the colour and icon of the date line.
     */
    public void TextViewAndImageTabColor(int background, int selectTextColor, int normalTextColor,
                                         int selectMark, int dateTextColor, int dateImage) {
        setBackgroundResource(background);
        // The colour arguments are resource ids, looked up here. background, selectMark and
        // dateImage are resource ids as well.
        this.selectTextColor = getResources().getColor(selectTextColor);
        this.normalTextColor = getResources().getColor(normalTextColor);
        this.selectMark = selectMark;
        tv_filter_date.setTextColor(getResources().getColor(dateTextColor));
        iv_filter_date.setImageResource(dateImage);
        refreshTabs();
    }

    /**
     * Hands on the day, the week (Monday to Sunday) or the month that holds the day given.
     */
    private void choosePeriod(int type, Calendar day) {
        // A day begins and ends on the day itself.
        Date begin = day.getTime();
        Date end = day.getTime();
        if (type == TYPE_WEEK) {
            begin = DayTimeAdapter.getFirstDayOfWeek(day.getTime());
            end = DayTimeAdapter.getLastDayOfWeek(day.getTime());
        } else if (type == TYPE_MONTH) {
            int year = day.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0; the month is passed on as 1 to 12.
            int month = day.get(Calendar.MONTH) + 1;
            begin = JudgeDay.getSupportBeginDayofMonth(year, month);
            end = JudgeDay.getSupportEndDayofMonth(year, month);
        }
        chooseRange(type, format(begin), format(end));
    }

    /**
     * beginDay and endDay are "yyyy-MM-dd".
     */
    private void chooseRange(int type, String beginDay, String endDay) {
        dateType = type;
        setDateStr(dateLabel(beginDay, endDay));
        markCalendar(beginDay, endDay);
        if (onListener != null) {
            onListener.onListener(type, beginDay + " 00:00:00", endDay + " 23:59:59");
        }
    }

    private void showCalendar(int type) {
        // Before initCalendarPopupWindow nothing opens, so a checked custom tab hands nothing on.
        if (calendarPopupWindow == null) {
            return;
        }
        // Kept so the confirmed range gets the mode the calendar opened in, whatever tab is
        // checked by then.
        calendarType = type;
        // Static, so it is shared by every calendar.
        CalendarPopupWindow.pop_mType = type;
        popupPix.backgroundAlpha(0.4f);
        calendarPopupWindow.showAtLocation(parent);
    }

    private void markCalendar(String beginDay, String endDay) {
        String[] b = beginDay.split("-");
        String[] e = endDay.split("-");
        // Each "yyyy-MM-dd" splits into year, month and day, and "05" parses as 5.
        setDateBeginAndEnd(Integer.parseInt(b[0]), Integer.parseInt(b[1]), Integer.parseInt(b[2]), 0,
                Integer.parseInt(e[0]), Integer.parseInt(e[1]), Integer.parseInt(e[2]), -1);
    }

    /**
     * One day shows as "MM-dd", a longer range as "MM.dd-MM.dd".
     */
    private static String dateLabel(String beginDay, String endDay) {
        String[] b = beginDay.split("-");
        String[] e = endDay.split("-");
        if (beginDay.equals(endDay)) {
            return b[1] + "-" + b[2];
        }
        return b[1] + "." + b[2] + "-" + e[1] + "." + e[2];
    }

    private static String format(Date date) {
        // Formats in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void refreshTabs() {
        RadioButton[] tabs = {rb_filter_day, rb_filter_week, rb_filter_month, rb_filter_custom};
        for (RadioButton tab : tabs) {
            boolean checked = tab.getId() == rg_date_filter.getCheckedRadioButtonId();
            tab.setTextColor(checked ? selectTextColor : normalTextColor);
            // mutate gives this drawable its own state. Without it, the alpha set on one tab could
            // show on another tab drawn from the same resource.
            Drawable mark = selectMark == 0 ? null : getResources().getDrawable(selectMark).mutate();
            if (mark != null) {
                // Every tab keeps the mark's room, so the tabs do not move when the check moves.
                mark.setAlpha(checked ? 255 : 0);
            }
            // With no mark set, the bottom drawable is removed.
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mark);
        }
    }

    private int typeOf(int id) {
        if (id == R.id.rb_filter_day) {
            return TYPE_DAY;
        } else if (id == R.id.rb_filter_week) {
            return TYPE_WEEK;
        } else if (id == R.id.rb_filter_month) {
            return TYPE_MONTH;
        } else if (id == R.id.rb_filter_custom) {
            return TYPE_CUSTOM;
        }
        return 0;
    }

    private int idOf(int type) {
        switch (type) {
            case TYPE_DAY:
                return R.id.rb_filter_day;
            case TYPE_WEEK:
                return R.id.rb_filter_week;
            case TYPE_MONTH:
                return R.id.rb_filter_month;
            case TYPE_CUSTOM:
                return R.id.rb_filter_custom;
            default:
                return 0;
        }
    }
}
