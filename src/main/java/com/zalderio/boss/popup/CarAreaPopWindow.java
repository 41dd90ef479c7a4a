/*
 * Shows a CarAreaPicker in a full-width popup anchored at the bottom and reports the picked text
 * and id to whichever confirm listeners are set. The caller fills the picker with setData or
 * setDefault before calling show. On confirm, the picker is read, the listener paired with a
 * CustomFieldsDetails bean and the one paired with a MemberModifyInfo field bean are notified, and
 * the window is dismissed. Any dismissal resets the host activity's window alpha to 1.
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
import com.zalderio.boss.timepicker.CarAreaPicker;

import java.util.List;

public class CarAreaPopWindow extends PopupWindow {
    private CarAreaPicker carAreaPicker;
    /**
     * This is the window that is actually shown and dismissed; the PopupWindow this class extends
     * is not used for display.
     */
    private PopupWindow popupWindow;
    private SureListener sureListener;
    private CancelListener cancelListener;
    private OnSureListener onSureListener;

    public interface CancelListener {
        void onCancelClick();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private CustomFieldsDetails.DataBean dataBean;
    private MemberModifyInfo.DataBean.FieldsDataBean dataBean1;

    public interface SureListener {
        void onSureClick(CustomFieldsDetails.DataBean dataBean, String str, int index);
    }

    /**
     * Each overload stores its own listener together with a bean that is passed back unchanged on
     * confirm, so both listeners can be set at once.
     */
    public void setSureListener(SureListener sureListener, CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean = dataBean;
    }

    public void setSureListener(OnSureListener sureListener, MemberModifyInfo.DataBean.FieldsDataBean dataBean) {
        this.onSureListener = sureListener;
        this.dataBean1 = dataBean;
    }

    public interface OnSureListener {
        void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean, String str, int index);
    }

    /**
     * The context is cast to Activity when the window is dismissed, so it must be one.
     */
    public CarAreaPopWindow(final Context context, int viewId) {
        View contentView = View.inflate(context, viewId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部区域，取消pop
        popupWindow.setOutsideTouchable(true);
        //初始化地址选择器对象
        carAreaPicker = contentView.findViewById(R.id.car_area_picker);
        //根据id进行控件的查找
        TextView tvSure = contentView.findViewById(R.id.tv_car_area_picker_sure);
        TextView tvCancel = contentView.findViewById(R.id.tv_car_area_picker_cancel);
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
                //拿到选择的地址
                String date = carAreaPicker.getCarAreaString();
                int id=carAreaPicker.getCarAreaId();
                // When both listeners are set, both are called, each with its own bean but with
                // the same text and id; the window closes even when neither is set.
                if (sureListener != null) {
                    sureListener.onSureClick(dataBean, date, id);
                }
                if (onSureListener != null) {
                    onSureListener.onSureListener(dataBean1, date, id);
                }
                popupWindow.dismiss();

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
        // The alpha applies to the whole activity window, and 1 is fully opaque.
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 往地址选择器中填充默认的数据
     */
    public void setDefault(String str) {
        carAreaPicker.setDefault(str);
    }

    /**
     * 设置数据
     *
     * @param dayTime 数据源
     */
    public void setData(List<Object> dayTime) {
        carAreaPicker.setData(dayTime);
    }

    //显示地址选择器
    public void show(View view) {
        // Anchored at the bottom of the window that holds the given view, with no offset; nothing
        // here dims the background when showing.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


}
