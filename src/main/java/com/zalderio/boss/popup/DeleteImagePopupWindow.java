/*
 * Bottom confirmation popup for deleting a photo. It reuses the layout_pop camera/album layout,
 * relabeling the first button as the question and the second as "删除". show dims the activity to
 * 60% and anchors the popup at the bottom of the decor view. Tapping any of the three buttons
 * restores the alpha and dismisses, and only the delete button calls the listener.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.boss.R;

/**
 * 删除图片提示
 *
 */

public class DeleteImagePopupWindow extends PopupWindow
        implements PopupWindow.OnDismissListener {
    private final Listener listener;
    private final Activity activity;

    /**
     * Bound by ButterKnife from the content view that the super constructor inflates.
     */
    @BindView(R.id.btn_popu_camera)
    Button mButtonPopupCamera;
    @BindView(R.id.btn_popu_album)
    Button mButtonPopupAlbum;
    private PopupPix mPopupPix;

    /**
     * Called when the popup window has been dismissed
     */
    @Override
    public void onDismiss() {
        mPopupPix.backgroundAlpha(1f);
    }

    public DeleteImagePopupWindow(Activity context, Listener listener) {
        super(context.getLayoutInflater().inflate(R.layout.layout_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must happen before the button texts below are set, or the fields are still null.
        ButterKnife.bind(this, getContentView());
        mPopupPix = new PopupPix(context);
        mButtonPopupCamera.setText("要删除这张照片吗？");
        mButtonPopupCamera.setTextColor(context.getResources().getColor(R.color.color_62717F));
        mButtonPopupAlbum.setText("删除");
        mButtonPopupAlbum.setTextColor(context.getResources().getColor(R.color.color_d43b33));
        this.activity = context;
        this.listener = listener;
        this.setFocusable(true);
        // The popup is its own dismiss listener, so back-key and outside dismissals also undim the
        // activity.
        this.setOnDismissListener(this);

        this.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * show
     */
    public void show (){
        mPopupPix.backgroundAlpha(0.6f);
        showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM,
                0,
                0);
    }

    @OnClick({R.id.btn_popu_camera, R.id.btn_popu_album, R.id.btn_popu_cancel})
    public void onClick(View v) {
        // Taps on the question button and on cancel match no case and just fall through to the
        // dismissal.
        switch (v.getId()) {
            case R.id.btn_popu_album:
                if(listener != null) {
                    listener.deleteImage();
                }
                break;
        }
        // Alpha is reset here and again in onDismiss; both set it to 1.
        mPopupPix.backgroundAlpha(1f);
        dismiss();
    }


    /**
     * 删除图片监听
     */
    public interface Listener {
        void deleteImage();
    }
}
