/*
 * Drives the same three-wheel year, month and day picker layout, but with seven years around the
 * current year and labels that carry 年, 月 and 日 suffixes, with months and days zero-padded to two
 * digits. The constructors build the labelled lists, and onFinishInflate loads the wheels, picks a
 * starting date from RememberOnePaintActivity.mCurrentTime or from today, and attaches the
 * listeners. The listeners strip the suffixes and leading zeros before checking month lengths and
 * leap years, trim the day wheel to 28 to 31 entries, and post REFRESH_VIEW so the handler can
 * notify the registered listener. setDefault and getDateString work in terms of the labelled text,
 * such as "2025年-03月-07日".
 */
package com.zalderio.boss.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.NoteBook.RememberOnePaintActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 选择年月日的timepack
 */

public class MemberDatePicker extends LinearLayout {

    private ScrollerNumberPicker yearPicker, monthPicker, dayPicker;
    private Context context;
    /**
     * tempDayIndex is passed to dayPicker.setDefault whenever the day list is rebuilt, so until
     * the day wheel first stops, a rebuild selects position 0.
     */
    private int tempYearIndex = -1, tempMonthIndex = -1, tempDayIndex = 0;// 切换前当前所在滚动到的位置
    private int yearIndex = -1, monthIndex = -1, dayIndex = -1;
    private int year = -1, month = -1, day = -1;
    /**
     * tempYear holds digits only, such as "2025", and tempMonth holds a month number that may
     * carry a leading zero, such as "03"; the year listener parses tempMonth, and the month
     * listener parses tempYear.
     */
    private String tempYear = "1970", tempMonth = "1";// 切换前当前显示的字符
    private List<Object> yearList, monthList, dayList;
    /**
     * Callers register a DatePicker.OnSelectingListener here; the nested OnSelectingListener
     * declared in this class is not the type this field accepts.
     */
    private DatePicker.OnSelectingListener onSelectingListener;
    private String city_code_string;
    private String dateString;
    /**
     * Both hold unpadded numbers without suffixes, so labels are turned into such keys before
     * membership is checked.
     */
    private List<String> minMonth = new ArrayList<>();
    private List<String> maxMonth = new ArrayList<>();
    private String[] min = {"4", "6", "9", "11"};
    private String[] max = {"1", "3", "5", "7", "8", "10", "12"};

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (onSelectingListener != null)
                        onSelectingListener.selected(true);
                    break;
            }
        }
    };
    private static final int REFRESH_VIEW = 1;

    public interface OnSelectingListener {

        public void selected(boolean selected);
    }


    public MemberDatePicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public MemberDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }


    /**
     * Both constructors call this before inflation completes. Years run from three before the
     * current year to three after it; for example, in 2025 the list holds 2022年 through 2028年.
     */
    private void getaddressinfo() {

        //获取一个月对应的天数多少，方便获取三十一天的月份和三十天的月份
        minMonth = Arrays.asList(min);
        maxMonth = Arrays.asList(max);
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();

        final Calendar date = Calendar.getInstance();

        // 获取当前年份
        int year = date.get(Calendar.YEAR);

        for (int i = year - 3; i < (year + 4); i++) {
            yearList.add(i + "年");
        }

        for (int i = 1; i < 13; i++) {
            // Months and days below 10 get a leading zero: 1 becomes "01月" and 12 stays "12月".
            if (i < 10)
                monthList.add("0" + i + "月");
            else
                monthList.add("" + i + "月");
        }

        for (int i = 1; i < 32; i++) {
            if (i < 10)
                dayList.add("0" + i + "日");
            else
                dayList.add("" + i + "日");
        }


    }


    public void onFinishInflate() {
        super.onFinishInflate();
        // 加载布局文件
        LayoutInflater.from(getContext()).inflate(R.layout.date_picker, this);

        yearPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_year);
        monthPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_month);
        dayPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_day);

        yearPicker.setData(yearList);
        monthPicker.setData(monthList);
        dayPicker.setData(dayList);


        // The stored time is parsed without suffixes; for example, "2025-03-07" gives 2025, 3 and
        // 7.
        if (RememberOnePaintActivity.mCurrentTime != null&&!TextUtils.isEmpty(RememberOnePaintActivity.mCurrentTime)) {
            year=Integer.parseInt(RememberOnePaintActivity.mCurrentTime.split("-")[0]);
            month=Integer.parseInt(RememberOnePaintActivity.mCurrentTime.split("-")[1]);
            day=Integer.parseInt(RememberOnePaintActivity.mCurrentTime.split("-")[2]);
        } else{
            // 获取当前年份
            final Calendar date = Calendar.getInstance();
            year = date.get(Calendar.YEAR);
            // 获取当前月份
            month = date.get(Calendar.MONTH)+1;
            // 获取当前日
            day = date.get(Calendar.DATE);
        }


        // 年份列表从当前年份前三年开始，当前年份位于下标3
        yearIndex = year - Calendar.getInstance().get(Calendar.YEAR) + 3;
        // Month and day positions are one less than their values: March 7 gives positions 2 and 6.
        monthIndex = month - 1;
        dayIndex = day - 1;
        // The suffix is removed so that later leap-year checks can parse tempYear.
        tempYear = yearList.get(yearIndex).toString().replace("年", "");
        // An unpadded number such as "3", which the year listener parses as an int.
        tempMonth = String.valueOf(month);
        // Builds labelled text such as "2025年-03月-07日" so that dateInList finds exact matches. The
        // result is discarded; the call is made to size the day wheel.
        dateInList(yearList.get(yearIndex) + "-" + monthList.get(monthIndex) + "-" + dayList.get(dayIndex));

        yearPicker.setDefault(yearIndex);
        monthPicker.setDefault(monthIndex);
        dayPicker.setDefault(dayIndex);

        yearPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {

                tempYearIndex = id;
                tempYear = text.replace("年", "");

                // tempMonth is compared as an int because it may be "2" from onFinishInflate or
                // "02" from the month listener.
                if (Integer.parseInt(tempMonth) == 2) {
                    int Y = Integer.parseInt(tempYear);

                    if (Y % 400 == 0 || (Y % 4 == 0 && Y % 100 != 0))
                        dayPicker.setData(dayList.subList(0, dayList.size() - 2));
                    else
                        dayPicker.setData(dayList.subList(0, dayList.size() - 3));
                    dayPicker.setDefault(tempDayIndex);
                }

                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);

            }

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(Object id) {

            }
        });

        monthPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {

                tempMonthIndex = id;
                // For example, "04月" becomes "04", which then becomes key "4" and gives a 30-day
                // wheel.
                tempMonth = text.replace("月", "");
                // 去掉前导0，以便与大小月列表比较
                String monthKey = String.valueOf(Integer.parseInt(tempMonth));

                if (maxMonth.contains(monthKey))
                    dayPicker.setData(dayList);
                else if (minMonth.contains(monthKey))
                    dayPicker.setData(dayList.subList(0, dayList.size() - 1));
                else {

                    // tempYear already holds digits only, so it parses directly.
                    int Y = Integer.parseInt(tempYear);
                    if (Y % 400 == 0 || (Y % 4 == 0 && Y % 100 != 0))
                        dayPicker.setData(dayList.subList(0, dayList.size() - 2));
                    else
                        dayPicker.setData(dayList.subList(0, dayList.size() - 3));
                }
                // The last stopped day position is selected again on the resized wheel.
                dayPicker.setDefault(tempDayIndex);

                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);

            }

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(Object id) {

            }
        });

        dayPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                // A day stop only records the position and never changes the length of any list.
                tempDayIndex = id;

                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(Object id) {
            }
        });
    }



    /**
     * The year is looked up in this seven-year list. For example, a year of 2024 gives the
     * position of the 2024年 entry.
     */
    public void setData(int yearIndex,int monthIndex,int dayIndex){
        int year_index = yearList.indexOf(yearIndex + "年");
        // Months and days map to position value minus 1, so March 7 selects positions 2 and 6.
        int month_index = monthIndex-1;
        int day_index = dayIndex-1;
        yearPicker.setDefault(year_index);//选中的位置
        monthPicker.setDefault(month_index);
        dayPicker.setDefault(day_index);
    }

    public void setOnSelectingListener(DatePicker.OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    /**
     * 获取城市code
     *
     * @return
     */
    public String getCity_code_string() {
        return city_code_string;
    }

    /**
     * date
     *
     * @return
     */
    public String getDateString() {

        // Joins the labels as shown, so the result keeps its suffixes and padding, for example
        // "2025年-03月-07日".
        dateString = yearPicker.getSelectedText() + "-" + monthPicker.getSelectedText() + "-"
                + dayPicker.getSelectedText();

        return dateString;
    }

    /**
     * @param selectStr 文本字符串
     */
    public void setDefault(String selectStr) {
        // selectStr must use the labelled form, such as "2025年-03月-07日", because dateInList
        // matches entries exactly.
        int[] value = dateInList(selectStr);
        int myYear = value[0], myMonth = value[1], myDay = value[2];

        // The fallback year index 3 is the current year in this seven-entry list.
        if (myYear >= yearPicker.getListSize()) {
            yearPicker.setDefault(3);
            monthPicker.setDefault(0);
            dayPicker.setDefault(0);
        } else {
            // Unlike the other branches, this one leaves tempYear and tempMonth unchanged, so
            // listener checks keep using the year and month last stored by a wheel stop or by
            // onFinishInflate.
            yearPicker.setDefault(myYear);

            if (myMonth >= monthPicker.getListSize()) {
                monthPicker.setDefault(0);
                dayPicker.setDefault(0);
            } else {
                monthPicker.setDefault(myMonth);
                // The day position is checked against the wheel's current, possibly trimmed,
                // length.
                if (myDay < dayPicker.getListSize())
                    dayPicker.setDefault(myDay);
                else
                    dayPicker.setDefault(0);
            }
        }

    }

    /**
     * Returns {yearPos, monthPos, dayPos} for labelled input and resizes the day wheel for the
     * month; input that is too short or has an unknown year gives {20, 0, 0}.
     */
    private int[] dateInList(String selectStr) {
        int[] d = new int[3];

        String[] value = selectStr.split("-");

        if (value.length < 3) {
            d[0] = 20;
            d[1] = 0;
            d[2] = 0;
        } else {

            // Matches the full label, so "2025" without 年 is not found and the fallback applies.
            int myY = yearList.indexOf(value[0]);
            if (myY < 0) {
                d[0] = 20;
                d[1] = 0;
                d[2] = 0;
            } else {
                d[0] = myY;
                // An unknown month label gives position 0, which then sizes the wheel as January.
                int myM = monthList.indexOf(value[1]) < 0 ? 0 : monthList.indexOf(value[1]);
                d[1] = myM;
                // The month position is turned into an unpadded, unsuffixed month number for
                // comparison.
                String monthKey = String.valueOf(myM + 1);
                if (maxMonth.contains(monthKey))
                    dayPicker.setData(dayList);
                else if (minMonth.contains(monthKey))
                    dayPicker.setData(dayList.subList(0, dayList.size() - 1));
                else {

                    // The 年 suffix is stripped so the year parses as a number.
                    int Y = Integer.parseInt(value[0].replace("年", ""));
                    if (Y % 400 == 0 || (Y % 4 == 0 && Y % 100 != 0))
                        dayPicker.setData(dayList.subList(0, dayList.size() - 2));
                    else
                        dayPicker.setData(dayList.subList(0, dayList.size() - 3));
                }

                // The day must match a padded label such as "07日", or position 0 is used.
                int myD = dayList.indexOf(value[2]) < 0 ? 0 : dayList.indexOf(value[2]);
                d[2] = myD;
            }
        }

        return d;
    }


}
