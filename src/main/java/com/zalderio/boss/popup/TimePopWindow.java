/*
 * Presents a TimePicker in a bottom popup and returns its time string to a listener, together with
 * the field object that listener was registered with. As in the other popups here, the constructor
 * builds a separate inner PopupWindow, and show and every close act on that window. Each
 * setSureListener overload stores its own listener and field object, and the confirm button reads
 * the picker once for each listener that is set.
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
import com.zalderio.boss.network.api.entity.CustomFieldsDetails;
import com.zalderio.boss.network.api.entity.MemberModifyInfo;
import com.zalderio.boss.timepicker.TimePicker;

public class TimePopWindow extends PopupWindow {
    private PopupWindow popupWindow;
    private CancelListener cancelListener;
    private SureListener sureListener;
    private OnSureListener onSureListener;
    /**
     * Stored with its listener by a setSureListener overload and echoed back on confirm without
     * being read here.
     */
    private CustomFieldsDetails.DataBean dataBean;
    private MemberModifyInfo.DataBean.FieldsDataBean dataBean1;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(SureListener sureListener, CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean = dataBean;
    }
    public void setSureListener(OnSureListener onSureListener, MemberModifyInfo.DataBean.FieldsDataBean dataBean){
        this.onSureListener = onSureListener;
        this.dataBean1 = dataBean;
    }

    /**
     * The context must be an Activity, because the dismiss listener casts it to one.
     */
    public TimePopWindow(final Context context, int layoutid) {
        View contentView = View.inflate(context, layoutid, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        final TimePicker timePicker = (TimePicker) contentView.findViewById(R.id.time_picker);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_time_picker_sure);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_time_picker_cancel);
        popupWindow.setFocusable(true);
        //退出监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss call is inside the null check, so without a cancel listener the
                // cancel button does nothing.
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
                // Each listener that is set reads the time string and closes the popup on its own.
                // With neither set, confirm leaves the popup open; with both set, both callbacks
                // run.
                if (sureListener != null) {
                    String date = timePicker.getTimeString();
                    sureListener.onSureClick(dataBean, date);
                    popupWindow.dismiss();
                }
                if(onSureListener != null){
                    String date = timePicker.getTimeString();
                    onSureListener.onSureListener(dataBean1, date);
                    popupWindow.dismiss();
                }
            }
        });
        //退出时改变屏幕背景
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity of the activity window whenever the inner popup closes.
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    //取消监听接口
    public interface CancelListener {
        void onCancelClick();
    }

    //确定监听接口
    public interface SureListener {
        void onSureClick(CustomFieldsDetails.DataBean dataBean, String date);
    }

    //确定监听接口
    public interface OnSureListener {
        void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean, String date);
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
}
