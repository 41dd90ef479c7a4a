/*
 * Wraps one ScrollerNumberPicker, inflated from the card level layout, that shows caller-supplied
 * entries and reports selections. The list starts empty in the constructor, is handed to the
 * picker in onFinishInflate, and is refilled through setData, so setData needs inflation to have
 * happened first. When scrolling stops, the picker callback posts a message to a Handler, and the
 * handler then calls the OnSelectingListener. The listener call therefore arrives on a later pass
 * of the handler's looper rather than inside the scroll callback. The getters read the current
 * selection straight from the inner picker.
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

public class AreaPicker extends LinearLayout {
    private static final int REFRESH_VIEW = 0x001;
    private ScrollerNumberPicker areaPicker;
    private List<Object> dataList ;
    private int tempYearIndex = -1;
    private int tempMonthIndex = -1;
    private int tempDayIndex = 0;

    private OnSelectingListener onSelectingListener;

    private String dateString;
    private String city_code_string;
    private Context context;

    public AreaPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public AreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    /**
     * Only creates the empty backing list; entries arrive later through setData.
     */
    private void getaddressinfo() {
        dataList = new ArrayList<>();

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:

                    if(onSelectingListener != null){
                        onSelectingListener.selected(true);

                    }
                    break;
            }
        };
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.card_level_picker, this);
        // The lookup only succeeds after the inflate call above has added the layout's picker as a
        // child of this view.
        areaPicker = (ScrollerNumberPicker) findViewById(R.id.snp_card_level_picker);
        areaPicker.setData(dataList);
        areaPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                tempYearIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }
			@Override
			public void endSelect(Object object) {
			}
        });
    }

    /**
     * Copies the entries into the list this view owns, so later changes to the caller's list do
     * not reach the picker, then selects position index.
     */
    public void setData(List<Object> dataList,int  index) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        areaPicker.setData(this.dataList);
        areaPicker.setDefault(index);
    }


    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    public String getAreaString() {

        dateString = areaPicker.getSelectedText();
        return dateString;
    }

    public String getBankCode(){
       return areaPicker.getBankCode();
    }

    public String getSuperCode(){
       return areaPicker.getSuperCode();
    }


    public int getAreaId(){
        return areaPicker.getSelectedContentId();
    }

}
