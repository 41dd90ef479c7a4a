/*
 * Shows strings loaded from the CarNoArea string array resource in one ScrollerNumberPicker and
 * reports selections. The list is filled in the constructor. onFinishInflate inflates the shared
 * card level layout, binds the list and selects the first entry. setData and setDefault both use
 * the picker created there. A finished scroll posts a Handler message, and the handler then calls
 * the OnSelectingListener if one is set. A selection can be restored by its text through
 * setDefault and read back as text or id.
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
import java.util.List;

public class CarAreaPicker extends LinearLayout {
    private static final int REFRESH_VIEW = 0x001;
    private ScrollerNumberPicker carAreaPicker;
    private List<Object> dataList ;
    private int tempYearIndex = -1;
    private int tempMonthIndex = -1;
    private int tempDayIndex = 0;

    private OnSelectingListener onSelectingListener;

    private String dateString;
    private String city_code_string;
    private Context context;

    public CarAreaPicker(Context context) {
        super(context);
        getCarAreaInfo();
    }

    public CarAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getCarAreaInfo();

    }

    private void getCarAreaInfo() {
        // The Arrays.asList view has a fixed size, so it is copied into a fresh ArrayList; the
        // clear and addAll calls in setData need a resizable list.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.CarNoArea));
        dataList = new ArrayList<>();
        dataList.addAll(strings);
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
        carAreaPicker = (ScrollerNumberPicker) findViewById(R.id.snp_card_level_picker);
        carAreaPicker.setData(dataList);
        carAreaPicker.setDefault(0);
        carAreaPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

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
     * Replaces the contents of the owned list and resets the selection to the first entry.
     */
    public void setData(List<Object> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        carAreaPicker.setData(this.dataList);
    	 carAreaPicker.setDefault(0);
        
    }
    
    /**
     * Selects the entry whose text equals selectStr exactly, and falls back to the first entry
     * when nothing matches.
     */
    public void setDefault(String selectStr) {
    	
    	int dex = strInList(dataList,selectStr);
    	carAreaPicker.setDefault(dex);
       
    }

    /**
     * Linear search that casts each element to String, so the list must hold only strings. For a
     * list A, B, C the input C returns 2, while D returns 0, the same result as a hit on the first
     * entry.
     */
    private int strInList(List<Object> dataList,String selectString){
    	int size = dataList.size();
    	for(int i = 0;i<size;i++){
    		String tempStr =(String) dataList.get(i);
    		if(tempStr.equals(selectString)){
    			return i;
    		}
    	}
    	return 0;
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

    public String getCarAreaString() {

        dateString = carAreaPicker.getSelectedText();
        return dateString;
    }

    public int getCarAreaId(){
        return carAreaPicker.getSelectedContentId();
    }

}
