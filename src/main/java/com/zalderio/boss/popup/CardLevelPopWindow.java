/*
 * Shows a CardLevelPicker in a full-width popup at the bottom of the screen and returns the chosen
 * level's text and id to a SureListener. setData loads the options and the given string into the
 * picker before show is called. Confirm reads the picker and dismisses only when a listener is
 * set, and every dismissal resets the activity window alpha to 1.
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
import com.zalderio.boss.timepicker.CardLevelPicker;

import java.util.List;

public class CardLevelPopWindow extends PopupWindow {
    private CardLevelPicker cardLevelPicker;
    /**
     * This is the window that is actually shown and dismissed; the PopupWindow this class extends
     * is not used for display.
     */
    private PopupWindow popupWindow;
    private SureListener sureListener;
    private CancelListener cancelListener;

    public interface CancelListener {
        void onCancelClick();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface SureListener {
        void onSureClick(String cardLevelString, int position);
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    /**
     * The context is cast to Activity when the window is dismissed, so it must be one.
     */
    public CardLevelPopWindow(final Context context, int viewId) {
        View contentView = View.inflate(context, viewId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部区域，取消pop
        popupWindow.setOutsideTouchable(true);
        //初始化等级选择器对象
        cardLevelPicker = contentView.findViewById(R.id.card_level_picker);
        //根据id进行控件的查找
        TextView tvSure = contentView.findViewById(R.id.tv_card_level_picker_sure);
        TextView tvCancel = contentView.findViewById(R.id.tv_card_level_picker_cancel);
        //监听返回按钮
        popupWindow.setFocusable(true);
        //点击取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                    popupWindow.dismiss();
                }
            }
        });
        //点击确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a sure listener, a confirm tap neither reads the picker nor closes the
                // window.
                if (sureListener != null) {
                    //拿到选择的等级
                    String date = cardLevelPicker.getCardLevelString();
                    int id=cardLevelPicker.getCardLevelId();
                    sureListener.onSureClick(date, id);
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                backgroundAlpha((Activity) context, 1);

            }

        });

    }

    /**
     * 设置背景的透明度
     *
     * @param bgAlpha 透明度
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        //此处context为上下文
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    //往等级选择器中填充数据
    public void setData(List<Object> list, String date) {
        // Passes the option list and the string to the picker together; call this before show so
        // the picker has data.
        cardLevelPicker.setData(list, date);
    }

    //显示等级选择器
    public void show(View view) {
        // Anchored at the bottom of the window that holds the given view, with no offset and no
        // dimming.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


}
