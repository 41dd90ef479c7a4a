/*
 * Offers edit, delete and cancel actions for a category in a bottom popup that dims the activity
 * while open. ButterKnife binds the three buttons in the inflated layout to onClick, which
 * forwards each tap to the matching Listener method, restores full opacity and dismisses. The
 * popup is registered as its own dismiss listener, so any other way of closing it also restores
 * opacity.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.boss.R;

/**
 * 编辑与删除类别的弹窗
 */
public class CategoryAndDeletePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener{
    Listener listener;

    Activity activity;
    private PopupPix mPopupPix;

    public CategoryAndDeletePopupWindow(Activity activity, Listener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.layout_edit_category_and_delete_pop, null)
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must come after the super call, because the buttons live in the content view
        // that call sets.
        ButterKnife.bind(this,getContentView());
        mPopupPix = new PopupPix(activity);
        this.activity = activity;
        this.listener = listener;
        this.setFocusable(true);
        setAnimationStyle(R.style.AnimationPreview_Time_picker);
        setOnDismissListener(this);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(){
        // Dims the activity to 0.6 alpha, then shows the popup at the bottom of the activity's
        // decor view.
        mPopupPix.backgroundAlpha(0.6f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.btn_edit_category_cost,R.id.btn_edit_category_delete,R.id.btn_popup_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_category_cost:
                if (listener != null) {
                    listener.showEditCategoryDialog();
                }
                break;
            case R.id.btn_edit_category_delete:
                if (listener != null) {
                    listener.showDeleteCategoryDialog();
                }
                break;
            case R.id.btn_popup_cancel:
                if (listener != null) {
                    listener.cancelPop();
                }
                break;
        }
        // This runs even when the listener is null, so a tap always restores opacity and closes
        // the popup.
        mPopupPix.backgroundAlpha(1f);
        dismiss();
    }

    /**
     * This is registered in the constructor, so opacity returns to 1 however the popup closes.
     */
    @Override
    public void onDismiss() {
        mPopupPix.backgroundAlpha(1f);
        dismiss();
    }

    public interface  Listener{
        void showEditCategoryDialog();
        void showDeleteCategoryDialog();
        void cancelPop();
    }
}
