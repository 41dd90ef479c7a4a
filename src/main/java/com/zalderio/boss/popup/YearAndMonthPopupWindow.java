/*
 * Shows a year-and-month picker in a bottom popup and reports the picked value with the 年 and 月
 * characters removed. Like the other popups here, it wraps an inner PopupWindow that show, both
 * buttons and the dismiss listener act on. Its stored listeners are typed by
 * RemitDetailPopupWindow's interfaces, so callers register those types.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.timepicker.CustomYearAndMonthPicker;

public class YearAndMonthPopupWindow extends PopupWindow {

    /**
     * Because these fields use RemitDetailPopupWindow's listener types, the setters do not accept
     * the OnSureListener and OnDismissPopListener declared in this class.
     */
    private RemitDetailPopupWindow.OnSureListener onSureListener;
    private PopupWindow mPopupWindow;
    private PopupPix mPopupPix;
    private RemitDetailPopupWindow.OnDismissPopListener onDismissPopListener;

    /**
     * The context must be an Activity, because the dismiss listener casts it to one.
     */
    public YearAndMonthPopupWindow(final Context context, int layoutId) {
        View contentView = View.inflate(context, layoutId, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        final CustomYearAndMonthPicker yearAndMonthPicker = (CustomYearAndMonthPicker) contentView.findViewById(R.id.year_and_month_picker);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_year_month_picker_sure);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_year_month_picker_cancel);


        /**
         * 取消点击事件
         */
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then notifies the dismiss listener if one is set.
                mPopupWindow.dismiss();
                if(onDismissPopListener != null){
                    onDismissPopListener.onDismissPop();
                }
            }
        });

        /**
         * 确定点击事件
         */
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes even when no confirm listener is set; the picker is read only when a
                // listener exists.
                mPopupWindow.dismiss();
                if(onSureListener != null){
                    // Removes every 年 and 月 from the picker's text, so the year and month parts
                    // are joined with nothing between them.
                    String currentDate = yearAndMonthPicker.getTimeString().replace("年","").replace("月","");
                    onSureListener.onSureYearAndMonth(currentDate);
                }
            }
        });

        //退出时改变屏幕背景
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A new PopupPix is made from the activity on every close and asked to set the
                // background alpha back to 1f.
                mPopupPix = new PopupPix((Activity) context);
                mPopupPix.backgroundAlpha(1f);
            }
        });
    }

    public void show(View view) {
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnDismissPopListener(RemitDetailPopupWindow.OnDismissPopListener onDismissPopListener) {
        this.onDismissPopListener = onDismissPopListener;
    }

    /**
     * None of this class's setters or fields use this interface or the OnSureListener below.
     */
    public interface OnDismissPopListener{
        void onDismissPop();
    }

    public void setOnSureListener(RemitDetailPopupWindow.OnSureListener onSureListener){
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener{
        void onSureYearAndMonth(String yearAndMonth);
    }
}
