/*
 * Shows the day cells of one month and turns taps on them into a date selection. The selection is
 * held in two static objects, CalendarPopupWindow.startDay and stopDay. Every instance reads them
 * while binding and writes them through setChooseDay and setDay, so one tap changes what all month
 * grids draw at their next bind. The mode in CalendarPopupWindow.pop_mType decides what a tap
 * selects: one day (1), the Monday-to-Sunday week (2), the whole month (3), or a two-tap range
 * (4). Each tap first updates the selection and then calls InterfaceNotify.notifyDate, so the
 * owner can refresh the views.
 */
package com.zalderio.boss.calendar;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.popup.CalendarPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {
    /**
     * Replaced on every showRemindPopupWindow call; only the latest popup stays referenced.
     */
    private PopupWindow mPopupWindow;
    /**
     * Cells in grid order: padding entries with day 0 come first, then day 1 to the month's last
     * day, as MonthTimeAdapter builds them.
     */
    private ArrayList<DayTimeEntity> days;
    private Context context;
    /**
     * Called after each tap, once the shared selection has been updated.
     */
    private InterfaceNotify interfaceNotify;

    public DayTimeAdapter(ArrayList<DayTimeEntity> days, Context context, InterfaceNotify interfaceNotify) {
        this.days = days;
        this.context = context;
        this.interfaceNotify = interfaceNotify;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, parent, false);
        DayTimeViewHolder ret = new DayTimeViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(DayTimeViewHolder holder, final int position) {
        final DayTimeEntity dayTimeEntity = days.get(position);
        // Today's date, with the month made 1-based so it compares directly with the entity
        // months, which MonthTimeAdapter fills with 1 to 12.
        Calendar cl = Calendar.getInstance();
        final int year = cl.get(Calendar.YEAR);
        final int month = cl.get(Calendar.MONTH) + 1;
        final int day = cl.get(Calendar.DAY_OF_MONTH);
        // Padding cells get no text and are disabled; their text is cleared so a recycled holder
        // does not keep its old one.
        if (dayTimeEntity.getDay() != 0) {
            holder.select_txt_day.setText(dayTimeEntity.getDay() + "");
            holder.select_ly_day.setEnabled(true);
        } else {
            holder.select_txt_day.setText("");
            holder.select_ly_day.setEnabled(false);
        }
        // Parsing is lenient by default, so the unpadded year-month-day strings built below, with
        // a one-digit month or day, still parse with this pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowday = year + "-" + month + "-" + day;
        String date = dayTimeEntity.getYear() + "-" + dayTimeEntity.getMonth() + "-" + dayTimeEntity.getDay();
        try {
            // Both strings parse to midnight, so today compares equal and stays enabled while
            // later days are disabled. A padding cell fails the day != 0 test even though its
            // day-0 string parses. On a ParseException the enabled state set just above is kept.
            if (simpleDateFormat.parse(nowday).getTime() >= simpleDateFormat.parse(date).getTime() && dayTimeEntity.getDay() != 0) {
                holder.select_ly_day.setEnabled(true);
            } else {
                holder.select_ly_day.setEnabled(false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Disabled views deliver no clicks, so only enabled days reach this listener. It captures
        // this bind's entity and adapter position, but reads pop_mType when the tap happens, not
        // at bind time.
        holder.select_ly_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChooseDay(CalendarPopupWindow.pop_mType, dayTimeEntity.getYear(), dayTimeEntity.getMonth(), dayTimeEntity.getDay(),
                        dayTimeEntity.getMonthPosition(), position, dayTimeEntity);
                interfaceNotify.notifyDate();
            }
        });
        // Today's cell shows a text label in place of its number, with red text.
        if (dayTimeEntity.getYear() == year && dayTimeEntity.getMonth() == month && dayTimeEntity.getDay() == day) {
            holder.select_txt_day.setText("今天");
            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_redColor));
        }
        // Checks run in priority order: a cell that is both start and stop, then start, then stop,
        // then days within the selected months, then everything else. Each path sets both
        // background and text colour, so a recycled holder never keeps the previous cell's
        // styling.
        if (CalendarPopupWindow.startDay.getYear() == dayTimeEntity.getYear() && CalendarPopupWindow.startDay.getMonth() == dayTimeEntity.getMonth() &&
                CalendarPopupWindow.startDay.getDay() == dayTimeEntity.getDay() && CalendarPopupWindow.stopDay.getYear() == dayTimeEntity.getYear() &&
                CalendarPopupWindow.stopDay.getMonth() == dayTimeEntity.getMonth() && CalendarPopupWindow.stopDay.getDay() == dayTimeEntity.getDay()) {
            holder.select_ly_day.setBackgroundResource(R.drawable.item_calendar);
            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.whiteColor));
        } else if (CalendarPopupWindow.startDay.getYear() == dayTimeEntity.getYear() &&
                CalendarPopupWindow.startDay.getMonthPosition() == dayTimeEntity.getMonthPosition() && CalendarPopupWindow.startDay.getDay() == dayTimeEntity.getDay()) {
            // Start cell: matched on month position rather than month number.
            holder.select_ly_day.setBackgroundResource(R.drawable.item_calendar);
            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.whiteColor));
        } else if (CalendarPopupWindow.stopDay.getYear() == dayTimeEntity.getYear() &&
                CalendarPopupWindow.stopDay.getMonthPosition() == dayTimeEntity.getMonthPosition() && CalendarPopupWindow.stopDay.getDay() == dayTimeEntity.getDay()) {
            // The stop cell gets its own drawable, distinct from the start's.
            holder.select_ly_day.setBackgroundResource(R.drawable.item_right_calendar);
            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.whiteColor));
        } else if (dayTimeEntity.getMonthPosition() >= CalendarPopupWindow.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() <= CalendarPopupWindow.stopDay.getMonthPosition()) {
            // Start and stop in one month: only days strictly between the two are filled.
            if (CalendarPopupWindow.startDay.getMonthPosition() == CalendarPopupWindow.stopDay.getMonthPosition() && dayTimeEntity.getMonthPosition() == CalendarPopupWindow.startDay.getMonthPosition()) {
                if (dayTimeEntity.getDay() > CalendarPopupWindow.startDay.getDay() && dayTimeEntity.getDay() < CalendarPopupWindow.stopDay.getDay()) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_FDE4E2);
                    holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                } else {
                    // Unfilled cells are greyed when their month equals today's, their year is not
                    // after today's and their day is after today. For example, with today the
                    // 10th, the 12th of this month gets grey text on white.
                    if (year >= dayTimeEntity.getYear() && month == dayTimeEntity.getMonth()) {
                        if (day < dayTimeEntity.getDay()) {
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.color_CCD7E2));
                            holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                        } else {
                            holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                        }
                    } else {
                        holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                        holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));

                    }

                }

            } else {
                // Range across months: in the start month, days after the start are filled; in the
                // stop month, days before the stop are filled.
                if (dayTimeEntity.getMonthPosition() == CalendarPopupWindow.startDay.getMonthPosition() && dayTimeEntity.getDay() > CalendarPopupWindow.startDay.getDay()) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_FDE4E2);
                    holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                } else if (dayTimeEntity.getMonthPosition() == CalendarPopupWindow.stopDay.getMonthPosition() && dayTimeEntity.getDay() < CalendarPopupWindow.stopDay.getDay()) {
                    holder.select_ly_day.setBackgroundResource(R.color.color_FDE4E2);
                    holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                } else {
                    // Days in the start or stop month that fall outside the range are white,
                    // greyed by the same after-today rule.
                    if (dayTimeEntity.getMonthPosition() == CalendarPopupWindow.startDay.getMonthPosition() || dayTimeEntity.getMonthPosition() == CalendarPopupWindow.stopDay.getMonthPosition()) {
                        if (year >= dayTimeEntity.getYear() && month == dayTimeEntity.getMonth() && day < dayTimeEntity.getDay()) {
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.color_CCD7E2));
                            holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                        } else {
                            holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                        }

                    } else {
                        // Months strictly between the start and stop month positions are filled on
                        // every cell, padding included.
                        if (dayTimeEntity.getMonthPosition() > CalendarPopupWindow.startDay.getMonthPosition() &&
                                dayTimeEntity.getMonthPosition() < CalendarPopupWindow.stopDay.getMonthPosition()) {
                            holder.select_ly_day.setBackgroundResource(R.color.color_FDE4E2);
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                        } else if (year >= dayTimeEntity.getYear() && month == dayTimeEntity.getMonth() && day < dayTimeEntity.getDay()) {
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.color_CCD7E2));
                            holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                        } else {
                            holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                            holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
                        }

                    }
                }
            }
        } else {
            // Cells outside the selected months: white, greyed by the after-today rule.
            if (year >= dayTimeEntity.getYear() && month == dayTimeEntity.getMonth() && day < dayTimeEntity.getDay()) {
                holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.color_CCD7E2));
                holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
            } else {
                holder.select_ly_day.setBackgroundResource(R.color.whiteColor);
                holder.select_txt_day.setTextColor(context.getResources().getColor(R.color.text_darkColor));
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid rather than an exception.
        int ret = 0;
        if (days != null) {
            ret = days.size();
        }
        return ret;
    }

    /**
     * Builds a new popup on each call, showing the given count between two text pieces, and places
     * it relative to v's position on screen. It takes no focus and ignores outside touches.
     */
    public void showRemindPopupWindow(View v, int day) {
        View contentView = View.inflate(context, R.layout.show_pop_remind, null);
        TextView remindDayTv = (TextView) contentView.findViewById(R.id.tv_remind_day_count);
        remindDayTv.setText("共" + day + "天");
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        int[] location = new int[2];
        // Screen coordinates suit showAtLocation with NO_GRAVITY, which offsets from the top-left
        // of the screen.
        v.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - mPopupWindow.getHeight());
    }

    /**
     * 获取指定日期是星期几
     */
    public int getDayOfWeek(int year, int month, int day) {
        // The month argument is 1-based. Fields not set here, such as time of day, come from the
        // current instant and do not change the weekday; a Saturday reads DAY_OF_WEEK 7 and
        // returns 6.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //月份，0-11表示1-12；
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //星期日的值为1，故该值减一。输出为0~6，分别对应星期日~星期六
        return dayOfWeek - 1;
    }

    /**
     * 获取月份对应的最后一天
     */
    public int getMonthLastDay(int year, int month) {
        // Day 1 is set before rolling because the calendar otherwise keeps today's day of month. A
        // 31 in a 30-day month would be normalised into the next month before the roll.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //Calendar中是通过月份减1来表示的
        calendar.set(Calendar.MONTH, month - 1);
        //将日期设置为当月第一天
        calendar.set(Calendar.DATE, 1);
        //日期在当月内回滚一天，即为当月最后一天
        calendar.roll(Calendar.DATE, -1);
        // roll changes DATE without carrying into MONTH, so month 4 gives 30 and month 2 of a leap
        // year gives 29.
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    //某一天所在一周的最后一天
    public static Date getLastDayOfWeek(Date date) {
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        // Calendar.MONDAY plus 6 is 8, past SATURDAY. The lenient GregorianCalendar counts it six
        // days on from the Monday that starts the week, giving that week's Sunday with the time of
        // day unchanged.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Sunday
        return c.getTime();
    }

    //某一天所在一周的第一天
    public static Date getFirstDayOfWeek(Date date) {
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        // Moves back to the Monday of the same Monday-first week and keeps the time of day; a
        // Sunday maps to the Monday six days earlier.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Monday
        return c.getTime();
    }


    /**
     * Sets startDay and stopDay for one tap according to type. Any type other than 1 to 4 changes
     * nothing, and dayTimeEntity is read only by type 4. The other arguments are the tapped day's
     * 1-based date, its month position and its cell index in the grid.
     */
    public void setChooseDay(int type, int year, int month, int day, int monthPosition, int datePosition, DayTimeEntity dayTimeEntity) {
        // Type 1: start and stop both become the tapped day, which binding draws with the
        // single-day style.
        if (type == 1) {
            //选择一天
            setDay(0, year, month, day, monthPosition, datePosition);
            setDay(1, year, month, day, monthPosition, datePosition);
        } else if (type == 2) {
            //传入的天的时间
            Calendar calendar = Calendar.getInstance();
            // Type 2 selects the Monday-to-Sunday week that contains the tapped day.
            calendar.set(Calendar.YEAR, year);
            //月份，0-11表示1-12；

            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            //计算选择该日期所在周的第一天时间
            calendar.setTime(getFirstDayOfWeek(calendar.getTime()));
            // The month position drops by one when the week's Monday lies in the previous month,
            // which relies on adjacent list entries being consecutive months. Only month numbers
            // are compared, so a Monday in December for a tapped January day also counts.
            int monthPosition2 = monthPosition;
            //如果开始的时间与传入的月份不同，说明当前的时间跨月份
            if (month != calendar.get(Calendar.MONTH) + 1) {
                monthPosition2 = monthPosition2 - 1;
            }
            // The start cell index works out to datePosition + 2 - dow, where dow is
            // getDayOfWeek's 0 (Sunday) to 6 (Saturday); a Wednesday at index 10 stores 8.
            setDay(0, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), monthPosition2, datePosition + (7 - (getDayOfWeek(year, month, day) - 1)) - 6);
            // Logs the computed start fields, with the year in the tag.
            Log.i("year:" + calendar.get(Calendar.YEAR), "month:" + calendar.get(Calendar.MONTH) + " Day:" + calendar.get(Calendar.DAY_OF_MONTH) + "monthPosition:" + monthPosition + (calendar.get(Calendar.MONTH) - (month - 1)));
            //计算选择该日期所在周的最后天时间
            Date lastdate = new Date(getFirstDayOfWeek(calendar.getTime()).getTime() + 6 * 60 * 60 * 24 * 1000);
            // lastdate is the Monday plus 518,400,000 ms, or six 24-hour days, which lands on the
            // closing Sunday; the product stays inside int range.
            calendar.setTime(lastdate);
            // Reset from the tapped month before testing the Sunday, so the start's shift does not
            // carry over.
            monthPosition2 = monthPosition;
            //如果结束的时间与传入的月份不同，说明当前的时间跨月份
            if (month != calendar.get(Calendar.MONTH) + 1) {
                monthPosition2 = monthPosition2 + 1;
            }
            // The stop index works out to datePosition + 8 - dow; the Wednesday at index 10 stores
            // 15.
            setDay(1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), monthPosition2, datePosition + (7 - (getDayOfWeek(year, month, day) - 1)));
            Log.i("year:" + calendar.get(Calendar.YEAR), "month:" + calendar.get(Calendar.MONTH) + " Day:" + calendar.get(Calendar.DAY_OF_MONTH) + "monthPosition:" + monthPosition + (calendar.get(Calendar.MONTH) - (month - 1)));
        } else if (type == 3) {
            // Type 3: start is day 1 and stop is the month's last day, both keeping the tapped
            // cell's month position and index.
            setDay(0, year, month, 1, monthPosition, datePosition);
            // This calendar only splits the last day into fields; year and month come back
            // unchanged.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, getMonthLastDay(year, month));
            setDay(1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), monthPosition, datePosition);

        } else if (type == 4) {
            // Type 4 builds a range over two taps. An unset start is recognised by year 0 and an
            // unset stop by year -1. With a start but no stop, the tap is compared by year, then
            // month, then day: on or after the start it becomes the stop, and earlier it becomes
            // the new start while the stop is cleared to -1 again.
            if (CalendarPopupWindow.startDay.getYear() == 0) {
                // 如果未设置开始日期，那么默认为开始日期
                CalendarPopupWindow.startDay.setDay(dayTimeEntity.getDay());
                CalendarPopupWindow.startDay.setMonth(dayTimeEntity.getMonth());
                CalendarPopupWindow.startDay.setYear(dayTimeEntity.getYear());
                CalendarPopupWindow.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                CalendarPopupWindow.startDay.setDayPosition(dayTimeEntity.getMonthPosition());
            } else if (CalendarPopupWindow.startDay.getYear() > 0 && CalendarPopupWindow.stopDay.getYear() == -1) {
                // 已经设置过开始时间但是没有设置结束时间 那么就会根据开始时间的大小来设置开始和结束
                if (dayTimeEntity.getYear() > CalendarPopupWindow.startDay.getYear()) {
                    CalendarPopupWindow.stopDay.setDay(dayTimeEntity.getDay());
                    CalendarPopupWindow.stopDay.setMonth(dayTimeEntity.getMonth());
                    CalendarPopupWindow.stopDay.setYear(dayTimeEntity.getYear());
                    CalendarPopupWindow.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    CalendarPopupWindow.stopDay.setDayPosition(dayTimeEntity.getDayPosition());
                } else if (dayTimeEntity.getYear() == CalendarPopupWindow.startDay.getYear()) {
                    if (dayTimeEntity.getMonth() > CalendarPopupWindow.startDay.getMonth()) {
                        CalendarPopupWindow.stopDay.setDay(dayTimeEntity.getDay());
                        CalendarPopupWindow.stopDay.setMonth(dayTimeEntity.getMonth());
                        CalendarPopupWindow.stopDay.setYear(dayTimeEntity.getYear());
                        CalendarPopupWindow.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        CalendarPopupWindow.stopDay.setDayPosition(dayTimeEntity.getDayPosition());
                    } else if (dayTimeEntity.getMonth() == CalendarPopupWindow.startDay.getMonth()) {
                        // Tapping the start day again gives equal start and stop, which binding
                        // draws as a single day.
                        if (dayTimeEntity.getDay() >= CalendarPopupWindow.startDay.getDay()) {
                            CalendarPopupWindow.stopDay.setDay(dayTimeEntity.getDay());
                            CalendarPopupWindow.stopDay.setMonth(dayTimeEntity.getMonth());
                            CalendarPopupWindow.stopDay.setYear(dayTimeEntity.getYear());
                            CalendarPopupWindow.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            CalendarPopupWindow.stopDay.setDayPosition(dayTimeEntity.getDayPosition());
                        } else if (dayTimeEntity.getDay() < CalendarPopupWindow.startDay.getDay()) {
                            CalendarPopupWindow.startDay.setDay(dayTimeEntity.getDay());
                            CalendarPopupWindow.startDay.setMonth(dayTimeEntity.getMonth());
                            CalendarPopupWindow.startDay.setYear(dayTimeEntity.getYear());
                            CalendarPopupWindow.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            CalendarPopupWindow.startDay.setDayPosition(dayTimeEntity.getDayPosition());

                            CalendarPopupWindow.stopDay.setDay(-1);
                            CalendarPopupWindow.stopDay.setMonth(-1);
                            CalendarPopupWindow.stopDay.setYear(-1);
                            CalendarPopupWindow.stopDay.setMonthPosition(-1);
                            CalendarPopupWindow.stopDay.setDayPosition(-1);
                        }
                    } else if (dayTimeEntity.getMonth() < CalendarPopupWindow.startDay.getMonth()) {
                        CalendarPopupWindow.startDay.setDay(dayTimeEntity.getDay());
                        CalendarPopupWindow.startDay.setMonth(dayTimeEntity.getMonth());
                        CalendarPopupWindow.startDay.setYear(dayTimeEntity.getYear());
                        CalendarPopupWindow.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        CalendarPopupWindow.startDay.setDayPosition(dayTimeEntity.getDayPosition());

                        CalendarPopupWindow.stopDay.setDay(-1);
                        CalendarPopupWindow.stopDay.setMonth(-1);
                        CalendarPopupWindow.stopDay.setYear(-1);
                        CalendarPopupWindow.stopDay.setMonthPosition(-1);
                        CalendarPopupWindow.stopDay.setDayPosition(-1);
                    }

                } else if (dayTimeEntity.getYear() < CalendarPopupWindow.startDay.getYear()) {
                    CalendarPopupWindow.startDay.setDay(dayTimeEntity.getDay());
                    CalendarPopupWindow.startDay.setMonth(dayTimeEntity.getMonth());
                    CalendarPopupWindow.startDay.setYear(dayTimeEntity.getYear());
                    CalendarPopupWindow.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    CalendarPopupWindow.startDay.setDayPosition(dayTimeEntity.getDayPosition());

                    CalendarPopupWindow.stopDay.setDay(-1);
                    CalendarPopupWindow.stopDay.setMonth(-1);
                    CalendarPopupWindow.stopDay.setYear(-1);
                    CalendarPopupWindow.stopDay.setMonthPosition(-1);
                    CalendarPopupWindow.stopDay.setDayPosition(-1);
                }

            } else {
                // Reached once a stop is set, or when the start year is negative. The tap begins a
                // new range: it becomes the start and the stop is cleared.
                CalendarPopupWindow.startDay.setDay(dayTimeEntity.getDay());
                CalendarPopupWindow.startDay.setMonth(dayTimeEntity.getMonth());
                CalendarPopupWindow.startDay.setYear(dayTimeEntity.getYear());
                CalendarPopupWindow.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                CalendarPopupWindow.startDay.setDayPosition(dayTimeEntity.getDayPosition());

                CalendarPopupWindow.stopDay.setDay(-1);
                CalendarPopupWindow.stopDay.setMonth(-1);
                CalendarPopupWindow.stopDay.setYear(-1);
                CalendarPopupWindow.stopDay.setMonthPosition(-1);
                CalendarPopupWindow.stopDay.setDayPosition(-1);
            }


        }

    }

    /**
     * 0 writes startDay and any other value writes stopDay. The static objects are changed in
     * place, so every DayTimeAdapter sees the new values at its next bind; nothing here triggers a
     * redraw.
     */
    public void setDay(int startOrstop, int year, int month, int day, int monthPosition, int datePosition) {
        if (startOrstop == 0) {
            CalendarPopupWindow.startDay.setDay(day);
            CalendarPopupWindow.startDay.setMonth(month);
            CalendarPopupWindow.startDay.setYear(year);
            CalendarPopupWindow.startDay.setMonthPosition(monthPosition);
            CalendarPopupWindow.startDay.setDayPosition(datePosition);
        } else {
            CalendarPopupWindow.stopDay.setDay(day);
            CalendarPopupWindow.stopDay.setMonth(month);
            CalendarPopupWindow.stopDay.setYear(year);
            CalendarPopupWindow.stopDay.setMonthPosition(monthPosition);
            CalendarPopupWindow.stopDay.setDayPosition(datePosition);
        }
    }

}
