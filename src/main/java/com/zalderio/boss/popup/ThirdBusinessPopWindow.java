/*
 * Offers a business-category picker in a bottom popup and reports the picked text and integer id
 * to a listener. Although the class extends PopupWindow, the constructor builds a separate inner
 * PopupWindow around the inflated layout. show, both buttons and the dismiss listener all act on
 * that inner window, not on this object.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.timepicker.ThirdBusinessCategoryPicker;

public class ThirdBusinessPopWindow extends PopupWindow {
    private CancelListener cancelListener;
    /**
     * The window that is actually shown and dismissed; it is created in the constructor and kept
     * for show and the click handlers.
     */
    private PopupWindow popupWindow;
    private OnSureAreaStringAndIdListener onSureAreaStringAndIdListener;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    /**
     * The context must be an Activity, because the dismiss listener casts it to one.
     */
    public ThirdBusinessPopWindow(final Context context, int layoutid) {
        //绑定布局
        final View contentView = View.inflate(context, layoutid, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        final ThirdBusinessCategoryPicker third_bankarea_picker = (ThirdBusinessCategoryPicker) contentView.findViewById(R.id.third_business_picker);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_third_business_picker_sure);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_third_business_picker_cancel);
        popupWindow.setFocusable(true);
        //退出监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss call sits inside the null check, so without a cancel listener the
                // cancel button leaves the popup open.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                    popupWindow.dismiss();
                }
            }
        });
        //确定监听
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = third_bankarea_picker.getThirdAreaString();
                // The id comes back as an int, and the confirm listener below takes it in that
                // form.
                int dateId = third_bankarea_picker.getThirdAreaId();
                if (onSureAreaStringAndIdListener != null) {
                    onSureAreaStringAndIdListener.onSureAreaStringAndIdListener(date, dateId);
                }
                // Closes after the callback whether or not a listener is set.
                popupWindow.dismiss();
            }
        });
        //退出时改变屏幕背景
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the inner popup closes.
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    //取消监听接口
    public interface CancelListener {
        public void onCancelClick();

    }

    //设置屏幕背景透明效果
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //确定监听接口
    public interface OnSureAreaStringAndIdListener {
        void onSureAreaStringAndIdListener(String date, int areaID);
    }

    public void setOnSureAreaStringAndIdListener(OnSureAreaStringAndIdListener onSureAreaStringAndIdListener) {
        this.onSureAreaStringAndIdListener = onSureAreaStringAndIdListener;
    }
}
