/*
 * Bottom popup with a date picker and confirm and cancel buttons; the content lives in the inner
 * popupWindow, not in this PopupWindow itself. Confirming reads the picker's date string and
 * passes it to each of the three optional listeners that is set, together with the data bean given
 * when that listener was registered, then dismisses. Cancel notifies its listener and dismisses
 * only when a cancel listener exists. Every dismissal restores the activity's window alpha to 1.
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
import com.zalderio.boss.timepicker.DatePicker;

/**
 * Description:日期选择的弹框
 */

public class DatePopWindow extends PopupWindow {
    private PopupWindow popupWindow;
    private SureListener sureListener;
    private OnSureListener onSureListener;
    private OnGetDateSureListener onGetDateSureListener;

    private CancelListener cancelListener;
    private CustomFieldsDetails.DataBean dataBean;
    private MemberModifyInfo.DataBean.FieldsDataBean dataBean1;

    /**
     * context must be an Activity, because the dismiss listener casts it.
     */
    public DatePopWindow(final Context context, int resource) {

        final View contentView = View.inflate(context, resource, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        DatePicker dp = contentView.findViewById(R.id.date_picker);//时间选择控件
        TextView tvSure = contentView.findViewById(R.id.tv_date_picker_sure);//PopupWindow的确定按钮
        TextView tvCancel = contentView.findViewById(R.id.tv_date_picker_cancel);//PopupWindow的取消按钮
        popupWindow.setFocusable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a cancel listener, tapping cancel does nothing and the popup stays open.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                    popupWindow.dismiss();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dateStr = dp.getDateString();//记录获取的选中的日期文本
                // The three listeners are independent, so more than one may fire for a single
                // confirm.
                if (sureListener != null) {
                    sureListener.onSureClick(dataBean, dateStr);//将选择的时间文本传过去
                }
                if (onSureListener != null){
                    onSureListener.onSureListener(dataBean1,dateStr);
                }
                if (onGetDateSureListener != null){
                    onGetDateSureListener.onSureListener(dateStr);
                }
                // Dismissal happens after all listeners run, which also triggers the alpha reset
                // below.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }
    public void setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
    }

    /**
     * Overloads are selected by listener type; each one stores its own bean and returns it
     * unchanged on confirm.
     */
    public void setSureListener(SureListener sureListener,CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean = dataBean;
    }

    public void setSureListener(OnSureListener sureListener,MemberModifyInfo.DataBean.FieldsDataBean dataBean) {
        this.onSureListener = sureListener;
        this.dataBean1 = dataBean;
    }

    /**
     * This listener receives only the date string, with no data bean.
     */
    public void setGetDateSureListener(OnGetDateSureListener dateSureListener) {
        this.onGetDateSureListener = dateSureListener;
    }

    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Showing does not change the activity alpha; dismissal still sets it to 1.
     */
    public void show(View view) {
        //弹框出现在底部
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface SureListener {
        public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateStr);//点击确定按钮之后的接口回调，获取选择的时间文本
    }

    public interface OnSureListener {
        public void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean, String dateStr);//点击确定按钮之后的接口回调，获取选择的时间文本
    }

    public interface OnGetDateSureListener {
        void onSureListener(String dateStr);
    }

    public interface CancelListener{
        public void onCancelClick();
    }
}
