/*
 * Shows a year-and-month picker at the bottom of the screen. It reports the picked value through
 * OnSureListener, or a cancel through OnDismissPopListener. Display goes through the inner
 * mPopupWindow built in the constructor rather than this object's own window state, so show() and
 * both button handlers act on that inner popup. Every dismissal of the inner popup resets the
 * activity's background alpha to 1f, whether it comes from a button or an outside touch.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.timepicker.YearAndMonthPicker;

public class RemitDetailPopupWindow extends android.widget.PopupWindow {
    private android.widget.PopupWindow mPopupWindow;
    private PopupPix mPopupPix;
    private OnDismissPopListener onDismissPopListener;
    private OnSureListener onSureListener;
    /**
     * context must be an Activity: the dismiss listener casts it, and any other context fails with
     * ClassCastException when the popup closes.
     */
    public RemitDetailPopupWindow(final Context context , int resource) {
        View contentView = View.inflate(context, resource, null);
        mPopupWindow = new android.widget.PopupWindow(contentView ,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        //初始化所有的控件
        final YearAndMonthPicker yearAndMonthPicker = (YearAndMonthPicker) contentView.findViewById(R.id.year_and_month_picker);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_year_month_picker_sure);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_year_month_picker_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if(onDismissPopListener != null){
                    onDismissPopListener.onDismissPop();
                }
            }
        });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                 public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // The picker value is read only when a sure listener is set, and it is read
                    // after the popup has been dismissed.
                    if(onSureListener != null){
                        String monthAndYear = yearAndMonthPicker.getTimeString();
                        onSureListener.onSureYearAndMonth(monthAndYear);
                    }
                }
            });
        mPopupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupPix = new PopupPix((Activity) context);
                mPopupPix.backgroundAlpha(1f);
            }
        });

    }
    /**
     * The passed view is only the parent for showAtLocation; Gravity.BOTTOM with zero offsets
     * places the picker at the bottom of the screen.
     */
    public void show(View view){
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
    }
    public interface OnDismissPopListener {
        void onDismissPop();
    }
    public void setOnDismissPopListener(OnDismissPopListener onDismissPopListener) {
        this.onDismissPopListener = onDismissPopListener;
    }
    public interface OnSureListener {
        void onSureYearAndMonth(String year);
    }
    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }
}
