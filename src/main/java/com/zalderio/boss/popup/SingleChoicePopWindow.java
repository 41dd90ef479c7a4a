/*
 * Shows a bottom popup that wraps a SingleChoicePicker inside a layout chosen by the caller. That
 * layout must contain the picker and the confirm and cancel text views. Callers set one or more
 * confirm callbacks, and an optional cancel callback, before the user taps. Confirm reads the
 * picker's current string and id and passes them to each registered callback, along with the bean
 * stored for that callback. show dims the Activity window to 0.3, and any dismissal restores alpha
 * 1. That is why the context must be an Activity.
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
import com.zalderio.boss.timepicker.SingleChoicePicker;

import java.util.List;

/**
 * Describe:(自定义数据选择器)
 */
public class SingleChoicePopWindow extends PopupWindow {
    //CancelListener
    private CancelListener cancelListener;
    /**
     * Without a cancel listener, tapping cancel does nothing, not even close the popup.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    public interface CancelListener{
        void onCancelClick();
    }
    private SureListener sureListener;
    private CustomFieldsDetails.DataBean dataBean;
    /**
     * The bean is kept only to be handed back unchanged in onSureClick, so callers can tell which
     * field the choice belongs to.
     */
    public void setSureListener(SureListener sureListener,CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean=dataBean;
    }
    public interface SureListener{
        void onSureClick(CustomFieldsDetails.DataBean dataBean,String selectString, int selectId);
    }
    private OnSureListener onSureListener;
    private MemberModifyInfo.DataBean.FieldsDataBean dataBean1;
    /**
     * Overloaded with the method above and told apart only by listener type; its bean goes into
     * dataBean1 and is returned through onSureListener.
     */
    public void setSureListener(OnSureListener onSureListener,MemberModifyInfo.DataBean.FieldsDataBean dataBean) {
        this.onSureListener = onSureListener;
        this.dataBean1=dataBean;
    }
    public interface OnSureListener{
        void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean,String selectString, int selectId);
    }
    //选中打印数量回调
    private OnPrintNumSureListener onPrintNumSureListener;

    public OnPrintNumSureListener getOnPrintNumSureListener() {
        return onPrintNumSureListener;
    }
    public void setOnPrintNumSureListener(OnPrintNumSureListener onPrintNumSureListener) {
        this.onPrintNumSureListener = onPrintNumSureListener;
    }
    public interface OnPrintNumSureListener{
        void onSureListener(String selectString);
    }
    //PopupWindow
    private PopupWindow popupWindow;
    private Context mContext;
    private SingleChoicePicker singleChoicePicker;


    /**
     * contentViewId must name a layout holding single_choice_picker, tv_single_choice_picker_sure
     * and tv_single_choice_picker_cancel; a missing text view gives a null and a
     * NullPointerException when its click listener is set.
     */
    public SingleChoicePopWindow(Context context,int contentViewId) {
        View contentView = View.inflate(context, contentViewId, null);
        mContext=context;
        // Full width and content height; the content view is passed here and set again on the next
        // line.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // 初始化控件
        singleChoicePicker = (SingleChoicePicker)contentView.findViewById(R.id.single_choice_picker);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_single_choice_picker_sure);
        TextView tvCancel = (TextView)contentView.findViewById(R.id.tv_single_choice_picker_cancel);

        popupWindow.setFocusable(true);
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes only when a cancel listener is set.
                if (cancelListener!=null){
                    cancelListener.onCancelClick();
                    popupWindow.dismiss();
                }
            }
        });
        //确定，回调选中项
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each confirm callback that is set is called in turn, and each calls dismiss. If
                // none is set, tapping confirm neither reports a choice nor closes the popup.
                if (sureListener!=null){
                    String date=singleChoicePicker.getChoiceString();
                    int id =singleChoicePicker.getSingleChoiceId();
                    sureListener.onSureClick(dataBean,date,id);
                    popupWindow.dismiss();
                }
                if (onSureListener!=null){
                    String date=singleChoicePicker.getChoiceString();
                    int id =singleChoicePicker.getSingleChoiceId();
                    onSureListener.onSureListener(dataBean1,date,id);
                    popupWindow.dismiss();
                }
                if (onPrintNumSureListener!=null){
                    // The print-count callback gets only the chosen text, not the id or a bean.
                    String date=singleChoicePicker.getChoiceString();
                    onPrintNumSureListener.onSureListener(date);
                    popupWindow.dismiss();
                }
            }
        });

        //窗口消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the constructor's context, cast to Activity, so any way of closing the
                // popup undoes the dimming applied in show.
                backgroundAlpha((Activity) context,1f);
            }
        });
    }
    //背景透明度变化
    private void backgroundAlpha(Activity context,float bgAlpha)
    {
        // Alpha is changed on the whole Activity window, so everything behind the popup fades
        // together.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }
    /**
     * The list goes straight to the picker; set it before show so the picker has rows to choose
     * from when confirm reads it.
     */
    public void setData(List<Object> data){
        singleChoicePicker.setData(data);
    }
    //展示
    public void show(View view) {
        // Dimming happens before the popup appears and stays until the dismiss listener restores
        // it.
        backgroundAlpha((Activity) mContext,0.3f);
        // The anchor only supplies the window to attach to; the popup sits flush against the
        // bottom edge with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
