/*
 * Bottom date-picker popup that reports the chosen date as the picker's string with its 年, 月 and 日
 * characters removed. The work happens in an inner PopupWindow built in the constructor, and show
 * resets dismissHandled and opens that window. Confirm sends the string to every confirm listener
 * that has been set, each with its own bean where it takes one. Cancel, an outside tap or any
 * other close reaches the dismiss listener. It reports a cancel only when neither button set
 * dismissHandled, and it resets the Activity's window alpha to 1.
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
import com.zalderio.boss.timepicker.MemberDatePicker;

public class MemberDatePopWindow extends PopupWindow {

    private PopupWindow popupWindow;
    private SureListener sureListener;
    private CustomFieldsDetails.DataBean dataBean;
    private CancelListener cancelListener;
    private OnSureListener onSureListener;
    private MemberModifyInfo.DataBean.FieldsDataBean dataBean1;
    private OnGetDateSureListener onGetDateSureListener;
    /**
     * True once a button has already handled the close, and cleared again in show so each opening
     * starts unhandled.
     */
    private boolean dismissHandled;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Stores the listener and the bean returned with the date; the overload below keeps a separate
     * pair, so both can be set and both are called on confirm.
     */
    public void setSureListener(SureListener sureListener, CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean = dataBean;
    }

    public void setSureListener(OnSureListener onSureListener, MemberModifyInfo.DataBean.FieldsDataBean dataBean) {
        this.onSureListener = onSureListener;
        this.dataBean1 = dataBean;
    }

    public void setGetDateSureListener(OnGetDateSureListener getDateSureListener) {
        this.onGetDateSureListener = getDateSureListener;
    }

    /**
     * context must be an Activity, because the dismiss listener casts it to one.
     */
    public MemberDatePopWindow(final Context context, int resId) {
        View content_view = View.inflate(context, resId, null);
        popupWindow = new PopupWindow(content_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(content_view);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps close the window and go through the dismiss listener, which reports them as
        // a cancel.
        popupWindow.setOutsideTouchable(true);

        final MemberDatePicker datePicker = (MemberDatePicker) content_view.findViewById(R.id.mmeber_date_picker);
        //获取取消和确定按钮
        TextView tv_sure= (TextView) content_view.findViewById(R.id.tv_date_picker_sure);
        TextView tv_cancel= (TextView) content_view.findViewById(R.id.tv_date_picker_cancel);
        popupWindow.setFocusable(true);
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
                // The flag keeps the dismiss listener below from calling onCancelClick again.
                dismissHandled = true;
                popupWindow.dismiss();
            }
        });
        //确定按钮
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every 年, 月 and 日 character, so the picker's text is passed on with only
                // its other characters, in their order.
                String year = datePicker.getDateString().replace("年","").replace("月","").replace("日","");
                if (sureListener != null) {
                    sureListener.onSureClick(dataBean, year);
                }

                if (onSureListener != null) {
                    onSureListener.onSureListener(dataBean1, year);
                }

                if (onGetDateSureListener != null) {
                    onGetDateSureListener.onSureListener(year);


                }


                // The flag keeps the dismiss listener from reporting this confirm as a cancel.
                dismissHandled = true;
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (cancelListener != null && !dismissHandled) {
                    cancelListener.onCancelClick();
                }
                // Runs on every dismiss, however it was triggered.
                backgroundAlpha((Activity) context, 1);
            }
        });
    }

    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 取消回调
     */
    public interface CancelListener {
        void onCancelClick();
    }

    /**
     * 成功回调
     */
    public interface SureListener {
        void onSureClick(CustomFieldsDetails.DataBean dataBean, String date);
    }

    /**
     * 修改自定义字段时间
     */
    public interface OnSureListener{
        void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean1, String year);
    }

    public interface OnGetDateSureListener {
        void onSureListener(String date);
    }

    /**
     * This is the method that opens the popup: the inner popupWindow holds the content and
     * listeners, and the outer window gets no content here.
     */
    public void show(View view){
        dismissHandled = false;
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
