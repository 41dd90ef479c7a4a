/*
 * Serializable value holding a day label with an hour and a minute.
 */
package com.zalderio.boss.timepicker;

import java.io.Serializable;

public class CustomTime implements Serializable{

	int hour ;
	int minute ;
	String daily;
	
	public CustomTime(String daily,int hour,int minute){
		this.daily = daily;
		this.hour = hour;
		this.minute = minute;
	}
	
	/**
	 * Returns a new instance with the given day label and leaves the source unchanged.
	 */
	public static CustomTime modifiTimeForObject(CustomTime date,String daily){
		
		final CustomTime modifyTime = new CustomTime(daily, date.hour,date.minute);
		
		return modifyTime;
	}
	
	@Override
	public String toString(){
		return daily+","+hour+":"+minute;
	}
}
