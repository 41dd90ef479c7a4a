/*
 * Builds a three-wheel year, month and day picker from ScrollerNumberPicker views inflated from
 * R.layout.date_picker, offering years 1970 to 2099, months 1 to 12 and days 1 to 31 as plain
 * number strings. The constructors fill the value lists, and onFinishInflate hands them to the
 * wheels, picks a starting date from RememberOnePaintActivity.mCurrentTime or from today, and
 * attaches the wheel listeners. When the year or month wheel stops, the day wheel may be given the
 * first 28, 29, 30 or 31 entries of the day list, depending on the month and on whether the year
 * is a leap year. Every wheel stop then posts REFRESH_VIEW to the handler, which notifies the
 * registered listener, and getDateString reads the three selected texts back joined by dashes.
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

public class DatePicker extends LinearLayout {

    private ScrollerNumberPicker yearPicker, monthPicker, dayPicker;
    private Context context;
    /**
     * tempDayIndex is passed to dayPicker.setDefault each time the day list is rebuilt, so until
     * the day wheel first stops, a rebuild selects position 0.
     */
    private int tempYearIndex = -1, tempMonthIndex = -1, tempDayIndex = 0;// 切换前当前所在滚动到的位置
    /**
     * Wheel positions computed in onFinishInflate from year, month and day; for example, year 2024
     * gives yearIndex 54.
     */
    private int yearIndex = -1, monthIndex = -1, dayIndex = -1;
    private int year = -1, month = -1, day = -1;
    /**
     * The last stopped year and month texts. The year listener checks tempMonth for February, and
     * the month listener parses tempYear for the leap-year test, so each wheel depends on the
     * other's latest value.
     */
    private String tempYear = "1970", tempMonth = "1";// 切换前当前显示的字符
    /**
     * Built once in getaddressinfo. Shorter months show a prefix of dayList taken with subList, a
     * view that shares dayList's entries.
     */
    private List<Object> yearList, monthList, dayList;
    private DatePicker.OnSelectingListener onSelectingListener;
    private String city_code_string;
    private String dateString;
    /**
     * A month text found in maxMonth gets 31 days and one found in minMonth gets 30; "2" is in
     * neither, so it reaches the leap-year branch.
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

    /**
     * This class only ever calls selected with true.
     */
    public interface OnSelectingListener {

        public void selected(boolean selected);
    }

    public DatePicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }


    /**
     * Both constructors call this, so the lists exist before onFinishInflate passes them to the
     * wheels. Year 1970 sits at position 0, so the position of a year is year minus 1970 across
     * 130 entries.
     */
    private void getaddressinfo() {

        //获取一个月对应的天数多少，方便获取三十一天的月份和三十天的月份
        minMonth = Arrays.asList(min);
        maxMonth = Arrays.asList(max);
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();

        for (int i = 1970; i < 2100; i++) {
            yearList.add("" + i);
        }

        for (int i = 1; i < 13; i++) {
            monthList.add("" + i);
        }

        for (int i = 1; i < 32; i++) {
            dayList.add("" + i);
        }


    }


    /**
     * Each wheel gets its data before setDefault is called on it, and dateInList runs first so the
     * day wheel already has the right length when the starting day is selected.
     */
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


        // mCurrentTime is split on dashes into year, month and day, and each part is parsed as an
        // int; for example, "2024-02-15" gives 2024, 2 and 15.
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

        // The list positions are offsets from the first entries; for example, 2024-2-15 gives
        // positions 54, 1 and 14.
        yearIndex = year - 1970;
        monthIndex = month - 1;
        dayIndex = day - 1;

        tempYear = "" + year;
        tempMonth = "" + month;
        // The returned positions are discarded; the call is made because it sets the day wheel's
        // length for the starting month, so 2024-2-15 leaves 29 days.
        dateInList(tempYear + "-" + tempMonth + "-" + day);

        yearPicker.setDefault(yearIndex);
        monthPicker.setDefault(monthIndex);
        dayPicker.setDefault(dayIndex);

        yearPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {

                tempYearIndex = id;
                tempYear = text;

                // Only February's length depends on the year, so for any other month the day list
                // is left as it is.
                if (tempMonth.equals("2")) {
                    int Y = Integer.parseInt(tempYear);

                    // Gregorian leap rule: 2000 and 2024 give 29 days (size minus 2), while 1900
                    // and 2023 give 28 days (size minus 3).
                    if (Y % 400 == 0 || (Y % 4 == 0 && Y % 100 != 0))
                        dayPicker.setData(dayList.subList(0, dayList.size() - 2));
                    else
                        dayPicker.setData(dayList.subList(0, dayList.size() - 3));
                    // Setting new data may move the selection, so the last stopped day position is
                    // selected again.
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
                tempMonth = text;
                //月份是大月的时候
                if (maxMonth.contains(text))
                    dayPicker.setData(dayList);
                else if (minMonth.contains(text))
                    dayPicker.setData(dayList.subList(0, dayList.size() - 1));
                else {

                    int Y = Integer.parseInt(tempYear);
                    if (Y % 400 == 0 || (Y % 4 == 0 && Y % 100 != 0))
                        dayPicker.setData(dayList.subList(0, dayList.size() - 2));
                    else
                        dayPicker.setData(dayList.subList(0, dayList.size() - 3));
                }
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
     * Despite their names, the parameters are the actual year, month and day values; (2024, 3, 5)
     * selects positions 54, 2 and 4. The day wheel is not resized here.
     */
    public void setData(int yearIndex,int monthIndex,int dayIndex){
        int year_index = yearIndex-1970;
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

        // Joins whatever the wheels report as selected; with this class's lists, that gives text
        // such as "2024-2-15".
        dateString = yearPicker.getSelectedText() + "-" + monthPicker.getSelectedText() + "-" + dayPicker.getSelectedText();

        return dateString;
    }

    /**
     * @param selectStr 文本字符串
     */
    public void setDefault(String selectStr) {

        // dateInList returns the three positions and also resizes the day wheel for the given
        // month.
        int[] value = dateInList(selectStr);

        int myYear = value[0], myMonth = value[1], myDay = value[2];

        // If the year position does not fit the wheel, the picker falls back to position 20, which
        // is 1990-1-1.
        if (myYear >= yearPicker.getListSize()) {//yearPicker大于默认list
            yearPicker.setDefault(20);
            monthPicker.setDefault(0);
            dayPicker.setDefault(0);
        } else {
            yearPicker.setDefault(myYear);
            // Updating tempYear and tempMonth here keeps later February and leap-year checks in
            // the listeners consistent with the date that was set.
            tempYear = yearList.get(myYear).toString();

            if (myMonth >= monthPicker.getListSize()) {
                monthPicker.setDefault(0);
                dayPicker.setDefault(0);
            } else {
                monthPicker.setDefault(myMonth);
                tempMonth = monthList.get(myMonth).toString();
                // The day position is checked against the possibly trimmed wheel; for example,
                // "2023-2-30" gives position 29 on a 28-entry wheel, so day 1 is selected.
                if (myDay < dayPicker.getListSize())
                    dayPicker.setDefault(myDay);
                else
                    dayPicker.setDefault(0);
            }
        }

    }

    /**
     * 校验是否在默认范围
     *
     * @param selectStr
     */
    private int[] dateInList(String selectStr) {
        // Returns {yearPos, monthPos, dayPos}. Input with fewer than three dash parts, or a year
        // not in the list, gives {20, 0, 0}, which is 1990-1-1.
        int[] d = new int[3];

        String[] value = selectStr.split("-");

        if (value.length < 3) {
            //显示myYear 20，myMonth 0 ，myDay 0
            d[0] = 20;
            d[1] = 0;
            d[2] = 0;
        } else {

            // indexOf compares with equals, so the text must match an entry exactly, such as
            // "2024".
            int myY = yearList.indexOf(value[0]);
            if (myY < 0) {//超出了默认list的年数据  1970 - 2099
                d[0] = 20;
                d[1] = 0;
                d[2] = 0;
            } else {
                d[0] = myY;
                // An unknown month text gives position 0. The day-list sizing below uses the raw
                // text, so it needs the unpadded form, such as "4", to match minMonth or maxMonth.
                int myM = monthList.indexOf(value[1]) < 0 ? 0 : monthList.indexOf(value[1]);
                d[1] = myM;
                if (maxMonth.contains(value[1]))//月份数据是否是31天月份里
                    dayPicker.setData(dayList);
                else if (minMonth.contains(value[1]))//30天月份
                    dayPicker.setData(dayList.subList(0, dayList.size() - 1));
                else {
                    //Integer.parseInt(value[0]) 取出time上对应年月的字符串转数字
                    int Y = Integer.parseInt(value[0]);
                    //判断它是闰年还是平年
                    if (Y % 400 == 0 || (Y % 4 == 0 && Y % 100 != 0))
                        dayPicker.setData(dayList.subList(0, dayList.size() - 2));
                    else
                        dayPicker.setData(dayList.subList(0, dayList.size() - 3));
                }

                // The day is looked up in the full 31-entry list; setDefault checks the result
                // against the trimmed wheel's size.
                int myD = dayList.indexOf(value[2]) < 0 ? 0 : dayList.indexOf(value[2]);
                d[2] = myD;
            }
        }

        return d;
    }

}
