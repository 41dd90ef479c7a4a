/*
 * Restores the activity's background alpha to 1f when the popup it is registered on is dismissed,
 * creating a PopupPix for the stored activity at that moment.
 */
package com.zalderio.boss.popup;

import android.app.Activity;

/**
 *  使用说明 ：PopupWindow弹出时activity背景变灰，在PopupWindow弹窗消失时，设置activity为1f，恢复原有的透明度
 *  使用方法为：popupWindow.setOnDismissListener(new PopupDismiss(this));
 */
public class PopupDismiss implements android.widget.PopupWindow.OnDismissListener {
    private Activity activity;
    private PopupPix popupPix;
    public PopupDismiss(Activity activity){
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        popupPix = new PopupPix(activity);
        popupPix.backgroundAlpha(1f);
    }
    public interface  defaultArrowUpAndDown{
        void defaultArrowDown();
    }
}
