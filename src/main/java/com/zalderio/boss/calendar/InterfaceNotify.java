/*
 * Callback run by day cells after each tap has updated the selection.
 */
package com.zalderio.boss.calendar;

public interface InterfaceNotify {
    /**
     *  点击天数以后的操作
     */
    int notifyDate();
}
