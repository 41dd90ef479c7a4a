/*
 * Loading dialog that shows the anim_get_data_dialog layout through ToastDialogUtils and starts
 * the frame animation in its image right away. The overridden setContentView captures the view so
 * startAnimation can find that image. The constructor therefore depends on the superclass
 * constructor having called setContentView before startAnimation runs.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zalderio.boss.R;
import com.zalderio.boss.util.ToastDialogUtils;

public class ChrLoadingDialog extends ToastDialogUtils{
    private View view;

    public ChrLoadingDialog(@NonNull Activity context) {
        super(context, R.layout.anim_get_data_dialog);
        startAnimation();
    }

    public void startAnimation() {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_get_data_anim);
        // The image's drawable must be an AnimationDrawable, otherwise this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void setContentView(View view) {
        this.view = view;
    }
}
