/*
 * Shows an AreaPicker with confirm and cancel text buttons in an inner PopupWindow anchored to the
 * bottom of a parent view, rather than in this object's own window state. Callers fill the picker
 * with setData, register listeners, then call show. Confirm reads the picker's string and id once,
 * hands that pair to every registered confirm-style listener, then dismisses. Cancel notifies its
 * listener and dismisses only when that listener exists. Any dismissal resets the window alpha of
 * the context passed in, so that context must be an Activity.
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
import com.zalderio.boss.timepicker.AreaPicker;

import java.util.List;

/**
 * Every display operation goes through the popupWindow field, not through the PopupWindow state
 * this class inherits.
 */
public class AreaPopWindow extends PopupWindow {
    private PopupWindow popupWindow;
    private AreaPicker areaPicker;
    private CancelListener cancelListener;
    private SureListener sureListener;
    private StorageListener storageListener;
    private OnSureListener onSureListener;
    /**
     * Handed back unchanged to sureListener as the first argument on confirm.
     */
    private CustomFieldsDetails.DataBean dataBean;
    /**
     * Handed back unchanged to onSureListener as the first argument on confirm.
     */
    private MemberModifyInfo.DataBean.FieldsDataBean dataBeanl;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Each overload replaces only its own listener and bean pair, so both pairs can be set at once
     * and both fire on the same confirm.
     */
    public void setSureListener(SureListener sureListener, CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean = dataBean;
    }

    public void setSureListener(OnSureListener onSureListener, MemberModifyInfo.DataBean.FieldsDataBean fieldsDataBean) {
        this.onSureListener = onSureListener;
        this.dataBeanl = fieldsDataBean;
    }

    public void setStorageListener(StorageListener storageListener) {
        this.storageListener = storageListener;
    }

    public AreaPopWindow(final Context context, int resource) {
        View view = View.inflate(context, resource, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // A background drawable is set so that touches outside the window can dismiss it, which
        // older Android PopupWindow versions require.
        BitmapDrawable bd = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setOutsideTouchable(true);

        // These lookups assume the inflated layout contains all three ids; a missing one leaves a
        // null that fails when it is used.
        areaPicker = (AreaPicker) view.findViewById(R.id.area_picker);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_area_picker_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_area_picker_cancel);
        popupWindow.setFocusable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss call sits inside the null check, so the cancel button does nothing
                // until a cancel listener is registered.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                    popupWindow.dismiss();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string and id are read once, so all three listeners receive the same pair
                // even if the picker changes during a callback.
                String date = areaPicker.getAreaString();
                int id = areaPicker.getAreaId();
                if (sureListener != null) {

                    sureListener.onSureClick(dataBean, date, id);
                }
                if (onSureListener != null) {

                    onSureListener.onSureListener(dataBeanl, date, id);
                }

                if (storageListener != null) {

                    storageListener.onSureListener(date, id);
                }

                // Dismissal runs whether or not any listener is set, and it also triggers the
                // alpha reset below.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This cast throws ClassCastException if the popup was built from a non-Activity
                // context.
                backgroundAlpha((Activity) context, 1f);
            }
        });

    }

    /**
     * An alpha of 1 leaves the activity window fully opaque, and lower values dim it behind the
     * popup.
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Passes the list and position unchanged to AreaPicker.setData; calling this before show has
     * the data in place when the window appears.
     */
    public void setData(List<Object> data, int positon) {
        areaPicker.setData(data, positon);

    }

    /**
     * Zero offsets with Gravity.BOTTOM place the window flush with the bottom edge, and the
     * MATCH_PARENT width makes it span the parent window.
     */
    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    public interface OnSureListener {
        void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean, String date, int id);
    }

    public interface SureListener {
        void onSureClick(CustomFieldsDetails.DataBean dataBean, String date, int id);
    }

    /**
     * Unlike the other confirm callbacks, this one gets only the picked value and id, with no
     * bean.
     */
    public interface StorageListener {
        void onSureListener(String value, int id);
    }

    public interface CancelListener {
        void onCancelClick();
    }
}
