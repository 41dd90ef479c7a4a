package com.zalderio.boss.data;

import com.zalderio.boss.common.WholeSituation;

/**
 * Posted on the EventBus when the chosen date range changes. Values not given are the global
 * ones in WholeSituation; sendPost asks the receivers to reload.
 */
public class DateEvent {
    /**
     * These copy the globals when the event is created; each constructor then overwrites only the
     * values it is given.
     */
    private String begin_time = WholeSituation.mBeginTime;
    private String end_time = WholeSituation.mEndTime;
    private String time = WholeSituation.mTime;
    /**
     * False unless a constructor taking sendPost sets it.
     */
    private boolean sendPost;

    public DateEvent(String time) {
        this.time = time;
    }

    public DateEvent(boolean sendPost) {
        this.sendPost = sendPost;
    }

    public DateEvent(String begin_time, String end_time) {
        this.begin_time = begin_time;
        this.end_time = end_time;
    }

    public DateEvent(String begin_time, String end_time, String time, boolean sendPost) {
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.time = time;
        this.sendPost = sendPost;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTime() {
        return time;
    }

    public boolean isSendPost() {
        return sendPost;
    }
}
