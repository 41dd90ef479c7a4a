/*
 * Shows a date-wheel picker in an inner PopupWindow, mPopupWindow, which spans the screen width
 * and drops below an anchor view; show and both click handlers all act on that inner window. The
 * constructor inflates the layout and builds the wheels. It starts them at today's date unless
 * year1, month1 and day1 hold a confirmed date, and it wires the two click areas. Pressing ensure
 * hands the chosen date, formatted as yyyy-MM-dd, to the EnsureListener, stores its parts in those
 * fields and closes the popup; tapping the dismiss area closes it and notifies the
 * DismissListener.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zalderio.boss.R;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.timepicker.DateUtils;
import com.zalderio.boss.timepicker.ScreenInfo;
import com.zalderio.boss.timepicker.WheelMain;

import java.util.Calendar;
import java.util.Date;

public class ShowDatePickerPopWindow extends PopupWindow {

    /**
     * Window built in the constructor and the one that show, the ensure handler and the dismiss
     * handler open or close.
     */
    private PopupWindow mPopupWindow;
    private EnsureListener enSureListener;
    private DismissListener dismissListener;
    /**
     * Last confirmed date parts, parsed from the yyyy-MM-dd string; all three at zero means no
     * date has been confirmed.
     */
    private int year1;
    private int month1;
    private int day1;

    public void setEnSureListener(EnsureListener sureListener){
        this.enSureListener = sureListener;
    }
    public void setDismissListener(DismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    public ShowDatePickerPopWindow(final Activity context) {
        //获取屏幕宽度
        final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        final View view = View.inflate(context, R.layout.show_popup_window, null);
        // Width is the full screen width in pixels; height wraps the inflated layout.
        mPopupWindow = new PopupWindow(view, (int) (width * 1.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreviewPOP);
        mPopupWindow.setTouchable(true);
        // A non-null background is set next to outside-touchable and focusable so that touches
        // outside the window can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //显示动画
        AnimationEffect.ScanPopWindowAnimation(view,R.id.rl_message_data_popup);
        Button ensure = (Button) view.findViewById(R.id.btn_ensure);
        View view_dismiss = view.findViewById(R.id.view_dismiss);
        //实例化一个ScreenInfo
        ScreenInfo screenInfo = new ScreenInfo(context);
        //实例化一个WheelMain
        final WheelMain wheelMain = new WheelMain(view, true, context);
        wheelMain.screenheight = screenInfo.getHeight();
        String time = DateUtils.currentTime();
        Calendar cal=Calendar.getInstance();//使用日历类
        // If the string cannot be parsed, the exception is only printed and cal keeps the current
        // moment from getInstance, so the wheels still start at today.
        try {
            cal.setTime(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January yields 0.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        if (year1 == 0 && month1 == 0 && day1 == 0) {
            wheelMain.initDateTimePicker(year, month, day);
        } else {
            wheelMain.initDateTimePicker(year1, month1, day1);
        }
        //点击事件
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an EnsureListener the button does nothing and the popup stays open.
                if(enSureListener!=null) {
                    String date = DateUtils.formateStringH(wheelMain.getTime().toString(), "yyyy-MM-dd");
                    enSureListener.onSureListener(date);
                    // The listener is called before the fields change; splitting on '-' gives year
                    // at index 0, month at 1 and day at 2.
                    year1 = Integer.parseInt(date.split("-")[0]);
                    month1 = Integer.parseInt(date.split("-")[1]);
                    day1 = Integer.parseInt(date.split("-")[2]);
                    mPopupWindow.dismiss();
                }
            }
        });
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss area always closes the popup, and notifies the DismissListener
                // when one is set.
                mPopupWindow.dismiss();
                if(dismissListener!=null){
                    dismissListener.onDismissListener();
                }
            }
        });
    }

    public void show(View view) {
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindow.showAsDropDown(view);
        } else {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            // Height runs from the anchor's visible bottom edge to the screen bottom, e.g. a 1920
            // px screen with the anchor ending at 300 px gives 1620 px.
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(view);
        }
    }
    /**
     * Receives the picked date as a yyyy-MM-dd string.
     */
    public interface EnsureListener{
        void onSureListener(String s);
    }
    public interface DismissListener{
        void onDismissListener();
    }
}
