/*
 * Builds a year and month picker by reusing the time_picker layout's two wheels for years and
 * months. The constructors list years from 1970 through the current calendar year, and months from
 * 1 through the current month. When the year wheel settles, the month list is rebuilt in place: up
 * to the current month for the current year, 1 to 12 for any other year. It is then pushed to the
 * month wheel before the listener is notified through the handler, as in TimePicker. getTimeString
 * returns "year-month", and setDefault parses that form back, rebuilding the month list for the
 * parsed year.
 */
package com.zalderio.boss.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalderio.boss.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 年月选择控件
 *
 */
public class YearAndMonthPicker extends LinearLayout {

    private static final int REFRESH_VIEW = 0x001;

    private Context context;

    private ScrollerNumberPicker yearPicker, monthPicker;

    /**
     * Typed as TimePicker's listener interface, matching the setter below.
     */
    private TimePicker.OnSelectingListener onSelectingListener;

    private int tempYearIndex = -1, tempMonthIndex = -1, tempDayIndex = 0;

    private String city_code_string;
    private String dateString;

    private List<Object> yearList, monthList;
    private int currentYear,currentMonth;
    /**
     * True when the chosen year is the current calendar year; set by the year listener and by
     * dateInList.
     */
    private boolean IsCurrentYear = false;

    /**
     * Last year text reported by the year wheel.
     */
    private String tempYear = "1970";
    private String tempMonth = "1";

    private List<String> minMonth = new ArrayList<>();
    private List<String> maxMonth = new ArrayList<>();

    private String[] min = {"4", "6", "9", "11"};
    private String[] max = {"1", "3", "5", "7", "8", "10", "12"};

    public interface OnSelectingListener {

        public void selected(boolean selected);

    }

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

                default:
                    break;

            }

        }

    };

    public YearAndMonthPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public YearAndMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }
    //生成年份和月份列表
    private void getaddressinfo() {

        // Arrays.asList returns fixed-size views backed by min and max, replacing the lists from
        // the field initialisers.
        minMonth = Arrays.asList(min);
        maxMonth = Arrays.asList(max);

        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();

        // Stores the year plus one as an exclusive loop bound, so the real current year is
        // currentYear - 1, which the comparisons below use.
        currentYear = cal.get(Calendar.YEAR) + 1;
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, and the loop below lists 1
        // through that month inclusive.
        currentMonth = cal.get(Calendar.MONTH) + 1;

        for (int i = 1970; i < currentYear; i++) {
            yearList.add(i + "");
        }
        for (int i = 1; i < currentMonth+1; i++) {
            monthList.add(i + "");
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);

        yearPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_hour);
        monthPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_minute);

        yearPicker.setData(yearList);
        monthPicker.setData(monthList);
        yearPicker.setDefault(yearList.size());//设置年默认为yearList.size()
        // Uses the zero-based month directly as an index; the sixth zero-based month lands on
        // index 6, whose text is "7", the current month.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        monthPicker.setDefault(month);

        yearPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                tempYearIndex = id;
                tempYear = text;
                // Clears and refills the same list object that the month wheel was given, then
                // passes it again via setData.
                monthList.clear();


                // Compares the text with the real current year; text for any earlier year fills
                // all twelve months.
                if (tempYear.equals(String.valueOf(currentYear - 1))){
                    for (int i = 1; i < currentMonth+1; i++) {
                        monthList.add(i + "");
                    }
                    IsCurrentYear = true;
                }else {
                    for (int i = 1; i < 13; i++) {
                        monthList.add(i + "");
                    }
                    IsCurrentYear = false;
                }

                monthPicker.setData(monthList);

                if (IsCurrentYear){
                    monthPicker.setDefault(currentMonth);
                }else {
                    monthPicker.setDefault(0);
                }


                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void selecting(int i, String s) {

            }

            @Override
            public void endSelect(Object object) {
            }
        });


        monthPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                // Only records the index; the month list does not change when a month is picked.
                tempMonthIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(Object object) {
            }
        });

    }

    public void setOnSelectingListener(TimePicker.OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    public String getTimeString() {
        // Month text is unpadded, so month seven reads "7" rather than "07".
        dateString = yearPicker.getSelectedText() + "-" + monthPicker.getSelectedText();
        return dateString;

    }
    /**
     * 设置选中的年月
     */
    public void setDefault(String selectStr) {

        int[] dateDex = dateInList(selectStr);
        // An index beyond the year wheel's size falls back to year index 20 and the first month.
        if (dateDex[0] >= yearPicker.getListSize()){
            yearPicker.setDefault(20);
            monthPicker.setDefault(0);
        }else {
            yearPicker.setDefault(dateDex[0]);
            // A month index past the rebuilt list falls back to the first month.
            if (dateDex[1] >= monthPicker.getListSize()){
                monthPicker.setDefault(0);
            }else {
                monthPicker.setDefault(dateDex[1]);
            }
        }
    }

    /**
     * 记录选中日期的位置
     */
    private int[] dateInList(String selectStr) {
        int[] dateIndex = new int[2];
        // Needs at least two parts such as "2023-7" or "2023-7-15" and uses only year and month.
        // Month text must be unpadded ("7", not "07") to match.
        String[] selectStrSplit = selectStr.split("-");
        // Input without a dash falls back to the same index pair as an unknown year.
        if (selectStrSplit.length < 2) {
            dateIndex[0] = 20;
            dateIndex[1] = 0;
        } else {
            int yearIndex = yearList.indexOf(selectStrSplit[0]);
            if (yearIndex < 0){
                dateIndex[0] = 20;
                dateIndex[1] = 0;
            }else {
                dateIndex[0] = yearIndex;
                // Rebuilds the months for the parsed year first, so the lookup below and the month
                // wheel use the same list. A month later than the current month in the current
                // year is then not found.
                IsCurrentYear = selectStrSplit[0].equals(String.valueOf(currentYear - 1));
                monthList.clear();
                // The upper bound is exclusive: the current year yields 1 through currentMonth,
                // and any other year 1 through 12.
                for (int i = 1; i < (IsCurrentYear ? currentMonth : 12) + 1; i++) {
                    monthList.add(i + "");
                }
                monthPicker.setData(monthList);
                // A month text not found, such as padded "07", maps to index 0.
                dateIndex[1] = monthList.indexOf(selectStrSplit[1])<0?0:monthList.indexOf(selectStrSplit[1]);
            }
        }

        return dateIndex;
    }
}
