/*
 * Sets up three WheelView1 wheels inside a given view: a day wheel with two labels, hours 0 to 23
 * and minutes 0 to 59. It reads them back as "label,HH:mm". initDateTimePicker must run before
 * getDailyTime, because it finds the wheels and builds dateList. screenheight should be set before
 * initDateTimePicker runs, since the text size is derived from it there.
 */
package com.zalderio.boss.timepicker;

import android.view.View;

import com.zalderio.boss.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelDailyMain {

	private View view;

	private WheelView1 wv_daily;
	private WheelView1 wv_hours;
	private WheelView1 wv_mins;

	List<String> dateList;

	public int screenheight;
	private boolean hasSelectTime;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public WheelDailyMain(View view, boolean hasSelectTime) {
		super();
		this.view = view;
		this.hasSelectTime = hasSelectTime;
		setView(view);
	}

	/**
	 * day must not be null. A label matching neither entry leaves the day wheel at its current
	 * item. h and m serve directly as item indices, which match their values because both adapters
	 * start at 0.
	 */
	public void initDateTimePicker(String day, int h, int m) {

		wv_daily = (WheelView1) view.findViewById(R.id.daily);

		dateList = new ArrayList<>();
		Calendar.getInstance();
		Map<Integer,String> map = new HashMap<Integer, String>();
		map.put(1, "今日");
		map.put(2, "次日");

		dateList.add(map.get(1));
		dateList.add(map.get(2));
		wv_daily.setAdapter(new DailyAdapter(0, dateList.size() , dateList));

		if (day.equals("今日")) {
			wv_daily.setCurrentItem(0);
		}
		if (day.equals("次日")) {
			wv_daily.setCurrentItem(1);
		}

		wv_hours = (WheelView1) view.findViewById(R.id.hour);
		wv_mins = (WheelView1) view.findViewById(R.id.minute);
		wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
		wv_hours.setCurrentItem(h);
		wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
		wv_mins.setCurrentItem(m);

		int textSize = 0;
		if (hasSelectTime) {
			// Uses integer division: a screenheight of 1920 gives 1920/140 = 13, times 4 = 52.
			// Left at 0, it gives a size of 0.
			textSize = (screenheight / 140) * 4;
		} else {
			textSize = (screenheight / 140) * 4;
		}
		wv_daily.TEXT_SIZE = textSize;
		wv_hours.TEXT_SIZE = textSize;
		wv_mins.TEXT_SIZE = textSize;
	}

	public String getDailyTime() {
		StringBuffer sb = new StringBuffer();
		int hour = wv_hours.getCurrentItem();
		int mins = wv_mins.getCurrentItem();
		String hourString;
		// Pads single digits, so hour 7 and minute 5 produce "label,07:05".
		if (hour < 10) {
			hourString = "0" + hour;
		} else {
			hourString = String.valueOf(hour);
		}
		String miString;
		if (mins < 10) {
			miString = "0" + mins;
		} else {
			miString = String.valueOf(mins);
		}
		if (!hasSelectTime) {
			sb.append(dateList.get(wv_daily.getCurrentItem())).append(",").append(hourString).append(":").append(miString);
		} else {
			sb.append(dateList.get(wv_daily.getCurrentItem())).append(",").append(hourString).append(":").append(miString);
		}
		return sb.toString();
	}
}
