/*
 * Wraps one android.widget.PopupWindow and rebuilds it on each call to a reconsitution method.
 * Each call dismisses any popup still showing, builds a new popup as wide as the screen around the
 * given menu view, drops it below the anchor view and animates it in. On Android N and later the
 * height is set to the space between the anchor's bottom and the screen bottom. A PopupDismiss
 * restores the activity's background alpha on dismiss, and the Pop variant also forwards the
 * dismiss to an optional OnDismissListener. popupWindowDismiss acts on whichever popup was built
 * last.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalderio.boss.R;
import com.zalderio.boss.common.AnimationEffect;

/**
 * PopupWindow统一管理类
 */
public class PopupWindow {
    private final static int ANIMATION_HEIGHT = 800;//设置动画高度
    Activity activity;
    private ViewGroup container;
    /**
     * May be null when passed to the constructor; popupWindowDismiss needs it non-null, so a
     * reconsitution call or a non-null constructor argument must come first.
     */
    android.widget.PopupWindow mPopupWindow ;
    private OnDismissListener onDismissListener;
    public PopupWindow (Activity activity,android.widget.PopupWindow mPopupWindow){
        this.activity = activity;
        this.mPopupWindow = mPopupWindow;
    }
    public void reconsitutionPopupWindow(View menuView, View view, @NonNull int res ) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // Closes the previous popup before the field is overwritten, so this instance keeps at
        // most one popup on screen at a time.
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
        // width * 1.0 cast back to int equals the screen width, so the popup spans the full
        // display.
        mPopupWindow = new android.widget.PopupWindow(menuView, (int) (width * 1.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreviewPOP);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Outside touches do not close this variant; the Pop variant below sets this to true.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindow.showAsDropDown(view);
        } else {
            //popupWindow高度自适应解决
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Example: a screen height of 1920 px and an anchor bottom at 300 px give a popup
            // height of 1620 px, filling the screen below the anchor.
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
            mPopupWindow.showAsDropDown(view);

        }

        //popup弹出动画
        AnimationEffect.ScanPopWindowAnimation(menuView,res);
        // The dismiss listener is attached after showing and still covers this popup's later
        // dismissal.
        PopupDismiss popupDismiss = new PopupDismiss(activity);
        mPopupWindow.setOnDismissListener(popupDismiss);
    }
    public void reconsitutionPopupWindowPop(View menuView, View view ) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new android.widget.PopupWindow(menuView, (int) (width * 1.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreviewPOP);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindow.showAsDropDown(view);
        } else {
            //popupWindow高度自适应解决
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
            mPopupWindow.showAsDropDown(view);

        }

        //popup弹出动画
        AnimationEffect.ScanPopWindowAnimation(menuView,R.id.linear_layout_pop);
        final PopupDismiss popupDismiss = new PopupDismiss(activity);
        mPopupWindow.setOnDismissListener(popupDismiss);
        // This replaces the PopupDismiss listener set just above, and calls it so the alpha is
        // still restored on this path.
        mPopupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Order on dismiss: the alpha goes back to 1f, then the optional external listener
                // runs, then dismiss() is called on the current popup field.
                popupDismiss.onDismiss();
                if(onDismissListener != null){//如果有值表示需要对dismiss做监听
                    onDismissListener.dismiss();
                }
                mPopupWindow.dismiss();
            }
        });
    }
    public void popupWindowDismiss(){
        // Removes all child views from the content view's parent before dismissing; mPopupWindow
        // must be non-null here.
        if (mPopupWindow.getContentView().getParent() != null) {
            ((ViewGroup) mPopupWindow.getContentView().getParent()).removeAllViews();
        }
        mPopupWindow.dismiss();
    }
    //定义个回调接口
    public interface OnDismissListener {
        void dismiss();
    }

    /**
     * Can be set before or after the Pop variant shows, since the field is read only on dismiss;
     * reconsitutionPopupWindow never calls it.
     */
    public void setDismissListener(OnDismissListener windowDismissListener){
        onDismissListener = windowDismissListener;
    }
}
