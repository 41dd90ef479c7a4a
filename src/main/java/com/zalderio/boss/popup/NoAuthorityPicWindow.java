/*
 * Bottom popup with camera, album and cancel buttons, wired by ButterKnife, that passes the choice
 * to a Listener and then closes.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.boss.R;

public class NoAuthorityPicWindow extends PopupWindow {
    private final Activity activity;
    private final NoAuthorityPicWindow.Listener listener;

    public NoAuthorityPicWindow(Activity activity, NoAuthorityPicWindow.Listener listener) {
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the window spans
        // the full width and wraps its height.
        super(activity.getLayoutInflater().inflate(R.layout.layout_pop, null), -1, -2);
        ButterKnife.bind(this, this.getContentView());
        this.activity = activity;
        this.listener = listener;
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show() {
        // 80 equals Gravity.BOTTOM, and the decor view serves as the anchor that supplies the
        // window token.
        this.showAtLocation(this.activity.getWindow().getDecorView(), 80, 0, 0);
    }

    @OnClick({R.id.btn_popu_cancel, R.id.btn_popu_camera, R.id.btn_popu_album})
    public void onClick(View v) {
        // Album calls toGallery, camera calls toCamera and cancel calls neither; every branch ends
        // at the dismiss below, and a null listener only skips the callback.
        switch(v.getId()) {
            case R.id.btn_popu_album:
                if(this.listener != null) {
                    this.listener.toGallery();
                }
                break;
            case R.id.btn_popu_camera:
                if(this.listener != null) {
                    this.listener.toCamera();
                }
                break;
            case R.id.btn_popu_cancel:
        }
        this.dismiss();
    }

    public interface Listener {
        void toCamera();

        void toGallery();
    }
}
