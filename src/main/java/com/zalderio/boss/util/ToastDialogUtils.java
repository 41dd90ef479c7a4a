/*
 * Base for full-screen, non-cancellable dialogs built from a layout resource. The constructor
 * inflates the layout and hands it to the subclass's setContentView so it can bind views. It then
 * sizes the dialog window to the display and installs the layout; show and dismiss control the
 * dialog after that.
 */
package com.zalderio.boss.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalderio.boss.R;

public abstract class ToastDialogUtils {
    private Activity mActivity;
    private Dialog dialog;
    private View layout;

    /**
     * @param context 上下文
     * @param ResId   自定义dialog的布局文件
     */
    public ToastDialogUtils(@NonNull Activity context, @LayoutRes int ResId) {
        mActivity = context;
        // 得到加载view
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局
        dialog = new Dialog(context, R.style.dialog_new);
        layout = layoutInflater.inflate(ResId, null);
        // This subclass hook runs inside the superclass constructor, before subclass field
        // initializers, so a subclass field that has an initializer is reset after any value
        // stored in it here.
        setContentView(layout);
        // 点击外围不会关闭Dialog
        dialog.setCanceledOnTouchOutside(false);
        // 防止返回键关闭了Dialog.
        dialog.setCancelable(false);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        lp.width = (int) (metrics.widthPixels); // 宽度
        lp.height = (int) (metrics.heightPixels);
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(layout);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Activity.isDestroyed needs API 17; once the owning activity is gone, the dismiss call is
        // skipped.
        if (!mActivity.isDestroyed()){
            dialog.dismiss();
        }
    }
    public abstract void setContentView(View layout);
}
