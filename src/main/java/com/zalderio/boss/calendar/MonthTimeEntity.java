package com.zalderio.boss.calendar;

/**
 * One month row of the calendar; month runs 1-12.
 */
public class MonthTimeEntity {
    private int year;
    private int month;

    /**
     * No range check: a month outside 1-12 is stored as given.
     */
    public MonthTimeEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
