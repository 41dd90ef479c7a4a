package com.zalderio.boss.calendar;

/**
 * One day cell of the calendar. Day 0 marks a blank padding cell before the first of the month;
 * -1 in every field marks an end that is not chosen yet. monthPosition is the index of the month
 * in the calendar list, dayPosition the index of the cell in that month's grid.
 */
public class DayTimeEntity {
    private int day;
    private int month;
    private int year;
    private int monthPosition;
    /**
     * Not set by the constructor: it stays 0 until setDayPosition is called.
     */
    private int dayPosition;

    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    public int getDay() {
        return day;
    }

    /**
     * Nothing checks that day, month and year together form a real date.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public int getDayPosition() {
        return dayPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
