/*
 * Supplies one row per month to an outer RecyclerView. Binding a row builds that month's day
 * cells, Monday first with blank padding in front, and installs a new DayTimeAdapter on the row's
 * inner RecyclerView. The row's adapter position goes into each day entity, and the
 * InterfaceNotify set here is handed on at bind time.
 */
package com.zalderio.boss.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.boss.R;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {
    /**
     * Only the DayTimeAdapter from the latest bind is kept here.
     */
    private DayTimeAdapter adapter;
    private ArrayList<MonthTimeEntity> datas;
    private Context context;
    private InterfaceNotify interfaceNotify;

    /**
     * Rows bound before this call keep the listener they were given, so set it before the list
     * binds.
     */
    public void setInterfaceNotify(InterfaceNotify interfaceNotify) {
        this.interfaceNotify = interfaceNotify;
    }

    /**
     * Returns the index of the entry with the same year and month. If none matches, it returns -1
     * before the first entry and datas.size() after the last, assuming ascending order; a missing
     * month inside the span also gives -1. An empty list makes datas.get(0) throw
     * IndexOutOfBoundsException.
     */
    public int getMonthPosition(MonthTimeEntity monthTimeEntity) {
        int monthPosition = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getYear() == monthTimeEntity.getYear() && datas.get(i).getMonth() == monthTimeEntity.getMonth()) {
                monthPosition = i;
                break;
            }
        }
        if (monthPosition == -1) {
            if (datas.get(0).getYear() > monthTimeEntity.getYear()) {
                monthPosition = -1;
            } else if (datas.get(0).getYear() == monthTimeEntity.getYear() && datas.get(0).getMonth() > monthTimeEntity.getMonth()) {
                monthPosition = -1;
            } else if (datas.get(datas.size() - 1).getYear() == monthTimeEntity.getYear() && datas.get(datas.size() - 1).getMonth() < monthTimeEntity.getMonth()) {
                monthPosition = datas.size();
            } else if (datas.get(datas.size() - 1).getYear() < monthTimeEntity.getYear()) {
                monthPosition = datas.size();
            }
        }
        return monthPosition;
    }

    public MonthTimeAdapter(ArrayList<MonthTimeEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.comm_calendar, parent, false);
        MonthTimeViewHolder ret = new MonthTimeViewHolder(v, context);
        return ret;
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, final int position) {
        holder.plan_time_recycler_content.setFocusableInTouchMode(false);
        holder.plan_time_recycler_content.requestFocus();
        MonthTimeEntity monthTimeEntity = datas.get(position);
        holder.plan_time_txt_month.setText(monthTimeEntity.getYear() + "年" + (monthTimeEntity.getMonth()) + "月");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, monthTimeEntity.getYear());
        //月份，0-11表示1-12；
        calendar.set(Calendar.MONTH, monthTimeEntity.getMonth() - 1);
        calendar.set(Calendar.DATE, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 以星期一为一周的第一天，计算当月第一天前的空白格数
        int startDay = dayOfWeek == 1 ? 6 : dayOfWeek - 2;
        ArrayList<DayTimeEntity> days = new ArrayList<>();
        for (int i = 0; i < startDay; i++) {
            // Padding cells use day 0, which DayTimeAdapter shows blank and disabled.
            DayTimeEntity dayTimeEntity = new DayTimeEntity(0, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position);
            days.add(dayTimeEntity);
        }
        // The calendar sits on day 1, so a month forward and a day back lands on this month's last
        // day, which bounds the loop.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 1; i <= calendar.get(Calendar.DATE); i++) {
            DayTimeEntity dayTimeEntity = new DayTimeEntity(i, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position);
            days.add(dayTimeEntity);
        }
        // A fresh DayTimeAdapter is made on every bind, taking interfaceNotify's current value.
        adapter = new DayTimeAdapter(days, context, interfaceNotify);
        holder.plan_time_recycler_content.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        if (datas != null) {
            ret = datas.size();
        }
        return ret;
    }
}
