/*
 * Shows a caller-supplied list of CardLevelDetail objects in one ScrollerNumberPicker and lets
 * callers preselect an entry by its name. The list starts empty and is bound to the picker in
 * onFinishInflate, so setData must come after inflation. A finished scroll goes through a Handler
 * message to the OnSelectingListener. The chosen entry is read back as the picker's text or
 * content id.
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
import com.zalderio.boss.network.api.entity.CardLevelDetail;

import java.util.ArrayList;
import java.util.List;

public class CardLevelPicker extends LinearLayout {
    private static final int REFRESH_VIEW = 0x001;
    private ScrollerNumberPicker cardLevelPicker;
    private List<Object> dataList ;
    private int tempYearIndex = -1;
    private int tempMonthIndex = -1;
    private int tempDayIndex = 0;

    private OnSelectingListener onSelectingListener;

    private String dateString;
    private String city_code_string;
    private Context context;

    public CardLevelPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public CardLevelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    /**
     * Only the empty list is made here; CardLevelDetail entries come in through setData.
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
        cardLevelPicker = (ScrollerNumberPicker) findViewById(R.id.snp_card_level_picker);
        cardLevelPicker.setData(dataList);
        cardLevelPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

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
     * Copies the entries into the owned list, resets to the first entry, then moves to the entry
     * named selectString. For names Gold and Silver with input Silver the picker ends on index 1,
     * and an unknown name leaves it on index 0.
     */
    public void setData(List<Object> dataList,String selectString) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        cardLevelPicker.setData(this.dataList);

    	 cardLevelPicker.setDefault(0);
    	int dex = strInList(dataList,selectString);
    	cardLevelPicker.setDefault(dex);
       
    }

    /**
     * Each element is cast to CardLevelDetail and compared by getName, so the list may hold no
     * other type. It searches the caller's list, whose order matches the owned copy.
     */
    private int strInList(List<Object> dataList,String selectString){
    	int size = dataList.size();
    	for(int i = 0;i<size;i++){
    		CardLevelDetail tempStr =(CardLevelDetail) dataList.get(i);
    		if(tempStr.getName().equals(selectString)){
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

    public String getCardLevelString() {

        dateString = cardLevelPicker.getSelectedText();
        return dateString;
    }

    public int getCardLevelId(){
        return cardLevelPicker.getSelectedContentId();
    }

}
