/*
 * Combines two ScrollerNumberPickers from the time picker layout into a year and month selector
 * whose entries carry the 年 and 月 suffixes. The constructor builds both lists from the calendar.
 * onFinishInflate binds the lists and preselects the current year and month. A finished year
 * scroll rebuilds the month list and picks its default month. Both pickers post a Handler message
 * on a finished scroll, and the handler then notifies the listener. getTimeString joins the two
 * selections with a dash, and setDefault parses that same format back into positions.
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

public class CustomYearAndMonthPicker extends LinearLayout {
    private static final int REFRESH_VIEW = 0x001;
    private ScrollerNumberPicker yearPicker;

    private ScrollerNumberPicker monthPicker;
    private List<Object> yearList;
    private List<Object> monthList;
    private int tempYearIndex = -1;
    private int tempMonthIndex = -1;
    private int tempDayIndex = 0;

    private TimePicker.OnSelectingListener onSelectingListener;

    private String dateString;
    private String city_code_string;
    private int currentYear;
    private int currentMonth;
    private Context context;
    private boolean IsCurrentYear = false;
    private String tempYear = "1970";
    private String tempMonth = "1";

    private List<String> minMonth = new ArrayList<String>();
    private List<String> maxMonth = new ArrayList<String>();

    private String[] min = new String[]{"4", "6", "9", "11"};
    private String[] max = new String[]{"1", "3", "5", "7", "8", "10", "12"};

    public CustomYearAndMonthPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public CustomYearAndMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    private void getaddressinfo() {

        minMonth = Arrays.asList(min);
        maxMonth = Arrays.asList(max);
        yearList = new ArrayList<Object>();
        monthList = new ArrayList<Object>();


        Calendar calendar = Calendar.getInstance();
        // currentYear is one past the calendar year, so for a calendar year Y the loop lists
        // (Y-3)年 to (Y+3)年. That gives seven entries, with Y at index 3.
        currentYear = calendar.get(Calendar.YEAR) + 1;
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        for (int i = currentYear - 4; i < currentYear + 3; i++) {
            yearList.add(i + "年");
        }
        // Months are zero-padded to two digits, so 3 becomes 03月 and 11 stays 11月, giving twelve
        // entries at indexes 0 to 11.
        for (int i = 1; i < 13; i++) {
            String month = "";
            if (i < 10) {
                month = "0" + i;
            } else {
                month = "" + i;
            }
            monthList.add(month + "月");
        }

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:

                    if (onSelectingListener != null) {
                        onSelectingListener.selected(true);

                    }
                    break;
            }
        }

        ;
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);
        yearPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_hour);
        monthPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_minute);

        yearPicker.setData(yearList);
        monthPicker.setData(monthList);
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so it already equals the list index of the current month,
        // for example 2 for March.
        int month = c.get(Calendar.MONTH);

        // Index 3 is the calendar year, given how the constructor builds the year list.
        int index = 3;

        yearPicker.setDefault(index);
        monthPicker.setDefault(month);

        yearPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                tempYearIndex = id;
                tempYear = text;
                // monthList is the same object the month picker holds, so it is cleared and
                // refilled in place. Both branches refill the same twelve months and differ only
                // in the flag they set.
                monthList.clear();
                if (tempYear.equals(String.valueOf(currentYear - 1))) {
                    for (int i = 1; i < 13; i++) {
                        String month = "";
                        if (i < 10) {
                            month = "0" + i;
                        } else {
                            month = "" + i;
                        }
                        monthList.add(month + "月");
                    }
                    IsCurrentYear = true;
                } else {
                    for (int i = 1; i < 13; i++) {
                        String month = "";
                        if (i < 10) {
                            month = "0" + i;
                        } else {
                            month = "" + i;
                        }
                        monthList.add(month + "月");
                    }
                    IsCurrentYear = false;
                }
                monthPicker.setData(monthList);
                // When the selected text equals the plain number currentYear - 1, the month goes
                // to the current month's index; otherwise it goes to January at index 0.
                if (IsCurrentYear) {
                    monthPicker.setDefault(currentMonth - 1);
                } else
                    monthPicker.setDefault(0);
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void endSelect(Object object) {
            }
        });
        monthPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                tempMonthIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void endSelect(Object object) {
            }
        });

    }

    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    /**
     * Takes TimePicker's listener type, matching the field, not the interface nested in this
     * class.
     */
    public void setOnSelectingListener(TimePicker.OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    /**
     * Yields strings such as Y年-03月, the form that setDefault splits on the dash.
     */
    public String getTimeString() {

        dateString = yearPicker.getSelectedText() + "-" + monthPicker.getSelectedText();
        return dateString;
    }

    /**
     * Applies the indexes from dateInList and drops a month index beyond the month list to 0. A
     * year index at or past the year list size sends the year picker to 20 and the month to 0.
     */
    public void setDefault(String selectStr) {
        int[] dateDex = dateInList(selectStr);

        if (dateDex[0] >= yearPicker.getListSize()) {

            yearPicker.setDefault(20);
            monthPicker.setDefault(0);

        } else {

            yearPicker.setDefault(dateDex[0]);
            if (dateDex[1] >= monthPicker.getListSize()) {
                monthPicker.setDefault(0);
            } else
                monthPicker.setDefault(dateDex[1]);

        }

    }

    /**
     * Needs at least two dash-separated parts to look anything up; year and month must match the
     * list text exactly, including suffixes. Misses give year 20 and month 0.
     */
    private int[] dateInList(String selectStr) {

        int[] dateIndex = new int[2];
        String[] selectStrSplit = selectStr.split("-");
        if (selectStrSplit.length < 2) {
            dateIndex[0] = 20;
            dateIndex[1] = 0;

        } else {
            // indexOf compares with equals, so the text before the dash must include the 年 suffix.
            // Y年-03月 yields year index 3 and month index 2, while Y-03 misses.
            int yearDex = yearList.indexOf(selectStrSplit[0]);
            if (yearDex < 0) {
                dateIndex[0] = 20;
                dateIndex[1] = 0;
            } else {

                dateIndex[0] = yearDex;
                if (monthList.indexOf(selectStrSplit[1]) >= 0) {
                    dateIndex[1] = monthList.indexOf(selectStrSplit[1]);
                } else {
                    dateIndex[1] = 0;
                }

            }

        }

        return dateIndex;
    }

}
