/*
 * Builds an hour and minute picker from two ScrollerNumberPicker wheels. The constructors fill
 * zero-padded lists ("00" to "23" and "00" to "59"), and onFinishInflate inflates the layout,
 * hands those lists to the wheels and registers their listeners. When either wheel settles, it
 * posts REFRESH_VIEW to the handler, which calls the OnSelectingListener with true. getTimeString
 * joins the two selected texts with ":", and setDefault maps such a string back to wheel indices.
 * Both need onFinishInflate to have run first, because the wheel fields are assigned only there.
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
import java.util.List;

/**
 * 时分选择控件
 *
 */
public class TimePicker extends LinearLayout {

    /**
     * Message code that both wheel listeners send to the handler.
     */
    private static final int REFRESH_VIEW = 0x001;

    private Context context;

    private ScrollerNumberPicker hourPicker, minutePicker;

    /**
     * Optional; if it is null, the handler skips the callback.
     */
    private OnSelectingListener onSelectingListener;

    /**
     * tempYearIndex holds the last settled hour index and tempMonthIndex the last settled minute
     * index; both are -1 until a wheel settles.
     */
    private int tempYearIndex = -1, tempMonthIndex = -1, tempDayIndex = 0;

    private String city_code_string;
    private String dateString;

    /**
     * These hold padded strings, and timeInList looks entries up by string equality, so the
     * padding decides what matches.
     */
    private List<Object> hourList, minuteList;

    public interface OnSelectingListener {

        public void selected(boolean selected);

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, so the
     * listener runs on that thread.
     */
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

    public TimePicker(Context context) {
        super(context);
        this.context = context;
        // Builds the lists in the constructor so they already exist when onFinishInflate passes
        // them to the wheels.
        getaddressinfo();
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }
    //生成小时和分钟列表
    private void getaddressinfo() {
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits, e.g. 7 becomes "07" while 15 stays "15".
            if (i < 10) {
                hourList.add("0"+i);
            }else {
                hourList.add(i + "");
            }
        }
        for (int i = 0; i <60; i++) {
            if (i < 10) {
                minuteList.add("0"+i);
            }else {
                minuteList.add(i + "");
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Inflation attaches the layout's children to this view, so the findViewById calls below
        // must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);

        hourPicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_hour);
        minutePicker = (ScrollerNumberPicker) findViewById(R.id.date_picker_minute);

        hourPicker.setData(hourList);
        minutePicker.setData(minuteList);

        hourPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                // Stores the index before notifying, so it is set by the time the listener hears
                // of the change.
                tempYearIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void endSelect(Object object) {
            }

            @Override
            public void selecting(int i, String s) {

            }
        });


        minutePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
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

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    public String getTimeString() {
        // Gives text such as "09:30", taken directly from the two wheels' item strings.
        dateString = hourPicker.getSelectedText() + ":" + minutePicker.getSelectedText();
        return dateString;
    }
    /**
     * 设置选中的时间
     */
    public void setDefault(String selectStr) {

        // Index 0 is the hour and index 1 is the minute.
        int[] timeDex = timeInList(selectStr);
        hourPicker.setDefault(timeDex[0]);
        minutePicker.setDefault(timeDex[1]);

    }

    /**
     * 记录选中时间的位置
     */
    private int[] timeInList(String selectStr) {
        int[] timeIndex = new int[2];
        // selectStr must not be null. "09:30" splits into "09" and "30", while "9:30" yields "9",
        // which is not in the padded list.
        String[] selectStrSplit = selectStr.split(":");
        // Input without a colon, such as "0930" or an empty string, falls back to 00:00.
        if (selectStrSplit.length < 2) {
            timeIndex[0] = 0;
            timeIndex[1] = 0;
        } else {
            // A part missing from its list gives -1 from indexOf, which becomes index 0.
            timeIndex[0] = hourList.indexOf(selectStrSplit[0])<0?0:hourList.indexOf(selectStrSplit[0]);
            timeIndex[1] = minuteList.indexOf(selectStrSplit[1])<0?0:minuteList.indexOf(selectStrSplit[1]);
        }

        return timeIndex;
    }
}
