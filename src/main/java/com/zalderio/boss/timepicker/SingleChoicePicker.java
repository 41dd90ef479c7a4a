/*
 * Wraps one ScrollerNumberPicker wheel, inflated from a layout, and reports each finished
 * selection to a single listener. setData copies the entries into the view's own list and moves
 * the wheel back to the first entry. The selected text and content id are read straight from the
 * wheel. When a scroll ends, a message goes to the handler, so OnSelectingListener.selected(true)
 * runs on a later turn of the message loop, not inside the wheel callback.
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

public class SingleChoicePicker extends LinearLayout {

    private Context context;
    private ScrollerNumberPicker singleCHoicePicker;

    private int tempYearIndex = -1;
    private int tempMonthIndex = -1;
    private int tempDayIndex = 0;
    private OnSelectingListener onSelectingListener;
    private List<Object> dataList;

    private String dateString;
    private String city_code_string;
    private static final int REFRESH_VIEW = 0x001;
    /**
     * Bound to the looper of the thread that builds the view. REFRESH_VIEW becomes selected(true)
     * only when a listener is set, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (null != onSelectingListener)
                        onSelectingListener.selected(true);
                    break;
                default:
                    break;
            }
        }
    };

    public SingleChoicePicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public SingleChoicePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    private void getaddressinfo() {
        // Starts empty so that onFinishInflate can bind the wheel before any data arrives.
        dataList=new ArrayList<>();

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout's children must be attached before the wheel can be found by id.
        LayoutInflater.from(getContext()).inflate(R.layout.card_level_picker, this);
        singleCHoicePicker = (ScrollerNumberPicker) findViewById(R.id.snp_card_level_picker);
        singleCHoicePicker.setData(dataList);
        singleCHoicePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                tempYearIndex=id;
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


    /**
     * 设置数组
     */
    public void setData(List<Object> dataList) {
        // Clearing and refilling keeps the list the wheel is bound to and replaces its contents.
        // The wheel is dereferenced, so this needs onFinishInflate to have run.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        singleCHoicePicker.setData(this.dataList);
        // Every data change returns the selection to index 0.
        singleCHoicePicker.setDefault(0);

    }


    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    /**
     * 返回选中项的文字
     */
    public String getChoiceString() {

        // The text is also kept in dateString, which each call overwrites.
        dateString = singleCHoicePicker.getSelectedText();
        return dateString;
    }

    public int getSingleChoiceId() {

        return singleCHoicePicker.getSelectedContentId();
    }


    public interface OnSelectingListener {
        void selected(boolean selected);
    }
}
